package com.prirato.strategy.base.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable span drawn in the given color, without underline.
 * (Written for issue 4 with only the members its dialogs call; issue 9 owns this class.)
 */
public abstract class ColorClickableSpan extends ClickableSpan {
    public final int color;

    public ColorClickableSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
