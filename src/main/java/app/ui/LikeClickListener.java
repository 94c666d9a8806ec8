/*
 * Toggles the like state of one quote row. An empty liked value means not liked: the quote's id
 * and text go into the Quotes table with FAV 1, the button shows the pressed icon and liked
 * becomes "1". Any other value deletes the Quotes rows for that id, shows the unpressed icon and
 * clears liked.
 */
package app.ui;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;

import video.downloader.freevideodownloader.R;

public final class LikeClickListener implements View.OnClickListener {
    
    public final QuoteAdapter.QuoteViewHolder viewHolder;
    public final QuoteAdapter adapter;
    /**
     * Fixed when the listener is made, so a click acts on whichever list entry is at this index,
     * even if the list has changed since then.
     */
    public final int position;
    
    @Override
    public final void onClick(View view) {
        QuoteAdapter adapter = this.adapter;
        int position = this.position;
        QuoteAdapter.QuoteViewHolder viewHolder = this.viewHolder;
        if (adapter.quotes.get(position).getLiked().equals("")) {
            SQLiteOpenHelper helper = adapter.dbHelper;
            String id = adapter.quotes.get(position).getId();
            String quotes = adapter.quotes.get(position).getQuote();
            SQLiteDatabase database = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("SID", id);
            values.put("QUOTES", quotes);
            values.put("FAV", 1);
            database.insert("Quotes", null, values);
            database.close();
            viewHolder.likeButton.setImageResource(R.drawable.like_press_01);
            adapter.quotes.get(position).setLiked("1");
        } else {
            SQLiteOpenHelper helper = adapter.dbHelper;
            String id = adapter.quotes.get(position).getId();
            SQLiteDatabase database = helper.getReadableDatabase();
            // The id is bound as a query argument, and every row with this SID is removed.
            database.execSQL("DELETE FROM Quotes where SID = ?", new Object[]{id});
            viewHolder.likeButton.setImageResource(R.drawable.like_unpress_01);
            adapter.quotes.get(position).setLiked("");
        }
    }
    
    public LikeClickListener(QuoteAdapter adapter, int position, QuoteAdapter.QuoteViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = viewHolder;
    }
}
