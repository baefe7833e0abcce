package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Google's sign-in screen: asks for an account name (e-mail) and signs it in locally,
 * replacing any account signed in before. It grants the scopes asked for.
 */
public class LocalSignInActivity extends Activity {
    private static final String PREFS = "gms_local_sign_in";
    private static final String EXTRA_SCOPES = "scopes";
    private static final String EXTRA_EMAIL = "email";

    static Intent intent(Context context, Set<Scope> scopes) {
        ArrayList<String> uris = new ArrayList<>();
        for (Scope scope : scopes) {
            uris.add(scope.getScopeUri());
        }
        return new Intent(context, LocalSignInActivity.class).putStringArrayListExtra(EXTRA_SCOPES, uris);
    }

    static GoogleSignInAccount fromResult(Intent data) {
        String email = data.getStringExtra(EXTRA_EMAIL);
        ArrayList<String> scopes = data.getStringArrayListExtra(EXTRA_SCOPES);
        return email == null ? null : account(email, scopes == null ? new HashSet<>() : new HashSet<>(scopes));
    }

    static GoogleSignInAccount current(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, MODE_PRIVATE);
        String email = prefs.getString(EXTRA_EMAIL, null);
        return email == null ? null : account(email, prefs.getStringSet(EXTRA_SCOPES, new HashSet<>()));
    }

    static void forget(Context context) {
        context.getSharedPreferences(PREFS, MODE_PRIVATE).edit().clear().apply();
    }

    private static GoogleSignInAccount account(String email, Set<String> uris) {
        Set<Scope> scopes = new HashSet<>();
        for (String uri : uris) {
            scopes.add(new Scope(uri));
        }
        return new GoogleSignInAccount(email, scopes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Sign in");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText email = new EditText(this);
        email.setHint("Account e-mail");
        Button signIn = new Button(this);
        signIn.setText("Sign in");
        signIn.setOnClickListener(v -> signIn(email.getText().toString().trim()));
        layout.addView(email);
        layout.addView(signIn);
        setContentView(layout);
        setResult(RESULT_CANCELED);
    }

    /**
     * Any non-empty name is signed in with every scope asked for, with no password or consent
     * step, unlike Google's sign-in, which checks the account and asks the user to grant the
     * scopes.
     */
    private void signIn(String email) {
        if (TextUtils.isEmpty(email)) {
            return;
        }
        ArrayList<String> scopes = getIntent().getStringArrayListExtra(EXTRA_SCOPES);
        getSharedPreferences(PREFS, MODE_PRIVATE).edit().putString(EXTRA_EMAIL, email)
                .putStringSet(EXTRA_SCOPES, new HashSet<>(scopes)).apply();
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_EMAIL, email).putStringArrayListExtra(EXTRA_SCOPES, scopes));
        finish();
    }
}
