// Stand-in for SmoothBottomBar (library refused by the registry): a plain bottom bar drawing the menu titles in equal cells.
package me.ibrahimsn.lib;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SmoothBottomBar extends View {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final List<String> titles = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint();
    private int itemActiveIndex;
    private OnItemSelectedListener onItemSelectedListener;

    public SmoothBottomBar(Context context) {
        this(context, null);
    }

    public SmoothBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        // Colors and sizes are fixed here; the library reads them from its styled attributes,
        // which this stub ignores except for menu.
        indicatorPaint.setColor(0xFF3F51B5);
        int menu = attrs == null ? 0 : attrs.getAttributeResourceValue(APP_NS, "menu", 0);
        if (menu != 0) {
            readMenu(menu);
        }
    }

    private void readMenu(int menuId) {
        try (XmlResourceParser parser = getResources().getXml(menuId)) {
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                    int titleId = parser.getAttributeResourceValue(ANDROID_NS, "title", 0);
                    String title = titleId != 0 ? getResources().getString(titleId)
                            : parser.getAttributeValue(ANDROID_NS, "title");
                    titles.add(title == null ? "" : title);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Cannot read menu resource " + menuId, e);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setItemActiveIndex(int index) {
        this.itemActiveIndex = index;
        invalidate();
    }

    public int getItemActiveIndex() {
        return itemActiveIndex;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
                getResources().getDisplayMetrics());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = titles.size();
        if (count == 0) {
            return;
        }
        float cellWidth = getWidth() / (float) count;
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        for (int i = 0; i < count; i++) {
            boolean active = i == itemActiveIndex;
            if (active) {
                canvas.drawRect(i * cellWidth, 0, (i + 1) * cellWidth, getHeight(), indicatorPaint);
            }
            // Titles only; the library draws each item's icon as well, and shows only the active
            // item's title.
            textPaint.setColor(active ? Color.WHITE : Color.DKGRAY);
            canvas.drawText(titles.get(i), (i + 0.5f) * cellWidth, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = titles.size();
        if (count == 0 || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = (int) (event.getX() / (getWidth() / (float) count));
            index = Math.max(0, Math.min(count - 1, index));
            setItemActiveIndex(index);
            if (onItemSelectedListener != null) {
                // This fires even for the item already active; SmoothBottomBar reports that as a
                // reselect instead.
                onItemSelectedListener.onItemSelect(index);
            }
        }
        return true;
    }
}
