/*
 * Builds the quotes of one category into a shared static list and shows them in a RecyclerView.
 * For an ordinary category, it copies from the home screen's in-memory categories the quotes of
 * the one whose name matches, and looks up each quote's liked value in the local Quotes table by
 * id. For Favourites, every row of that table becomes an entry. The image screen reads a quote
 * from this same static list by position, so the list's order defines those positions. A result
 * with request code 100 redraws the list.
 */
package video.downloader.freevideodownloader.captions;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.ui.InstanceHolder;
import app.ui.QuoteAdapter;
import app.ui.QuotesDbHelper;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.captions.Model.QuotesModel;

public class Activity_List_Caption extends AppCompatActivity implements View.OnClickListener {
    public RecyclerView recyclerView;
    public QuoteAdapter adapter;
    /**
     * Shared with the image screen and cleared and refilled on each onCreate, so the newest list
     * screen decides what the image screen reads.
     */
    public static ArrayList<QuotesModel> quotes = new ArrayList<>();

    public QuotesDbHelper dbHelper;
    public String categoryName;
    public int categoryId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotelist);
        this.dbHelper = new QuotesDbHelper(this);
        getSharedPreferences("ad_pref", 0);
        this.categoryName = getIntent().getStringExtra("CategoryName");
        // The category id arrives as a string extra and is parsed here.
        this.categoryId = Integer.parseInt(getIntent().getStringExtra("CategoryID"));
        if (InstanceHolder.instance == null) {
            InstanceHolder.instance = new InstanceHolder();
        }
        recyclerView = (RecyclerView) findViewById(R.id.rcvQuoteList);

        // Every category is walked quote by quote, but only quotes of the one whose name equals
        // categoryName are kept, in their stored order.
        if (!this.categoryName.equals("Favourites")) {
            if (quotes.size() > 0)
                quotes.clear();
            for (int j = 0; j < (Activity_Home_Caption.captions.size()); j++) {
                for (int i = 0; i < (Activity_Home_Caption.captions.get(j).getQuote().size()); i++) {
                    if (Activity_Home_Caption.captions.get(j).getName().equals(this.categoryName)) {
                        QuotesModel quotesModel = new QuotesModel();
                        String str_id = String.valueOf(Activity_Home_Caption.captions.get(j).getQuote().get(i).getId());
                        String str_quote = Activity_Home_Caption.captions.get(j).getQuote().get(i).getQuote();
                        quotesModel.setId(str_id);
                        quotesModel.setQuote(str_quote);
                        int position = Activity_Home_Caption.captions.get(j).getQuote().get(i).getId();
                        SQLiteDatabase database = this.dbHelper.getWritableDatabase();
                        // When several rows share the SID, column 1 of the last row wins; with no
                        // row, the liked value stays the empty string.
                        Cursor cursor = database.rawQuery("select * from Quotes where SID = '" + position + "'", null);

                        String isFavourite = "";
                        if (cursor.moveToFirst()) {
                            do {
                                isFavourite = cursor.getString(1);
                            } while (cursor.moveToNext());
                        }
                        cursor.close();
                        quotesModel.setLiked(isFavourite);
                        quotes.add(quotesModel);
                    }
                }
            }

        }

        else {

            try {
                SQLiteDatabase database = this.dbHelper.getWritableDatabase();
                // Each row becomes one entry, with columns 1, 2 and 3 as id, quote and liked
                // value; no rows, or a null cursor, leaves the list empty.
                Cursor cursor = database.rawQuery("select * from Quotes", null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        if (quotes.size() > 0) {
                            quotes.clear();
                        }
                        do {
                            QuotesModel quotesModel = new QuotesModel();
                            String str_id = cursor.getString(1);
                            String str_quote = cursor.getString(2);
                            String str_liked = cursor.getString(3);
                            quotesModel.setId(str_id);
                            quotesModel.setQuote(str_quote);
                            quotesModel.setLiked(str_liked);
                            quotes.add(quotesModel);


                        } while (cursor.moveToNext());

                    } else {
                        if (quotes.size() > 0) {
                            quotes.clear();
                        }
                    }

                } else if (quotes.size() > 0) {
                    quotes.clear();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        TextView textView = (TextView) findViewById(R.id.tvCategory);
        textView.setText(this.categoryName);

        if (!this.categoryName.equals("Favourites")) {
            this.adapter = new QuoteAdapter(this, quotes, this.categoryId, this.categoryName);
        } else if (quotes == null || quotes.size() <= 0) {
            findViewById(R.id.tvNofav).setVisibility(View.VISIBLE);
        } else
            this.adapter = new QuoteAdapter(this, quotes, this.categoryId, this.categoryName);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        findViewById(R.id.ivBack).setOnClickListener(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returned) {
        super.onActivityResult(requestCode, resultCode, returned);
        // Only an OK result for request 100 redraws, from the static list as it now stands.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // The back icon is the only view registered, so any click here closes the screen.
        finish();
    }
}
