package com.google.android.gms.drive;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Replacement for the old Drive API (not served; its server is gone), keeping the "drive" in a folder of the app's files: sync has nothing to fetch; the picker is LocalDrivePickerActivity. */
public class DriveClient {
    private final Context context;

    DriveClient(Context context) {
        this.context = context;
    }

    public Task<IntentSender> newOpenFileActivityIntentSender(OpenFileActivityOptions options) {
        Intent intent = new Intent(context, LocalDrivePickerActivity.class)
                .putExtra(LocalDrivePickerActivity.EXTRA_FOLDER, options.startFolder);
        // The task returned is already finished, unlike Drive's, which prepares the sender in the
        // background.
        return Tasks.forResult(PendingIntent.getActivity(context, 1, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT).getIntentSender());
    }

    /** The local drive is always up to date. */
    public Task<Void> requestSync() { return Tasks.forResult(null); }
}
