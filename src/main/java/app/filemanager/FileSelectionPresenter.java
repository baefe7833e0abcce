/*
 * Keeps the set of files the user has picked and acts on it for a screen reached through the
 * nested FileListView interface, which every public method except scanMediaFile and promptRename
 * checks for null first. Selection changes go through setSelected, which reports each change to
 * the view and ends action mode once the set is empty. Copy, cut and gallery copy fill the
 * FileClipboard and start a FileTransferTask, whose callback returns the result to the view
 * together with the current grid flag. Folder loads run a FolderLoadTask and report the list with
 * a grid flag; gridMode is the only state besides the selection, and a load that does not keep the
 * mode flips it and saves it. Renaming shows an input dialog and renames the first selected file
 * to the typed name.
 */
package app.filemanager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.tools.camscanner.application.MainApplication;
import com.tools.camscanner.utils.AppUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import helper.FileClipboard;
import helper.FileClipboard.ClipMode;

import model.FileInfo;

import task.TaskOptions;

import task.FolderLoadTask;
import task.FileTransferTask;

import helper.ScannerFlags;

import model.TaskResult;

import app.ids.LayoutIds;
import app.ids.StringIds;

public class FileSelectionPresenter {
	/**
	 * A HashSet keeps no order, so "first" below means whatever its iteration yields, and adding a
	 * file twice leaves one entry.
	 */
	private HashSet<File> selectedFiles = new HashSet<File>();
	/**
	 * Only toggleGridMode changes this; it is reported with every transfer result and with each
	 * load that keeps the mode.
	 */
	private boolean gridMode = true;
	
	/**
	 * deleteFiles calls this once per deleted path; the completion listener ignores the path and
	 * uri it receives.
	 */
	public void scanMediaFile(Context appContext, File file) {
		MediaScannerConnection.scanFile(appContext, new String[] { file.toString() }, null, new MediaScannerConnection.OnScanCompletedListener() {
			@Override
			public void onScanCompleted(String path, Uri uri) {}
		});
	}
	
	public void copyFiles(FileListView view, String dirPath) {
		requireView(view);

		ArrayList<File> files = new ArrayList<File>(selectedFiles);
		// Only the first element the set yields is used, so with several picks the one chosen
		// depends on hash order; an empty selection makes get(0) throw IndexOutOfBoundsException.
		File folderToCopy = files.get(0);
		
		// A first pick that is not a directory ends the call with no clipboard change and no
		// callback to the view.
		if(!folderToCopy.isDirectory())
			return;
		
		// The clipboard gets the folder's direct children, not the folder itself; if listFiles()
		// returns null, Arrays.asList throws a NullPointerException before the task starts.
		HashSet<File> filesToCopy = new HashSet<File>(Arrays.asList(folderToCopy.listFiles()));
		FileClipboard fileClipboard = FileClipboard.getInstance(MainApplication.getAppContext());
		fileClipboard.setFiles(filesToCopy, ClipMode.Copy);
		
		// The 2 here, the 1 in cutFiles and the 3 in copyToGallery go to FileTransferTask, and the
		// mode that comes back in the callback is passed to the view unchanged.
		new FileTransferTask((mode, success) -> onCopyDone(view, mode, success),
			2, dirPath).start();
	}
	
	public void cutFiles(FileListView view, String dirPath) {
		requireView(view);
		
		ArrayList<File> files = new ArrayList<File>(selectedFiles);
		File folderToMove = files.get(0);
		
		if(!folderToMove.isDirectory())
			return;
		
		// As in copyFiles, the children of the first picked folder go on the clipboard, here in
		// Cut mode.
		HashSet<File> filesToMove = new HashSet<File>(Arrays.asList(folderToMove.listFiles()));
		
		FileClipboard fileClipboard = FileClipboard.getInstance(MainApplication.getAppContext());
		fileClipboard.setFiles(filesToMove, ClipMode.Cut);
		
		new FileTransferTask((mode, success) -> onCutDone(view, mode, success),
			1, dirPath).start();
	}
	
	public void setSelected(FileListView view, File file, boolean selected) {
		requireView(view);
		
		if(selected)
			selectedFiles.add(file);
		else
			selectedFiles.remove(file);

		// The view hears of every call, even when membership didn't change. The action mode is
		// only finished here, once the set is empty.
		view.onFilesChanged(selectedFiles);

		if(selectedFiles.isEmpty()) {
			// The set is already empty here; false is passed as keepSelection.
			view.finishActionMode(false);
		}
	}
	
