/*
 * Supplies the category tab pages. Each position of the buckets list is a MediaBucket: its name
 * becomes the tab title, and its items fill a three-column grid that is built in code when the
 * pager asks for that page. The grid view itself is the object the pager keeps for the page, so
 * removal and matching work on it directly.
 */
package app.creator;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import app.creator.model.MediaBucket;
import video.downloader.freevideodownloader.dpcreater.Activity_ScrollableTabs_Creater;

/** One page per category bucket, titled with its name: a grid of the category's frames. */
public class FramePagerAdapter extends PagerAdapter {
    public final Activity_ScrollableTabs_Creater activity;
    public final List<Object> buckets;

    public FramePagerAdapter(Activity_ScrollableTabs_Creater activity, List<Object> buckets) {
        this.activity = activity;
        this.buckets = buckets;
    }

    @Override
    public int getCount() {
        return buckets.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The list is typed Object, so every element must be a MediaBucket, or this cast and the
        // one in instantiateItem throw ClassCastException.
        return ((MediaBucket) buckets.get(position)).name;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RecyclerView page = new RecyclerView(activity);
        page.setLayoutManager(new GridLayoutManager(activity, 3));
        page.setAdapter(new FrameAdapter(activity, ((MediaBucket) buckets.get(position)).items));
        container.addView(page);
        // Returning the view itself makes it the page key that destroyItem removes and
        // isViewFromObject compares by identity.
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
