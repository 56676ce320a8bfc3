/*
 * Callback contract for the wheel's turn. The animator passed to onRotating exposes the current
 * animated value, and onRotateEnd's awardAmount and sourceID describe the slot the wheel landed
 * on.
 */
package com.prirato.strategy.base.wheel;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/**
 * Hears the turntable wheel: a tap before a spin (with the wheel's image), each step while it
 * turns, and the slot it stops on with that slot's name.
 */
public interface RotateListener {
    void onRotating(ValueAnimator animation);

    void onRotateEnd(int awardAmount, String sourceID);

    void onRotateBefore(ImageView awardIv);
}
