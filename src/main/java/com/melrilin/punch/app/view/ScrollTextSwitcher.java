/*
 * Adds no behavior over TextSwitcher: both constructors only pass through. A ViewFactory or two
 * child TextViews are still needed before setText works.
 */
package com.melrilin.punch.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextSwitcher;

/**
 * The daily-benefit dialog's switching text line.
 */
public class ScrollTextSwitcher extends TextSwitcher {

    public ScrollTextSwitcher(Context context) {
        super(context);
    }

    public ScrollTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
