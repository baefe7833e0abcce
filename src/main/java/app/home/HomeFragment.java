/*
 * Shows the user's document folders as a list or a grid and handles searching, selecting, sharing,
 * copying, moving, tagging and deleting them. The fragment gives itself to HomePresenter and
 * forwards user actions to it, while the overridden callbacks such as onFilesLoaded,
 * updateSelection and onFileOperationResult update the views. EventBus events from the host drive
 * search, sort and file operations, and they arrive only between onStart and onStop. A support
 * ActionMode is the selection mode: a long click opens it, clicks then toggle files, and closing
 * it clears the selection unless told to keep it. The pending flags make one finished load start
 * the next one.
 */
package app.home;

import app.fragment.BaseScannerFragment;

import app.adapter.FolderGridAdapterV3;

import app.databinding.ListLoadingBinding;

import app.filemanager.FileSelectionPresenter;

import ids.ColorIds;
import app.ids.AppMenu;
import app.ids.LayoutIds;
import app.ids.StringIds;
import app.ids.ViewIds;

import model.FileInfo;
import folder.FolderListAdapter;

import events.AppEvent;

import listener.FileListListener;

import callback.HostListener;
import callback.SettingChangeListener;
import listener.FolderCellListener;

import task.TaskOptions;

import helper.ScannerFlags;

import model.TaskResult;

import logging.Logger;

import presenter.HomePresenter;

import picker.FilePickerBuilder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.content.FileProvider;
import androidx.core.view.MenuItemCompat;

