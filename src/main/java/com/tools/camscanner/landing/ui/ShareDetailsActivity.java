/*
 * Lets the user choose how a list of scanned files is shared, then carries out that choice. The
 * files can go out as one PDF built from the images (optionally AES-encrypted), as the raw files
 * through the system chooser, as a zip archive, or passed to GoogleSignInActivity. initialize
 * reads the file list and the selected file set from the launching intent and wires the views.
 * Each option handler stores its number in selectedOption, and the confirm click dispatches on
 * that number. The PDF path waits for a name or password dialog, the zip path waits for a file
 * transfer callback, and the drive path may wait for onDriveReady to replay the click.
 */
package com.tools.camscanner.landing.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.lowagie.text.BadElementException;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Image;
import com.lowagie.text.pdf.PdfWriter;
import com.sample.driveapimigration.GoogleSignInActivity;
import com.tools.camscanner.application.MainApplication;
import com.tools.camscanner.base.BaseActivity;
import com.tools.camscanner.base.BaseCloudActivityV3;
import com.tools.camscanner.utils.AppUtil;

import analytics.EventTracker;
import helper.FileClipboard;
import analytics.AnalyticsEvents;
import app.util.AppInitializer;
import app.databinding.FormLayoutBinding;
import helper.ScannerFlags;
import ids.ColorIds;
import app.ids.StringIds;
import app.ids.ViewIds;
import logging.Logger;
import task.FileTransferTask;
import zip.ZipUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

public class ShareDetailsActivity extends BaseCloudActivityV3 {
    /**
     * Folder the PDFs are written to; onShareClicked creates it with mkdir, which makes only this
     * last level.
     */
    private static final String PDF_DIR = AppInitializer.INSTANCE.getBaseDir() + "PDFScanner PDF";
    String pdfName;
    private ImageView backButton;
    private RadioButton radioOption1, radioOption2, radioOption3, radioOption4;
    private LinearLayout optionsLayout;
    /**
     * Number of the chosen share option: 1 PDF, 2 files, 3 zip, 4 drive. It starts at 2, so
     * confirming without touching an option shares the raw files.
     */
    private int selectedOption = 2;
    private String[] filePaths;
    private RadioButton radioWithoutPassword;
    private RadioButton radioWithPassword;
    /**
     * True means the PDF is written without encryption; initialize sets it to true and the two
     * password radios switch it.
     */
    private boolean noPassword;
    private String folderName;
    /**
     * Set when a drive share is requested before the drive is connected, so onDriveReady knows to
     * replay the confirm click.
     */
    private boolean pendingSave = false;
    private String title;
    /**
     * Parsed form of each intent path; shareFiles below holds the matching File for each entry, in
     * the same order.
     */
    ArrayList<Uri> shareUris = new ArrayList<>();
    ArrayList<File> shareFiles = new ArrayList<>();
    /**
     * Content URIs for option 2, rebuilt from shareFiles on every confirm click.
     */
    ArrayList<Uri> providerUris = new ArrayList<>();

    @Override
    protected void onDriveReady() {
        // Recording the connection first means the replayed click below takes the launch branch of
        // option 4 instead of starting sign-in again, as long as option 4 is still selected.
        new ScannerFlags(this).setDriveConnected(true);
        if (pendingSave) {
            binding.confirmButton.performClick();
        }
    }

    /**
     * Inflated in initBinding; createRootView and initialize read it, so initBinding has to run
     * before them.
     */
    private FormLayoutBinding binding;

