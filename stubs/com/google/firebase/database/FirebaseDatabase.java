// Stand-in for Firebase Realtime Database, which is not served here: the database is the JSON
// document in the local file named by the system property firebase.database.file (none or empty: an
// empty database).
package com.google.firebase.database;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    public static FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(System.getProperty("firebase.database.file"));
    }
}
