/*
 * Lets the user pick gallery photos for the DP creator, with the selection kept in
 * MyApplicationClass. onCreate loads the images and builds the folder list, the photo grid of
 * app.bucketId and the selected strip; all three adapters report taps to this activity. Each tap
 * reloads folderImages for the current bucket and refreshes the grid and the strip. The strip
 * stays hidden while nothing is selected and slides in once, on the first selection.
 */
package video.downloader.freevideodownloader.dpcreater;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.creator.BackClickListener;
import app.creator.FolderAdapter;
import app.creator.ItemClickListener;
import app.creator.PhotoAdapter;
import app.creator.SelectedAdapter;
import video.downloader.freevideodownloader.MyApplicationClass;
import video.downloader.freevideodownloader.R;

/**
 * Gallery photo picker of the DP creator: the device's image folders (the checked one is open),
 * the open folder's photos, and the strip of selected photos, which slides in with the first
 * selection. Every folder, photo or remove tap comes back through onItemClick.
 */
public class Activity_PhotoSelection_Creater extends AppCompatActivity implements ItemClickListener<Object> {
    /** The photos of the open folder; PhotoAdapter reads this list. */
    public static ArrayList<ModelDataImage> folderImages = new ArrayList<>();
    /** Read by SelectedAdapter.canAddMore: with it set, remove buttons stay hidden up to 3 selected images. */
    public boolean lockMinimumSelection;
    /**
     * The application instance holding bucketId, the loaded images and selectedImages that every
     * adapter here works from.
     */
    public MyApplicationClass app;
    public FolderAdapter folderAdapter;
    public PhotoAdapter photoAdapter;
    public SelectedAdapter selectedAdapter;
    public VerticalSlidingPanel panel;
    public RecyclerView selectedList;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_photo_selection_creater);
        app = MyApplicationClass.instance;
        // Runs before the bucket's images are read below.
        app.loadImages();
        findViewById(R.id.back).setOnClickListener(new BackClickListener(this));

        folderAdapter = new FolderAdapter(this);
        folderAdapter.listener = this;
        RecyclerView folderList = findViewById(R.id.rv_folders);
        folderList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        folderList.setAdapter(folderAdapter);

        // folderImages is static, so this replaces the list PhotoAdapter reads; onItemClick
        // reassigns it after every tap.
        folderImages = app.getImagesForBucket(app.bucketId);
        photoAdapter = new PhotoAdapter(this);
        photoAdapter.listener = this;
        RecyclerView photoList = findViewById(R.id.rv_photos);
        // Three photos per row.
        photoList.setLayoutManager(new GridLayoutManager(this, 3));
        photoList.setAdapter(photoAdapter);

        selectedAdapter = new SelectedAdapter(this);
        selectedAdapter.listener = this;
        panel = findViewById(R.id.panel);
        selectedList = findViewById(R.id.rv_selected);
        selectedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedList.setAdapter(selectedAdapter);
        // With images already in selectedImages, e.g. when the screen is opened again, the strip
        // shows at once without sliding.
        selectedList.setVisibility(app.selectedImages.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** A folder, photo or remove tap: shows the open folder's photos and the selection as they now are. */
    @Override
    public void onItemClick(View view, Object image) {
        // A tap may have changed app.bucketId, so the list is fetched again before the adapters
        // are told to redraw.
        folderImages = app.getImagesForBucket(app.bucketId);
        photoAdapter.notifyDataSetChanged();
        selectedAdapter.notifyDataSetChanged();
        // Three checks limit the slide to once: the strip is still hidden, no slide has been
        // started (quick taps don't restart it), and at least one image is selected. Removing
        // every image does not hide the strip again.
        if (selectedList.getVisibility() != View.VISIBLE && panel.currentAnimation == null && !app.selectedImages.isEmpty()) {
            panel.slideIn(selectedList);
        }
    }
}
