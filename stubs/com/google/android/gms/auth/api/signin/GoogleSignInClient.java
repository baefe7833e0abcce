package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in (compile only until issue 12 finishes it) for the Google API of the same name. */
public class GoogleSignInClient {
    public Intent getSignInIntent() { return new Intent(); }
    public Task<Void> signOut() { return Tasks.forResult(null); }
}
