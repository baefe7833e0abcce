/*
 * Success handler attached to the Drive folder picker task next to BackupDownloadListener; it
 * keeps the search listener but takes no action with the picked DriveId.
 */
package com.tools.camscanner.base;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.tasks.OnSuccessListener;

class FolderOpenedListener implements OnSuccessListener<DriveId> {
    final BackupSearchListener searchListener;

    @Override
    public void onSuccess(DriveId driveId) {
    }

    FolderOpenedListener(BackupSearchListener searchListener){
        this.searchListener = searchListener;
    }
}
