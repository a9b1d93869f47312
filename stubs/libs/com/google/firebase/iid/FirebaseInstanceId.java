/*
 * Stand-in for Firebase's FirebaseInstanceId, a push service that cannot be had here: the token is
 * made once per install and kept.
 */
package com.google.firebase.iid;

import android.content.SharedPreferences;

import com.selbevex.xec.App;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        SharedPreferences prefs = App.getContext().getSharedPreferences("firebase_iid", 0);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }
}
