// Stand-in for Firebase Auth's FirebaseAuth as R8 left its fields: c the id-token listeners,
// r the token refresher, a the app.
package com.google.firebase.auth;

import app.firebase.AppConfig;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import session.AuthComponent;
import session.Refresher;

public class FirebaseAuth implements AuthComponent {
    public final AppConfig a;
    public final List<Object> c = new CopyOnWriteArrayList<>();
    public Refresher r;

    public FirebaseAuth(AppConfig app) {
        this.a = app;
    }
}
