/*
 * Lists the files saved in a fixed download folder on external storage as a three-column grid, and
 * opens a paged dialog at the file that was tapped. The folder is scanned again into
 * downloadedPaths on every onResume and each time the page becomes visible. That one list backs
 * both the grid adapter and the pager built in onImageClick. The views are looked up in
 * onCreateView, so a load needs the view to exist first.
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

import app.callbacks.ImageClickListener;
import app.media.MediaPagerAdapter;
import app.media.actions.InstaDownloadAdapter;
import video.downloader.freevideodownloader.R;

public class FbDownloadFragment extends Fragment implements ImageClickListener {
    /**
     * Absolute paths from the last scan. loadDownloads clears and refills the list, and onDestroy
     * empties it.
     */
    public final ArrayList<String> downloadedPaths = new ArrayList<>();
    public RecyclerView fbList;
    public LinearLayout emptyView;
    public LottieAnimationView animationView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fb_download_fragment, container, false);
        fbList = view.findViewById(R.id.rvfb);
        emptyView = view.findViewById(R.id.ll_nodata);
        animationView = view.findViewById(R.id.lottie);
        // Lottie loads this animation from the app's assets by file name.
        animationView.setAnimation("no_image.json");
        animationView.playAnimation();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        downloadedPaths.clear();
    }

    @Override
    public void onImageClick(int position) {
        // With no files there is nothing to page through, so no dialog is built.
        if (downloadedPaths.size() == 0) {
            return;
        }
        View layout = LayoutInflater.from(getActivity())
                .inflate(R.layout.image_slider_layout, null);
        ViewPager viewPager = layout.findViewById(R.id.vp);
        IndefinitePagerIndicator recyclerview_pager_indicator = layout.findViewById(R.id.recyclerview_pager_indicator);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setView(layout);
        alertDialog.setCancelable(true);
        Dialog dialog = alertDialog.create();
        // The transparent window background replaces the default dialog background, so only the
        // slider layout itself is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // show() is skipped when getActivity().isFinishing() is true, and an exception from it is only
        // logged. The pager below is still set up either way.
        try {
            if (!getActivity().isFinishing())
                dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (downloadedPaths.size() > 0) {
            // The pager reads the same list as the grid, and position is used directly as an index
            // into it. For example, position 2 opens downloadedPaths.get(2).
            viewPager.setAdapter(new MediaPagerAdapter(downloadedPaths, getActivity()));
            viewPager.setCurrentItem(position);
        }
        recyclerview_pager_indicator.attachToViewPager(viewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDownloads();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        try {
            // Both calls only request a collection, and any exception is printed and ignored.
            System.gc();
            Runtime.getRuntime().gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Reloads only when the page turns visible, not when it is hidden.
        if (visible) {
            loadDownloads();
        }
    }

    public void loadDownloads() {
        try {
            // The list is cleared before the scan so that a rescan does not append every file a
            // second time.
            if (downloadedPaths != null)
                downloadedPaths.clear();
            // The path is resolved under the root of external storage.
            File source = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                    "Download/Story Saver For Instagram/Facebook_Saver");
            // If the path is not a directory, the list stays cleared and the grid and empty view
            // are not touched.
            if (source.isDirectory()) {
                File[] files = source.listFiles();
                // listFiles returns null when the listing fails, and that case shows the empty
                // view.
                if (files != null) {
                    // The entries are sorted before they are copied, so the grid and pager follow
                    // the comparator's order.
                    Arrays.sort(files, NewestFirstFileComparator.INSTANCE);
                    // Every entry is added, including any subdirectories.
                    for (File file : files) {
                        downloadedPaths.add(file.getAbsolutePath());
                    }
                    if (downloadedPaths.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                    // Each load creates a new three-column layout manager and a new adapter,
                    // replacing the previous ones.
                    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
                    fbList.setLayoutManager(layoutManager);
                    // This fragment is passed as the adapter's ImageClickListener.
                    InstaDownloadAdapter instaDownloadAdapter = new InstaDownloadAdapter(getActivity(), downloadedPaths, this);
                    fbList.setAdapter(instaDownloadAdapter);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
        }
    }
}
