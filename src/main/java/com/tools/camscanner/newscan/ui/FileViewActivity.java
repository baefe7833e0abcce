/*
 * Shows the files of one directory, named in the launching intent, as a list, and lets the user
 * select files to share, move, copy, rename or delete. A FilePresenter loads the list and runs the
 * file operations, and it reports back through the FileListView callbacks here, such as
 * onFilesLoaded, onSelectionUpdated and onActionCompleted. A long press starts a support action
 * mode. Its share provider and the bottom action bar follow the current selection, and ending the
 * mode clears the selection unless keepSelection was set first. Between onStart and onStop the
 * activity is registered on the default EventBus and handles a few numeric AppEvent codes.
 */
package com.tools.camscanner.newscan.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.content.FileProvider;
import androidx.core.view.MenuItemCompat;

import analytics.EventTracker;

import adapter.FileAdapter;
import adapter.FileItem;

import com.tools.camscanner.base.BaseActivity;
import com.tools.camscanner.landing.ui.LandingActivity;
import com.tools.camscanner.landing.ui.ShareDetailsActivity;
import com.tools.camscanner.utils.AppUtil;

import contract.FileListView;

import app.databinding.ShimmerListBinding;

import events.AppEvent;

import app.ids.AppMenu;
import app.ids.LayoutIds;
import app.ids.StringIds;
import app.ids.ViewIds;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import listener.FileItemListener;

import logging.Logger;

import analytics.AnalyticsEvents;
import model.ItemList;
import model.TaskResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import picker.FilePickerBuilder;

import presenter.FilePresenter;

import repository.FileRepository;

public class FileViewActivity extends BaseActivity implements FileItemListener, ActionMode.Callback, FileListView {
    private FilePresenter presenter;
    private ShimmerListBinding binding;
    private FileAdapter adapter;
    /**
     * Created on the first non-empty load in onFilesLoaded.
     */
    private ItemList items;
    /**
     * Exists only while an action mode is open: onCreateActionMode sets it and onDestroyActionMode
     * nulls it, so onSelectionUpdated checks it before building a share intent.
     */
    private ShareActionProvider shareProvider;
    /**
     * Directory being shown, read from the "_seclected_dir" extra in initialize; refreshes and
     * both pickers' start directory use it.
     */
    private File selectedDir = null;
    /**
     * Non-null while selection mode is active; onItemClick uses it to choose between opening a
     * file and toggling its selection.
     */
    private ActionMode actionMode = null;
    /**
     * Read by onDestroyActionMode: when true, the presenter's selection is not cleared there.
     * finishActionMode sets it just before finishing, and onCreateActionMode resets it to false.
     */
    private boolean keepSelection = false;

    /**
     * Inflates the binding that createRootView returns, so it has to run before createRootView
     * dereferences binding.
     */
    @Override
    public void initBinding() {
        binding = ShimmerListBinding.inflate(getLayoutInflater());
    }


    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {

        actionMode = null;
        shareProvider = null;
        if (!keepSelection) {
            presenter.clearSelection();
        }
        adapter.setSelectable(false);
        showBottomBar(null, true);
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // The share item gets a ShareActionProvider, whose intent onSelectionUpdated fills in
        // later.
        mode.getMenuInflater().inflate(AppMenu.fileSelection, menu);
        MenuItem share = menu.findItem(ViewIds.menu_batch_pdf);
        shareProvider = new ShareActionProvider(this);
        MenuItemCompat.setActionProvider(share, shareProvider);
        // Each new mode starts with keepSelection false, so a plain close clears the selection.
        keepSelection = false;
        return true;

    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Returning false leaves item clicks unhandled here; the share item is served by its
        // action provider.
        return false;
    }

    @Override
    public void onItemLongClick(File file, int position, boolean showSelection) {
        // Starting the mode before the selection means actionMode is already set if the presenter
        // reports the selection through onSelectionUpdated.
        actionMode = startSupportActionMode(this);
        presenter.startSelection(file, true);
    }

    @Override
    public void onItemClick(File file, int position) {
        // Outside selection mode a tap opens the file; inside it, a tap toggles the file's
        // membership in the selection.
        if (actionMode == null) {
            presenter.openFile(file, position);

        } else {

            presenter.toggleSelection(file);
        }
    }


