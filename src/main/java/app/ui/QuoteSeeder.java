/*
 * Chooses a random quote from the shared category list and stores its id, its category id and its
 * text in the ad_pref preferences. A new pick is made when no quote id is stored yet, or when the
 * day stored under date in the premium preferences differs from today. When the list is not empty,
 * today's date is then written. It runs from QuoteCategoryCallback after that list has been
 * filled.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.Random;

import video.downloader.freevideodownloader.captions.Activity_Home_Caption;
import video.downloader.freevideodownloader.captions.Model.ModelCaption;

public final class QuoteSeeder implements Runnable {
    
    public final QuoteCategoryCallback home;
    
    @Override
    public final void run() {
        Activity activity = home.activity;
        ArrayList<ModelCaption.Data> categories = Activity_Home_Caption.captions;
        Objects.requireNonNull(activity);
        // With no category kept there is no quote to draw, so nothing is stored.
        if (categories.isEmpty()) {
            return;
        }
        Date currentDate = Calendar.getInstance().getTime();
        // Days are compared as dd-MM-yyyy strings in the device's default time zone. Any change of
        // calendar day, including one caused by a clock change, counts as a new day.
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        SharedPreferences shared = activity.getSharedPreferences("premium", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        SharedPreferences sharedPreferences = activity.getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
        // no_quote is the default returned when no quote id has been saved, which marks a first
        // run.
        if (sharedPreferences.getString("pref_quote_id", "no_quote").equals("no_quote")) {
            // nextInt returns 0 to size - 1, so with five categories rand_cat is one of 0 to 4.
            // The empty check above keeps the bound above zero.
            int rand_cat = new Random().nextInt(Activity_Home_Caption.captions.size());
            final SharedPreferences.Editor pref = sharedPreferences.edit();
            // Both loops repeat the same writes once per quote across all categories. rand_cat
            // stays fixed and only rand_sub_cat is redrawn, so the last draw wins. pref_quote_id
            // receives the quote's id and pref_category_id the category id.
            for (int i = 0; i < Activity_Home_Caption.captions.size(); i++) {
                // The inner body runs once for each quote of each category. With kept categories
                // holding 4, 1 and 2 quotes, seven picks are written one after another.
                for (int j = 0; j < Activity_Home_Caption.captions.get(i).getQuote().size(); j++) {
                    int rand_sub_cat = new Random().nextInt(Activity_Home_Caption.captions.get(rand_cat).getQuote().size());
                    pref.putString("pref_quote_id", String.valueOf(Activity_Home_Caption.captions.get(rand_cat).getQuote().get(rand_sub_cat).getId()));
                    pref.putString("pref_category_id", Activity_Home_Caption.captions.get(rand_cat).getId());
                    pref.putString("pref_quote", Activity_Home_Caption.captions.get(rand_cat).getQuote().get(rand_sub_cat).getQuote());
                    pref.apply();
                }
            }
        } else {
            // A missing date defaults to today's string, so when a quote id is stored but no date
            // is, no new quote is picked.
            String quotedate = shared.getString("date", dateFormat.format(currentDate));
            if (!quotedate.equals(dateFormat.format(currentDate))) {
                int rand_cat = new Random().nextInt(Activity_Home_Caption.captions.size());
                final SharedPreferences.Editor pref = sharedPreferences.edit();
                for (int i = 0; i < Activity_Home_Caption.captions.size(); i++) {
                    for (int j = 0; j < Activity_Home_Caption.captions.get(i).getQuote().size(); j++) {
                        int rand_sub_cat = new Random().nextInt(Activity_Home_Caption.captions.get(rand_cat).getQuote().size());
                        pref.putString("pref_quote_id", String.valueOf(Activity_Home_Caption.captions.get(rand_cat).getQuote().get(rand_sub_cat).getId()));
                        pref.putString("pref_category_id", Activity_Home_Caption.captions.get(rand_cat).getId());
                        pref.putString("pref_quote", Activity_Home_Caption.captions.get(rand_cat).getQuote().get(rand_sub_cat).getQuote());
                        pref.apply();
                    }
                }
            }
        }
        // This is written on every run with categories, whichever branch was taken.
        editor.putString("date", dateFormat.format(currentDate));
        // apply saves in the background and reports no failure.
        editor.apply();
    }
    
    public QuoteSeeder(QuoteCategoryCallback h) {
        this.home = h;
    }
}