	public void promptRename(FileListView view, Activity activity) {
		// Renames whichever file the set yields first, and an empty selection throws
		// ArrayIndexOutOfBoundsException before any dialog opens. The current name fills both the
		// hint and the text.
		File f = (File)selectedFiles.toArray()[0];
		showRenameDialog(
			StringIds.renameTitle, StringIds.renameButton, r -> renameFile(f, activity, view, r),
			f.getName(), f.getName(),
			activity);
	}
	
	public void openFolder(FileListView view, File folder, int position) {
		requireView(view);
		
		// A path that is not a directory is ignored without notice; the view gets the absolute
		// path plus the caller's position.
		if(folder.isDirectory())
			view.openDirectory(folder.getAbsolutePath(), position);
	}
	
	public void sendSelectedList(FileListView view) {
		requireView(view);
		
		List<File> files = new ArrayList<>();
		// With nothing selected the view is not called at all; otherwise it gets a fresh list copy
		// plus the live set, so changes it makes to that set land in this presenter.
		if(selectedFiles.size() > 0) {
			for(File file : selectedFiles)
				files.add(file);
			view.onListReady(files, selectedFiles);
		}
	}
	
	public void sendFirstFile(FileListView view) {
		requireView(view);
		
		// Takes the first element in hash order; an empty set throws
		// ArrayIndexOutOfBoundsException.
		File file = selectedFiles.toArray(new File[selectedFiles.size()])[0];
		view.onSingleFile(file);
	}
	
	public void toggleSelection(FileListView view, File file) {
		requireView(view);
		// Goes through setSelected, so the view update and the empty-set check run as they would
		// for a direct call.
		setSelected(view, file, !selectedFiles.contains(file));
	}
	
	public void copyToGallery(FileListView view) {
		requireView(view);
		
		FileClipboard fileClipboard = FileClipboard.getInstance(MainApplication.getAppContext());

		// Unlike copyFiles, the whole selection goes on the clipboard as it is, with no directory
		// check.
		fileClipboard.setFiles(selectedFiles, ClipMode.Copy);
		
		new FileTransferTask((mode, success) -> onGalleryCopyDone(view, mode, success),
			3, FileTransferTask.GALLERY_PATH).start();
	}
	
	public void clearSelection(FileListView view) {
		requireView(view);
		// Only hands the set to the view; nothing here removes entries from selectedFiles.
		view.clearSelection(selectedFiles);
	}
	
	public void deleteFiles(FileListView view, Context context) {
		requireView(view);

		// The size is read before the loop and reported as the count, whatever AppUtil.deleteFile
		// does with each file, and the set is not cleared afterwards.
		int size = selectedFiles.size();
		for(File file : selectedFiles) {
			AppUtil.deleteFile(file);
			// Each path is rescanned right after its delete, so three selected files give three
			// scan requests.
			scanMediaFile(context, file);
		}

		view.onFilesDeleted(size);
	}
	
	public void sendSelection(FileListView view) {
		requireView(view);
		view.showSelection(selectedFiles);
	}
	
	public void sendSelectionCount(FileListView view) {
		requireView(view);
		view.onSelectionCount(selectedFiles.size());
	}
	
	public void loadGrid(FileListView view, TaskOptions ops) {
		requireView(view);
		new FolderLoadTask(result -> notifyGrid(view, result), ops).start();
	}
	
	public void loadFolders(FileListView view, boolean keepMode, TaskOptions ops) {
		requireView(view);
		// A load that does not keep the mode flips it; one that keeps it only reports it.
		if(!keepMode) {
			// Example: a new presenter (gridMode true) with keepMode false ends with gridMode
			// false, the view told false and false saved; a second such load sets it back to true.
			new FolderLoadTask(result ->  toggleGridMode(view, result), ops).start();
		} else {
			new FolderLoadTask(result -> notifyCurrentMode(view, result), ops).start();
		}
	}

	private static void notifyGrid(
			FileListView view, TaskResult<List<FileInfo>> result) {
		// Always reports true, whatever gridMode holds.
		view.onFoldersLoaded(result, true);
	}
	
	private void notifyCurrentMode(
			FileListView view,
			TaskResult<List<FileInfo>> result) {
		// Reports gridMode as it stands and saves nothing.
		view.onFoldersLoaded(result, gridMode);
	}

