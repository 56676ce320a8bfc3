/*
 * Listener with two callbacks, one that receives a View and one that takes no arguments.
 */
package com.prirato.strategy.base.idiom;

import android.view.View;

public interface ViewActionListener {

    void onView(View view);
    void onPrimary();
}
