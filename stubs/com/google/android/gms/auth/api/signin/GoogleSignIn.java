package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google sign-in (a sign-in service that can't be had here): one local account at a
 * time, chosen on {@link LocalSignInActivity} and kept in the app's preferences until sign-out.
 */
public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    /** The local account signed in now, or null. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return LocalSignInActivity.current(context);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /** The account the sign-in screen returned; fails when it returned none (cancelled). */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : LocalSignInActivity.fromResult(data);
        if (account == null) {
            return Tasks.forException(new ApiException(Status.RESULT_CANCELED));
        }
        return Tasks.forResult(account);
    }
}
