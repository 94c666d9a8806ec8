/*
 * Shows the images in app.selectedImages in a grid, followed by 20 invisible filler cells unless
 * placeholderEnabled is set. View type 1 marks a filler, which bind only hides. Each real cell
 * loads its thumbnail through Glide and wires a remove button to RemoveImageClickListener. That
 * button is hidden while canAddMore holds.
 */
package app.creator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import video.downloader.freevideodownloader.MyApplicationClass;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.dpcreater.Activity_PhotoSelection_Creater;
import video.downloader.freevideodownloader.dpcreater.ModelDataImage;

public class SelectedAdapter extends RecyclerView.Adapter {
	public final LayoutInflater inflater;
	public ItemClickListener<Object> listener;
	public final Activity_PhotoSelection_Creater activity;
	/**
	 * When true, the fillers are dropped and every position is type 0.
	 */
	public boolean placeholderEnabled = false;
	public final RequestManager imageLoader;
	public final MyApplicationClass app;

	public SelectedAdapter(Activity_PhotoSelection_Creater activity) {
		this.activity = activity;
		this.app = MyApplicationClass.instance;
		this.inflater = LayoutInflater.from(activity);
		this.imageLoader = Glide.with(activity);
	}

	@Override
	public int getItemCount() {
		// Without the flag, 20 invisible filler cells follow the selected images
		return app.selectedImages.size() + (placeholderEnabled ? 0 : 20);
	}

	@Override
	public int getItemViewType(int position) {
		super.getItemViewType(position);
		if (placeholderEnabled) {
			return 0;
		}
		// With 3 selected images and the flag off, the count is 23: positions 0 to 2 are type 0
		// and 3 to 22 are type 1.
		return position >= app.selectedImages.size() ? 1 : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		SelectedViewHolder selectedHolder = (SelectedViewHolder) holder;
		if (getItemViewType(position) == 1) {
			selectedHolder.itemView.setVisibility(View.INVISIBLE);
		} else {
			selectedHolder.itemView.setVisibility(View.VISIBLE);
			// A position past the list end gets an empty ModelDataImage instead of throwing.
			ModelDataImage image = app.selectedImages.size() <= position
					? new ModelDataImage()
					: (ModelDataImage) app.selectedImages.get(position);

			imageLoader.load(image.image_Path_sd).into(selectedHolder.thumbnail);

			if (canAddMore()) {
				selectedHolder.removeButton.setVisibility(View.GONE);
			} else {
				selectedHolder.removeButton.setVisibility(View.VISIBLE);
			}
			selectedHolder.removeButton.setOnClickListener(new RemoveImageClickListener(this,image, position));
		}
	}

	public class SelectedViewHolder extends RecyclerView.ViewHolder {
		public final View itemView;
		public final ImageView thumbnail;
		public final ImageView removeButton;

		public SelectedViewHolder(View v) {
			super(v);
			itemView = v;
			thumbnail = (ImageView) v.findViewById(R.id.img_thumb);
			removeButton = (ImageView) v.findViewById(R.id.img_remove_pic);
		}
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_grid_selected, parent, false);
		RecyclerView.ViewHolder viewHolder = new SelectedViewHolder(view);
		if (getItemViewType(viewType) == 1) {
			view.setVisibility(View.INVISIBLE);
		} else {
			view.setVisibility(View.VISIBLE);
		}
		return viewHolder;
	 }

	/**
	 * True only while at most 3 images are selected and the activity's lockMinimumSelection is
	 * set; with the lock on, 3 images hide the remove buttons and a fourth shows them.
	 */
	public final boolean canAddMore() {
		return app.selectedImages.size() <= 3 && activity.lockMinimumSelection;
	}
}
