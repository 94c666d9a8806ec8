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
        public final CategoryAdapter adapter = CategoryAdapter.this;
        public final ImageView icon;
        public final TextView title;

        public CategoryViewHolder(View view) {
            super(view);
            view.findViewById(R.id.caption_cv).setLayerType(1, null);
            this.title = (TextView) view.findViewById(R.id.tvTitle);
            this.icon = (ImageView) view.findViewById(R.id.ivCat);
            view.setOnClickListener(new CategoryClickListener(this));
        }
    }

    public CategoryAdapter(Context context, ArrayList<ModelCaption.Data> arrayList) {
        this.categories = arrayList;
        this.context = context;
        this.images = context.getResources().obtainTypedArray(R.array.category_images);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e
    public int getItemCount() {
        ArrayList<ModelCaption.Data> arrayList = this.categories;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e
    public void onBindViewHolder(RecyclerView.ViewHolder a0Var, int i2) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) a0Var;
        categoryViewHolder.title.setText(this.categories.get(i2).getName());
        Glide.with(this.context).load(this.images.getResourceId(i2, -1)).into(categoryViewHolder.icon);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        return new CategoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.itemview_category, viewGroup, false));
    }
}
