/*
 * Abstract activity base that signs in to Google with the Drive file and app-folder scopes, holds
 * the resulting Drive clients, and manages loading and progress dialogs. On creation it may run
 * SignInTask, which either reuses a previous account that already has both scopes or launches the
 * sign-in screen with request code 0. Either path ends in onSignedIn, which builds the clients,
 * sets signedIn and calls the subclass's onDriveReady. Backup lookup chains queryBackupFolder,
 * then BackupSearchListener, then openFolderPicker, and the picker's result comes back through
 * onActivityResult with request code 1 to complete openFileSource.
 */
package com.tools.camscanner.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveClient;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.DriveResourceClient;
import com.google.android.gms.drive.MetadataBuffer;
import com.google.android.gms.drive.OpenFileActivityOptions;
import com.google.android.gms.drive.query.Filters;
import com.google.android.gms.drive.query.Query;
import com.google.android.gms.drive.query.SearchableField;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import helper.ScannerFlags;

import drive.DriveAccountStore;

import app.ids.LayoutIds;
import app.ids.StringIds;

public abstract class BaseCloudActivityV3 extends BaseActivity {
    private DriveClient driveClient;
    /**
     * Called on the main thread only after both Drive clients exist and signedIn is true.
     */
    protected abstract void onDriveReady();
    private boolean signedIn = false;
    private ProgressDialog progressDialog;
    /**
     * Pending picker result; each openFilePicker call replaces it, so only the latest call's task
     * receives the outcome of request code 1.
     */
    private TaskCompletionSource<DriveId> openFileSource;
    private DriveResourceClient driveResourceClient;
    private Dialog loadingDialog;

    private static class SignInTask extends AsyncTask<Context, Void, Object> {
        private BaseCloudActivityV3 activity;

        public SignInTask(BaseCloudActivityV3 activity){
            this.activity = activity;
        }

        @Override
        protected Object doInBackground(Context... contexts) {
            // Runs on a pool thread and returns either a ready account or the sign-in Intent for
            // onPostExecute to act on.
            GoogleSignInAccount lastSignedIn = activity.getLastSignedInAccount(contexts[0]);
            // Both scopes must already be granted: an account holding only SCOPE_FILE fails
            // containsAll and goes through interactive sign-in.
            if (lastSignedIn == null || !lastSignedIn.getGrantedScopes().containsAll(activity.getDriveScopes())) {
                Log.d("SignInAsyncTask", "Test doInBackground return thing>> " + activity.buildSignInClient(contexts[0]).getSignInIntent());
                return activity.buildSignInClient(contexts[0]).getSignInIntent();
            } else {
                return lastSignedIn;
            }
        }

        @Override
        protected void onPostExecute(Object param) {
            super.onPostExecute(param);
            if(param instanceof GoogleSignInAccount) {
                GoogleSignInAccount lastSignedIn = (GoogleSignInAccount) param;
                Log.d("SignInAsyncTask", "Test onPostExecute test if");
                activity.onSignedIn(lastSignedIn);
            }else {
                // Any result that is not an account is treated as the sign-in Intent; request code
                // 0 routes its answer to onActivityResult.
                Intent intent = (Intent) param;
                Log.d("SignInAsyncTask", "Test onPostExecute test else");
                activity.startActivityForResult(intent, 0);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // This dialog stays open while the sign-in screen is shown and is closed by onSignedIn
            // or onSignInFailed.
            activity.showLoadingDialog();
        }
    }

    private GoogleSignInAccount getLastSignedInAccount(Context context){
        return GoogleSignIn.getLastSignedInAccount(context);
    }

    private GoogleSignInClient buildSignInClient(Context context){
        GoogleSignInOptions signInOptions =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestScopes(Drive.SCOPE_FILE)
                        .requestScopes(Drive.SCOPE_APPFOLDER)
                        .requestEmail()
                        .requestProfile()
                        .build();
        return GoogleSignIn.getClient(context, signInOptions);
    }

