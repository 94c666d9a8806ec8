/*
 * Shows the images of the chosen folder, read from the static list
 * Activity_PhotoSelection_Creater.folderImages on every count and bind, so whoever changes that
 * list has to notify this adapter. Each cell loads its thumbnail through Glide and passes clicks
 * to PhotoItemClickListener along with the adapter, the holder, the image and its bound position.
 */
package app.creator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import video.downloader.freevideodownloader.MyApplicationClass;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.dpcreater.Activity_PhotoSelection_Creater;
import video.downloader.freevideodownloader.dpcreater.ModelDataImage;

public class PhotoAdapter extends RecyclerView.Adapter {
	public final LayoutInflater inflater;
	
	public final RequestManager imageLoader;
	public final MyApplicationClass app = MyApplicationClass.instance;
	public ItemClickListener<Object> listener;

	@Override
	public int getItemCount() {
		// Read live from the shared list rather than from a copy held by the adapter.
		return Activity_PhotoSelection_Creater.folderImages.size();
	}

	public PhotoAdapter(Context context) {
		this.inflater = LayoutInflater.from(context);
		this.imageLoader = Glide.with(context);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
		  ModelDataImage image = Activity_PhotoSelection_Creater.folderImages.get(position);

		  // The count label is hidden on every bind, so a recycled cell never shows an old count;
		  // its text is still set, empty for a counter of 0 and "2" for a counter of 2.
		  photoHolder.countText.setVisibility(View.GONE);
		  photoHolder.countText.setSelected(true);
		  TextView textView = photoHolder.countText;
		  int i = image.image_Counter;
		  textView.setText(i == 0 ? "" : String.valueOf(i));

		  imageLoader.load(image.image_Path_sd).into(photoHolder.thumbnail);

		photoHolder.clickArea.setOnClickListener(new PhotoItemClickListener(this,photoHolder, image, position));

	}

	public class PhotoViewHolder extends RecyclerView.ViewHolder {
		public final View itemView;
		public final View clickArea;
		public final ImageView thumbnail;
		public final TextView countText;

		public PhotoViewHolder(View v) {
			super(v);
			itemView = v;
			thumbnail = (ImageView) v.findViewById(R.id.img_folders_main);
			countText = (TextView) v.findViewById(R.id.folders_txt_main);
			clickArea = v.findViewById(R.id.viewclikers);
		}
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new PhotoViewHolder(inflater.inflate(R.layout.items_by_folder, parent, false));
	}
}
