// Stand-in for Firebase Realtime Database's DatabaseReference (not served here): each listener reads
// the file that FirebaseDatabase.FILE_PROPERTY names, resolves this reference's slash-separated path
// in its JSON tree and is answered on the main thread. A value event listener stays until it is
// removed: the file is read again every second, and the listener is answered again when the value at
// its path has changed. A file that can't be read reaches onCancelled and ends the listener.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class DatabaseReference {

    private static final long READ_AGAIN_MILLIS = 1000;

    private final String path;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<ValueEventListener, Runnable> valueListeners = new HashMap<>();

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        // The path is not checked here. Firebase throws DatabaseException for '.', '#', '$', '['
        // or ']'.
        return new DatabaseReference(path + "/" + pathString);
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        Runnable watch = new Runnable() {
            private boolean answered;
            private Object last;

            @Override
            public void run() {
                DataSnapshot snapshot;
                try {
                    snapshot = read();
                } catch (Exception e) {
                    valueListeners.remove(listener);
                    listener.onCancelled(error(e));
                    return;
                }
                Object value = snapshot.getValue();
                if (!answered || !Objects.equals(last, value)) {
                    answered = true;
                    last = value;
                    listener.onDataChange(snapshot);
                }
                handler.postDelayed(this, READ_AGAIN_MILLIS);
            }
        };
        valueListeners.put(listener, watch);
        handler.post(watch);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        Runnable watch = valueListeners.remove(listener);
        if (watch != null) {
            handler.removeCallbacks(watch);
        }
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        Runnable answer;
        try {
            final DataSnapshot snapshot = read();
            answer = () -> listener.onDataChange(snapshot);
        } catch (Exception e) {
            final DatabaseError error = error(e);
            answer = () -> listener.onCancelled(error);
        }
        handler.post(answer);
    }

    private DataSnapshot read() throws Exception {
        String file = System.getProperty(FirebaseDatabase.FILE_PROPERTY);
        if (file == null) {
            throw new IOException("no database file: set " + FirebaseDatabase.FILE_PROPERTY);
        }
        return new DataSnapshot(new JSONObject(new String(
                Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8))).child(path);
    }

    private static DatabaseError error(Exception e) {
        return new DatabaseError("Cannot read " + System.getProperty(FirebaseDatabase.FILE_PROPERTY)
                + ": " + e);
    }
}
