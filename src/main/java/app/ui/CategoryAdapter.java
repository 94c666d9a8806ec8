/*
 * Binds caption categories to rows, taking each row's name from the list and its icon from the
 * category_images array at the same position. Names and icons are paired only by index, so the
 * array needs at least as many entries as the list. Row clicks go to a CategoryClickListener built
 * with the holder, which reaches the data through the holder's adapter field.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.captions.Model.ModelCaption;

public class CategoryAdapter extends RecyclerView.Adapter {
    public final ArrayList<ModelCaption.Data> categories;
    public final Context context;
    public final TypedArray images;

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps the outer adapter on the holder so code given only the holder can reach the
         * category list and context.
         */
        public final CategoryAdapter adapter = CategoryAdapter.this;
        public final ImageView icon;
        public final TextView title;

        public CategoryViewHolder(View view) {
            super(view);
            // Forces software rendering for the caption_cv view only; the rest of the row keeps
            // its default layer type.
            view.findViewById(R.id.caption_cv).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            this.title = view.findViewById(R.id.tvTitle);
            this.icon = view.findViewById(R.id.ivCat);
            view.setOnClickListener(new CategoryClickListener(this));
        }
    }

    public CategoryAdapter(Context context, ArrayList<ModelCaption.Data> arrayList) {
        this.categories = arrayList;
        this.context = context;
        this.images = context.getResources().obtainTypedArray(R.array.category_images);
    }

    @Override
    public int getItemCount() {
        ArrayList<ModelCaption.Data> arrayList = this.categories;
        // A null category list yields zero rows.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        categoryViewHolder.title.setText(this.categories.get(position).getName());
        // When the array has no resource at this position, getResourceId returns the -1 default
        // and that is what Glide is asked to load.
        Glide.with(this.context).load(this.images.getResourceId(position, -1)).into(categoryViewHolder.icon);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.itemview_category, viewGroup, false));
    }
}