    /**
     * Must stay in step with the scopes requested in buildSignInClient, because SignInTask
     * compares granted scopes against this set.
     */
    private Set<Scope> getDriveScopes() {
        Set<Scope> scopes = new HashSet<>(2);
        scopes.add(Drive.SCOPE_FILE);
        scopes.add(Drive.SCOPE_APPFOLDER);
        return scopes;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 0:
                Log.d(BaseCloudActivityV3.class.getSimpleName(), "Test onActivityResult resultCode>> " + resultCode);
                if (resultCode == RESULT_OK) {
                    Task<GoogleSignInAccount> getAccountTask =
                            GoogleSignIn.getSignedInAccountFromIntent(intent);
                    Log.d(BaseCloudActivityV3.class.getSimpleName(), "Test onActivityResult successfull>> " + getAccountTask.isSuccessful());
                    if (getAccountTask.isSuccessful()) {
                        // Only the interactive sign-in path records the account in
                        // DriveAccountStore; the silent path in SignInTask does not.
                        DriveAccountStore accountStore = new DriveAccountStore(this);
                        accountStore.setSignedIn(true);
                        accountStore.setAccount(getAccountTask.getResult().getAccount());
                        onSignedIn(getAccountTask.getResult());
                    } else {
                        onSignInFailed();
                    }
                } else {
                    onSignInFailed();
                }
                break;
            case 1:
                if (resultCode == RESULT_OK) {
                    // Completes the task returned by openFilePicker with the picked item, or fails
                    // it when the picker is cancelled.
                    DriveId driveId = intent.getParcelableExtra(OpenFileActivityOptions.EXTRA_RESPONSE_DRIVE_ID);
                    openFileSource.setResult(driveId);
                } else {
                    openFileSource.setException(new RuntimeException("Unable to open file"));
                }
                break;
        }
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScannerFlags scannerFlags = new ScannerFlags(this);
        // Sign-in is only attempted when the scanner flags ask for it; otherwise the Drive clients stay
        // null and isSignedIn is false.
        if (scannerFlags.shouldSignIn())
            checkSignInAsync();
    }

    private void onSignedIn(GoogleSignInAccount authenticatedAccount) {
        driveClient =
                Drive.getDriveClient(getApplicationContext(), authenticatedAccount);

        driveResourceClient =
                Drive.getDriveResourceClient(getApplicationContext(), authenticatedAccount);

        signedIn = true;
        dismissDialog();
        onDriveReady();
    }

    private void onSignInFailed() {
        signedIn = false;
        dismissDialog();
        showToast("Sign-in failed.");
    }

    /**
     * Only the signedIn flag is cleared; driveClient and driveResourceClient keep their previous
     * values.
     */
    private void onSignOutSuccess(Void result) {
        dismissDialog();
        resetSignedIn();
    }

    private void onSignOutFailure(Exception e) {
        dismissDialog();
    }

    /**
     * Requires a prior onSignedIn, because getDriveClient is used directly here.
     */
    private Task<DriveId> openFilePicker(OpenFileActivityOptions openOptions) {
        openFileSource = new TaskCompletionSource<>();
        getDriveClient()
                .newOpenFileActivityIntentSender(openOptions)
                .continueWith(new Continuation<IntentSender, Void>() {
                    @Override
                    public Void then(Task<IntentSender> task) throws Exception {
                        // A picker that cannot be opened fails the returned task.
                        try {
                            startIntentSenderForResult(task.getResult(), 1, null, 0, 0, 0);
                        } catch (Exception e) {
                            openFileSource.setException(e);
                        }
                        return null;
                    }
                });
        return openFileSource.getTask();
    }

