/*
 * Opens the caption list screen for the tapped category from the adapter's context. It passes the
 * holder's title text as CategoryName and the id of the category at the holder's adapter position
 * as CategoryID.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import java.util.Objects;

import video.downloader.freevideodownloader.captions.Activity_List_Caption;

public final class CategoryClickListener implements View.OnClickListener {
    
    public final CategoryAdapter.CategoryViewHolder holder;
    
    @Override
    public final void onClick(View view) {
        CategoryAdapter.CategoryViewHolder h = this.holder;
        Objects.requireNonNull(h);
        Intent i = new Intent(h.adapter.context, Activity_List_Caption.class);
        i.putExtra("CategoryName", h.title.getText().toString());
        // The position is read at click time, not when the holder was bound.
        i.putExtra("CategoryID", h.adapter.categories.get(h.getAdapterPosition()).getId());
        h.adapter.context.startActivity(i);
    }
    
    public CategoryClickListener(CategoryAdapter.CategoryViewHolder holder) {
        this.holder = holder;
    }
}
