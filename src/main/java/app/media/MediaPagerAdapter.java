/*
 * Pages through a list of media path strings. Each page is inflated from picture_browser_pager,
 * added to the container, drawn through Glide with center crop, and given a MediaOpenClickListener
 * for its position. The page view itself is the key object, so isViewFromObject compares by
 * identity and destroyItem removes that view.
 */
package app.media;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import video.downloader.freevideodownloader.R;

@SuppressWarnings("deprecation")
public class MediaPagerAdapter extends PagerAdapter {

  public final ArrayList<String> items;
  public final Context context;

  public MediaPagerAdapter(ArrayList<String> list, Context c) {
    items = list;
    context = c;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public int getItemPosition(Object object) {
    // The pager passes in the page view returned by instantiateItem, which is a View and not a
    // path string. indexOf finds no match, so every page reports POSITION_NONE and is rebuilt on
    // notifyDataSetChanged.
    int index = items.indexOf(object);
    if (index == -1)
      return POSITION_NONE;
    else
      return index;
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, final int position) {

    View view = LayoutInflater.from(context).inflate(R.layout.picture_browser_pager, container, false);
    ImageView imageView = view.findViewById(R.id.img);
    RelativeLayout lnrBrowser = view.findViewById(R.id.rrmain);
    ImageView playBtn = view.findViewById(R.id.playbtn);

    container.addView(view);

    // The play overlay shows for any path containing "mp4", while the audio test below needs
    // ".mp3" with its dot.
    if (items.get(position).contains("mp4")) {
      playBtn.setVisibility(View.VISIBLE);
    }else{
      playBtn.setVisibility(View.GONE);
    }
    if (items.get(position).contains(".mp3")) {
      // Audio pages show a headphone drawable instead of loading the file itself as an image.
      Drawable image = context.getResources().getDrawable(R.drawable.headphone);
      Glide.with(context).load(image).apply(new RequestOptions().centerCrop()).into(imageView);
    } else {
      Glide.with(context).load(items.get(position)).apply(new RequestOptions().centerCrop()).into(imageView);
    }

    lnrBrowser.setOnClickListener(new MediaOpenClickListener(this, position));

    return view;
  }

  @Override
  public void destroyItem( @NonNull ViewGroup container, int position, @NonNull Object object) {
      container.removeView((View) object);
  }
}
