/*
 * Static helpers for starting, stopping and querying animators and Motion objects. The Motion
 * varargs helpers act on each element in order, and isAnyRunning stops at the first running one.
 */
package com.prirato.strategy.base.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;

public class AnimatorUtils {

    /**
     * Skips null and already-started animators, so repeated calls do not restart one in progress.
     */
    public static void startIfIdle(Animator animator) {
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    public static void startAll(Motion... motions) {
        for (Motion m : motions) {
            m.start();
        }
    }

    public static void stopAll(Motion... motions) {
        for (Motion m : motions) {
            m.stop();
        }
    }

    public static boolean isAnyRunning(Motion... motions) {
        for (Motion m : motions) {
            if (m.isRunning()) return true;
        }
        return false;
    }

    /**
     * A null animator reports false here and in isRunning.
     */
    public static boolean isStarted(ValueAnimator animator) {
        return animator != null && animator.isStarted();
    }

    public static boolean isRunning(ValueAnimator animator) {
        return animator != null && animator.isRunning();
    }
}
