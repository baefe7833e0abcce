/*
 * Shows the titles of one Drive folder's items as plain text rows, fetched through the Drive
 * Android API client that the hosting activity supplies. refresh chains three tasks: get the root
 * folder, find the child folder whose title equals the argument when one is given, then query that
 * folder's children not in the trash. On completion titles is refilled and show updates the list,
 * the refresh spinner and the empty text. A failed chain or a missing folder leaves the list empty
 * rather than showing an error; row taps need the host to be a CloudRetrieveView.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.DriveResourceClient;
import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.MetadataBuffer;
import com.google.android.gms.drive.query.Filters;
import com.google.android.gms.drive.query.Query;
import com.google.android.gms.drive.query.SearchableField;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.tools.camscanner.base.BaseCloudActivityV3;

import java.util.ArrayList;
import java.util.List;

import app.databinding.RefreshListBinding;
import app.ids.LayoutIds;
import views.CloudRetrieveView;

/**
 * Lists the titles in one Drive folder: the top level, or the folder named by the "folder"
 * argument (the backup folder). Tapping a title opens the screen's options panel.
 */
public class CloudFileFragment extends Fragment {
    /**
     * Backing data of the inline adapter, kept on the fragment so clear and refresh can change it.
     */
    private final List<String> titles = new ArrayList<>();
    /**
     * Null until onCreateView; refresh and show do nothing while it is null.
     */
    private RefreshListBinding binding;

    /**
     * A null folder lists the top level of the Drive.
     */
    public static CloudFileFragment of(String folder) {
        CloudFileFragment fragment = new CloudFileFragment();
        Bundle args = new Bundle();
        args.putString("folder", folder);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.refreshList, container, false);
        binding = RefreshListBinding.bind(root);
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // Padding is in pixels, not dp.
                row.setPadding(24, 24, 24, 24);
                // Every row opens the same panel; the tapped title is not passed on.
                row.setOnClickListener(v -> ((CloudRetrieveView) requireActivity()).showOptionsPanel());
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(titles.get(position));
            }

            @Override
            public int getItemCount() { return titles.size(); }
        });
        binding.refreshLayout.setOnRefreshListener(this::refresh);
        // Listing starts as soon as the view exists, and again on each pull-to-refresh.
        refresh();
        return root;
    }

    /**
     * Empties the list locally without any Drive request.
     */
    public void clear() {
        titles.clear();
        show();
    }

    /** Lists the folder again from the Drive the screen is signed in to. */
    public void refresh() {
        // Without a client or a view the method returns early, so a running pull-to-refresh
        // spinner is not stopped.
        DriveResourceClient client = getActivity() instanceof BaseCloudActivityV3
                ? ((BaseCloudActivityV3) getActivity()).getDriveResourceClient() : null;
        if (client == null || binding == null) {
            return;
        }
        String folder = requireArguments().getString("folder");
        // The only filter is not trashed, so subfolders are listed along with files.
        Query all = new Query.Builder().addFilter(Filters.eq(SearchableField.TRASHED, false)).build();
        // getResult inside continueWithTask throws when the earlier task failed, which fails the
        // whole chain and reaches the final listener as unsuccessful.
        client.getRootFolder()
                .continueWithTask(root -> folder == null ? Tasks.forResult(root.getResult())
                        : find(client, root.getResult(), folder))
                .continueWithTask(dir -> dir.getResult() == null ? Tasks.forResult(null)
                        : client.queryChildren(dir.getResult(), all))
                .addOnCompleteListener(requireActivity(), task -> {
                    // Bound to the activity, so the listener is dropped when the activity stops;
                    // titles are cleared first so a failure shows an empty list.
                    titles.clear();
                    if (task.isSuccessful() && task.getResult() != null) {
                        for (Metadata metadata : task.getResult()) {
                            titles.add(metadata.getTitle());
                        }
                    }
                    show();
                });
    }

    /**
     * Looks only at the root's direct children of folder type and returns the first whose title
     * equals title exactly, case included; null when none, which the next step turns into an empty
     * result.
     */
    private static Task<DriveFolder> find(DriveResourceClient client, DriveFolder root, String title) {
        Query folders = new Query.Builder().addFilter(Filters.eq(SearchableField.MIME_TYPE, DriveFolder.MIME_TYPE)).build();
        return client.queryChildren(root, folders).continueWith(task -> {
            for (Metadata metadata : task.getResult()) {
                if (metadata.getTitle().equals(title)) {
                    return metadata.getDriveId().asDriveFolder();
                }
            }
            return null;
        });
    }

    /**
     * Stops the refresh spinner and shows the empty text when no titles remain.
     */
    private void show() {
        if (binding == null) {
            return;
        }
        binding.refreshLayout.setRefreshing(false);
        binding.listView.getAdapter().notifyDataSetChanged();
        binding.emptyText.setVisibility(titles.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
