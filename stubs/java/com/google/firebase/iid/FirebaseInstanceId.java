// Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase instance ids): the members the
// app calls. There is no Firebase app here, so deleting the id fails as it would without one.
package com.google.firebase.iid;

import java.io.IOException;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public void deleteInstanceId() throws IOException {
        // The library throws IllegalStateException from getInstance instead.
        throw new IOException("no Firebase app");
    }
}
