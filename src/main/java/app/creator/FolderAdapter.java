/*
 * Lists the bucket folders held in MyApplicationClass.imagesByBucket, one cell per key, sorted
 * without regard to case. The first sorted name becomes the selected bucket when the adapter is
 * built, and each bind checks the box whose name matches app.bucketId. A cell shows the first
 * image of its bucket as cover and label. Its click area is handed to FolderClickListener with the
 * adapter, the folder name and that cover image.
 */
package app.creator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import video.downloader.freevideodownloader.MyApplicationClass;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.dpcreater.ModelDataImage;

/**
 * Adapter for the folder listing. Displays one cover thumbnail per bucket folder, a folder
 * name label, and a checkbox showing which folder is currently selected.
 */
public class FolderAdapter extends RecyclerView.Adapter {


    public final MyApplicationClass app;

    @Override
    public int getItemCount() {
        // The names are a snapshot taken in the constructor, so buckets added later appear only in
        // a new adapter.
        return folderNames.size();
    }


    public class FolderViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final View clickArea;
        public final CheckBox checkBox;
        public final ImageView thumbnail;
        public final TextView nameText;

        public FolderViewHolder(View v) {
            super(v);
            itemView = v;
            checkBox = (CheckBox) v.findViewById(R.id.folder_checkbox_select);
            thumbnail = (ImageView) v.findViewById(R.id.img_folders_main);
            nameText = (TextView) v.findViewById(R.id.folders_txt_main);
            clickArea = v.findViewById(R.id.viewclikers);
        }
    }

    public ItemClickListener<Object> listener;
    public final LayoutInflater inflater;
    public final RequestManager imageLoader;
    public final ArrayList<String> folderNames;

    /**
     * Casts both arguments to String; with compareToIgnoreCase "apple" sorts before "Banana",
     * whereas natural String order puts "Banana" first because uppercase letters come before
     * lowercase ones.
     */
    public static class CaseInsensitiveComparator implements Comparator {
        @Override
        public int compare(Object left, Object right) {
            return ((String) left).compareToIgnoreCase((String) right);
        }
    }

    public FolderAdapter(Context context) {
        this.app = MyApplicationClass.instance;
        this.imageLoader = Glide.with(context);
        this.folderNames = new ArrayList<>(app.imagesByBucket.keySet());
        Collections.sort(this.folderNames, new CaseInsensitiveComparator());
        if (folderNames.size() > 0) {
            // Overwrites any earlier selection each time an adapter is created; an empty map
            // leaves bucketId untouched.
            app.bucketId = folderNames.get(0);
        }
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderViewHolder folderHolder = (FolderViewHolder) holder;
        String folderName = folderNames.get(position);
        // Each bucket must hold at least one image, since its first image serves as the cover.
        ModelDataImage coverImage = (ModelDataImage) app.getImagesForBucket(folderName).get(0);

        folderHolder.nameText.setSelected(true);
        // The label comes from the cover image's folderName rather than from the map key.
        folderHolder.nameText.setText(coverImage.folderName);

        imageLoader.load(coverImage.image_Path_sd).into(folderHolder.thumbnail);
        folderHolder.checkBox.setChecked(folderName.equals(app.bucketId));
        folderHolder.clickArea.setOnClickListener(new FolderClickListener(this, folderName, coverImage));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderViewHolder(inflater.inflate(R.layout.items, parent, false));
    }
}
