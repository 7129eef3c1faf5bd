package com.google.firebase.iid;

/**
 * Stand-in for Firebase's instance id result (com.google.firebase:firebase-iid): holds the push
 * token that FirebaseInstanceId hands out.
 */
public class InstanceIdResult {

    private final String mToken;

    public InstanceIdResult(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }
}
