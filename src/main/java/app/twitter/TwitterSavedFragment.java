/*
 * Shows the files saved in a fixed Twitter download folder as a three-column grid, and opens a
 * swipeable viewer dialog when a grid item is tapped. The fragment passes imagePaths to the grid
 * adapter and to the pager adapter, and it registers itself as the grid's click callback.
 * loadImages clears and refills that list in place, then notifies the grid. The list is reloaded
 * on every resume and whenever the fragment becomes visible to the user.
 */
package app.twitter;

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

public class TwitterSavedFragment extends Fragment implements ImageClickListener {

    /**
     * Absolute paths of the saved files, newest first after loadImages runs; the field is final,
     * so reloads refill this one list instead of replacing it.
     */
    public final ArrayList<String> imagePaths = new ArrayList<>();
    public RecyclerView photoGrid;
    public InstaDownloadAdapter gridAdapter;
    public LinearLayout emptyView;
    public LottieAnimationView loadingAnimation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fb_download_fragment, container, false);
        photoGrid = rootView.findViewById(R.id.rvfb);
        emptyView = rootView.findViewById(R.id.ll_nodata);
        loadingAnimation = rootView.findViewById(R.id.lottie);
        // Three columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        photoGrid.setLayoutManager(gridLayoutManager);
        gridAdapter = new InstaDownloadAdapter(requireActivity(), imagePaths, this);
        photoGrid.setAdapter(gridAdapter);
        // Loads the named Lottie animation from the app's assets and starts it once the view is
        // created.
        loadingAnimation.setAnimation("no_image.json");
        loadingAnimation.playAnimation();
        return rootView;
    }

    @Override
    public void onImageClick(int pos) {
        // With an empty list the tap is ignored, since there is nothing to page through.
        if (imagePaths.size() != 0) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.image_slider_layout, null);
            ViewPager instaPostsPager = view.findViewById(R.id.vp);
            IndefinitePagerIndicator indicator = view.findViewById(R.id.recyclerview_pager_indicator);
            AlertDialog.Builder builder = new AlertDialog.Builder(this.requireActivity());
            builder.setView(view);
            builder.setCancelable(true);
            // The transparent window background removes the default dialog frame behind the slider
            // layout.
            Dialog bottomSheetDialog = builder.create();
            bottomSheetDialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            try {
                // Showing is skipped while the activity is finishing, and any failure to show is
                // printed; the pager is filled below in either case.
                if (!this.requireActivity()
                    .isFinishing()) {
                    bottomSheetDialog.show();
                }
            } catch (Exception error) {
                error.printStackTrace();
            }
            if (imagePaths.size() > 0) {
                instaPostsPager.setAdapter(new MediaPagerAdapter(imagePaths, this.getActivity()));
                // Opens at the tapped position, so pos 2 shows the third newest file.
                instaPostsPager.setCurrentItem(pos);
            }
            // The indicator tracks this pager's pages.
            indicator.attachToViewPager(instaPostsPager);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up files added while the fragment was not in the
        // foreground.
        loadImages();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads only when the fragment becomes visible, not when it becomes hidden.
        if (isVisibleToUser) {
            loadImages();
        }
    }

    public void loadImages() {
        try {
            if (imagePaths != null) {
                // Clearing first means a reload never duplicates paths.
                imagePaths.clear();
            }
            // The folder path is fixed relative to the root of external storage.
            File directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                "Download/Story Saver For Instagram/Twitter_Saver");

            // A missing folder, or one that cannot be listed, shows the empty view over an empty
            // grid.
            if (directory.isDirectory()) {
                File[] files = directory.listFiles();
                // listFiles returns null when the folder cannot be read, and that case is treated
                // as a folder with no files.
                if (files == null) files = new File[0];

                // Newest modification time first.
                Arrays.sort(files, NewestFirstComparator.INSTANCE);

                for (File file : files) {
                    imagePaths.add(file.getAbsolutePath());
                }
                // A folder that exists but holds no files also shows the empty view.
                if (imagePaths.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }

            // The grid is notified last, so it redraws from the refilled list.
            if (gridAdapter != null) {
                gridAdapter.notifyDataSetChanged();
            }
        } catch (Exception ignore) {

        }
    }

}
