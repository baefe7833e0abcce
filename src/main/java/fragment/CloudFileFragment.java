package fragment;

import androidx.fragment.app.Fragment;

/** Lists the backup folder's files (finished by issue 12). */
public class CloudFileFragment extends Fragment {
    public void refresh() {
    }
}
