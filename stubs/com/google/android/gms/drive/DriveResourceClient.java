package com.google.android.gms.drive;

import com.google.android.gms.drive.query.Query;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;

/** Replacement for the old Drive API (not served; its server is gone), keeping the "drive" in a folder of the app's files: reads and writes the items there. */
public class DriveResourceClient {
    private final File root;

    DriveResourceClient(File root) {
        this.root = root;
    }

    /**
     * Runs the work at once on the calling thread and returns an already finished task, unlike
     * Drive's, which works in the background.
     */
    private static <T> Task<T> run(Callable<T> work) {
        try {
            return Tasks.forResult(work.call());
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    static File metaFile(File item) {
        return new File(item.getParentFile(), "." + item.getName() + ".meta");
    }

    static Properties readMeta(File item) {
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(metaFile(item))) {
            props.load(in);
        } catch (IOException e) {
            // no metadata written for it
        }
        return props;
    }

    private static void writeMeta(File item, MetadataChangeSet changes) throws IOException {
        Properties props = new Properties();
        if (changes.mimeType != null) {
            props.setProperty("mimeType", changes.mimeType);
        }
        try (OutputStream out = new FileOutputStream(metaFile(item))) {
            props.store(out, null);
        }
    }

    public Task<DriveFolder> getRootFolder() {
        return run(() -> {
            if (!root.isDirectory() && !root.mkdirs()) {
                throw new IOException("Cannot open the drive at " + root);
            }
            return new DriveFolder(new DriveId(root));
        });
    }

    public Task<MetadataBuffer> queryChildren(DriveFolder folder, Query query) {
        return run(() -> {
            List<Metadata> found = new ArrayList<>();
            File[] children = folder.id.file.listFiles();
            if (children != null) {
                for (File child : children) {
                    Metadata metadata = new Metadata(child);
                    if (!child.getName().startsWith(".") && query.matches(metadata)) {
                        found.add(metadata);
                    }
                }
            }
            return new MetadataBuffer(found);
        });
    }

    public Task<DriveContents> createContents() { return Tasks.forResult(new DriveContents()); }

    public Task<DriveFile> createFile(DriveFolder folder, MetadataChangeSet changes, DriveContents contents) {
        return run(() -> {
            // A title already in the folder is overwritten, unlike Drive, where two items may
            // share a title.
            File file = new File(folder.id.file, changes.title);
            try (OutputStream out = new FileOutputStream(file)) {
                contents.out.writeTo(out);
            }
            writeMeta(file, changes);
            return new DriveFile(new DriveId(file));
        });
    }

    public Task<DriveFolder> createFolder(DriveFolder folder, MetadataChangeSet changes) {
        return run(() -> {
            File dir = new File(folder.id.file, changes.title);
            // An existing folder of that title is reused rather than a second one made.
            if (!dir.isDirectory() && !dir.mkdir()) {
                throw new IOException("Cannot create " + dir);
            }
            writeMeta(dir, changes);
            return new DriveFolder(new DriveId(dir));
        });
    }
}
