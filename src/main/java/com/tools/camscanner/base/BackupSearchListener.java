/*
 * Success handler for queryBackupFolder's search of the Drive root's folders. It takes the first
 * folder titled "Scanner_Data" and opens the Drive picker starting there. BackupDownloadListener
 * and FolderOpenedListener are attached to the picker task, and both share this listener's
 * activity and finishOnError flag. When no such folder exists, a toast is shown instead.
 */
package com.tools.camscanner.base;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.MetadataBuffer;
import com.google.android.gms.tasks.OnSuccessListener;

class BackupSearchListener implements OnSuccessListener<MetadataBuffer> {
    final BaseCloudActivityV3 activity;
    final boolean finishOnError;

    BackupSearchListener(BaseCloudActivityV3 activity, boolean finishOnError){
        this.activity = activity;
        this.finishOnError = finishOnError;
    }

    @Override
    public void onSuccess(MetadataBuffer metadataBuffer) {
        // Closes the loading dialog that queryBackupFolder opened, before any result is examined.
        activity.dismissDialog();
        for (Metadata metadata : metadataBuffer) {
            if (metadata.getTitle().equals("Scanner_Data") && metadata.isFolder()) {
                final DriveId folderId = metadata.getDriveId();
                // The DriveId is read before the buffer is released, and the early return skips
                // the second release below, so the buffer is released exactly once on either path.
                metadataBuffer.release();
                activity.openFolderPicker(folderId)
                        .addOnCompleteListener(this.activity, new BackupDownloadListener(this))
                        .addOnSuccessListener(this.activity, new FolderOpenedListener(this));
                return;
            }
        }
        metadataBuffer.release();
        activity.showToast("No backup file found");
    }
}
