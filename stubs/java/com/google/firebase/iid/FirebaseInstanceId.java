/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceId of Firebase, which no registry here
 * serves at a version that works with support library 28. It makes a random token on first use and
 * keeps it for the life of the process.
 */
package com.google.firebase.iid;

import java.security.SecureRandom;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final SecureRandom random = new SecureRandom();
    private String token;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The same token on every call: 32 random bytes in URL-safe base 64. */
    public synchronized String getToken() {
        if (token == null) {
            byte[] bytes = new byte[32];
            random.nextBytes(bytes);
            token = android.util.Base64.encodeToString(bytes,
                    android.util.Base64.URL_SAFE | android.util.Base64.NO_PADDING | android.util.Base64.NO_WRAP);
        }
        return token;
    }
}