    @Override
    public void initBinding() {
        binding = FormLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    public View createRootView() {
        return binding.getRootView();
    }

    @Override
    public void initialize() {
        noPassword = true;
        // The intent must carry "shareList"; if the list is missing, the size() call below throws.
        ArrayList<String> shareList = (ArrayList<String>) getIntent().getSerializableExtra("shareList");
        HashSet<File> selectedFiles = (HashSet<File>) getIntent().getSerializableExtra("hashset");
        Intent intent = getIntent();
        if (intent != null) {
            folderName = getIntent().getStringExtra("SELECTED_FOLDER_NAME");
            // The title fills every label below through format strings and also becomes the
            // confirm button's text.
            title = getIntent().getStringExtra("title");
            binding.titleText.setText(title);
            binding.valueText.setText(getString(StringIds.valueFormat, title));
            binding.captionText.setText(getString(StringIds.captionFormat, title));
            binding.hintText.setText(getString(StringIds.hintFormat, title));
            binding.subtitleText.setText(getString(StringIds.subtitleFormat, title));
            binding.confirmButton.setText(title);
        }
        System.out.println("get folder name " + folderName);
        // Copies the list into an array for the PDF loops; filePaths[0] also sets the size of the
        // first PDF page.
        filePaths = new String[shareList.size()];
        for (int i = 0; i < shareList.size(); i++) {
            filePaths[i] = shareList.get(i);
        }
        for (String listData : shareList) {
            shareUris.add(Uri.parse(listData));
        }
        for (Uri fileData : shareUris) {
            shareFiles.add(new File(fileData.getPath()));
        }

        // optionsLayout is shown only while the PDF option is chosen.
        optionsLayout = findViewById(ViewIds.formThirdRow);
        backButton = findViewById(ViewIds.formIconOne);
        backButton.setOnClickListener(this::onBackClick);

        radioOption1 = findViewById(ViewIds.formOptionOne);
        radioOption2 = findViewById(ViewIds.formOptionTwo);
        radioOption3 = findViewById(ViewIds.formOptionThree);
        radioOption4 = findViewById(ViewIds.formExtraRadio);
        // formSecondaryRadio is "with password", formPrimaryRadio "without password".
        radioWithPassword = findViewById(ViewIds.formSecondaryRadio);
        radioWithoutPassword = findViewById(ViewIds.formPrimaryRadio);

        radioWithPassword.setOnClickListener(this::onPasswordOptionSelected);
        radioWithoutPassword.setOnClickListener(this::onNoPasswordOptionSelected);
        // The four share options are kept exclusive by hand: each handler unchecks the other
        // three.
        radioOption1.setOnClickListener(this::onOption1Selected);
        radioOption2.setOnClickListener(this::onOption2Selected);
        radioOption3.setOnClickListener(this::onOption3Selected);
        radioOption4.setOnClickListener(this::onOption4Selected);

        // selectedFiles is captured here and used only when the zip option runs.
        binding.confirmButton.setOnClickListener(v -> onShareClicked(selectedFiles, v));
        binding.actionButton.setOnClickListener(v -> onCloseClicked(v));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void selectPasswordTextColor() {
        // Highlights the text beside the password choice and dims the other one;
        // selectNoPasswordTextColor does the reverse.
        binding.detailText.setTextColor(getResources().getColor(ColorIds.colorSelected));
        binding.footnoteText.setTextColor(getResources().getColor(ColorIds.colorUnselected));
    }

    private void selectNoPasswordTextColor() {
        binding.footnoteText.setTextColor(getResources().getColor(ColorIds.colorSelected));
        binding.detailText.setTextColor(getResources().getColor(ColorIds.colorUnselected));
    }

    private void onShareClicked(HashSet<File> selectedFiles, View v) {
        if (selectedOption == 1) {
            EventTracker.logEvent(this, AnalyticsEvents.INSTANCE.getPdfShareEvent());
            // Both branches prepare the folder and call createPdf the same way; createPdf reads
            // noPassword again to choose between the name dialog and the password dialog.
            if (noPassword) {
                File rootDir = new File(PDF_DIR);
                if (!rootDir.exists()) {
                    rootDir.mkdir();
                }
                try {
                    // Returns as soon as the dialog is shown, because the PDF is written later in
                    // the dialog callback, so these catches never see errors from writing it.
                    createPdf(rootDir);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (DocumentException e) {
                    e.printStackTrace();
                }
            } else {
                File rootDir = new File(PDF_DIR);
                if (!rootDir.exists()) {
                    rootDir.mkdir();
                }
                try {
                    createPdf(rootDir);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (DocumentException e) {
                    e.printStackTrace();
                }
            }
        } else if (selectedOption == 2) {
            // Cleared first so that a second confirm click does not send each file twice.
            providerUris.clear();
            for (File listFile : shareFiles) {
                // The authority is the package name plus ".provider"; getUriForFile throws
                // IllegalArgumentException for a file outside that provider's configured paths.
                providerUris.add(FileProvider.getUriForFile(this, getPackageName() + ".provider", listFile));
            }
            EventTracker.logEvent(this, AnalyticsEvents.INSTANCE.getFileShareEvent());
            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND_MULTIPLE);
            i.setType("application");
            i.putExtra(Intent.EXTRA_SUBJECT, "Files to Share");
            // This type replaces the "application" type set above, so the MIME type comes from
            // AppUtil.getMimeType over all the shared files.
            i.setType(AppUtil.getMimeType(shareFiles));
            i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, providerUris);
            startActivity(Intent.createChooser(i, getString(StringIds.shareChooserTitle)));
            // Closes this screen once the chooser has started; the chooser runs on its own.
            finish();
        } else if (selectedOption == 3) {
            EventTracker.logEvent(ShareDetailsActivity.this, AnalyticsEvents.INSTANCE.getZipShareEvent());
            // Emptying zipDir here is what lets zipAndShare treat its single entry as the new
            // archive; stagingDir is emptied so that files from an earlier run are not zipped
            // again.
            File zipDir = new File(BaseActivity.Companion.getCompressZipDir());
            if (zipDir.exists()) {
                deleteRecursively(zipDir);
                zipDir.mkdir();
            } else {
                // mkdirs also creates any missing parent folders on first use.
                zipDir.mkdirs();
            }
            File stagingDir = new File(BaseActivity.Companion.getCompressDir());
            if (stagingDir.exists()) {
                deleteRecursively(stagingDir);
                stagingDir.mkdir();
            } else {
                stagingDir.mkdir();
            }
            // Copy the selected files into the compress folder, then zip and share them
            FileClipboard.getInstance(MainApplication.getAppContext()).setFiles(selectedFiles, FileClipboard.ClipMode.Copy);
            // The task is given the compress dir path as its target; when it calls back, its mode
            // and success flag go straight to zipAndShare.
            new FileTransferTask((mode, success) -> zipAndShare(stagingDir, zipDir, mode, success),
                    2, BaseActivity.Companion.getCompressDir()).start();
        } else if (selectedOption == 4) {
            EventTracker.logEvent(this, AnalyticsEvents.INSTANCE.getDriveShareEvent());
            // When the drive is connected, shareFiles goes to GoogleSignInActivity together with
            // the fixed folder "Scanner_Data", the folder name from the intent and the capture
            // status.
            if (new ScannerFlags(this).isDriveConnected()) {
                Intent intent = new Intent(ShareDetailsActivity.this, GoogleSignInActivity.class);
                intent.putExtra("PARAM_EXTRA_LIST", shareFiles);
                intent.putExtra("FolderName", "Scanner_Data");
                intent.putExtra("FolderNamePreview", folderName);
                intent.putExtra("capturestatus", getFileManager().getCaptureStatus());
                startActivity(intent);
                finish();
            } else {
                // Not connected: starts the sign-in check and marks the request as pending, so
                // that onDriveReady can repeat this click.
                checkSignInAsync();
                pendingSave = true;
            }
        }
    }

    private void onCloseClicked(View v) {
        finish();
    }

    /**
     * Only the PDF option shows optionsLayout, which showOptions fades in.
     */
    private void onOption1Selected(View v) {
        showOptions();
        radioOption2.setChecked(false);
        radioOption3.setChecked(false);
        radioOption4.setChecked(false);
        selectedOption = 1;
    }

    private void onOption2Selected(View v) {
        radioOption1.setChecked(false);
        radioOption3.setChecked(false);
        radioOption4.setChecked(false);
        selectedOption = 2;
        hideOptions();
    }

    private void onOption3Selected(View v) {
        radioOption2.setChecked(false);
        radioOption1.setChecked(false);
        radioOption4.setChecked(false);
        selectedOption = 3;
        hideOptions();
    }

    private void onOption4Selected(View v) {
        radioOption2.setChecked(false);
        radioOption3.setChecked(false);
        radioOption1.setChecked(false);
        selectedOption = 4;
        // Hides the layout at once, without the fade that hideOptions starts.
        optionsLayout.setVisibility(View.GONE);
    }

    private void onNoPasswordOptionSelected(View v) {
        radioWithPassword.setChecked(false);
        selectNoPasswordTextColor();
        // Read by createPdf at the next PDF confirm; nothing uses it before then.
        noPassword = true;
    }

    private void onPasswordOptionSelected(View v) {
        radioWithoutPassword.setChecked(false);
        selectPasswordTextColor();
        noPassword = false;
    }

    private void onBackClick(View v) {
        finish();
    }

    private void hideOptions() {
        // GONE is set before the fade, so the layout disappears at once and ends at alpha 0;
        // showOptions sets alpha back to 0 itself before fading in.
        optionsLayout.setVisibility(View.GONE);
        // The view's animator keeps its listener between animations, so each end handler removes
        // itself to stay out of later fades.
        optionsLayout.animate()
                .setDuration(500)
                .alpha(0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        optionsLayout.animate().setListener(null); // Clear the listener
                    }
                });
    }

