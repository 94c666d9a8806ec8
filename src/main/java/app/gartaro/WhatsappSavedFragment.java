/*
 * Shows a three-column grid of files saved from WhatsApp, read from the Download/Story Saver For
 * Instagram/Whatsapp_Saver folder on external storage. The list is rebuilt in onResume only when
 * the static shouldRefresh flag is set; otherwise the previous grid stays. A fresh fragment
 * therefore shows nothing until that flag is raised, for example by HomeFragment's WhatsApp tile.
 * Taps come back through onImageClick, which hands the whole path list and the tapped position to
 * the image viewer.
 */
package app.gartaro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.callbacks.ImageClickListener;
import app.media.actions.InstaDownloadAdapter;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.activity.Activity_View_Whatsapp_Images;

public class WhatsappSavedFragment extends Fragment implements ImageClickListener {

    public RecyclerView imagesRecycler;
    public LinearLayout noDataLayout;
    /**
     * Kept from onAttach so onImageClick can build its intent.
     */
    public Context context;
    public LottieAnimationView emptyAnimation;
    /**
     * Static so another screen can ask for a reload before this fragment runs onResume. It is cleared
     * as soon as onResume sees it.
     */
    public static boolean shouldRefresh;
    /**
     * The same list backs the adapter and the viewer intent, so a grid position maps to the same
     * entry in both.
     */
    public final ArrayList<String> imagePaths = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.whatsapp_saved_fragment, container, false);
        imagesRecycler = view.findViewById(R.id.rv_images);
        noDataLayout = view.findViewById(R.id.ll_nodata);
        emptyAnimation = view.findViewById(R.id.lottie);
        emptyAnimation.setAnimation("no_image.json");
        emptyAnimation.playAnimation();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (shouldRefresh) {
            // Cleared before loading, so if the load throws, the flag stays false and no retry
            // happens until another screen raises it again.
            shouldRefresh = false;
            try {
                // Clearing first keeps a second refresh from appending duplicate paths.
                if (imagePaths.size() > 0) {
                    imagePaths.clear();
                }

                File file =
                        new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                                "Download/Story Saver For Instagram/Whatsapp_Saver");

                // A missing folder or a null listing leaves the list empty, so the empty-state
                // view shows and the adapter is replaced as for an empty folder.
                if (file.isDirectory()) {
                    File[] listFiles = file.listFiles();
                    if (listFiles != null) {
                        for (File file2 : listFiles) {
                            imagePaths.add(file2.getAbsolutePath());
                        }
                    }
                }


                if (imagePaths.size() == 0) {
                    noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    noDataLayout.setVisibility(View.GONE);
                }

                // A new layout manager and adapter are installed on each refresh instead of
                // updating the existing adapter.
                GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
                imagesRecycler.setLayoutManager(mLayoutManager);
                // File.listFiles promises no order, so reversing it gives the reverse of the
                // listing order, not a date sort.
                Collections.reverse(imagePaths);
                InstaDownloadAdapter instaDownloadAdapter =
                        new InstaDownloadAdapter(getActivity(), imagePaths, this);
                imagesRecycler.setAdapter(instaDownloadAdapter);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        try {
            // Both calls are only hints to the runtime and may not free anything.
            System.gc();
            Runtime.getRuntime().gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        context = mContext;
    }

    @Override
    public void onImageClick(int position) {
        Intent intent = new Intent(context, Activity_View_Whatsapp_Images.class);
        // An ArrayList is passed through the Serializable putExtra overload, so the viewer must
        // read it back as a serializable extra.
        intent.putExtra("images", imagePaths);
        intent.putExtra("pos", position);
        startActivity(intent);
    }
}