	private void toggleGridMode(
			FileListView view,
			TaskResult<List<FileInfo>> result) {
		// Both branches flip gridMode, notify the view with the new value, then persist it. The
		// field starts true for each new presenter.
		if (!gridMode) {
			gridMode = true;
			view.onFoldersLoaded(result, true);
			// Each save builds a new ScannerFlags on the application context, after the view has
			// already been told.
			new ScannerFlags(MainApplication.getAppContext()).saveGridMode(gridMode);
		} else {
			gridMode = false;
			view.onFoldersLoaded(result, false);
			new ScannerFlags(MainApplication.getAppContext()).saveGridMode(gridMode);
		}
	}

	private static void renameFile(
			File file,
			Activity activity,
			FileListView view,
			TaskResult<?> result) {
		try {
			// The dialog supplies the EditText's text as the value; a null value or a cast failure
			// lands in the catch and is reported as false.
			String newName = ((CharSequence) result.getValue()).toString();
			File renamed = new File(file.getParentFile(), newName);
			// The view gets the boolean from AppUtil.renameFile; any exception on the way is
			// reported as false.
			if (AppUtil.renameFile(activity, file, renamed)) {
				view.onRenameResult(true);
			} else {
				view.onRenameResult(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
			view.onRenameResult(false);
		}
	}
	
	/**
	 * showRenameDialog fires this only from the positive button.
	 */
	public interface InputCallback<T> {
		void onInput(TaskResult<T> result);
	}
	
	private void showRenameDialog(
			int titleResId,
			int okResId,
			final InputCallback<CharSequence> callback,
			CharSequence hint,
			CharSequence text,
			Activity activity) {
			
		View view = activity.getLayoutInflater().inflate(
				LayoutIds.inputDialog,
				(ViewGroup) activity.getWindow().getDecorView(), false);
				
		final EditText editText = view.findViewById(android.R.id.edit);
		editText.setHint(hint);
		editText.setText(text);
		editText.setSelectAllOnFocus(true);
		// This selects the whole text; the setSelection below narrows it when a dot comes after
		// the first character.
		editText.selectAll();
		
		// Preselect the name up to the first dot, leaving the extension out
		if (!TextUtils.isEmpty(text)) {
			int dotIndex = text.toString().indexOf('.');
			// dotIndex > 0 skips names that begin with a dot: for ".nomedia" the whole text stays
			// selected, while for "scan.page.pdf" only "scan", 0 to 4, is selected.
			if (dotIndex > 0) {
				editText.setSelection(0, dotIndex);
			}
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(activity)
			.setTitle(titleResId)
			.setView(view)
			.setPositiveButton(okResId, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The EditText's live text goes into the result; renameFile turns it into a
					// String.
					callback.onInput((new TaskResult<CharSequence>(editText.getText())));
				}
			})
			.setNegativeButton(android.R.string.cancel, null);
		
		AlertDialog dialog = builder.create();
		dialog.show();
		// getWindow() is read after show(); the keyboard is asked to stay visible for this dialog.
		dialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}
	
	private void onGalleryCopyDone(FileListView view, int mode, boolean success) {
		// All three transfer callbacks forward the same way, and each reads gridMode when the
		// callback runs, not when the task started.
		view.onTransferDone(mode, success, gridMode);
	}
	
	private void onCopyDone(FileListView view, int mode, boolean success) {
		view.onTransferDone(mode, success, gridMode);
	}
	
	private void onCutDone(FileListView view, int mode, boolean success) {
		view.onTransferDone(mode, success, gridMode);
	}
	
	private void requireView(FileListView view) {
	// Every guarded method throws IllegalArgumentException on a null view before it touches any
	// state.
	if(view == null)
		throw new IllegalArgumentException("HomeFragmentImpl.MainImplCallback " +
		"interface is not initialized in the presenter");
	}
	
	/**
	 * Every call the presenter makes on the screen goes through one of these methods.
	 */
	public interface FileListView {
		
		void onFilesChanged(HashSet<File> files);
		
		void finishActionMode(boolean keepSelection);

		void clearSelection(HashSet<File> files);
		
		void showSelection(HashSet<File> files);
		
		void openDirectory(String path, int position);

		void onTransferDone(int mode, boolean success, boolean grid);

		void onSelectionCount(int count);
		
		void onRenameResult(boolean success);
		
		void onListReady(List<File> targetList, HashSet<File> selectedFiles);
		
		void onSingleFile(File file);
		
		void onFilesDeleted(int size);
		
		void onFoldersLoaded(TaskResult<List<FileInfo>> result, boolean grid);
	}
}
