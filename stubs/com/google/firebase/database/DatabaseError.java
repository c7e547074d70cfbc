// Stand-in for Firebase Realtime Database, which is not served here.
package com.google.firebase.database;

public class DatabaseError {
}
