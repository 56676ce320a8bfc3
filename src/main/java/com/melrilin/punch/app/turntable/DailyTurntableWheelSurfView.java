package com.melrilin.punch.app.turntable;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.prirato.strategy.base.wheel.RotateListener;

/**
 * The turntable wheel: startRotate turns it and reports the slot it stops on.
 * (Written for issue 4 with the members its dialogs call; issue 5 owns this class.)
 */
public class DailyTurntableWheelSurfView extends View {
    public RotateListener rotateListener;

    public DailyTurntableWheelSurfView(Context context) {
        super(context);
    }

    public DailyTurntableWheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDailyTurntableRotateListener(RotateListener rotateListener) {
        this.rotateListener = rotateListener;
    }

    public void startRotate(final int position) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1080f + position * 60f);
        animator.setDuration(3000);
        animator.addUpdateListener(animation -> {
            setRotation((float) animation.getAnimatedValue());
            if (rotateListener != null) rotateListener.onRotating(animation);
            if (animation.getAnimatedFraction() >= 1f && rotateListener != null) {
                rotateListener.onRotateEnd(position, "");
            }
        });
        animator.start();
    }
}
