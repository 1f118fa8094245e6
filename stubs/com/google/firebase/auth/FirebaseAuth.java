// Stand-in for Firebase Auth's FirebaseAuth: the app, its id-token listeners and its token
// refresher.
package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.firebase.auth.internal.InternalAuthProvider;
import session.Refresher;

public class FirebaseAuth implements InternalAuthProvider {
    public final FirebaseApp app;
    public final List<Object> idTokenListeners = new CopyOnWriteArrayList<>();
    public Refresher tokenRefresher;

    public FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }
}
