// Stand-in for Firebase Realtime Database's DatabaseReference (not served here): each listener reads
// the file that FirebaseDatabase.FILE_PROPERTY names, as it is when the listener is added, resolves
// this reference's slash-separated path in its JSON tree and is answered on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference {

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path + "/" + pathString);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        addListenerForSingleValueEvent(listener);
        return listener;
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        String file = System.getProperty(FirebaseDatabase.FILE_PROPERTY);
        Runnable answer;
        try {
            if (file == null) {
                throw new IOException("no database file: set " + FirebaseDatabase.FILE_PROPERTY);
            }
            final DataSnapshot snapshot = new DataSnapshot(new JSONObject(new String(
                    Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8))).child(path);
            answer = () -> listener.onDataChange(snapshot);
        } catch (Exception e) {
            final DatabaseError error = new DatabaseError("Cannot read " + file + ": " + e);
            answer = () -> listener.onCancelled(error);
        }
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
