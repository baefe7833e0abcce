package drive;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.core.util.Pair;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.FileList;

import java.io.File;

/** Drive REST calls of the upload screen (finished by issue 12). */
public class DriveService {
    private final Drive drive;

    public DriveService(Drive drive) {
        this.drive = drive;
    }

    private static <T> Task<T> notJoined() {
        return Tasks.forException(new UnsupportedOperationException("Drive upload is not joined yet"));
    }

    public Task<Pair<String, String>> openFile(ContentResolver resolver, Uri uri) { return notJoined(); }
    public Task<Pair<String, String>> readFile(String fileId) { return notJoined(); }
    public Task<Void> uploadContent(String fileId, String title, File file) { return notJoined(); }
    public Task<FileList> findFolder(String name) { return notJoined(); }
    public Task<String> createFolder(String name) { return notJoined(); }
    public Task<FileList> listFiles(String folderName) { return notJoined(); }
    public Task<String> createFile(String parentId, String name) { return notJoined(); }
}
