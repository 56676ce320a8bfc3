/*
 * Draws a six-slot wheel on its own canvas and animates it to a chosen slot. The field angle is
 * the only state shared between the animator and onDraw: each animation frame writes it, calls
 * invalidate, and onDraw rotates the slots by it. The listener is expected to answer
 * onRotateBefore by calling startRotate with the slot it picked.
 */
package com.melrilin.punch.app.turntable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.prirato.strategy.base.wheel.RotateListener;

/**
 * The turntable wheel: six slots, counted clockwise from the top, under a fixed pointer at the
 * top. A tap asks the listener first (onRotateBefore); startRotate turns the wheel until the given
 * slot is under the pointer and reports it through onRotateEnd.
 */
public class DailyTurntableWheelSurfView extends ImageView {
    /**
     * Slot 3 is the withdraw slot of CustomsTurntableDialog; every other slot pays a red packet.
     */
    public static final String[] SLOTS = {"红包", "红包", "红包", "提现", "红包", "红包"};
    /**
     * When it is null, taps and animation ticks report nothing, but startRotate still turns the
     * wheel.
     */
    public RotateListener rotateListener;
    /**
     * One Paint is reused for slots, labels and pointer, so each drawing step sets its color
     * first.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Degrees the wheel has turned clockwise.
     */
    public float angle = 0f;

    public DailyTurntableWheelSurfView(Context context) {
        this(context, null);
    }

    public DailyTurntableWheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A tap never rotates the wheel by itself; it only asks the listener.
        setOnClickListener(v -> {
            if (rotateListener != null) rotateListener.onRotateBefore(this);
        });
    }

    public void setDailyTurntableRotateListener(RotateListener rotateListener) {
        this.rotateListener = rotateListener;
    }

    /**
     * Five full turns and then on, slowing down, to the middle of the slot at position.
     */
    public void startRotate(final int position) {
        // For six slots, each slot spans 60 degrees.
        float sweep = 360f / SLOTS.length;
        // angle - angle % 360 snaps down to a whole turn, then five turns are added, then 360
        // minus the slot's middle puts that middle under the pointer. Example: angle 0, position 3
        // gives 0 + 1800 + 360 - (180 + 30) = 1950, and 1950 mod 360 = 150 brings slot 3's middle
        // (210) to 360. The target is always ahead of angle, because 2160 - 330 > 360 > angle %
        // 360. position must be 0 to 5, or SLOTS[position] throws at the end.
        float target = angle - angle % 360 + 360 * 5 + 360 - (position * sweep + sweep / 2);
        // Starting from the current angle means a new spin continues from where the last one
        // stopped.
        ValueAnimator animator = ValueAnimator.ofFloat(angle, target);
        animator.setDuration(4000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            angle = (float) animation.getAnimatedValue();
            invalidate();
            if (rotateListener != null) rotateListener.onRotating(animation);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (rotateListener != null) rotateListener.onRotateEnd(position, SLOTS[position]);
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Taking the smaller half-size keeps the wheel circular inside a non-square view.
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        float sweep = 360f / SLOTS.length;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setTextAlign(Paint.Align.CENTER);
        // Label size follows the radius, so the text scales with the view.
        paint.setTextSize(radius / 6);
        canvas.save();
        canvas.rotate(angle, cx, cy);
        for (int i = 0; i < SLOTS.length; i++) {
            // Canvas angles start at three o'clock, slots at twelve.
            paint.setColor(i % 2 == 0 ? 0xFFFFE08A : 0xFFFF8A65);
            // Slot 0 spans -90 to -30, that is from twelve to two o'clock, and each later slot
            // follows clockwise.
            canvas.drawArc(oval, i * sweep - 90, sweep, true, paint);
            // Each label sits at its slot's middle angle, 0.65 of the radius out from the center.
            double middle = Math.toRadians(i * sweep + sweep / 2 - 90);
            paint.setColor(0xFF4A2A10);
            canvas.drawText(SLOTS[i], cx + (float) Math.cos(middle) * radius * 0.65f,
                    cy + (float) Math.sin(middle) * radius * 0.65f, paint);
        }
        // Restoring before the pointer is drawn keeps the pointer fixed at the top while the slots
        // turn.
        canvas.restore();
        Path pointer = new Path();
        // The triangle's base lies on the top edge, radius/5 wide, and its tip sits 0.2 of the
        // radius inward, pointing toward the center.
        pointer.moveTo(cx - radius / 10, cy - radius);
        pointer.lineTo(cx + radius / 10, cy - radius);
        pointer.lineTo(cx, cy - radius * 0.8f);
        pointer.close();
        paint.setColor(0xFFFF5A2A);
        canvas.drawPath(pointer, paint);
    }
}
