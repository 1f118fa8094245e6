// Stand-in for Firebase Auth's FirebaseAuth as R8 left its fields: c the id-token listeners,
// r the token refresher, a the app.
package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.firebase.auth.internal.InternalAuthProvider;
import session.Refresher;

public class FirebaseAuth implements InternalAuthProvider {
    public final FirebaseApp a;
    public final List<Object> c = new CopyOnWriteArrayList<>();
    public Refresher r;

    public FirebaseAuth(FirebaseApp app) {
        this.a = app;
    }
}
