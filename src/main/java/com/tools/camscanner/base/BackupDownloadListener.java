package com.tools.camscanner.base;

import android.content.DialogInterface;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.ids.StringIds;

/**
 * Handles the folder picker result: a failure or empty selection ends here, finishing the activity
 * only when finishOnError is set.
 */
class BackupDownloadListener implements OnCompleteListener<DriveId> {
    final BackupSearchListener searchListener;

    BackupDownloadListener(BackupSearchListener searchListener){
        this.searchListener = searchListener;
    }

    private void onDownloadDeclined(DialogInterface dialogInterface, int param) {
        dialogInterface.cancel();
    }

    /** The restore download itself is not written yet. */
    private void onDownloadAccepted(DialogInterface dialogInterface, int param) {
        searchListener.activity.showToast("to-do");
    }

    @Override
    public void onComplete(Task<DriveId> task) {
        if(!task.isSuccessful()|| task.getResult()==null){
            if(searchListener.finishOnError){
                searchListener.activity.finish();
            }
            return;
        }
        DriveId driveId = task.getResult();
        // OK shows a toast (the download is to-do); Cancel cancels the dialog.
        searchListener.activity.showConfirmDialog(searchListener.activity.getResources().getString(StringIds.download_title), "Do you want to download?", BackupDownloadListener.this::onDownloadAccepted, BackupDownloadListener.this::onDownloadDeclined);
    }
}
