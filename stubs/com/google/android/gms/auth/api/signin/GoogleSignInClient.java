package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for Google's sign-in client: opens the local sign-in screen; sign-out forgets the account. */
public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return LocalSignInActivity.intent(context, options.scopes);
    }

    public Task<Void> signOut() {
        // Only clears the kept account; the task returned is already done.
        LocalSignInActivity.forget(context);
        return Tasks.forResult(null);
    }
}
