/*
 * Uploads the files passed in the intent extra "PARAM_EXTRA_LIST" to a "Scanner_Data" folder in
 * the drive root, skipping any file whose remote name is already there. Control runs as a chain of
 * asynchronous tasks. onDriveReady requests a sync, then findDataFolder locates the folder or
 * createDataFolder makes it. loadExistingTitles then collects the titles of the image/jpg files in
 * it, and uploadFiles builds the upload list. uploadFile and onFileUploaded call each other, so
 * files go up one at a time while uploadIndex advances through filesToUpload. A failure to find or
 * create the folder closes the screen.
 */
package com.tools.camscanner.drive.ui;

import android.view.View;

import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.MetadataBuffer;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.query.Filters;
import com.google.android.gms.drive.query.Query;
import com.google.android.gms.drive.query.SearchableField;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.tools.camscanner.base.BaseActivity;
import com.tools.camscanner.base.BaseCloudActivityV3;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ids.StringIds;

public class GoogleDriveActivity
        extends BaseCloudActivityV3 {
    /**
     * Titles of the image/jpg files already in the data folder. While this is null, because the
     * query failed or never ran, no file counts as already uploaded.
     */
    private List<String> existingTitles;
    /**
     * Position in filesToUpload of the file being handled. After the last file it equals the
     * number of files processed, which onFileUploaded compares with the progress count.
     */
    private int uploadIndex = 0;
    private ArrayList<File> filesToUpload;
    /**
     * Set by any failed upload, and chooses which message onFileUploaded shows at the end.
     */
    private boolean uploadFailed;

    @Override
    protected void onDriveReady() {
        syncAndFindDataFolder();
    }

    /**
     * Expects the intent to carry an ArrayList of File under "PARAM_EXTRA_LIST". A directory
     * contributes its direct children, but its own entry is not uploaded.
     */
    private void uploadFiles(final DriveFolder parent) {
        final ArrayList<File> files =
                (ArrayList<File>) getIntent().getSerializableExtra("PARAM_EXTRA_LIST");
        filesToUpload = new ArrayList<>();
        // Directories are expanded one level only. Their direct children are added, and that
        // includes subdirectories. A directory that cannot be listed adds nothing.
        for (final File file : files) {
            if (file.isDirectory()) {
                final File[] dirFiles = file.listFiles();
                if (dirFiles != null) {
                    filesToUpload.addAll(Arrays.asList(dirFiles));
                }
            }
            else {
                filesToUpload.add(file);
            }
        }
        // With nothing to upload the screen closes.
        if (filesToUpload.isEmpty()) {
            finish();
            return;
        }
        // The progress dialog maximum is the number of files to handle, and the progress advances
        // only for files that actually upload.
        uploadIndex = 0;
        showProgressDialog(filesToUpload.size(), "Sharing...");
        uploadFile(parent, filesToUpload.get(uploadIndex));
    }

    /**
     * A file matches only on an exact title, including the prefix added by getRemoteFileName.
     */
    private boolean isAlreadyUploaded(final String title) {
        if (existingTitles == null) {
            return false;
        }
        else {
            return existingTitles.contains(title);
        }
    }

    private void findDataFolder() {
        getDriveResourceClient()
                .getRootFolder()
                .continueWithTask(new Continuation<DriveFolder, Task<MetadataBuffer>>() {
                    @Override
                    public Task<MetadataBuffer> then(final Task<DriveFolder> task) throws Exception {
                        // Searches only the root's children that are folders and are not trashed.
                        final Query query = new Query.Builder()
                                .addFilter(Filters.and(Filters.eq(
                                        SearchableField.MIME_TYPE,
                                        DriveFolder.MIME_TYPE
                                ), Filters.eq(SearchableField.TRASHED, false)))
                                .build();
                        return getDriveResourceClient().queryChildren(task.getResult(), query);
                    }
                })
                .addOnSuccessListener(this, new OnSuccessListener<MetadataBuffer>() {
                    @Override
                    public void onSuccess(final MetadataBuffer metadataBuffer) {
                        // Closes the loading dialog opened by syncAndFindDataFolder.
                        dismissDialog();
                        // When several folders share the name, the first one the buffer yields is
                        // used. The buffer is released on both paths before moving on.
                        for (final Metadata meta : metadataBuffer) {
                            if (meta.getTitle()
                                    .equals("Scanner_Data") && meta.isFolder()) {
                                final DriveFolder folder = meta.getDriveId()
                                        .asDriveFolder();
                                metadataBuffer.release();
                                loadExistingTitles(folder);
                                return;
                            }
                        }
                        metadataBuffer.release();

                        createDataFolder();
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(final Exception e) {
                        dismissDialog();
                        showToast(e.getMessage());
                        e.printStackTrace();
                        finish();
                    }
                });
    }

    /**
     * Files already present go to onFileUploaded with success false, so they advance the index
     * without advancing the progress.
     */
    private void uploadFile(
            final DriveFolder currentFolder,
            final File file
    ) {

        final String remoteFileName = getRemoteFileName(file);

        if (isAlreadyUploaded(remoteFileName)) {
            onFileUploaded(currentFolder, false);
            return;
        }

        getDriveResourceClient()
                .createContents()
                .continueWithTask(new Continuation<DriveContents, Task<DriveFile>>() {
                    @Override
                    public Task<DriveFile> then(final Task<DriveContents> task) throws Exception {
                        final DriveContents contents = task.getResult();
                        // The whole file is read into memory and written to the new contents in
                        // one call.
                        final OutputStream out = contents.getOutputStream();
                        try {
                            // An IOException fails the upload; no file is created.
                            out.write(readFileBytes(file));
                        }
                        catch (final IOException e) {
                            e.printStackTrace();
                            throw e;
                        }
                        // Directories are not created as files on the drive
                        if (file.isDirectory()) {
                            return null;
                        }
                        // Every file is created as image/jpg whatever its extension. That matches
                        // the filter in loadExistingTitles, so uploaded files are recognised as
                        // present on later runs.
                        final MetadataChangeSet changeSet = new MetadataChangeSet.Builder().setTitle(remoteFileName)
                                .setMimeType("image/jpg")
                                .setStarred(true)
                                .build();
                        return getDriveResourceClient().createFile(currentFolder, changeSet, contents);
                    }
                })
                .addOnSuccessListener(this, new OnSuccessListener<DriveFile>() {
                    @Override
                    public void onSuccess(final DriveFile driveFile) {
                        onFileUploaded(currentFolder, true);
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(final Exception e) {
                        e.printStackTrace();
                        showToast(getString(StringIds.uploadFailed));
                        uploadFailed = true;
                        onFileUploaded(currentFolder, false);
                    }
                });
    }

    /**
     * Creates a starred "Scanner_Data" folder in the root and then runs the same title lookup and
     * upload as when the folder already exists.
     */
    private void createDataFolder() {
        showLoadingDialog();
        getDriveResourceClient()
                .getRootFolder()
                .continueWithTask(new Continuation<DriveFolder, Task<DriveFolder>>() {
                    @Override
                    public Task<DriveFolder> then(final Task<DriveFolder> task) throws Exception {
                        final DriveFolder directory = task.getResult();
                        final MetadataChangeSet changeSet = new MetadataChangeSet.Builder()
                                .setTitle("Scanner_Data")
                                .setMimeType(DriveFolder.MIME_TYPE)
                                .setStarred(true)
                                .build();
                        return getDriveResourceClient().createFolder(directory, changeSet);
                    }
                })
                .addOnSuccessListener(this, new OnSuccessListener<DriveFolder>() {
                    @Override
                    public void onSuccess(final DriveFolder driveFolder) {
                        dismissDialog();
                        loadExistingTitles(driveFolder);
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(final Exception e) {
                        dismissDialog();
                        showToast("Error in creating Folder");
                        finish();
                    }
                });
    }

    /**
     * Remote name is the shared file prefix followed by the local name; with prefix P, "a.jpg"
     * becomes P + "a.jpg".
     */
    private String getRemoteFileName(final File file) {
        return BaseActivity.Companion.getFilePrefix() + file.getName();
    }

    /**
     * The sync result does not matter: success and failure both continue to findDataFolder. On
     * failure the query may therefore see data that was not refreshed.
     */
    private void syncAndFindDataFolder() {
        showLoadingDialog();
        getDriveClient().requestSync()
                .addOnSuccessListener(this, new OnSuccessListener<Void>() {

                    @Override
                    public void onSuccess(final Void aVoid) {
                        findDataFolder();
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {

                    @Override
                    public void onFailure(final Exception e) {
                        e.printStackTrace();
                        findDataFolder();
                    }
                });
    }

    /**
     * uploadFiles runs whether this query succeeds or fails. If it fails, existingTitles keeps its
     * earlier value, which is null on the first run, so no file is skipped.
     */
    private void loadExistingTitles(final DriveFolder folder) {
        final Query query = new Query.Builder().addFilter(Filters.eq(SearchableField.MIME_TYPE, "image/jpg"))
                .build();
        getDriveResourceClient().queryChildren(folder, query)
                .addOnSuccessListener(this, new OnSuccessListener<MetadataBuffer>() {
                    @Override
                    public void onSuccess(final MetadataBuffer metadatas) {
                        if (metadatas != null) {
                            existingTitles = new ArrayList<>();
                            for (final Metadata meta : metadatas) {
                                existingTitles.add(meta.getTitle());
                            }
                            metadatas.release();
                        }
                        uploadFiles(folder);
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(final Exception e) {
                        uploadFiles(folder);
                    }
                });
    }

    /**
     * These hooks do nothing here and createRootView returns null; the work is done by the upload
     * chain, dialogs and toasts.
     */
    @Override
    public void initialize() {

    }

    @Override
    public void initBinding() {

    }

    @Override
    public View createRootView() {
        return null;
    }

    /**
     * With three files and one already uploaded, uploadIndex ends at 3 but the progress at 2. The
     * counts then differ, so a message is shown ("Some files are already synchronized" unless an
     * upload failed) and the screen finishes. When all three upload, 3 == 3 gives the success
     * toast without finishing here. queryBackupFolder(true) runs in both cases.
     */
    private void onFileUploaded(final DriveFolder folder, final boolean success) {
        uploadIndex++;
        if (success) {
            incrementProgress();
        }
        if (uploadIndex >= filesToUpload.size()) {
            dismissProgressDialog();
            if (getProgressDialog().getProgress() == uploadIndex) {
                showToast("Files Uploaded Successfully");
            }
            else {
                showToast(uploadFailed ? getString(StringIds.uploadFailed) : "Some files are already synchronized");
                finish();
            }
            queryBackupFolder(true);
        }
        else {
            // The next upload starts only from the previous file's callback, so at most one upload
            // is in progress at a time.
            uploadFile(folder, filesToUpload.get(uploadIndex));
        }
    }
}
