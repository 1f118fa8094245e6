// Stand-in for Firebase Auth's GenericIdpActivity, only its static counter field r as R8 left it.
package com.google.firebase.auth.internal;

import android.app.Activity;

public class GenericIdpActivity extends Activity {
    public static int r;
}
