/*
 * Uploads a list of local files into a Drive folder after making sure the user is signed in.
 * onCreate resolves the folder names and the shared prefix, then either starts Google sign-in or
 * builds the Drive client from the stored account. Both paths end in initDriveService, which
 * searches for the target folder, creating it and searching again when it is missing. Once the
 * folder is found, its existing names are listed and startSharing walks the file list. It skips
 * names already present, creates each remaining remote file and then writes its content. A
 * progress dialog counts uploads, and the activity finishes after the last file.
 */
package com.sample.driveapimigration;

import android.accounts.Account;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.google.api.services.drive.model.FileList;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import drive.DriveAccountStore;
import drive.DriveIds;
import drive.DriveLayouts;
import drive.DriveService;
import drive.DriveStrings;
import drive.DriveStyles;

public class GoogleSignInActivity extends AppCompatActivity {

    private static final String TAG = "GoogleSignInActivity";
    private static final int REQUEST_SIGN_IN = 1;
    private static final int REQUEST_OPEN_DOCUMENT = 2;

    private DriveService driveService;
    /**
     * Static, so the prefix set by the most recent onCreate is what buildRemoteName uses for every
     * file.
     */
    public static String folderPrefix;
    private String folderName;

    private String folderNamePreview;
    /**
     * Index into filesToShare of the file being handled. onFileProcessed advances it, and saveFile
     * compares it with the list size to decide when to finish.
     */
    private int currentIndex = 0;

    private String folderId;
    private ProgressDialog progressDialog;

    private ProgressBar progressBar;
    private DriveAccountStore accountStore;
    private ArrayList<File> filesToShare;
    private String captureStatus;
    /**
     * Id of the remote file whose content is about to be written; saveFile uploads only while it
     * is non-null.
     */
    private String pendingFileId;
    /**
     * Names already in the folder. It stays null if listing failed, which makes every file count
     * as new.
     */
    private List<String> existingNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(DriveLayouts.activityLayout);

        accountStore = new DriveAccountStore(getApplicationContext());
        folderName = getIntent().getStringExtra("FolderName");
        folderNamePreview = getIntent().getStringExtra("FolderNamePreview");
        captureStatus = getIntent().getStringExtra("capturestatus");
        progressBar = findViewById(DriveIds.progressBar);


        // Empty or missing names fall back to "root", which then also serves as the prefix and the
        // search name.
        if (folderName == null || folderName.equals("")) {
            folderName = "root";
        }
        if (folderNamePreview == null || folderNamePreview.equals("")) {
            folderNamePreview = "root";
        }

