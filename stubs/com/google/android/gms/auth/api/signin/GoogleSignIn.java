package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in (compile only until issue 12 finishes it) for the Google API of the same name. */
public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) { return null; }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) { return new GoogleSignInClient(); }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return Tasks.forException(new IllegalStateException("Google sign-in is not joined yet"));
    }
}
