/*
 * registerForImpression builds a polling Runnable on a main-looper Handler. Polling starts when
 * the view is attached and stops when it is detached, so nothing polls while the view is off its
 * window. The visible flag keeps the last result, so the listener hears only changes, never
 * repeated states.
 */
package com.obtador.ads.core;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Watches a registered ad view, checking each second while it is attached: when it comes into
 * sight (shown, with some of it on screen) onImpression(true), when it leaves onHide().
 */
public class InteractionChecker {
    private static final long CHECK_INTERVAL_MS = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean visible;

    public InteractionChecker(Context context) {
    }

    public void registerForImpression(final ViewGroup view, final ImpressionListener listener) {
        final Runnable check = new Runnable() {
            @Override
            public void run() {
                // isShown needs the view and all its ancestors VISIBLE; getGlobalVisibleRect is
                // false when no part of the view lies on screen.
                boolean nowVisible = view.isShown() && view.getGlobalVisibleRect(new Rect());
                if (nowVisible && !visible) {
                    listener.onImpression(true);
                } else if (!nowVisible && visible) {
                    listener.onHide();
                }
                visible = nowVisible;
                // The Runnable reposts itself, giving one check per second until removeCallbacks
                // on detach.
                handler.postDelayed(this, CHECK_INTERVAL_MS);
            }
        };
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                handler.post(check);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Drops the pending tick. Detaching while visible reports onHide at once rather
                // than at a later check.
                handler.removeCallbacks(check);
                if (visible) {
                    visible = false;
                    listener.onHide();
                }
            }
        });
        // A view that is already attached gets no onViewAttachedToWindow call, so polling has to
        // start here.
        if (view.isAttachedToWindow()) {
            handler.post(check);
        }
    }
}
