/*
 * Shows one scanned image file named by the launching intent and lets the user rotate, save,
 * delete, retake, export or share it. initialize reads the path and folder extras, builds the
 * presenter, loads the image and wires each row's click listener. rotateClicked keeps a rotated
 * bitmap and raises the unsaved flag, which back handling, retake and the options menu all
 * consult. Saving from the menu writes that bitmap to a new JPEG, deletes the old file and clears
 * the flag. onDestroy releases the presenter, recycles the bitmap and drops the EventBus
 * registration and sticky event.
 */
package com.tools.camscanner.landing.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import org.greenrobot.eventbus.EventBus;
import app.databinding.ShimmerFormBinding;
import app.ids.AppMenu;
import app.ids.StringIds;
import app.ids.ViewIds;
import events.AppEvent;
import com.bumptech.glide.Glide;
import com.tools.camscanner.activity.ProcessingActivity;
import com.tools.camscanner.base.BaseActivity;
import com.tools.camscanner.cropper.ui.CroppingActivityV3;
import contract.LandingView;
import model.LandingModel;
import presenter.LandingPresenter;
import analytics.AnalyticsEvents;
import analytics.EventTracker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

public class LandingActivity extends BaseActivity implements LandingView {

    /**
     * Holds the path of the single image file shown, not a directory; after a save it becomes the
     * new file's path, and retake passes it on.
     */
    private String selectedDirPath;
    private HashSet<File> selectedFiles;

    private LandingPresenter presenter;
    private ShimmerFormBinding binding;
    /**
     * Non-null once the user has rotated; it is the source for the save and is recycled in
     * onDestroy.
     */
    private Bitmap rotatedBitmap;
    /**
     * Picks the save location: false writes into the named folder under the documents path, true
     * writes into the scan directory with a "Scanner_Data_" prefix.
     */
    private boolean fromWhere;
    private String folderName;

    /**
     * Raised by rotateClicked and cleared only by a successful save; while set, back and retake
     * ask for confirmation and the save menu item is shown.
     */
    private boolean hasUnsavedChanges = false;

    /**
     * The file that is displayed, shared, exported and deleted; a save swaps it to the new file,
     * and a failed save restores the original.
     */
    private File currentFile;

    /**
     * Confirming deletes whatever currentFile points to at click time and closes the screen;
     * declining just cancels the dialog.
     */
    private void showDeleteConfirm() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        alertDialog.setTitle(getResources().getString(StringIds.deleteDialogTitle));


