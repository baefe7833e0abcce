package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.HashSet;
import java.util.Set;

/** Stand-in (compile only until issue 12 finishes it) for the Google API of the same name. */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(new HashSet<>());
    final Set<Scope> scopes;

    private GoogleSignInOptions(Set<Scope> scopes) { this.scopes = scopes; }

    public static final class Builder {
        private final Set<Scope> scopes;

        public Builder(GoogleSignInOptions options) { scopes = new HashSet<>(options.scopes); }
        public Builder requestEmail() { return this; }
        public Builder requestProfile() { return this; }
        public Builder requestScopes(Scope scope, Scope... more) {
            scopes.add(scope);
            for (Scope s : more) {
                scopes.add(s);
            }
            return this;
        }
        public GoogleSignInOptions build() { return new GoogleSignInOptions(scopes); }
    }
}