import com.tools.camscanner.activity.AddTagActivity;
import com.tools.camscanner.activity.MainActivityV3;
import com.tools.camscanner.landing.ui.ShareDetailsActivity;
import com.tools.camscanner.newscan.ui.FileViewActivity;
import com.tools.camscanner.utils.AppUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseScannerFragment implements FileListListener, ActionMode.Callback, FolderCellListener, SettingChangeListener {
    /**
     * Set in onViewCreated; every view access below assumes it is already bound.
     */
    private ListLoadingBinding binding;
    private FolderListAdapter listAdapter;
    private FolderGridAdapterV3 gridAdapter;
    /**
     * The last sorted result from onFilesLoaded, which filterItems searches. It stays null until
     * the first load finishes.
     */
    private List<FileInfo> items = null;
    private HomePresenter presenter;
    /**
     * Non-null only while selection mode is open. onFileClick and updateSelection branch on this.
     */
    private ActionMode actionMode = null;
    private ScannerFlags infoHelper;
    private HostListener hostListener;
    /**
     * Read by onDestroyActionMode, written by finishActionMode, and reset to false in
     * onCreateActionMode.
     */
    private boolean keepSelection = false;
    private ShareActionProvider shareProvider;
    /**
     * firstLoad lets initialLoad act once per fragment instance. pendingListRefresh asks the next
     * onFilesLoaded to start another load.
     */
    private boolean firstLoad = true, pendingListRefresh = false;
    /**
     * pendingGridRefresh is set only by a 633 result, pendingReload only by a grid-mode file
     * operation.
     */
    private boolean pendingGridRefresh = false, pendingReload = false;
    /**
     * The showAsGrid value of the latest onFilesLoaded. It picks the adapter filterItems updates
     * and the load onActivityResult starts.
     */
    private boolean isGridMode;

    public HomeFragment() {
        super(LayoutIds.home);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = ListLoadingBinding.bind(view);
        // Read only in onResume, for logging.
        infoHelper = new ScannerFlags(getContext());

        Log.d("checkRefresh", "onCreateView0: ");

        // The presenter is created before the refresh listeners are wired, because both listeners
        // call into it. onDestroy releases the last one; one left by an earlier view goes here.
        if (presenter != null) {
            presenter.release();
        }
        presenter = new HomePresenter(this, new FileSelectionPresenter(), false,
                new TaskOptions(getContext())
        );
        Log.d("checkRefresh", "onCreateView1: ");

        // The list view's swipe layout reloads folders and the grid's calls loadGrid. applyAdapter
        // decides which of the two layouts is visible.
        binding.secondaryRefresh.setOnRefreshListener(this::refreshFolders);
        binding.mainRefresh.setOnRefreshListener(this::refreshGrid);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Matches a case-insensitive substring of the file name. For example, "DOC" matches
     * "my_doc.pdf", and empty text matches every item because contains("") is true. Nothing
     * happens while items is null.
     */
    private void filterItems(String text) {
        List<FileInfo> filteredList = new ArrayList<>();

        if (items != null) {
            for (FileInfo item : items) {
                if (item.getFile().getName().toLowerCase().contains(text.toLowerCase())) {
                    filteredList.add(item);
                }
            }

            // On no match only the views change. The adapters keep their previous items until a
            // later search or load.
            if (filteredList.isEmpty()) {
                Toast.makeText(this.getActivity(), "No Data Found..", Toast.LENGTH_SHORT).show();
                binding.emptyMessage.setVisibility(View.VISIBLE);
                binding.secondaryList.setVisibility(View.GONE);
                binding.itemList.setVisibility(View.GONE);

            } else {
                binding.emptyMessage.setVisibility(View.GONE);
                binding.secondaryList.setVisibility(View.VISIBLE);
                binding.itemList.setVisibility(View.VISIBLE);

                // Only the adapter of the current mode gets the filtered list.
                if (isGridMode) {
                    gridAdapter.setItems(filteredList);
                } else {
                    listAdapter.setItems(filteredList);
                }
            }
        }
    }

    /**
     * Called from the folder picker opened by event type 7.
     */
    private void copyFilesTo(String filePath, File destination) {
        presenter.copyTo(filePath);
    }

    /**
     * Called from the folder picker opened by event type 6.
     */
    private void moveFilesTo(String filePath, File destination) {
        presenter.moveTo(filePath);
    }

    @Override
    public void onFileLongClick(File file, int position, boolean addToSelection) {
        System.out.println("HomeFragmentV3.onLongItemClicked " + file + " " + position + " " + addToSelection);
        // The cast needs an AppCompatActivity host. actionMode is assigned before selectFile, so a
        // selection reported through updateSelection finds the mode already open.
        actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(this);
        presenter.selectFile(file, true);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getActivity().getWindow().setStatusBarColor(getResources().getColor(ColorIds.statusBarColor));
        return true;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // A new share provider is made for each action mode and dropped in onDestroyActionMode.
        // keepSelection is reset so that a mode the user closes clears the selection.
        mode.getMenuInflater().inflate(AppMenu.homeSelection, menu);
        shareProvider = new ShareActionProvider(getActivity());
        MenuItemCompat.setActionProvider(menu.findItem(ViewIds.menuShare), shareProvider);
        keepSelection = false;
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Clearing actionMode makes onFileClick open files again instead of toggling them. The
        // selection is cleared unless finishActionMode(true) set keepSelection. Either adapter
        // may still be null if it was never loaded.
        actionMode = null;
        shareProvider = null;
        if (!keepSelection) {
            presenter.clearSelection();
        }
        if (listAdapter != null) {
            listAdapter.setSelectionMode(false);
        }
        if (gridAdapter != null) {
            gridAdapter.displayAllCheckBox(false);
        }
        // True leads to restoreMainActionBar, which hides the host's selection bar.
        updateMainActionBar(true);
    }

    @Override
    public void onFolderOpened(String folderPath, int pos) {
        Intent intent = new Intent(getActivity(), FileViewActivity.class);
        intent.putExtra("_seclected_dir", folderPath);
        startActivityForResult(intent, 633);
    }

    /**
     * Sorts by descending lastModified. Example: with f1 at 100 and f2 at 200, Long.compare(200,
     * 100) is 1, so f1 goes after f2. A file that does not exist reports 0 and sorts last.
     */
    private static int compareByModified(FileInfo f1, FileInfo f2) {
        File file1 = f1.getFile();
        File file2 = f2.getFile();
        // newest first
        return Long.compare(file2.lastModified(), file1.lastModified());
    }

    @Override
    public void onFilesLoaded(TaskResult<List<FileInfo>> listTaskResult, boolean showAsGrid) {
        this.isGridMode = showAsGrid;
        if (binding.secondaryRefresh != null) {
            binding.secondaryRefresh.setRefreshing(false);
        }

        List<FileInfo> folders = null;
        try {
            if (listTaskResult != null) {
                folders = listTaskResult.getValue();
            }
            // A null result or a null value counts as zero items.
            int size = folders == null ? 0 : folders.size();
            // The header reads the label followed by the count in a coloured font tag, for example
            // the label then 12, parsed by Html.fromHtml.
            String baseItemLabel = getContext().getString(StringIds.itemsLabel) +
                    " <font color='#745BF6'>" + size + "</font>";
            binding.headerText.setText(Html.fromHtml(baseItemLabel), TextView.BufferType.SPANNABLE);
            if (folders != null) {
                // Sorts the result list in place, and that same list object becomes items.
                Collections.sort(folders, (a, b) -> compareByModified(a, b));
            }

            items = folders;
            // A new empty adapter replaces the old one only when an adapter for this mode already
            // exists. Before the first non-empty load, no adapter is created here.
            if (folders == null || folders.isEmpty()) {
                if (!showAsGrid) {
                    if (listAdapter != null) {
                        listAdapter = new FolderListAdapter(folders, this, this);
                        Log.d("checkRefresh", "onFoldersFetched: 0 ");
                        applyAdapter(listAdapter, showAsGrid);
                    }
                } else {
                    if (gridAdapter != null) {
                        gridAdapter = new FolderGridAdapterV3(folders, this);
                        Log.d("checkRefresh", "onFoldersFetched: 1 ");
                        applyAdapter(gridAdapter, showAsGrid);
                    }
                }
                binding.emptyIcon.setVisibility(View.VISIBLE);
                binding.footerText.setVisibility(View.VISIBLE);
                setListVisible(false);
                if (hostListener != null) {
                    hostListener.onEmptyListChanged(true);
                }
                // This early return skips the pending-refresh chain and loadDelayed, so the
                // pending flags stay set until a later non-empty or failed load.
                return;
            }
            binding.emptyIcon.setVisibility(View.GONE);
            binding.footerText.setVisibility(View.GONE);
            setListVisible(true);
            if (hostListener != null) {
                hostListener.onEmptyListChanged(false);
            }
            // Each non-empty load builds a fresh adapter for the current mode, and applyAdapter
            // attaches it.
            if (!showAsGrid) {
                listAdapter = new FolderListAdapter(folders, this, this);
                Log.d("checkRefresh", "onFoldersFetched: 4 ");
                applyAdapter(listAdapter, showAsGrid);
            } else {
                gridAdapter = new FolderGridAdapterV3(folders, this);
                Log.d("checkRefresh", "onFoldersFetched: 5 ");
                applyAdapter(gridAdapter, showAsGrid);
            }
            binding.emptyMessage.setVisibility(View.GONE);
            // A finished non-empty load closes any open selection mode and clears the selection.
            finishActionMode(false);
        } catch (Exception e) {
            e.printStackTrace();
            binding.emptyIcon.setVisibility(View.VISIBLE);
            binding.footerText.setVisibility(View.VISIBLE);
            setListVisible(false);
            if (hostListener != null) {
                hostListener.onEmptyListChanged(true);
            }
        }
        System.out.println("Checks logs of this is grid " + showAsGrid);
        // This check comes first and its return skips the list flag and loadDelayed. After a 633
        // result both flags are set: this load clears the grid flag and starts a reload, and the
        // load that follows handles pendingListRefresh.
        if (pendingGridRefresh) {
            if (showAsGrid) {
                presenter.loadGrid();
            } else {
                presenter.loadFolders(true);
            }
            pendingGridRefresh = false;
            return;
        }
        // Starts a load for the current mode and then a second loadFolders(true).
        if (pendingListRefresh) {
            if (showAsGrid) {
                System.out.println("rx logs is grid");
                presenter.loadGrid();
            } else {
                presenter.loadFolders(true);
            }
            presenter.loadFolders(true);
            pendingListRefresh = false;
        }

        // initialLoad runs 100 ms later, and firstLoad limits it to the first call.
        loadDelayed(true);
        // Handler() posts to the calling thread's looper. pendingReload is set by
        // onFileOperationResult when the grid was shown.
        new Handler().postDelayed(() -> {
            if (pendingReload) {
                presenter.loadFolders(false);
                pendingReload = false;
            }
        }, 100);
    }

    @Override
    public void onFileClick(File file, int pos) {
        System.out.println("HomeFragmentV3.onItemClicked " + file);
        if (actionMode == null) {
            presenter.openFile(file, pos);
        } else {
            presenter.toggleSelection(file);
        }
    }

    @Override
    public void clearSelection(HashSet<File> mSelectedFiles) {
        if (binding.itemList != null) {
            mSelectedFiles.clear();
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
            if (gridAdapter != null) {
                gridAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void finishActionMode(boolean keepSelection) {
        Log.d("HomeFragmentV3", "Hello finishActionMode called");
        this.keepSelection = keepSelection;
        if (actionMode != null) {
            actionMode.finish();
        }
        restoreMainActionBar();
    }

    @Override
    public void updateSelection(HashSet<File> mSelectedFiles) {
        if (this.actionMode != null) {
            this.actionMode.invalidate();

            // Event type 11 is posted for two or more selected files, and 10 for one or none.
            if (mSelectedFiles.size() > 1) {
                EventBus.getDefault().post(new AppEvent(11));
            } else {
                EventBus.getDefault().post(new AppEvent(10));
            }

            int size = mSelectedFiles.size();
            this.actionMode.setTitle(getString(StringIds.selectedCount, size));
            if (shareProvider != null) {
                Intent shareIntent = null;
                // With an empty selection the share intent is null. One file is sent with
                // ACTION_SEND.
                if (mSelectedFiles.isEmpty()) {
                    shareIntent = null;
                } else if (mSelectedFiles.size() == 1) {
                    File singleFile = (File) mSelectedFiles.toArray()[0];
                    shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType(AppUtil.getMimeType(singleFile));
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri(singleFile));
                } else {
                    // Directories are skipped, so selecting only folders yields
                    // ACTION_SEND_MULTIPLE with an empty URI list, while the MIME type comes from
                    // the whole set.
                    ArrayList<Uri> uris = new ArrayList<>(mSelectedFiles.size());
                    for (File file : mSelectedFiles) {
                        if (!file.isDirectory()) {
                            uris.add(contentUri(file));
                        }
                    }
                    shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                    shareIntent.setType(AppUtil.getMimeType(mSelectedFiles));
                }
                shareProvider.setShareIntent(shareIntent);
            }
            // False leads to hideMainActionBar, which shows the host's selection bar.
            updateMainActionBar(false);
        }
    }

    @Override
    public void showProgress() {
        binding.loadingIndicator.setVisibility(View.VISIBLE);
        binding.loadingIndicator.show();
    }

    /**
     * The authority is the package name plus ".provider". FileProvider throws
     * IllegalArgumentException for a file outside the paths configured for that authority.
     */
    private Uri contentUri(File file) {
        return FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", file);
    }

    /**
     * Null before the first onViewCreated. A new view creates a new presenter.
     */
    public HomePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void hideProgress() {
        binding.loadingIndicator.hide();
    }

    @Override
    public void shareFiles(List<File> request, HashSet<File> mSelectedFiles) {
        ArrayList<String> imagePaths = new ArrayList<String>();
        for (File file : request) {
            File directory = new File(file.getAbsolutePath());
            File[] files = directory.listFiles();
            file.setReadable(true, false);
            // A plain file or an unreadable folder lists nothing.
            if (files == null) {
                continue;
            }
            for (File f : files) {
                imagePaths.add(Uri.fromFile(f).toString());
            }
        }

        Intent i = new Intent(getActivity(), ShareDetailsActivity.class);
        i.putExtra("shareList", imagePaths);
        i.putExtra("hashset", mSelectedFiles);
        i.putExtra("title", "Share");
        startActivity(i);
    }

    @Override
    public void onAddTagRequested(File file) {
        Intent intent = new Intent(getActivity(), AddTagActivity.class);
        intent.putExtra("_path", file.getPath());
        startActivityForResult(intent, 635);
        presenter.loadFolders(true);
    }

    @Override
    public void onFileOperationResult(int mode, boolean success, boolean showAsGrid) {
        switch (mode) {
            case 2:
                if (success) {
                    Toast.makeText(getActivity(), "Copied successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "File already exists", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                if (success) {
                    Toast.makeText(getActivity(), "Moved successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "File already exists", Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                if (success) {
                    Toast.makeText(getActivity(), "Saved to Gallery successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "File already exists", Toast.LENGTH_SHORT).show();
                }
                break;
        }

        System.out.println("checking file moved  " + showAsGrid);
        // In list mode, the selection mode is closed and another load follows via
        // pendingListRefresh. In grid mode, the mode stays open and pendingReload triggers
        // the delayed reload.
        if (!showAsGrid) {
            pendingListRefresh = true;
            presenter.loadFolders(true);
            finishActionMode(false);
        } else {
            pendingReload = true;
            presenter.loadFolders(false);
        }
    }

    @Override
    public void onFoldersDeleted(int size) {
        Toast.makeText(getActivity(), size + " folders deleted successfully", Toast.LENGTH_SHORT).show();
        presenter.loadFolders(true);
        finishActionMode(false);
    }

    @Override
    public void onFolderRenamed(boolean success) {
        if (success) {
            Toast.makeText(getActivity(), "Folder renamed successfully", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), "Failed to rename folder", Toast.LENGTH_SHORT).show();
        }
        presenter.loadFolders(true);
        finishActionMode(false);
    }

    @Override
    public void confirmDelete(int count) {
        new AlertDialog.Builder(requireActivity())
                .setTitle("Delete")
                .setMessage(getString(StringIds.deleteMessage, count))
                .setPositiveButton(StringIds.deleteButton, (dialog, which) -> {
                    deleteSelected(dialog, which);
                })
                .setNegativeButton(StringIds.cancelButton, (dialog, which) -> {
                    dismissDialog(dialog, which);
                })
                .show();
    }

    /**
     * firstLoad is never set back to true, so this acts once per fragment instance, even across
     * view recreation.
     */
    private void initialLoad(boolean showAsGrid) {
        if (firstLoad) {
            presenter.loadFolders(showAsGrid);
            presenter.loadFolders(showAsGrid);
            firstLoad = false;
        }
    }

    private void refreshFolders() {
        presenter.loadFolders(true);
    }

    private void refreshGrid() {
        presenter.loadGrid();
    }

    private void deleteSelected(DialogInterface dialog, int which) {
        presenter.deleteFiles(getActivity());
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The only caller passes true.
     */
    private void loadDelayed(boolean showAsGrid) {
        new Handler().postDelayed(() -> this.initialLoad(showAsGrid), 100);
    }

    /**
     * The header is hidden along with both lists while the empty state shows.
     */
    private void setListVisible(boolean visible) {
        if (visible) {
            binding.itemList.setVisibility(View.VISIBLE);
            binding.secondaryList.setVisibility(View.VISIBLE);
            binding.headerText.setVisibility(View.VISIBLE);
        } else {
            binding.itemList.setVisibility(View.GONE);
            binding.secondaryList.setVisibility(View.GONE);
            binding.headerText.setVisibility(View.GONE);
        }
    }

    /**
     * The cast needs a MainActivityV3 host. Despite its name, this method hides the host's
     * selection bar.
     */
    private void restoreMainActionBar() {
        ((MainActivityV3) getActivity()).hideSelectionBar();
    }

    // Shows the given adapter in the list or the grid and switches the visible refresh layout
    private void applyAdapter(Object adapter, boolean showAsGrid) {
        // The adapter must match the mode: a grid adapter passed with showAsGrid false throws
        // ClassCastException.
        if (!showAsGrid) {
            listAdapter = (FolderListAdapter) adapter;
            Log.d("checkRefresh", "onFoldersFetched: 6 ");
            // Only one swipe layout is visible at a time, so only the refresh action for the
            // current mode can be pulled.
            if (binding.secondaryList != null) {
                binding.secondaryRefresh.setVisibility(View.VISIBLE);
                Log.d("checkRefresh", "onFoldersFetched: 00 ");
                binding.mainRefresh.setVisibility(View.GONE);
                Log.d("checkRefresh", "onFoldersFetched: 01 ");
                binding.secondaryList.setAdapter(listAdapter);
            }
        } else {
            gridAdapter = (FolderGridAdapterV3) adapter;
            Log.d("checkRefresh", "onFoldersFetched: 7 ");
            if (binding.itemList != null) {
                binding.mainRefresh.setVisibility(View.VISIBLE);
                binding.secondaryRefresh.setVisibility(View.GONE);
                binding.itemList.setAdapter(gridAdapter);
            }
        }
    }

    /**
     * Despite its name, this method shows the host's selection bar.
     */
    private void hideMainActionBar() {
        ((MainActivityV3) getActivity()).showSelectionBar();
    }

    private void updateMainActionBar(boolean restoreView) {
        if (restoreView) {
            restoreMainActionBar();
        } else {
            hideMainActionBar();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other results leave the list as it is.
        if (requestCode == 635 && resultCode == Activity.RESULT_OK) {
            // 635 is the request code from onAddTagRequested.
            presenter.loadFolders(true);
        } else if (requestCode == 633 && resultCode == Activity.RESULT_OK) {
            // 633 is the request code from onFolderOpened. Both flags are set so the following
            // onFilesLoaded calls chain further reloads.
            pendingListRefresh = true;
            pendingGridRefresh = true;
            // Grid mode reloads with false and list mode with true.
            if (isGridMode) {
                presenter.loadFolders(false);
            } else {
                presenter.loadFolders(true);
            }
        }
    }

    @Override
    public void onSelectionSnapshot(HashSet<File> mSelectedFiles) {
        List<File> selectedFiles = new ArrayList<>(mSelectedFiles);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivityV3) {
            this.hostListener = (HostListener) context;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
    }

    /**
     * Because the subscription is sticky, the latest posted AppEvent is delivered again when
     * onStart registers. onStop removes it so it is not replayed at the next start.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @SuppressLint("WrongConstant")
    public void onEvent(AppEvent event) {
        switch (event.getType()) {
            // Both modes run the same filter on the event's text.
            case 2: {
                Log.d("MainActivityV3", "Hello onQueryTextChange hi list  " + event.getData());
                if (isGridMode) {
                    Log.d("MainActivityV3", "Hello onQueryTextChange hi list 1  " + event.getData());
                    filterItems(event.getData());
                } else {
                    Log.d("MainActivityV3", "Hello onQueryTextChange hi list 2 " + event.getData());
                    filterItems(event.getData());
                }
                break;
            }
            case 1: {
                presenter.loadFolders(false);
                break;
            }
            // The event data is used as the folder path, and the result comes back as request 633.
            case 26: {
                onFolderOpened(event.getData(), 0);
                break;
            }
            case 4: {
                presenter.sortByName();
                break;
            }
            case 5: {
                presenter.sortByDate();
                break;
            }
            // The picker starts in the public Pictures directory, and the chosen path goes to
            // moveFilesTo.
            case 6: {
                new FilePickerBuilder().with(this.getActivity())
                        .setOptions(true, true)
                        .create()
                        .setRoot(new File(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES).toString()))
                        .setOnSelected((filePath, destination) -> {
                            this.moveFilesTo(filePath, destination);
                        })
                        .setFilter()
                        .setMode()
                        .show();
                break;
            }
            // This is the same picker as case 6, but the chosen path goes to copyFilesTo.
            case 7: {
                new FilePickerBuilder().with(this.getActivity())
                        .setOptions(true, true)
                        .create()
                        .setRoot(new File(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES).toString()))
                        .setOnSelected((filePath, destination) -> {
                            this.copyFilesTo(filePath, destination);
                        })
                        .setFilter()
                        .setMode()
                        .show();
                break;
            }
            case 8: {
                presenter.saveToGallery(getActivity());
                break;
            }
            case 25:
            case 27: {
                presenter.loadFolders(true);
                break;
            }
            case 9: {
                presenter.createFolder();
                break;
            }
            case 3: {
                presenter.selectAll();
                // Tells the host (21) whether an action mode is open.
                EventBus.getDefault().post(new AppEvent(21,
                        actionMode != null));
                break;
            }
            // Closes selection mode and clears the selection.
            case 120: {
                finishActionMode(false);
                break;
            }
            case 23: {
                System.out.println("check tada data value 000 " + event.getData());
                break;
            }
            // Answers with the same type 21 event that case 3 posts.
            case 20: {
                EventBus.getDefault().post(new AppEvent(21,
                        actionMode != null));
                break;
            }
            case 19: {
                presenter.stopLoading();
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("checkRefresh", "onResume: ");
        // infoHelper is set in onViewCreated, which runs before onResume.
        Logger.log("HomeFragmentV3", "A14 onResume:" + this.infoHelper.getState());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here pairs with unregister in onStop, so events are handled only while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // getStickyEvent returns only the most recent sticky AppEvent, and only that one is
        // removed.
        AppEvent stickyEvent = EventBus.getDefault().getStickyEvent(AppEvent.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }

    @Override
    public void onSettingChanged(boolean value) {
    }
}
