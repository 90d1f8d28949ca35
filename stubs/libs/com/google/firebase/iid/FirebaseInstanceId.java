// Stand-in for Firebase Instance ID (not served here): only the members this app calls.
package com.google.firebase.iid;

import androidx.annotation.Nullable;

/**
 * There is no Firebase project here, so no push token is ever issued: getToken returns null, as
 * the real one does before a token exists. LoginActivity.postDeviceInfo sends it as the text
 * "null".
 */
public final class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    @Nullable
    public String getToken() {
        return null;
    }
}
