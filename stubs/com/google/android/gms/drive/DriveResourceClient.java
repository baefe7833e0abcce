package com.google.android.gms.drive;

import com.google.android.gms.drive.query.Query;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in (compile only until issue 12 finishes it) for the old Drive API class of the same name. */
public class DriveResourceClient {
    public Task<DriveFolder> getRootFolder() { return Tasks.forException(new UnsupportedOperationException("Drive is not joined yet")); }
    public Task<MetadataBuffer> queryChildren(DriveFolder folder, Query query) { return Tasks.forException(new UnsupportedOperationException("Drive is not joined yet")); }
    public Task<DriveContents> createContents() { return Tasks.forException(new UnsupportedOperationException("Drive is not joined yet")); }
    public Task<DriveFile> createFile(DriveFolder folder, MetadataChangeSet changes, DriveContents contents) { return Tasks.forException(new UnsupportedOperationException("Drive is not joined yet")); }
    public Task<DriveFolder> createFolder(DriveFolder folder, MetadataChangeSet changes) { return Tasks.forException(new UnsupportedOperationException("Drive is not joined yet")); }
}
