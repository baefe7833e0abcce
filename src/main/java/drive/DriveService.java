/*
 * Wraps a Drive v3 client in Task-returning calls that all run one at a time on a single
 * background thread, so requests from one instance never overlap and finish in the order they were
 * made. Folder lookups go by exact name through a query string whose values pass through quote;
 * listFiles reuses that lookup and then lists the first match's children. Documents come back as
 * UTF-8 text paired with a display name, whether read from a content Uri or downloaded from Drive.
 * Any exception inside a call fails its Task rather than being thrown to the caller.
 */
package drive;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.core.util.Pair;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Drive v3 REST calls of the upload screen, each run off the main thread; listeners get the result
 * on the main thread.
 */
public class DriveService {
    static final String FOLDER_MIME = "application/vnd.google-apps.folder";
    /**
     * One thread for every call, so a slow upload delays a later list or folder lookup from the
     * same instance.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Drive drive;

    public DriveService(Drive drive) {
        this.drive = drive;
    }

    /**
     * The Drive REST root URL: Google's, unless the preference "root_url" in "drive_settings" names
     * another server (such as the loopback replacement in stubs/drive/server).
     */
    public static String rootUrl(Context context) {
        return context.getSharedPreferences("drive_settings", Context.MODE_PRIVATE)
                .getString("root_url", Drive.DEFAULT_ROOT_URL);
    }

    /**
     * Escapes backslashes first, then single quotes, and wraps the result in single quotes for a
     * Drive query: O'Brien becomes 'O\'Brien'. Escaping backslashes second would double the ones
     * added in front of quotes.
     */
    private static String quote(String value) {
        return "'" + value.replace("\\", "\\\\").replace("'", "\\'") + "'";
    }

    /** Name and text of a document picked with the Storage Access Framework. */
    public Task<Pair<String, String>> openFile(ContentResolver resolver, Uri uri) {
        return Tasks.call(executor, () -> {
            // Fallback name used when the provider returns no row.
            String name = uri.getLastPathSegment();
            try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            }
            // Try-with-resources closes the stream even when read throws; the exception then fails
            // the Task.
            try (InputStream in = resolver.openInputStream(uri)) {
                return Pair.create(name, read(in));
            }
        });
    }

    /** Name and content (as text) of a Drive file. */
    public Task<Pair<String, String>> readFile(String fileId) {
        return Tasks.call(executor, () -> {
            // Two requests for the same id: one for metadata, which supplies the name, and one for
            // the media bytes.
            File metadata = drive.files().get(fileId).execute();
            try (InputStream in = drive.files().get(fileId).executeMediaAsInputStream()) {
                return Pair.create(metadata.getName(), read(in));
            }
        });
    }

    /**
     * Copies the stream in 8 KiB chunks until read returns -1, then decodes all bytes as UTF-8, so
     * the whole file is held in memory.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    /** Writes the local file into the Drive file, naming it title. */
    public Task<Void> uploadContent(String fileId, String title, java.io.File file) {
        return Tasks.call(executor, () -> {
            // The type is guessed from the local file's name; when no type is known, the generic
            // binary type is used.
            String type = URLConnection.guessContentTypeFromName(file.getName());
            if (type == null) {
                type = "application/octet-stream";
            }
            // The same type goes on the metadata and on the content, and the Drive file's name is
            // replaced by title.
            Drive.Files.Update update = drive.files().update(fileId, new File().setName(title).setMimeType(type),
                    new FileContent(type, file));
            // Direct upload sends the whole file in one request instead of resumable chunks.
            update.getMediaHttpUploader().setDirectUploadEnabled(true);
            update.execute();
            return null;
        });
    }

    /** Folders of that name in the user's Drive, not trashed. */
    public Task<FileList> findFolder(String name) {
        return Tasks.call(executor, () -> folders(name));
    }

    /**
     * Matches folder type, exact name and not trashed in My Drive; several folders can share one
     * name, so the list may hold more than one.
     */
    private FileList folders(String name) throws IOException {
        return drive.files().list()
                .setQ("mimeType = " + quote(FOLDER_MIME) + " and name = " + quote(name) + " and trashed = false")
                .setSpaces("drive").execute();
    }

    /** Creates a folder at the top of the Drive; gives its id. */
    public Task<String> createFolder(String name) {
        // The "root" alias places the folder at the top of My Drive. No lookup is made first, so
        // two calls with one name make two folders.
        return Tasks.call(executor, () -> drive.files().create(new File().setName(name).setMimeType(FOLDER_MIME)
                .setParents(Collections.singletonList("root"))).execute().getId());
    }

    /** The files in the (first) folder of that name; an empty list when there is no such folder. */
    public Task<FileList> listFiles(String folderName) {
        return Tasks.call(executor, () -> {
            FileList folders = folders(folderName);
            // No folder of that name: an empty list is built locally and no second request is
            // made.
            if (folders.getFiles().isEmpty()) {
                return new FileList().setFiles(Collections.emptyList());
            }
            // Only the first match is listed, in the order Drive returned the matches; its id is
            // quoted into an "in parents" query.
            return drive.files().list()
                    .setQ(quote(folders.getFiles().get(0).getId()) + " in parents and trashed = false")
                    .setSpaces("drive").execute();
        });
    }

    /** Creates an empty file in the folder; gives its id. */
    public Task<String> createFile(String parentId, String name) {
        // Metadata-only create: no content is sent, so the file starts empty, and uploadContent
        // can later write name and content into it by this id.
        return Tasks.call(executor, () -> drive.files().create(new File().setName(name)
                .setParents(Collections.singletonList(parentId))).execute().getId());
    }
}
