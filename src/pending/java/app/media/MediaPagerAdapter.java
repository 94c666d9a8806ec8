// Placeholder until the Downloads issue (4) brings in the real class; no behaviour.
package app.media;

public class MediaPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public MediaPagerAdapter(java.util.ArrayList<String> list, android.content.Context c) {
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(android.view.View view, Object object) {
        return false;
    }
}