        // "Multiple" captures use the preview folder name both for the prefix and for the folder
        // lookups below.
        if ("Multiple".equals(captureStatus)) {
            folderPrefix = folderNamePreview;
        } else {
            folderPrefix = folderName;
        }
        // A stored signed-in flag with no stored account leads to neither branch, so nothing
        // further happens.
        if (!accountStore.isSignedIn()) {
            requestSignIn();
        } else if (accountStore.getAccount() != null) {
            initDriveService(accountStore.getAccount());
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // Any request code other than the two constants goes straight to the superclass.
        switch (requestCode) {
            case REQUEST_SIGN_IN:
                // handle sign in response
                if (resultCode == Activity.RESULT_OK && resultData != null) {
                    handleSignInIntent(resultData);
                } else {
                    Toast.makeText(this, "Login failed", Toast.LENGTH_SHORT).show();
                }
                break;
            case REQUEST_OPEN_DOCUMENT:
                if (resultCode == Activity.RESULT_OK && resultData != null) {
                    Uri uri = resultData.getData();
                    if (uri != null) {
                        openPickedFile(uri);
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, resultData);
    }

    protected ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    /**
     * Shows a progress dialog.
     *
     * @param items   This is the total number of items to be processed.
     * @param message message associated with the progress
     * @return progress dialog
     */
    public ProgressDialog showProgress(int items, String message) {
        // Each call builds a new dialog and replaces the field, so incrementProgress and the final
        // check in onFileProcessed see the latest one. The dialog can't be cancelled, so it stays
        // until dismissProgress.
        progressDialog = new ProgressDialog(this, DriveStyles.progressDialogStyle);
        progressDialog.setTitle(null);
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgress(0);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMax(items);

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        return progressDialog;
    }

    protected void incrementProgress() {
        progressDialog.incrementProgressBy(1);
    }

    protected void dismissProgress() {
        // Catches failures such as the dialog never having been created.
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts Google sign-in with the Drive file and app data scopes.
     */
    private void requestSignIn() {
        Log.d(TAG, "Requesting sign-in");

        // Requests both the file and app-data scopes, while initDriveService builds its credential
        // with the file scope only.
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(new Scope(DriveScopes.DRIVE_FILE))
                .requestScopes(new Scope(DriveScopes.DRIVE_APPDATA))
                .build();

        GoogleSignInClient client = GoogleSignIn.getClient(this, signInOptions);

        // The result of the sign-in Intent is handled in onActivityResult.
        startActivityForResult(client.getSignInIntent(), REQUEST_SIGN_IN);
    }

    /**
     * Opens a file from its {@code uri} returned from the Storage Access Framework file picker.
     */
    private void openPickedFile(Uri uri) {
        // Does nothing before the Drive client exists. On success the pending id is cleared.
        if (driveService != null) {
            Log.d(TAG, "Opening " + uri.getPath());
            driveService.openFile(getContentResolver(), uri)
                    .addOnSuccessListener(this::onFileOpened)
                    .addOnFailureListener(GoogleSignInActivity::logOpenFailure);
        }
    }

    private void onFileOpened(Pair<String, String> result) {
        clearPendingId();
    }

    private static void logOpenFailure(Exception e) {
        Log.e(TAG, "Unable to open file from picker.", e);
    }

    /**
     * Reads the file identified by {@code fileId} and then uploads the local file into it. If the
     * read fails, the content is uploaded under the name the file was created with.
     */
    private void readFile(String fileId, File fileToBeUploaded) {
        if (driveService != null) {
            Log.d(TAG, "Reading file " + fileId);

            // A failed read still goes on to save, using the local-based remote name as the title
            // and no content, so the upload is not skipped.
            driveService.readFile(fileId)
                    .addOnSuccessListener(result -> onFileRead(fileId, fileToBeUploaded, result))
                    .addOnFailureListener(e -> {
                        logReadFailure(e);
                        onFileRead(fileId, fileToBeUploaded, Pair.create(buildRemoteName(fileToBeUploaded), null));
                    });
        }
    }

    private void onFileRead(String fileId, File fileToBeUploaded, Pair<String, String> nameAndContent) {
        // Set right before saveFile, whose upload is guarded on this id.
        setPendingId(fileId);
        saveFile(nameAndContent.first, fileToBeUploaded);
    }

    private static void logReadFailure(Exception e) {
        Log.e(TAG, "Couldn't read file.", e);
    }

    /**
     * Builds the Drive service for the given account and looks up the target folder.
     */
    private void initDriveService(Account account) {
        GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(this, Collections.singleton(DriveScopes.DRIVE_FILE));
        credential.setSelectedAccount(account);

        Drive googleDriveService = new Drive.Builder(
                AndroidHttp.newCompatibleTransport(),
                new GsonFactory(), credential)
                .setApplicationName(getResources().getString(DriveStrings.appName))
                .setRootUrl(DriveService.rootUrl(this))
                .build();

        // The folder search starts only after the client exists, since every Drive step checks
        // driveService first.
        driveService = new DriveService(googleDriveService);
        findFolder();
    }

    private void setPendingId(String fileId) {
        pendingFileId = fileId;
    }

    private void clearPendingId() {
        pendingFileId = null;
    }

    /**
     * Once every file has been processed, the activity finishes whether or not an upload was
     * started.
     */
    private void saveFile(String title, File fileToBeUploaded) {
        // A failed content upload is only logged. The file still counts as uploaded, because
        // onFileCreated already ran onFileProcessed.
        if (driveService != null && pendingFileId != null) {
            Log.d(TAG, "Saving " + pendingFileId);

            driveService.uploadContent(pendingFileId, title, fileToBeUploaded)
                    .addOnFailureListener(GoogleSignInActivity::logSaveFailure);
        }
        // The save that runs after the index has reached the list size closes the activity. That
        // includes the case where onFileProcessed showed the success toast without finishing.
        if (currentIndex >= filesToShare.size()) {
            finish();
        }
    }

    /**
     * Searches for the folder first. A hit goes on to listing; a miss or a failed search
     * creates the folder.
     */
    private void findFolder() {
        if (driveService != null) {
            Log.d(TAG, "Creating a file.");
            // Looks up by the preview name for "Multiple" captures and by the folder name
            // otherwise; apart from the name, both branches behave the same.
            if ("Multiple".equals(captureStatus)) {
                driveService.findFolder(folderNamePreview)
                        .addOnSuccessListener(this::onMultipleFolderSearched)
                        .addOnFailureListener(this::onMultipleFolderSearchFailed);

            } else {
                driveService.findFolder(folderName)
                        .addOnSuccessListener(this::onFolderSearched)
                        .addOnFailureListener(this::onFolderSearchFailed);
            }
        }
    }

    private void onMultipleFolderSearched(FileList fileList) {
        Log.e(TAG, "Search folfer" + fileList);
        // Only the first match is used when several folders share the name.
        if (fileList.getFiles().size() > 0) {
            listFolder(fileList.getFiles().get(0).getId());
        } else {
            createRemoteFolder();
        }

    }

    private void onMultipleFolderSearchFailed(Exception e) {
        Log.e(TAG, "Couldn't create file.", e);
        createRemoteFolder();
    }


    private void onFolderSearched(FileList fileList) {
        Log.e(TAG, "Search folfer" + fileList);
        if (fileList.getFiles().size() > 0) {
            listFolder(fileList.getFiles().get(0).getId());
        } else {
            createRemoteFolder();
        }
    }

    private void onFolderSearchFailed(Exception e) {
        Log.e(TAG, "Couldn't create file.", e);
        createRemoteFolder();
    }

    private void createRemoteFolder() {
        if (driveService != null) {
            Log.d(TAG, "Creating a file.");
            if ("Multiple".equals(captureStatus)) {
                driveService.createFolder(folderNamePreview)
                        .addOnSuccessListener(this::onMultipleFolderCreated)
                        .addOnFailureListener(GoogleSignInActivity::logMultipleFolderCreateFailure);

            } else {
                driveService.createFolder(folderName)
                        .addOnSuccessListener(this::onFolderCreated)
                        .addOnFailureListener(GoogleSignInActivity::logFolderCreateFailure);
            }
        }
    }

    /**
     * The listing query takes the folder name, not parentId. parentId is only carried through to
     * startSharing as the upload target.
     */
    private void listFolder(String parentId) {
        if (driveService != null) {
            Log.d(TAG, "Creating a file.");
            if ("Multiple".equals(captureStatus)) {
                driveService.listFiles(folderNamePreview)
                        .addOnSuccessListener(fileList -> onMultipleFolderListed(parentId, fileList))
                        .addOnFailureListener(e -> onMultipleListFailed(parentId, e));
            } else {
                driveService.listFiles(folderName)
                        .addOnSuccessListener(fileList -> onFolderListed(parentId, fileList))
                        .addOnFailureListener(e -> onFolderListFailed(parentId, e));
            }
        }
    }

    private void onFolderListed(String parentId, FileList fileList) {
        if (fileList != null) {
            Log.e(TAG, "Search folfer" + fileList.size());
            // A fresh list replaces any earlier one, so known names come only from this listing.
            existingNames = new ArrayList<>();
            for (com.google.api.services.drive.model.File file : fileList.getFiles()) {
                existingNames.add(file.getName());
            }
        }
        startSharing(parentId);
    }

    /**
     * A failed listing uploads into the folder found, with no names known to skip.
     */
    private void onFolderListFailed(String parentId, Exception e) {
        Log.e(TAG, "Couldn't create file.", e);
        startSharing(parentId);
    }

    private void onMultipleFolderListed(String parentId, FileList fileList) {
        if (fileList != null) {
            Log.e(TAG, "Search folfer" + fileList.size());
            existingNames = new ArrayList<>();
            for (com.google.api.services.drive.model.File file : fileList.getFiles()) {
                existingNames.add(file.getName());
            }
        }
        startSharing(parentId);
    }

    private void onMultipleListFailed(String parentId, Exception e) {
        Log.e(TAG, "Couldn't create file.", e);
        startSharing(parentId);
    }

    /**
     * After creation the folder is looked up again by name rather than used directly, so the
     * listing path also runs for the new folder. The stored folderId is not what startSharing
     * receives.
     */
    private void onMultipleFolderCreated(String newFolderId) {
        folderId = newFolderId;
        findFolder();
        Log.e(TAG, "create folfer" + newFolderId);
    }

    private static void logMultipleFolderCreateFailure(Exception e) {
        Log.e(TAG, "Couldn't create file.", e);
    }


    private void onFolderCreated(String newFolderId) {
        folderId = newFolderId;
        findFolder();
        Log.e(TAG, "create folfer" + newFolderId);
    }

    private static void logFolderCreateFailure(Exception e) {
        Log.e(TAG, "Couldn't create file.", e);
    }

    /**
     * The parameter shadows the folderId field, so uploads go to the id passed from the listing
     * step.
     */
    private void startSharing(String folderId) {
        // The extra must be present; a null list makes the loop below throw.
        ArrayList<File> fileArrayList = (ArrayList<File>) getIntent().getSerializableExtra("PARAM_EXTRA_LIST");
        filesToShare = new ArrayList<>();
        // Directories are expanded one level only: their direct children are added, not nested
        // contents. A directory that cannot be listed adds nothing.
        for (File file : fileArrayList) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    filesToShare.addAll(Arrays.asList(files));
                }
            } else {
                filesToShare.add(file);
            }
        }
        // With nothing to upload the screen closes.
        if (filesToShare.isEmpty()) {
            finish();
            return;
        }
        // Reset here so each run starts from the first file, with the progress maximum set to the
        // expanded count.
        currentIndex = 0;
        showProgress(filesToShare.size(), "Sharing...");
        processFile(folderId, filesToShare.get(currentIndex));

    }

