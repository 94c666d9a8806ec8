/*
 * Adapter for the list of tags in one sub category. It shows each tag's name in a box whose size
 * is taken from the screen size. The rows alternate sides: odd positions align right and even
 * positions align left. Each row's click goes to SubCatItemClickListener, which needs the listener
 * to be a SubCat_Hash_Activity.
 */
package app.hashtag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import video.downloader.freevideodownloader.R;

public class SubCatAdapter extends BaseAdapter {
    public final Context context;
    public final SubCatAdapterListener listener;
    public LayoutInflater inflater;
    public ArrayList<TagItem> items;

    public SubCatAdapter(Context context, ArrayList<TagItem> arrayList, SubCatAdapterListener subCatAdapterListener) {
        this.context = context;
        this.listener = subCatAdapterListener;
        this.items = arrayList;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, and the recycled view passed in is not reused.
        View inflate = this.inflater.inflate(R.layout.layout_game_list1, (ViewGroup) null);
        View relativeLayout = inflate.findViewById(R.id.click);
        ((TextView) inflate.findViewById(R.id.txtName)).setText(this.items.get(i).name);
        if (i % 2 == 1) {
            // The box scales from a 1080 by 1920 reference. On a 720 by 1280 screen it is
            // 720*577/1080 = 384 px wide and 1280*132/1920 = 88 px high, after integer division.
            RelativeLayout.LayoutParams relativeLayout2 = new RelativeLayout.LayoutParams((this.context.getResources().getDisplayMetrics().widthPixels * 577) / 1080, (this.context.getResources().getDisplayMetrics().heightPixels * 132) / 1920);
            relativeLayout2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // The margins are raw pixels and do not scale with the screen.
            relativeLayout2.setMargins(8, 8, 8, 8);
            relativeLayout.setLayoutParams(relativeLayout2);
            relativeLayout.setBackgroundResource(R.drawable.hashtag_back);
        } else {
            RelativeLayout.LayoutParams relativeLayout3 = new RelativeLayout.LayoutParams((this.context.getResources().getDisplayMetrics().widthPixels * 577) / 1080, (this.context.getResources().getDisplayMetrics().heightPixels * 132) / 1920);
            relativeLayout3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            relativeLayout3.setMargins(8, 8, 8, 8);
            relativeLayout.setLayoutParams(relativeLayout3);
            relativeLayout.setBackgroundResource(R.drawable.hashtag_back);
        }
        inflate.setOnClickListener(new SubCatItemClickListener(this, i));
        return inflate;
    }

    public interface SubCatAdapterListener {
    }
}