    private void showOptions() {
        optionsLayout.setVisibility(View.VISIBLE);
        // Starting from alpha 0 makes the fade begin from invisible even if an earlier fade was
        // cut short.
        optionsLayout.setAlpha(0f);

        optionsLayout.animate()
                .setDuration(500)
                .alpha(1f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        optionsLayout.animate().setListener(null); // Clear the listener
                    }
                });
    }

    /**
     * Opens a dialog and returns; the PDF is named, written to rootDir and shared only inside the
     * dialog's callback.
     */
    public void createPdf(File rootDir) throws IOException, DocumentException {
        if (noPassword) {
            NameInputDialog dialog = new NameInputDialog(ShareDetailsActivity.this);
            dialog.setNameListener(new NameInputDialog.NameCallback() {
                @Override
                public void onNameEntered(String pdfName) {
                    ShareDetailsActivity.this.pdfName = pdfName;
                    // The name becomes the file name, so "Receipts" gives rootDir/Receipts.pdf;
                    // FileOutputStream replaces any existing file with that name.
                    File pdfFile = new File(rootDir, ShareDetailsActivity.this.pdfName + ".pdf");
                    // Each image becomes its own page, sized to the image
                    try {
                        // The first image serves as the Document's page rectangle, so the first
                        // page already has that image's size before open().
                        Document document = new Document(Image.getInstance(filePaths[0]));
                        try {
                            // A DocumentException here is only printed. An image or output file
                            // that cannot be read or made ends the step in the catches below,
                            // with nothing shared.
                            PdfWriter.getInstance(document, new FileOutputStream(pdfFile));
                        } catch (DocumentException e) {
                            e.printStackTrace();
                        }
                        document.open();
                        for (String data : filePaths) {
                            System.out.println("list to string " + data);
                            Image image = Image.getInstance(data);
                            // Setting the size before newPage makes the page that receives this
                            // image match it. Position 0,0 puts the image's lower-left corner at
                            // the page's lower-left corner, so the image fills the page.
                            document.setPageSize(image);
                            document.newPage();
                            image.setAbsolutePosition(0, 0);
                            try {
                                document.add(image);
                            } catch (DocumentException e) {
                                e.printStackTrace();
                            }
                        }
                        // close() finishes and writes out the PDF file, and the share below runs
                        // only after it.
                        document.close();
                    } catch (BadElementException e) {
                        e.printStackTrace();
                        Toast.makeText(ShareDetailsActivity.this, "Pdf could not be created", Toast.LENGTH_SHORT).show();
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(ShareDetailsActivity.this, "Pdf could not be created", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Logger.log("ShareDetails", "A14 onNameEntered:" + pdfFile.getPath());
                    // Uses the same provider authority as the file share; the read grant flag lets
                    // the receiving app open the content URI.
                    Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", pdfFile);
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_SEND_MULTIPLE);
                    // Only the last setAction counts, so a single-stream ACTION_SEND goes out with
                    // EXTRA_STREAM.
                    i.setAction(Intent.ACTION_SEND);
                    i.setType("application/pdf");
                    i.putExtra(Intent.EXTRA_STREAM, contentUri);
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(i, getString(StringIds.shareChooserTitle)));
                    Toast.makeText(ShareDetailsActivity.this, " Pdf is Created successfully!", Toast.LENGTH_SHORT).show();
                }
            });
            dialog.show();
        } else {
            PasswordDialog dialog = new PasswordDialog(ShareDetailsActivity.this);
            dialog.setPasswordListener(new PasswordDialog.PasswordCallback() {
                @Override
                public void onPasswordAndNameEntered(String password, String pdfName) {
                    ShareDetailsActivity.this.pdfName = pdfName;
                    File pdfFile = new File(rootDir, ShareDetailsActivity.this.pdfName + ".pdf");
                    try {
                        Document document = new Document(Image.getInstance(filePaths[0]));
                        try {
                            PdfWriter pdfWriter = PdfWriter.getInstance(document, new FileOutputStream(pdfFile));
                            // Encryption must be set before document.open(), because iText rejects
                            // it on an opened document. The same password is used as both the user
                            // and the owner password, and ALLOW_COPY is the only permission
                            // granted.
                            pdfWriter.setEncryption(password.getBytes(), password.getBytes(), PdfWriter.ALLOW_COPY, PdfWriter.ENCRYPTION_AES_128);
                            pdfWriter.createXmpMetadata();
                        } catch (DocumentException e) {
                            e.printStackTrace();
                        }
                        document.open();
                        for (String data : filePaths) {
                            // Same one-page-per-image loop as the unencrypted branch.
                            Image image = Image.getInstance(data);
                            document.setPageSize(image);
                            document.newPage();
                            image.setAbsolutePosition(0, 0);
                            try {
                                document.add(image);
                            } catch (DocumentException e) {
                                e.printStackTrace();
                            }
                        }
                        document.close();
                    } catch (BadElementException e) {
                        e.printStackTrace();
                        Toast.makeText(ShareDetailsActivity.this, "Pdf could not be created", Toast.LENGTH_SHORT).show();
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(ShareDetailsActivity.this, "Pdf could not be created", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Logger.log("ShareDetails", "A14 onNameEntered:" + pdfFile.getPath());
                    Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", pdfFile);
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_SEND_MULTIPLE);
                    i.setAction(Intent.ACTION_SEND);
                    i.setType("application/pdf");
                    i.putExtra(Intent.EXTRA_STREAM, contentUri);
                    startActivity(Intent.createChooser(i, getString(StringIds.shareChooserTitle)));
                    Toast.makeText(ShareDetailsActivity.this, " Pdf is Created successfully!", Toast.LENGTH_SHORT).show();
                }
            });
            dialog.show();
        }
    }

    /**
     * Called after the copy into stagingDir. The zip is named by the current time, for example
     * "1700000000000.zip".
     */
    private void zipAndShare(File stagingDir, File zipDir, int mode, boolean success) {
        // Builds the archive from the whole staging folder; success is checked only afterwards,
        // before sharing.
        new ZipUtil().zipFolder(stagingDir.getPath(), zipDir + "/" + System.currentTimeMillis() + ".zip", "");
        File[] files = zipDir.listFiles();
        // The output folder was emptied before the copy, so the archive just written is its only
        // entry. A failed copy or an archive that was not written shares nothing.
        if (!success || files == null || files.length == 0) {
            Toast.makeText(this, "Zip could not be created", Toast.LENGTH_SHORT).show();
            return;
        }
        shareZipFile(files[0]);
    }

    private void shareZipFile(File zipFile) {
        System.out.println("sting label "+ zipFile);
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_SUBJECT, "CamCard");
        i.setType("application/zip");
        i.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", zipFile));
        // Unlike the file and drive shares, this path leaves the activity open after the chooser
        // starts.
        startActivity(Intent.createChooser(i, getString(StringIds.shareChooserTitle)));
    }

    /**
     * Deletes depth-first: children go before their folder, because File.delete fails on a
     * non-empty directory. The result is false for null or missing input and is ANDed over every
     * delete, so one failure gives false while the remaining deletes are still attempted.
     */
    private boolean deleteRecursively(File rootDir) {
        System.out.println("");
        boolean success = true;
        if (rootDir == null || !rootDir.exists()) {
            return false;
        } else if (rootDir.isDirectory()) {
            for (File childRootDir : rootDir.listFiles()) {
                success &= deleteRecursively(childRootDir);
            }
            success &= rootDir.delete();
        } else if (rootDir.isFile()) {
            success &= rootDir.delete();
        }
        return success;
    }
}
