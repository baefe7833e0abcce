/*
 * Shows a dialog with no title bar, one text field and a confirm button, and passes the typed text
 * to a NameCallback set through setNameListener before the dialog is shown. A click hides the
 * keyboard, then rejects an empty field with a toast and keeps the dialog open; otherwise it calls
 * the callback and dismisses the dialog.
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

public class NameInputDialog extends Dialog {
    public Activity activity;
    private EditText nameInput;
    /**
     * Optional; when it is null, a valid click still dismisses the dialog but the name is not
     * reported.
     */
    private NameCallback listener;
    private TextView confirmButton;
    public NameInputDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }
    public void setNameListener(NameCallback listener) {
        this.listener = listener;
    }
    public interface NameCallback {
        void onNameEntered(String name);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.nameDialogLayout);

        nameInput = findViewById(ViewIds.nameInput);
        confirmButton = findViewById(ViewIds.confirmButton);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(confirmButton.getWindowToken(), 0);
                String savedName = null;
                // Only the length is tested, so a name of spaces such as "  " is accepted as it
                // is.
                if (!(nameInput.getText().length() > 0)) {
                    Toast.makeText(activity, "Please enter name", Toast.LENGTH_SHORT).show();
                } else {
                    savedName = nameInput.getText().toString();

                }
                if (nameInput.getText().length() > 0) {
                    if (listener != null) {
                        listener.onNameEntered(savedName);
                    }
                    dismiss();
                }
            }
        });
    }
}
