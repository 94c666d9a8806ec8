// Stand-in for Android-SpinKit's SpinKitView (com.github.ybq:Android-SpinKit, not served by the registry): a plain progress view.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The SpinKit_Style and SpinKit_Color attributes are ignored here.
 */
public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