    /**
     * The next file starts only from onFileProcessed, so uploads run one at a time in list order.
     * A failed create counts as not uploaded and goes on to the next file.
     */
    private void processFile(String folderId, File file) {
        // Example: prefix "root" and local file "a.jpg" give "roota.jpg". No separator is added,
        // and this same name is what the existing-names check compares against.
        String remoteName = buildRemoteName(file);
        if (isAlreadyUploaded(remoteName)) {
            onFileProcessed(folderId, false);
            return;
        }
        uploadFile(remoteName, folderId, file);
    }

    private void uploadFile(String remoteName, String folderId, File file) {
        if (driveService != null) {
            Log.d(TAG, "Creating a file.");
            driveService.createFile(folderId, remoteName)
                    .addOnSuccessListener(fileId -> onFileCreated(folderId, file, fileId))
                    .addOnFailureListener(e -> {
                        logCreateFailure(e);
                        onFileProcessed(folderId, false);
                    });
        }
    }

    /**
     * The index advances and the next file begins before this file's content is read and saved, so
     * content writes can overlap with later creates.
     */
    private void onFileCreated(String folderId, File file, String fileId) {
        onFileProcessed(folderId, true);
        readFile(fileId, file);
    }

    private static void logCreateFailure(Exception e) {
        Log.e(TAG, "Couldn't create file.", e);
    }

