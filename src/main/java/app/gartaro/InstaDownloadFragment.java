/*
 * Lists the files saved in the Insta_Saver folder on external storage as a three-column grid.
 * Tapping one opens a swipeable viewer at that file. loadImages rebuilds imagePaths from the
 * folder and sets a new adapter on the grid. It runs from onCreateView, from every onResume, and
 * whenever the fragment becomes visible to the user. The fragment is the ImageClickListener handed
 * to the adapter, so taps come back to onImageClick with an index into imagePaths.
 */
package app.gartaro;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.media.MediaPagerAdapter;
import app.media.actions.InstaDownloadAdapter;
import app.callbacks.ImageClickListener;
import video.downloader.freevideodownloader.R;

public class InstaDownloadFragment extends Fragment implements ImageClickListener {
    public InstaDownloadAdapter imageAdapter;
    public RecyclerView photoList;
    /**
     * Created in onCreateView and refilled in place by loadImages. The grid adapter and the
     * viewer's pager adapter are both given this same list.
     */
    public ArrayList<String> imagePaths;
    public LinearLayout emptyLayout;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.insta_download_fragment,
                container, false);
        imagePaths = new ArrayList<>();
        photoList = rootView.findViewById(R.id.rvdownload);
        emptyLayout = rootView.findViewById(R.id.ll_nodata);
        LottieAnimationView gif = rootView.findViewById(R.id.lottie);
        gif.setAnimation("no_image.json");
        gif.playAnimation();
        loadImages();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Emptied when the fragment is destroyed. The list object stays, so later calls see size
        // zero rather than null.
        imagePaths.clear();
    }

    @Override
    public void onImageClick(int index) {
        // With no paths nothing opens, since the pager would have no page at index.
        if (imagePaths.size() > 0) {
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.image_slider_layout, null);
            ViewPager viewPager = itemView.findViewById(R.id.vp);
            IndefinitePagerIndicator recyclerview_pager_indicator = itemView.findViewById(R.id.recyclerview_pager_indicator);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(itemView);
            builder.setCancelable(true);
            Dialog alertDialog = builder.create();
            // Only the slider layout's own background shows.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog shows only while the host activity is not finishing.
            if (!getActivity().isFinishing() && !alertDialog.isShowing()) {
                alertDialog.show();
            }
            if (imagePaths.size() > 0) {
                viewPager.setAdapter(new MediaPagerAdapter(imagePaths, getActivity()));
                // index is a position in imagePaths, the same order the grid uses, so the viewer
                // opens on the tapped file.
                viewPager.setCurrentItem(index);
            }
            recyclerview_pager_indicator.attachToViewPager(viewPager);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadImages();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        try {
            System.gc();
            // Both calls only request a collection, which the runtime is free to skip.
            Runtime.getRuntime().gc();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView; onCreateView then loads the list itself.
        if (isVisibleToUser && imagePaths != null) {
            if (imagePaths.size() == 0) {
                // Reflects the list as the previous load left it. loadImages below sets it again
                // from the folder.
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
            loadImages();
        }
    }

    /**
     * Clears imagePaths, rescans the folder and, when files exist, sets a new adapter on the grid.
     * If the folder does not exist, nothing else changes: the emptied old adapter stays and the
     * empty layout keeps its last state.
     */
    public void loadImages() {
        try {
            // imagePaths is null until onCreateView has run; errors from that are absorbed by
            // the outer catch.
            if (imagePaths != null) {
                imagePaths.clear();
            }
            // The adapter on the grid is told the list was emptied; it stays there when no file is
            // found below.
            if (imageAdapter != null) {
                imageAdapter.notifyDataSetChanged();
            }
            File file = new File(Environment.getExternalStorageDirectory()
                    .getAbsolutePath(), "Download/Story Saver For Instagram/Insta_Saver");
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                if (listFiles != null) {
                    // Sorted with NewestFirstComparator before the paths are copied, so the grid
                    // order and the viewer index both follow that comparator.
                    Arrays.sort(listFiles, NewestFirstComparator.INSTANCE);
                    for (File imageFile : listFiles) {
                        // Every entry is added, subfolders included. No extension filter is
                        // applied.
                        imagePaths.add(imageFile.getAbsolutePath());
                    }
                    if (imagePaths.size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                    }
                    // A new three-column layout manager is set on every load.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
                    photoList.setLayoutManager(gridLayoutManager);
                    if (imagePaths.size() > 0) {
                        // A fresh adapter is created rather than notifying the old one. With zero
                        // files, the old adapter was already notified of the clear above.
                        imageAdapter = new InstaDownloadAdapter(getActivity(), imagePaths, this);
                        photoList.setAdapter(imageAdapter);
                    }
                } else {
                    // listFiles returns null when the folder cannot be read, and that is treated
                    // as no files.
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
        }
    }
}