        alertDialog.setMessage(getResources().getString(StringIds.deleteDialogMessage))
                .setPositiveButton(getResources().getString(StringIds.yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                File file = new File(currentFile.getAbsolutePath());
                                Log.d("checkload", "onOptionsItemSelected: yes");
                                file.delete();
                                Toast.makeText(LandingActivity.this, getResources().getString(StringIds.fileDeleted), Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });

        alertDialog.setNegativeButton(getResources().getString(StringIds.no),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.cancel();
                    }
                });

        alertDialog.create().show();
    }

    /**
     * The three helpers below are the bodies of the dialog lambdas used for back, system back and
     * retake.
     */
    private void exitWithoutSaving(DialogInterface dialog, int which) { finish(); }

    /**
     * Calls the superclass directly so the confirmed back skips this class's unsaved-changes check
     * instead of reopening the dialog.
     */
    private void backPressedConfirmed(DialogInterface dialog, int which) { super.onBackPressed(); }

    private static void dismissAlert(DialogInterface dialog, int which) { dialog.dismiss(); }

    @Override
    public void initBinding() {
        // createRootView returns this binding's root, so it must be inflated before the root view
        // is requested.
        binding = ShimmerFormBinding.inflate(getLayoutInflater());
    }




    public void backClicked(View view){

        EventTracker.logEvent(this, AnalyticsEvents.INSTANCE.landingBack());

        // With a pending rotation the user must confirm leaving, and the positive action finishes
        // without saving; otherwise the screen closes at once.
        if(hasUnsavedChanges)
            showConfirmDialog("Alert!", "Please save or else all progress will be lost !", (dialog, which) -> exitWithoutSaving(dialog, which));
        else
            finish();
    }

    public void deleteClicked(View view){
        showDeleteConfirm();

    }



    @Override
    public View createRootView() {
        return binding.getRootView();
    }



    @Override
    public void initialize() {
        EventTracker.logEvent(this, AnalyticsEvents.INSTANCE.landingOpened());

        Intent intent = getIntent();
        fromWhere = intent.getBooleanExtra("_from_where", false);
        binding.secondRow.setVisibility(View.VISIBLE);
        // Any exception here, such as an absent extras bundle, is printed and swallowed, so
        // currentFile and presenter can stay null.
        try {
            selectedDirPath = intent.getExtras().getString("_seclected_dir");
            folderName = intent.getExtras().getString("_selected_folder_name");
            Log.d("checkload", "onCreate: " + selectedDirPath);
            currentFile = new File(selectedDirPath);
            presenter = new LandingPresenter(
                    this,
                    new LandingModel(), currentFile);

            selectedFiles = new HashSet<>();
            selectedFiles.add(currentFile);
            setupToolbarBack(ViewIds.toolbar, currentFile.getName(), true);

        } catch (Exception e) {
            System.out.println("here is the exception " + e);
        }

        System.out.println("LandingActivityV3.onCreate " + currentFile);

        // rotateClicked later reads this view's drawable as a BitmapDrawable, so the image must be
        // shown here before a rotation.
        Glide.with(this).load(currentFile).into(binding.imageView);

        binding.ninthRow.setOnClickListener(this::submitClicked);
        binding.seventhRow.setOnClickListener(this::retakeClicked);
        binding.secondRow.setOnClickListener(this::deleteClicked);
        binding.firstRow.setOnClickListener(this::backClicked);
        binding.eighthRow.setOnClickListener(this::rotateClicked);
        binding.thirdRow.setOnClickListener(this::onExportClicked);

    }



    @Override
    public void onBackPressed() {
        // Mirrors backClicked for the system back button, confirming only when a rotation is
        // unsaved.
        if(hasUnsavedChanges)
            showConfirmDialog("Alert!", "Please save or else all progress will be lost !", (dialog, which) -> backPressedConfirmed(dialog, which));
        else
            super.onBackPressed();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(AppMenu.landing, menu);
        return true;
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();


        presenter.release();

        if (rotatedBitmap != null) {
            rotatedBitmap.recycle();
            rotatedBitmap = null;
        }

        // Stop listening and drop any sticky event left for this screen
        EventBus.getDefault().unregister(this);
        AppEvent finishEvent = EventBus.getDefault().getStickyEvent(AppEvent.class);
        if (finishEvent != null)
            EventBus.getDefault().removeStickyEvent(finishEvent);

    }

    public void onExportClicked(View view){
        EventTracker.logEvent(this, AnalyticsEvents.INSTANCE.landingExport());

        ArrayList<String> shareList = new ArrayList<>();

        currentFile.setReadable(true, false);
        Uri uri = Uri.fromFile(currentFile);
        shareList.add(uri.toString());

        HashSet<File> hashSet = new HashSet<>();
        // Rebuilds the file from the URI path, which for a plain absolute path equals
        // currentFile's path.
        hashSet.add(new File(uri.getPath()));


        Intent intent = new Intent(this, ShareDetailsActivity.class);
        intent.putExtra("shareList", shareList);
        intent.putExtra("hashset", hashSet);
        intent.putExtra("title","Export");
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIds.menuDelete) {
            Log.d("checkload", "onOptionsItemSelected: if");
            showDeleteConfirm();

        } else if (item.getItemId() == ViewIds.menuSave) {
            Log.d("checkload", "onOptionsItemSelected: else");

            // Save does nothing until something is rotated. Example: fromWhere false, folderName
            // "Receipts" gives documents/Receipts/<millis>.jpg; fromWhere true gives
            // scanDir/Scanner_Data_<millis>.jpg.
            if (rotatedBitmap != null) {
                // The rotated image replaces the original under a new file name; the original is
                // deleted once the new one is written
                File f = currentFile;

                if (!fromWhere) {
                    currentFile = new File(BaseActivity.appGlobals.getDocumentsPath() + "/" + folderName, System.currentTimeMillis() + ".jpg");
                } else {
                    currentFile = new File(BaseActivity.appGlobals.getScanDir(), "Scanner_Data_" + System.currentTimeMillis() + ".jpg");
                }

                try {
                    Log.d("checkload", "onOptionsItemSelected: try");
                    Log.d("checkload", "onOptionsItemSelected: 00" + currentFile);

                    // The original is deleted only after the JPEG has been compressed, flushed and
                    // closed, so a failed write never loses the existing image.
                    FileOutputStream stream = new FileOutputStream(currentFile);
                    try {
                        // compress reports a failed write (a full storage) by returning false
                        if (!rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)) {
                            throw new IOException("JPEG not written: " + currentFile);
                        }
                        stream.flush();
                    } finally {
                        stream.close();
                    }
                    f.delete();
                    startActivityWithLoadingTime(ProcessingActivity.class, 750L);
                    hasUnsavedChanges = false;
                    // Rebuilds the menu so onPrepareOptionsMenu runs again with the cleared flag.
                    invalidateOptionsMenu();
                    selectedDirPath = currentFile.getPath();

                    Log.d("checkload", "onOptionsItemSelected: --- " + selectedDirPath);


                    Toast.makeText(this, "Saved Succesfully", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Log.d("checkload", "onOptionsItemSelected: catch " + e.getMessage());
                    e.printStackTrace();
                    // The rollback runs only while the original still exists; an exception after
                    // f.delete() leaves currentFile on the new file, which then holds the saved
                    // image.
                    if (f.exists()) {
                        // Not saved: drop what was written of the new file and stay on the original
                        currentFile.delete();
                        currentFile = f;
                        Toast.makeText(this, "Save failed", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        }

        return true;
    }






    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // The toolbar delete item is always hidden; deletion is reached through the second row
        // instead.
        menu.findItem(ViewIds.menuDelete).setVisible(false);

        if(hasUnsavedChanges)
            menu.findItem(ViewIds.menuSave).setVisible(true);

        return true;
    }







    public void retakeClicked(View view){
        EventTracker.logEvent(this, AnalyticsEvents.INSTANCE.landingRetake());
        // A pending rotation blocks retake, and the dialog only dismisses; otherwise the cropper
        // opens on the current image path.
        if(hasUnsavedChanges)
            showConfirmDialog("Alert!", "Please save the rotated document first!", (dialog, which) -> dismissAlert(dialog, which));
        else
            startActivity(new Intent(this, CroppingActivityV3.class)
                    .putExtra("selectContent", 7)
                    .putExtra("_seclected_dir", selectedDirPath));

    }



    public void rotateClicked(View view){
        EventTracker.logEvent(this, AnalyticsEvents.INSTANCE.landingRotate());
        hasUnsavedChanges = true;
        invalidateOptionsMenu();
        // Reads the displayed bitmap, so taps accumulate: the first shows the image turned 90
        // degrees, the second turns that result again to give 180.
        Bitmap b = ((BitmapDrawable) binding.imageView.getDrawable()).getBitmap();
        Matrix matrix = new Matrix();
        // The angle adds 90 to the view's own rotation, which nothing here changes, so with a view
        // rotation of 0 each tap turns the image by 90.
        matrix.postRotate((binding.imageView.getRotation() + 90));
        // A 90 degree turn swaps the dimensions, so a 1000x2000 image becomes 2000x1000; false
        // means no filtering while resampling.
        rotatedBitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, false);
        binding.imageView.setImageBitmap(rotatedBitmap);
    }

    public void submitClicked(View view){
        EventTracker.logEvent(this, AnalyticsEvents.INSTANCE.landingShare());
        // Shares the file on disk through the package's ".provider" FileProvider authority with a
        // read grant, so an unsaved rotation is not included.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", currentFile);
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setType("image/*");
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        startActivity(Intent.createChooser(share, getString(StringIds.shareVia)));
    }





}