    @Override
    public void onSelectionCleared(HashSet<File> selectedFiles) {

        if (binding.recyclerView != null) {
            // Empties the caller's set in place. finishActionMode(true) then ends the mode
            // without a second clearSelection call.
            selectedFiles.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        finishActionMode(true);
    }

    @Override
    public void finishActionMode(boolean keepSelection) {
        // The flag is stored before finish() because finish() triggers onDestroyActionMode, which
        // reads it. With no mode open, only the flag changes.
        this.keepSelection = keepSelection;
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    public void onSelectionUpdated(HashSet<File> items) {
        // Does nothing when no action mode is open.
        if (actionMode != null) {
            actionMode.invalidate();
            int size = items.size();
            // The title shows the count; for example, three selected files format selectedCount
            // with 3.
            actionMode.setTitle(getString(StringIds.selectedCount, size));
            if (shareProvider != null) {
                // The intent stays null for an empty selection, and the provider then receives
                // null.
                Intent intent = null;
                if (items.isEmpty()) {
                    // Nothing selected, so there is nothing to share
                } else if (items.size() == 1) {
                    // One item: ACTION_SEND with one content URI from the FileProvider authority
                    // packageName + ".provider", typed by that file's MIME type.
                    File f = (File) items.toArray()[0];
                    Uri uri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", f);
                    intent = new Intent(Intent.ACTION_SEND);
                    intent.setType(AppUtil.getMimeType(f));
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                } else {
                    // Several items: directories are skipped, so the URI list can be shorter than
                    // the selection; for example, two files plus one folder give two URIs. The
                    // MIME type is computed from the whole set, folders included.
                    ArrayList<Uri> urisList = new ArrayList<>(items.size());
                    for (File file : items) {
                        if (!file.isDirectory()) {
                            Uri uri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", file);
                            urisList.add(uri);
                        }

                    }
                    intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, urisList);
                    intent.setType(AppUtil.getMimeType(items));
                }
                shareProvider.setShareIntent(intent);
            }
            // Rebuilds the bottom action bar for the current selection.
            showBottomBar(items, false);
        }
    }

    /**
     * Each bottom-bar handler logs an analytics event, then acts.
     */
    private void onMoveToClicked(View view) {
        EventTracker.logEvent(this, AnalyticsEvents.INSTANCE.moveTo());
        // Opens a directory picker; the chosen path reaches presenter.moveSelectedTo through
        // onMoveTargetChosen.
        chooseMoveTarget();
    }

    private void onCopyToClicked(View view) {
        EventTracker.logEvent(this, AnalyticsEvents.INSTANCE.copyTo());
        chooseCopyTarget();
    }

    private void onRenameClicked(View view) {
        EventTracker.logEvent(this, AnalyticsEvents.INSTANCE.rename());
        presenter.renameSelected();
    }

    private void onNewFolderClicked(View view) {
        EventTracker.logEvent(this, AnalyticsEvents.INSTANCE.newFolder());
        presenter.createFolder();
        // This activity's own onEvent also receives this code while registered. It ends the action
        // mode with keepSelection false, which clears the selection.
        EventBus.getDefault().post(new AppEvent(120));
    }

    private void onDeleteClicked(View view) {
        EventTracker.logEvent(this, AnalyticsEvents.INSTANCE.delete());
        presenter.confirmDelete();
    }

    @Override
    public void onActionCompleted(int action, boolean success) {
        System.out.println("actiontype is the  " + action);
        // Shows the loading indicator before refreshing; this method never hides it.
        showProgress();

        // For action codes 1, 2 and 3, each case toasts either success or "File already exists",
        // refreshes selectedDir and posts AppEvent 27. Any other code only shows progress.
        switch (action) {


            case 1:

                if (success) {
                    Toast.makeText(this, "Files Moved sccessfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "File already exists", Toast.LENGTH_SHORT).show();
                }
                presenter.refresh(selectedDir);

                EventBus.getDefault().post(new AppEvent(27));
                break;
            case 2:

                if (success) {
                    Toast.makeText(this, "Files copied successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "File already exists", Toast.LENGTH_SHORT).show();
                }
                presenter.refresh(selectedDir);

                EventBus.getDefault().post(new AppEvent(27));
                break;


            case 3:

                if (success) {
                    Toast.makeText(this, "Saved to Gallery successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "File already exists", Toast.LENGTH_SHORT).show();
                }
                presenter.refresh(selectedDir);


                EventBus.getDefault().post(new AppEvent(27));
                break;


        }


    }

    @Override
    public void onDeleteFinished(int count) {
        Toast.makeText(this, count + " files deleted successfully", Toast.LENGTH_SHORT).show();
        // Refreshes only when the directory still exists and the presenter was created.
        if (selectedDir != null && selectedDir.exists() && presenter != null) {
            presenter.refresh(selectedDir);

        }

        EventBus.getDefault().post(new AppEvent(27));
        // Passing false makes onDestroyActionMode clear the selection.
        finishActionMode(false);
    }

    @Override
    public void showDeleteConfirm(int count) {
        // count fills the deleteConfirmMessage string. The positive button leads to
        // presenter.deleteSelected, and the negative button only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle("Delete")
                .setMessage(getString(StringIds.deleteConfirmMessage, count))
                .setPositiveButton(StringIds.confirmDelete, (dialog, which) -> onDeleteConfirmed(dialog, which))
                .setNegativeButton(StringIds.cancel, (dialog, which) -> onDeleteCancelled(dialog, which))
                .show();
    }

    /**
     * Presenter deletion is reached only from the positive button of the dialog in
     * showDeleteConfirm.
     */
    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        presenter.deleteSelected();
    }

    private static void onDeleteCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Opens the picker at the current directory; chooseCopyTarget builds the same picker and
     * differs only in its callback.
     */
    private void chooseMoveTarget() {
        new FilePickerBuilder()
                .setActivity(this)


                .setOptions(true, true)
                .enableSelection()
                .setStartDir(selectedDir)
                .setFilter()
                .setOnSelected(this::onMoveTargetChosen)
                .build()
                .show();
    }

    private void chooseCopyTarget() {
        new FilePickerBuilder()
                .setActivity(this)


                .setOptions(true, true)
                .enableSelection()
                .setStartDir(selectedDir)
                .setFilter()
                .setOnSelected(this::onCopyTargetChosen)
                .build()
                .show();
    }

    private void onMoveTargetChosen(String path, File dir) {
        // Forwards the picked path, and the presenter moves the current selection there.
        presenter.moveSelectedTo(path);
    }

    private void onCopyTargetChosen(String path, File dir) {
        // Forwards the picked path, and the presenter copies the current selection there.
        presenter.copySelectedTo(path);

    }

    @Override
    public View createRootView() {


        // Depends on initBinding having run, since binding is null before that.
        return binding.getRootView();
    }

    @Override
    public void shareFiles(HashSet<File> files) {
        ArrayList<String> shareList = new ArrayList<>();

        for (File f : files) {
            f.setReadable(true, false);
            Uri uri = Uri.fromFile(f);
            shareList.add(uri.toString());

        }

        Intent i = new Intent(this, ShareDetailsActivity.class);
        i.putExtra("shareList", shareList);
        i.putExtra("hashset", files);
        i.putExtra("title", "Share");
        startActivity(i);
    }

    @Override
    public void showProgress() {
        binding.loadingIndicator.setVisibility(View.VISIBLE);
        binding.loadingIndicator.show();
    }

    @Override
    public void hideProgress() {
        binding.loadingIndicator.hide();
    }

    @Override
    public void initialize() {


        // Reads the directory path from the "_seclected_dir" extra, builds the presenter for it
        // and titles the toolbar with the directory's name. A missing bundle or extra throws
        // inside the try and is caught, leaving selectedDir and presenter null; onResume and
        // onDestroy check for that.
        Intent intent = getIntent();
        if (intent != null) {
            try {

                selectedDir = new File(intent.getExtras().getString("_seclected_dir"));
                presenter = new FilePresenter(this, new FileRepository(), selectedDir);
                setupToolbarBack(ViewIds.toolbar, selectedDir.getName(), true);
                clearPendingState();
                // Pull-to-refresh reloads the same directory, and onFilesLoaded stops the spinner.
                binding.swipeRefreshLayout.setOnRefreshListener(() -> {
                    reloadList();
                });
            } catch (Exception e) {

            }
        }


    }

    private void clearPendingState() {
    }

    @Override
    public void openSelectedFile(String selectedDir, int pos) {
        Log.d("aaaannnnc", "openSelectedFile path: " + selectedDir);
        Log.d("aaaannnnc", "openSelectedFile pos: " + pos);
        Intent i = new Intent(this, LandingActivity.class);
        i.putExtra("_seclected_dir", selectedDir);
        i.putExtra("_selected_folder_name", this.selectedDir.getName());
        i.putExtra("_from_where", false);
        startActivity(i);


    }

    @Override
    public void onFilesLoaded(TaskResult<List<FileItem>> result) {
        // The refresh spinner stops on every result, before anything in the try can fail.
        binding.swipeRefreshLayout.setRefreshing(false);
        // Any exception in this block is caught, and the previous adapter stays in place.
        try {
            List<FileItem> list = result.getValue();
            // An empty directory ends the screen: it posts AppEvent 23, returns RESULT_OK to the
            // caller and finishes without touching the adapter.
            if (list.isEmpty()) {
                EventBus.getDefault().post(new AppEvent(23));

                setResult(Activity.RESULT_OK);

                finish();
                return;
            }
            // Reversed in place before display, so a list [a, b, c] is shown as c, b, a.
            Collections.reverse(list);
            if (items == null) {
                items = new ItemList();
            }
            // Builds HTML from the itemCount text followed by the list size inside a colored font
            // tag; Html.fromHtml turns it into styled text.
            String message = getResources().getString(StringIds.itemCount) + " <font color='#745BF6'>" + (list.size()) + "</font>";
            binding.emptyText.setText(Html.fromHtml(message), TextView.BufferType.SPANNABLE);
            // A new adapter is built on each load and kept in the field, so onSelectionCleared and
            // onDestroyActionMode reach the current one.
            setListAdapter(new FileAdapter(list, this));
        }
        catch (Exception e)
        {}
    }

    private void setListAdapter(FileAdapter adapter) {
        this.adapter = adapter;
        if (binding.recyclerView != null) {
            binding.recyclerView.setAdapter(adapter);
        }

    }

    @Override
    public void onBackPressed() {
        // Removes the bottom bar before the default back handling runs.
        showBottomBar(null, true);
        super.onBackPressed();
    }

    @SuppressLint("WrongConstant")
    private void showBottomBar(HashSet<File> selectedFiles, boolean gone) {
        // With gone true, emptyLayout's children are removed and bannerAdView is hidden. Otherwise
        // bannerAdView is shown and a fresh bar is inflated into emptyLayout, replacing any
        // earlier one so repeated updates do not stack bars.
        if (gone) {
            clearLayoutChildren(binding.emptyLayout);

            setViewVisibility(binding.bannerAdView, false);


        } else {
            setViewVisibility(binding.bannerAdView, true);
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(LayoutIds.fileActionsBar, null, false);

            if (binding.emptyLayout != null) {
                if (binding.emptyLayout.getChildCount() > 0) {
                    binding.emptyLayout.removeAllViews();

                }
                binding.emptyLayout.addView(view);
            }

            // Buttons are bound by view id, and each id gets the handler on its own line below:
            // menu_new_folder creates a folder, menu_cut_and_paste renames, menu_copy_and_paste
            // copies, menu_delete moves and file_share deletes.
            LinearLayout newFolderButton = view.findViewById(ViewIds.menu_new_folder);
            LinearLayout renameButton = view.findViewById(ViewIds.menu_cut_and_paste);
            LinearLayout copyButton = view.findViewById(ViewIds.menu_copy_and_paste);
            LinearLayout moveButton = view.findViewById(ViewIds.menu_delete);
            LinearLayout deleteButton = view.findViewById(ViewIds.file_share);


            newFolderButton.setOnClickListener(this::onNewFolderClicked);
            renameButton.setOnClickListener(this::onRenameClicked);
            copyButton.setOnClickListener(this::onCopyToClicked);
            moveButton.setOnClickListener(this::onMoveToClicked);
            deleteButton.setOnClickListener(this::onDeleteClicked);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(AppMenu.fileViewMenu, menu);
        // This menu's menu_batch_pdf item is hidden; the same id in the action-mode menu carries
        // the share provider.
        MenuItem item = menu.findItem(ViewIds.menu_batch_pdf);
        item.setVisible(false);

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            // presenter is null if initialize did not complete.
            presenter.release();
        }
    }

    /**
     * Sticky subscription: on registration in onStart, the last sticky AppEvent, if any, is
     * delivered at once, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(AppEvent event) {
        Logger.log("FileViewActivityV3", "Hello A11 onEvent" + event.getType());
        // Code 120 ends the mode and clears the selection, 121 opens the copy picker, 122 opens
        // the move picker and 123 renames the selection.
        switch (event.getType()) {

            case 120:

                finishActionMode(false);

                break;

            case 121:


                chooseCopyTarget();


                Logger.log("FileViewActivityV3", "Hello A11 onEvent121");

                break;

            case 122:
                chooseMoveTarget();


                break;

            case 123:
                presenter.renameSelected();


                break;

        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // menu_flash opens a drop-down popup at the toolbar's end. Its first four options each
        // post a numbered AppEvent and dismiss the popup, and the fifth shows a toast.
        if (item.getItemId() == ViewIds.menu_flash) {
            PopupWindow mPopupWindow = new PopupWindow(this);

            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(LayoutIds.popupMenu, null);

            LinearLayout option6 = view.findViewById(ViewIds.menu_popup_a);
            LinearLayout option7 = view.findViewById(ViewIds.menu_popup_b);
            LinearLayout option8 = view.findViewById(ViewIds.menu_popup_c);
            LinearLayout option9 = view.findViewById(ViewIds.menu_popup_d);
            LinearLayout todoOption = view.findViewById(ViewIds.menu_popup_e);


            option6.setOnClickListener(clicked -> onPopupOption6(mPopupWindow, clicked));
            option7.setOnClickListener(clicked -> onPopupOption7(mPopupWindow, clicked));
            option8.setOnClickListener(clicked -> onPopupOption8(mPopupWindow, clicked));
            option9.setOnClickListener(clicked -> onPopupOption9(mPopupWindow, clicked));

            todoOption.setOnClickListener(this::onToDoClicked);


            mPopupWindow.setFocusable(true);
            mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setBackgroundDrawable(null);
            mPopupWindow.setContentView(view);
            mPopupWindow.showAsDropDown(binding.toolbar, 0, 0, Gravity.END);

        }


        // Home finishes the activity, and the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            showToast("clicked finish");
            finish();

        }
        return super.onOptionsItemSelected(item);
    }

    private static void onPopupOption6(PopupWindow pw, View menuItem) {
        EventBus.getDefault().post(new AppEvent(6));
        pw.dismiss();
    }

    private static void onPopupOption7(PopupWindow pw, View menuItem) {
        EventBus.getDefault().post(new AppEvent(7));
        pw.dismiss();
    }

    private static void onPopupOption8(PopupWindow pw, View menuItem) {
        EventBus.getDefault().post(new AppEvent(8));
        pw.dismiss();
    }

    private static void onPopupOption9(PopupWindow pw, View menuItem) {
        EventBus.getDefault().post(new AppEvent(9));
        pw.dismiss();
    }

    private void onToDoClicked(View view) {
        Toast.makeText(this, "to-do", Toast.LENGTH_SHORT).show();
    }

    private void reloadList() {

        presenter.refresh(selectedDir);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including a return from another screen. The guard covers a
        // presenter or directory left null by initialize, and a directory that no longer exists.
        if (selectedDir != null && selectedDir.exists() && presenter != null) {

            presenter.refresh(selectedDir);
        }


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so non-sticky events posted while the
        // activity is stopped are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // Removes the current sticky AppEvent on stop, so it is not delivered again at the next
        // registration.
        AppEvent event = EventBus.getDefault().getStickyEvent(AppEvent.class);

        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
        }
    }
}
