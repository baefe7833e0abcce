/*
 * Shared pieces for the Drive tests. startServer launches the loopback REST server on a free port
 * and writes its root URL into the app's drive_settings preferences. waitFor polls a condition for
 * about 10 s, idling the main looper between checks, and leaves the final check to the caller.
 * signIn waits for the activity under test to start a sign-in screen for a result, then fills in
 * and submits that screen. Finally it feeds the screen's result back to the activity, as if the
 * user had returned.
 */
package com.tools.camscanner.drive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.LocalSignInActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

import drive.server.LocalDriveServer;

/** What the Drive tests share: the loopback Drive replacement, signing in, waiting. */
public final class DriveTesting {
    private DriveTesting() {
    }

    /** Starts the REST replacement on 127.0.0.1 and points the app's Drive root URL at it. */
    public static LocalDriveServer startServer(Context context) throws Exception {
        // Port 0 makes the system pick a free port. getRootUrl reports the one actually bound.
        LocalDriveServer server = new LocalDriveServer(0).start();
        // commit rather than apply, so the URL is stored before any activity built afterwards
        // reads it.
        context.getSharedPreferences("drive_settings", Context.MODE_PRIVATE).edit()
                .putString("root_url", server.getRootUrl()).commit();
        return server;
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each idle, so one that already holds returns at once.
        // Each round sleeps 10 ms, which gives up to about 10 s. A timeout falls through quietly.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle runs whatever the satisfied condition left queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the sign-in screen the activity opened with the account name, as a user would. */
    public static void signIn(Activity activity, String email) throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        // The array captures the request that the activity started for a result, so it can be
        // reused below.
        waitFor(() -> (request[0] = shadow.getNextStartedActivityForResult()) != null);
        LocalSignInActivity screen = Robolectric.buildActivity(LocalSignInActivity.class, request[0].intent).setup().get();
        // The form is the first child of the content view. Its child 0 is the email field and
        // child 1 is the submit button.
        ViewGroup form = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(email);
        View button = form.getChildAt(1);
        button.performClick();
        // The click has to come first, because it is what sets the screen's result code and data.
        shadow.receiveResult(request[0].intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }
}
