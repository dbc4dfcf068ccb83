// Stand-in for Firebase Realtime Database's FirebaseDatabase (not served here): a small working
// replacement that serves the JSON tree in the file named by the system property
// "firebase.database.file".
package com.google.firebase.database;

public class FirebaseDatabase {

    /** The system property that names the JSON file holding the database tree. */
    public static final String FILE_PROPERTY = "firebase.database.file";

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    public DatabaseReference getReference(String path) {
        // Any path is accepted here, unlike Firebase, which rejects '.', '#', '$', '[' and ']'.
        return new DatabaseReference(path);
    }
}
