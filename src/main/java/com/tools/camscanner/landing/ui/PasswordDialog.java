/*
 * Shows a dialog with no title bar, a name field and a password field, and reports both to a
 * PasswordCallback set through setPasswordListener. Only the password decides whether a confirm
 * click succeeds. An empty password shows a toast and leaves the dialog open. Any non-empty
 * password is passed on together with the name text, whatever its length, and the dialog is
 * dismissed.
 */
package com.tools.camscanner.landing.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public class PasswordDialog extends Dialog {
    public Activity activity;
    private TextView confirmButton;
    private EditText nameInput, passwordInput;
    private PasswordCallback listener;
    public PasswordDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }
    public void setPasswordListener(PasswordCallback listener) {
        this.listener = listener;
    }
    public interface PasswordCallback {
        void onPasswordAndNameEntered(String password, String name);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, since window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.passwordDialogLayout);

        nameInput = findViewById(ViewIds.pdfNameInput);
        passwordInput = findViewById(ViewIds.passwordInput);

        confirmButton = findViewById(ViewIds.confirmButton);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard on every click, including the rejected ones.
                imm.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
                String savedPassword = null;
                if (!(passwordInput.getText().length() > 0)) {
                    Toast.makeText(activity, "Please enter Password", Toast.LENGTH_SHORT).show();

                } else {
                    savedPassword = passwordInput.getText().toString();
                }
                System.out.println("CustomPasswordPage.onClick.." + passwordInput.getText().length());
                // Same test as above, so savedPassword is non-null inside this branch; a password
                // of spaces passes.
                if (passwordInput.getText().length() > 0) {
                    if (listener != null) {
                        // The name is read at this moment, and an empty field gives an empty
                        // string.
                        listener.onPasswordAndNameEntered(savedPassword, nameInput.getText().toString());
                    }

                    System.out.println("CustomPasswordPage.onClick111.." + passwordInput.getText().length());
                    dismiss();
                }

            }
        });
    }
}