    /**
     * Each call replaces the tracked dialog. incrementProgress and dismissProgressDialog act on
     * that field, so this must be called first: for example, with max 5, five incrementProgress
     * calls fill the bar.
     */
    public ProgressDialog showProgressDialog(int max, String message) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(null);
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgress(0);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMax(max);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        return progressDialog;
    }

    protected void dismissProgressDialog() {
        progressDialog.dismiss();
    }

    protected DriveClient getDriveClient() {
        return driveClient;
    }

    public DriveResourceClient getDriveResourceClient() {
        return driveResourceClient;
    }

    protected ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    protected String getUserPhotoUrl() {
        // Assumes a signed-in account exists, because lastSignedIn is dereferenced without a
        // check.
        GoogleSignInAccount lastSignedIn = getLastSignedInAccount(this);
        Uri photoUri = lastSignedIn.getPhotoUrl();
        if (photoUri == null) {
            return null;
        }

        return photoUri.toString();
    }

    /**
     * Exceptions are swallowed, so calling this after the window is gone or with no dialog has no
     * effect.
     */
    public void dismissDialog() {
        try {
            if (loadingDialog!=null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception unused) {
        }
    }

    protected void incrementProgress() {
        progressDialog.incrementProgressBy(1);
    }

    protected boolean isSignedIn() {
        return signedIn;
    }

    protected void resetSignedIn() {
        signedIn = false;
    }

    protected Task<DriveId> openFolderPicker(DriveId driveId) {
        OpenFileActivityOptions openOptions =
                new OpenFileActivityOptions.Builder()
                        .setActivityStartFolder(driveId)
                        .build();

        return openFilePicker(openOptions);
    }

    /**
     * Reads in 1024-byte chunks until read returns -1 and keeps the whole file in memory;
     * try-with-resources closes the stream on success or on error.
     */
    protected byte[] readFileBytes(java.io.File file) throws IOException {
        try (FileInputStream fis = new FileInputStream(file)) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int read;
            while ((read = fis.read(buffer)) != -1) {
                baos.write(buffer, 0, read);
            }
            return baos.toByteArray();
        }
    }

    /**
     * Without a prior sign-in, this only shows a toast. Otherwise it lists the non-trashed folders
     * directly under the Drive root and leaves matching the "Scanner_Data" title to
     * BackupSearchListener.
     */
    protected void queryBackupFolder(final boolean finishOnError) {
        if (!isSignedIn()) {
            showToast(getString(StringIds.sign_in_first));
            return;
        }
        showLoadingDialog();
        getDriveResourceClient().getRootFolder()
                .continueWithTask(new Continuation<DriveFolder, Task<MetadataBuffer>>() {

                    @Override
                    public Task<MetadataBuffer> then(Task<DriveFolder> task) throws Exception {
                        Query query = new Query.Builder()
                                .addFilter(Filters.and(Filters.eq(SearchableField.MIME_TYPE, DriveFolder.MIME_TYPE), Filters.eq(SearchableField.TRASHED, false)))
                                .build();

                        // If fetching the root failed, getResult throws, which fails the chained
                        // task and sends control to the failure listener below.
                        return getDriveResourceClient().queryChildren(task.getResult(), query);
                    }
                })
                .addOnSuccessListener(this, new BackupSearchListener(this, finishOnError))
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        dismissDialog();
                        e.printStackTrace();
                        showToast(e.getMessage());
                        if (finishOnError) {
                            finish();
                        }
                    }
                });
    }

    public void showLoadingDialog() {
        try {
            // Dismisses any earlier dialog first so that only one loading dialog is tracked and
            // shown at a time.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception unused) {
        }
        try {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(LayoutIds.loading_dialog);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void checkSignInAsync() {
        // Asynchronously check if we've already signed in, and sign in if needed
        new SignInTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, this);
    }

    protected void signOut() {
        // Asynchronously sign out
        showLoadingDialog();
        // A fresh client built with the same options performs the sign-out, and the result arrives
        // on this activity's main thread.
        buildSignInClient(this)
                .signOut()
                .addOnSuccessListener(this, result -> onSignOutSuccess(result))
                .addOnFailureListener(this, e -> onSignOutFailure(e));
    }
}
