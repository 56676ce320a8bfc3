package com.prirato.strategy.base.wheel;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/**
 * Hears the turntable wheel: before a spin, while it turns, and when it stops on a slot.
 * (Written for issue 4 with the members its dialogs call; issue 5 owns this class.)
 */
public interface RotateListener {
    void onRotating(ValueAnimator animation);

    void onRotateEnd(int awardAmount, String sourceID);

    void onRotateBefore(ImageView awardIv);
}
