/*
 * Completion handler for the Drive folder picker opened by BackupSearchListener. It reaches the
 * activity and the finishOnError flag through that listener. A failed or empty result either
 * finishes the activity or is silently ignored; a picked item leads to a confirmation dialog.
 */
package com.tools.camscanner.base;

import android.content.DialogInterface;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.ids.StringIds;

class BackupDownloadListener implements OnCompleteListener<DriveId> {
    final BackupSearchListener searchListener;

    BackupDownloadListener(BackupSearchListener searchListener){
        this.searchListener = searchListener;
    }

    /**
     * Its signature matches DialogInterface.OnClickListener, so it can be passed to
     * showConfirmDialog as a method reference.
     */
    private void onDownloadConfirmed(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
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
        // OK cancels the dialog and shows the "to-do" toast: no download is implemented; Cancel
        // only dismisses it.
        searchListener.activity.showConfirmDialog(searchListener.activity.getResources().getString(StringIds.download_title), "Do you want to download?", this::onDownloadConfirmed);
    }
}
