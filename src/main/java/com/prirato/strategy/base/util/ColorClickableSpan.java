/*
 * Keeps ClickableSpan's link drawing and replaces only the text colour; subclasses supply onClick.
 */
package com.prirato.strategy.base.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable span drawn in its own colour; the caller supplies onClick.
 */
public abstract class ColorClickableSpan extends ClickableSpan {

    public final int color;

    public ColorClickableSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super runs first so the link underline stays and only the colour changed by the next
        // line differs.
        super.updateDrawState(ds);
        ds.setColor(color);
    }
}
