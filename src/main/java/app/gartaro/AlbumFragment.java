/*
 * Shows each non-empty subfolder of the download folder named in doInBackground as an album tile
 * in a grid. onResume posts a LoadFilesRunnable to a Handler on the main looper. AlbumLoadTask
 * scans the folder on a worker thread. On the main thread it then refills the albums list, which
 * the adapter also holds, so one notifyDataSetChanged refreshes the grid, and it toggles the empty
 * layout. onCreateView must have run before a load finishes, because onPostExecute uses the
 * adapter and the empty layout that onCreateView creates.
 */
package app.gartaro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import app.media.MediaInfo;
import video.downloader.freevideodownloader.R;

public class AlbumFragment extends Fragment {
    /**
     * Created in onCreateView. onPostExecute calls notifyDataSetChanged on it, so a load that
     * finishes before the view exists would hit a null field.
     */
    public AlbumAdapter albumAdapter;
    public LinearLayout emptyLayout;
    /**
     * This list instance is shared with the adapter. AlbumLoadTask gathers the albums off the main
     * thread, then refills it in place on the main thread and notifies the adapter.
     */
    public final ArrayList<MediaInfo> albums;

    /**
     * Reads straight from the list it was built with. In this fragment that list is albums, so
     * refilling albums in place shows up after notifyDataSetChanged without a new adapter.
     */
    public class AlbumAdapter extends BaseAdapter {
        public final AlbumFragment albumFragment = AlbumFragment.this;
        public final Activity activity;
        public final ArrayList<MediaInfo> albumList;
        public final LayoutInflater inflater;

        @Override
        @SuppressLint({"WrongConstant", "ResourceType"})
        public View getView(int position, View view, ViewGroup viewGroup) {
            // Each call inflates a fresh row instead of reusing the passed view. With a null
            // parent, the layout root's params are not resolved against the grid.
            View row = inflater.inflate(R.layout.module_shoeadapter_myalbum, null, false);
            row.findViewById(R.id.cv_items).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            ImageView imageView = row.findViewById(R.id.imageView);
            ImageView imgDelete = row.findViewById(R.id.imgDelete);
            TextView albumTitle = row.findViewById(R.id.albumTitle);
            TextView textView = row.findViewById(R.id.totalImage);
            // title holds the absolute path of the folder's first child (set in doInBackground),
            // so Glide loads that file as the cover. The placeholder shows until the file decodes.
            Glide.with(activity).load(albumList.get(position).title).placeholder(R.drawable.placeholder).into(imageView);
            // url holds the folder name, and mimeType holds its child count as a decimal string.
            // For example, a folder with 7 entries shows "(7 Items)".
            albumTitle.setText(albumList.get(position).url);
            textView.setText("(" + albumList.get(position).mimeType + " Items)");
            // The delete listener gets this adapter and the row position, which is the same index
            // used into albumList above.
            imgDelete.setOnClickListener(new ConfirmDeleteListener(this, position));
            return row;
        }

        public AlbumAdapter(Activity activity, ArrayList<MediaInfo> arrayList) {
            this.activity = activity;
            albumList = arrayList;
            inflater = LayoutInflater.from(activity);
        }

        /**
         * Returns the position itself, not the MediaInfo. A caller that wants the album must index
         * albums.
         */
        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public int getCount() {
            return albumList.size();
        }
    }

    /**
     * Collects into its own found list on the worker thread, so albums is changed only on the main
     * thread in onPostExecute. An AsyncTask instance runs once, so each load needs a new task.
     */
    public class AlbumLoadTask extends AsyncTask<String, Void, String> {
        private final ArrayList<MediaInfo> found = new ArrayList<>();

        @Override
        protected String doInBackground(String... strArr) {
            try {
                // The path is relative to the external storage root. The Insta_Saver subfolder
                // that InstaDownloadFragment reads lies inside it, so it becomes an album too when
                // it is non-empty.
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Download/Story Saver For Instagram");
                if (file.exists()) {
                    File[] listFiles = file.listFiles();
                    if (listFiles != null) {
                        for (int i = 0; i < listFiles.length; i++) {
                            // Only folders with at least one child become albums.
                            if (listFiles[i].isDirectory() && listFiles[i].getAbsolutePath().length() != 0 && new File(listFiles[i].getAbsolutePath()).listFiles().length != 0) {
                                MediaInfo fi = new MediaInfo();
                                fi.filePath = listFiles[i].getAbsolutePath();
                                fi.url = listFiles[i].getName();
                                // Counts files and subfolders alike. For example, 12 entries give
                                // the string "12".
                                fi.mimeType = String.valueOf((long) new File(listFiles[i].getAbsolutePath()).listFiles().length);
                                // The first entry from listFiles becomes the cover. listFiles
                                // promises no order, so the cover can change between scans.
                                fi.title = listFiles[i].listFiles()[0].getAbsolutePath();
                                found.add(fi);
                            }
                        }
                    }
                }
            } catch (Exception unused) {
            }
            // Any exception thrown during the scan is swallowed, and the folders found before it
            // are kept. onPostExecute ignores the returned string.
            return "Executed";
        }

        @Override
        protected void onPostExecute(String str) {
            // Runs on the main thread. An empty result shows the no-data layout over an empty grid.
            albums.clear();
            albums.addAll(found);
            albumAdapter.notifyDataSetChanged();
            if (albums.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                return;
            }
            emptyLayout.setVisibility(View.GONE);
        }

        public AlbumLoadTask() {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.creation_activity, container, false);
        emptyLayout = rootView.findViewById(R.id.ll_nodata);
        LottieAnimationView gif = rootView.findViewById(R.id.lottie);
        gif.setAnimation("no_image.json");
        gif.playAnimation();

        GridView photoGridView = rootView.findViewById(R.id.rv);
        // Item clicks go to AlbumItemClickListener with this fragment. Note that the adapter's
        // getItem returns only the position.
        photoGridView.setOnItemClickListener(new AlbumItemClickListener(this));
        // The adapter is given albums itself rather than a copy, which is what lets onPostExecute
        // refresh the grid in place.
        albumAdapter = new AlbumAdapter(requireActivity(), albums);
        ((GridView) rootView.findViewById(R.id.rv)).setAdapter(albumAdapter);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume, so it runs after the current main-thread message completes.
        new Handler().post(new LoadFilesRunnable(this));
    }

    public AlbumFragment() {
        // albums is created once per fragment instance and never replaced, because the adapter
        // keeps the same reference.
        albums = new ArrayList<>();
    }
}