    /**
     * Progress counts only uploaded files, while the index counts every file handled, whether
     * skipped or failed.
     */
    private void onFileProcessed(String folderId, boolean uploaded) {
        currentIndex++;
        if (uploaded) {
            incrementProgress();
        }
        if (currentIndex >= filesToShare.size()) {
            dismissProgress();
            // Example: three files with one skipped leave progress 2 against index 3, so the
            // second toast shows and the activity finishes. With all three uploaded the values
            // match, and finishing is left to saveFile.
            if (getProgressDialog().getProgress() == currentIndex) {
                Toast.makeText(this, "Files Uploaded Successfully", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Some files are already synchronized", Toast.LENGTH_SHORT).show();
                finish();
            }

        } else {
            processFile(folderId, filesToShare.get(currentIndex));
        }
    }

    /**
     * Matches whole names exactly, case included.
     */
    private boolean isAlreadyUploaded(String remoteName) {
        if (existingNames == null) {
            return false;
        }
        return existingNames.contains(remoteName);
    }

    private String buildRemoteName(File file) {
        return folderPrefix + file.getName();
    }

    private static void logSaveFailure(Exception e) {
        Log.e(TAG, "Unable to save file via REST.", e);
    }

    private void handleSignInIntent(Intent resultData) {
        GoogleSignIn.getSignedInAccountFromIntent(resultData)
                .addOnSuccessListener(this::onSignInSuccess)
                .addOnFailureListener(this::onSignInFailure);
    }

    private void onSignInSuccess(GoogleSignInAccount googleAccount) {
        Log.d(TAG, "Signed in as " + googleAccount.getEmail());
        // The flag and account are stored so a later onCreate can go straight to initDriveService.
        accountStore.setSignedIn(true);
        accountStore.setAccount(googleAccount.getAccount());
        // Use the authenticated account to sign in to the Drive service.
        initDriveService(googleAccount.getAccount());
    }

    private void onSignInFailure(Exception exception) {
        Log.e(TAG, "Unable to sign in.", exception);
        Toast.makeText(this, "Login failed", Toast.LENGTH_SHORT).show();
        // Clears the stored flag so the next launch asks for sign-in again.
        accountStore.setSignedIn(false);
    }

}
