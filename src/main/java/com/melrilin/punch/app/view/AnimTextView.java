/*
 * Each animate method builds a ValueAnimator over the requested range and hands it to start, which
 * cancels any running animator before taking the new one. Only the latest animation therefore
 * writes the text, and its update listener formats the current value into setText on every frame.
 */
package com.melrilin.punch.app.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that counts a number from one value to another, or types its text out, over a given
 * time. The format is a String.format pattern for the number ("%d", "%.2f元").
 */
public class AnimTextView extends TextView {
    /**
     * Holding the running animator is what lets start cancel it.
     */
    public ValueAnimator animator;

    public AnimTextView(Context context) {
        super(context);
    }

    public AnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The overloads pick animateInt or animateFloat by argument type alone.
     */
    public void animateNumber(String format, int from, int to, long duration) {
        animateInt(format, from, to, duration);
    }

    public void animateNumber(String format, float from, float to, long duration) {
        animateFloat(format, from, to, duration);
    }

    /**
     * format must accept an int such as %d; a float pattern like %.2f throws
     * IllegalFormatConversionException on the first frame.
     */
    public void animateInt(final String format, int from, int to, long duration) {
        start(ValueAnimator.ofInt(from, to), duration,
                animation -> setText(String.format(format, (int) animation.getAnimatedValue())));
    }

    /**
     * The value is a Float here, so a %d pattern throws IllegalFormatConversionException.
     */
    public void animateFloat(final String format, float from, float to, long duration) {
        start(ValueAnimator.ofFloat(from, to), duration,
                animation -> setText(String.format(format, (float) animation.getAnimatedValue())));
    }

    /** Shows the text one more character at a time until all of it is shown. */
    public void animateText(final String text, long duration) {
        // Null text animates an empty string over the duration.
        final String content = text == null ? "" : text;
        // Values run from 0 to the length. For "Hi" that is 0, 1 and 2, showing "", "H" and "Hi",
        // so substring never passes the end.
        start(ValueAnimator.ofInt(0, content.length()), duration,
                animation -> setText(content.substring(0, (int) animation.getAnimatedValue())));
    }

    /**
     * Being final fixes the cancel-then-replace order for subclasses.
     */
    public final void start(ValueAnimator valueAnimator, long duration, ValueAnimator.AnimatorUpdateListener listener) {
        if (animator != null) {
            // Cancel stops the old animation where it is, without jumping to its end value, so
            // that text stays until the new first frame.
            animator.cancel();
        }
        animator = valueAnimator;
        animator.setDuration(duration);
        animator.addUpdateListener(listener);
        animator.start();
    }
}
