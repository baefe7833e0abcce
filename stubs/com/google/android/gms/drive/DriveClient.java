package com.google.android.gms.drive;

import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in (compile only until issue 12 finishes it) for the old Drive API class of the same name. */
public class DriveClient {
    public Task<IntentSender> newOpenFileActivityIntentSender(OpenFileActivityOptions options) { return Tasks.forException(new UnsupportedOperationException("Drive is not joined yet")); }

    public Task<Void> requestSync() { return Tasks.forException(new UnsupportedOperationException("Drive is not joined yet")); }
}
