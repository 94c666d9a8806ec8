/*
 * Binds hashtag categories to grid cells and turns each category's name into a display label and
 * an icon. onBindViewHolder compares the name against a fixed set of known names. A match picks a
 * label, sometimes split over two lines, along with its drawable, and any other name shows as it
 * is. Each bind attaches a HomeCategoryClickListener that later reads items and listener back from
 * this adapter.
 */
package app.hashtag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.model.Hashtag_Model;

/**
 * Uses the raw RecyclerView.Adapter type, so onBindViewHolder casts each holder back to
 * HashtagViewHolder, which is the only type onCreateViewHolder creates.
 */
public class HashtagAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Declared as an empty interface, but HomeCategoryClickListener casts it to
     * Home_Hash_Activity. It must therefore be that activity, or a click throws
     * ClassCastException.
     */
    public final HashtagAdapterListener listener;
    /**
     * Read by index both when binding and when clicking, so a position only means something
     * against the list's current contents.
     */
    public ArrayList<Hashtag_Model.Data> items;

    public HashtagAdapter(Context context, ArrayList<Hashtag_Model.Data> arrayList, HashtagAdapterListener hashtagAdapterListener) {
        this.context = context;
        this.listener = hashtagAdapterListener;
        this.items = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every cell uses the same layout, and the viewType argument is ignored.
        return new HashtagViewHolder(LayoutInflater.from(this.context).inflate(R.layout.layout_game_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String category;
        HashtagViewHolder holders = (HashtagViewHolder) holder;

        // Names are matched ignoring case, and the first matching branch wins. A name that matches
        // no branch shows as it is, with the generic "other" drawable.
        if (items.get(position).getName().equalsIgnoreCase("Popular")) {
            // Each branch sets both the text and the icon, so a recycled holder never keeps the
            // previous cell's label or picture. Labels use fixed casing: a name of "POPULAR" still
            // shows "Popular".
            category = "Popular";
            holders.letterIcon.setImageDrawable(context.getDrawable(R.drawable.ic_popular_01_new));
            holders.hashtagText.setText(category);
        } else if (items.get(position).getName().equalsIgnoreCase("Family")) {
            category = "Family";
            holders.letterIcon.setImageDrawable(context.getDrawable(R.drawable.ic_family_01_new));
            holders.hashtagText.setText(category);
        } else if (items.get(position).getName().equalsIgnoreCase("Social/People")) {
            // The slash becomes a line break, so "Social/People" shows as Social above People.
            category = "Social \nPeople";
            holders.letterIcon.setImageDrawable(context.getDrawable(R.drawable.ic_social_people_01_new));
            holders.hashtagText.setText(category);
        } else if (items.get(position).getName().equalsIgnoreCase("Holidays / Celebrations")) {
            // The spaced slash becomes a line break and the final s is dropped: "Holidays /
            // Celebrations" shows Holidays above Celebration.
            category = "Holidays\nCelebration";
            holders.letterIcon.setImageDrawable(context.getDrawable(R.drawable.ic_holiday_celebration_01_new));
            holders.hashtagText.setText(category);
        } else if (items.get(position).getName().equalsIgnoreCase("Food")) {
            category = "Food";
            holders.letterIcon.setImageDrawable(context.getDrawable(R.drawable.ic_food_01_new));
            holders.hashtagText.setText(category);
        } else if (items.get(position).getName().equalsIgnoreCase("Art/Photography")) {
            // "Art/Photography" shows on two lines, Art above Photography.
            category = "Art\nPhotography";
            holders.letterIcon.setImageDrawable(context.getDrawable(R.drawable.ic_art_photogrphy_01_new));
            holders.hashtagText.setText(category);
        } else if (items.get(position).getName().equalsIgnoreCase("Nature")) {
            category = "Nature";
            holders.hashtagText.setText(category);
            holders.letterIcon.setImageDrawable(context.getDrawable(R.drawable.ic_nature_01_new));
        } else if (items.get(position).getName().equalsIgnoreCase("Weather/Seasons")) {
            category = "Weather\nSeasons";
            holders.hashtagText.setText(category);
            holders.letterIcon.setImageDrawable(context.getDrawable(R.drawable.ic_weather_season_01_new));
        } else if (items.get(position).getName().equalsIgnoreCase("Animals")) {
            category = "Animals";
            holders.hashtagText.setText(category);
            holders.letterIcon.setImageDrawable(context.getDrawable(R.drawable.ic_animal_01_new));
        } else if (items.get(position).getName().equalsIgnoreCase("Celebrities")) {
            category = "Celebrities";
            holders.hashtagText.setText(category);
            holders.letterIcon.setImageDrawable(context.getDrawable(R.drawable.ic_celebrities_01_new));
        } else if (items.get(position).getName().equalsIgnoreCase("Halloween")) {
            // Halloween, Christmas and Funny have no icon of their own and share the drawable used
            // for unmatched names.
            category = "Halloween";
            holders.hashtagText.setText(category);
            holders.letterIcon.setImageDrawable(context.getDrawable(R.drawable.other));
        } else if (items.get(position).getName().equalsIgnoreCase("Christmas")) {
            category = "Christmas";
            holders.hashtagText.setText(category);
            holders.letterIcon.setImageDrawable(context.getDrawable(R.drawable.other));
        } else if (items.get(position).getName().equalsIgnoreCase("Celebrities")) {
            category = "Celebrities";
            holders.hashtagText.setText(category);
            holders.letterIcon.setImageDrawable(context.getDrawable(R.drawable.ic_celebrities_01_new));
        } else if (items.get(position).getName().equalsIgnoreCase("Follow/Shoutout/Like/Comment")) {
            // The four slash-separated words become two lines of two: Follow Shoutout above Like
            // Comment.
            category = "Follow Shoutout\nLike Comment";
            holders.hashtagText.setText(category);
            holders.letterIcon.setImageDrawable(context.getDrawable(R.drawable.ic_follow_shortcut_01));
        } else if (items.get(position).getName().equalsIgnoreCase("Electronics ")) {
            category = "Electronics";
            holders.hashtagText.setText(category);
            holders.letterIcon.setImageDrawable(context.getDrawable(R.drawable.ic_electronics_01_new));
        } else if (items.get(position).getName().equalsIgnoreCase("Entertainment")) {
            category = "Entertainment";
            holders.hashtagText.setText(category);
            holders.letterIcon.setImageDrawable(context.getDrawable(R.drawable.ic_entertainment_01_new));
        } else if (items.get(position).getName().equalsIgnoreCase("Travel/Active/Sports")) {
            // The first two words share a line and Sports sits on the second.
            category = "Travel Active\nSports";
            holders.hashtagText.setText(category);
            holders.letterIcon.setImageDrawable(context.getDrawable(R.drawable.ic_travel_active_01));
        } else if (items.get(position).getName().equalsIgnoreCase("Funny")) {
            category = "Funny";
            holders.hashtagText.setText(category);
            holders.letterIcon.setImageDrawable(context.getDrawable(R.drawable.other));
        } else if (items.get(position).getName().equalsIgnoreCase("Text Art")) {
            category = "Text Art";
            holders.hashtagText.setText(category);
            // Text Art uses the art and photography icon.
            holders.letterIcon.setImageDrawable(context.getDrawable(R.drawable.ic_art_photogrphy_01_new));
        } else if (items.get(position).getName().equalsIgnoreCase("Celebrities")) {
            category = "Celebrities";
            holders.hashtagText.setText(category);
            holders.letterIcon.setImageDrawable(context.getDrawable(R.drawable.ic_celebrities_01_new));
        } else if (items.get(position).getName().equalsIgnoreCase("Fashion")) {
            category = "Fashion";
            holders.hashtagText.setText(category);
            holders.letterIcon.setImageDrawable(context.getDrawable(R.drawable.ic_fashion_01_new));
        } else if (items.get(position).getName().equalsIgnoreCase("Tiktok")) {
            category = "Tiktok";
            holders.hashtagText.setText(category);
            holders.letterIcon.setImageDrawable(context.getDrawable(R.drawable.ic_tiktok_01_new));
        } else if (items.get(position).getName().equalsIgnoreCase("Instagram")) {
            category = "Instagram";
            holders.hashtagText.setText(category);
            holders.letterIcon.setImageDrawable(context.getDrawable(R.drawable.ic_instagram_01_new_hash));
        } else if (items.get(position).getName().equalsIgnoreCase("Sports")) {
            category = "Sports";
            holders.hashtagText.setText(category);
            holders.letterIcon.setImageDrawable(context.getDrawable(R.drawable.ic_sports_01_new));
        } else if (items.get(position).getName().equalsIgnoreCase("Architecture")) {
            category = "Architecture";
            holders.hashtagText.setText(category);
            holders.letterIcon.setImageDrawable(context.getDrawable(R.drawable.ic_architecture_01_new));
        } else if (items.get(position).getName().equalsIgnoreCase("Eid")) {
            category = "Eid";
            holders.hashtagText.setText(category);
            holders.letterIcon.setImageDrawable(context.getDrawable(R.drawable.ic_eid_01_new));
        } else {
            // An unmatched name keeps the spelling and casing it arrived with. For example, a
            // category called "Music" would show "Music" with the generic drawable.
            holders.hashtagText.setText(items.get(position).getName());
            holders.letterIcon.setImageDrawable(context.getDrawable(R.drawable.other));
        }
        // A new listener is created on every bind and holds the position from that bind, replacing
        // the one set when the holder showed another item.
        holders.itemView.setOnClickListener(new HomeCategoryClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // One cell per entry, so items must not be null.
        return this.items.size();
    }

    /**
     * Has no methods and serves only as the type of the listener field.
     */
    public interface HashtagAdapterListener {
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter. The views are
     * looked up once here and reused for every bind.
     */
    public class HashtagViewHolder extends RecyclerView.ViewHolder {
        public ImageView letterIcon;
        public TextView hashtagText;

        public HashtagViewHolder(View view) {
            super(view);
            this.letterIcon = view.findViewById(R.id.icon_latter);
            this.hashtagText = view.findViewById(R.id.hashtagtext);
        }
    }
}
