/*
 * Binds PureAnswerFragment's four text views by id and routes clicks on both options and the
 * settings button to its onClick. The fragment's ButterKnife.bind call creates it. unbind reverses
 * this by nulling the fragment's view fields and detaching the listeners, and it may run only
 * once.
 */
package com.melrilin.punch.app.store;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PureAnswerFragment_ViewBinding implements Unbinder {
    public PureAnswerFragment target;
    public View viewAnswerA;
    public View viewAnswerB;
    public View viewSettingButton;

    @UiThread
    public PureAnswerFragment_ViewBinding(final PureAnswerFragment target, View source) {
        this.target = target;
        // findRequiredView throws when the id is absent from the inflated layout, so every view
        // bound here must exist in fragment_pure_game_answer.
        target.tvProblem = Utils.findRequiredViewAsType(source, R.id.tvProblem, "field 'tvProblem'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tvAnswerA, "field 'tvAnswerA' and method 'onClick'");
        target.tvAnswerA = Utils.castView(view, R.id.tvAnswerA, "field 'tvAnswerA'", TextView.class);
        this.viewAnswerA = view;
        // The debouncing listener ignores further clicks until a reset posted to the main thread
        // has run, so a fast double tap checks an answer only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {
                target.onClick(view1);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tvAnswerB, "field 'tvAnswerB' and method 'onClick'");
        target.tvAnswerB = Utils.castView(view2, R.id.tvAnswerB, "field 'tvAnswerB'", TextView.class);
        this.viewAnswerB = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {
                target.onClick(view1);
            }
        });
        target.tvAnswerRight = Utils.findRequiredViewAsType(source, R.id.tvAnswerRight, "field 'tvAnswerRight'", TextView.class);
        // The settings button has no field on the fragment; it is held here only so unbind can
        // remove its listener.
        View view3 = Utils.findRequiredView(source, R.id.setting_button, "method 'onClick'");
        this.viewSettingButton = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {
                target.onClick(view1);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PureAnswerFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of repeating the work.
        this.target = null;
        // PureAnswerFragment's delayed redraw checks this null through tvProblem.
        target.tvProblem = null;
        target.tvAnswerA = null;
        target.tvAnswerB = null;
        target.tvAnswerRight = null;

        // Removing each listener drops the anonymous class's reference to the fragment.
        viewAnswerA.setOnClickListener(null);
        viewAnswerA = null;
        viewAnswerB.setOnClickListener(null);
        viewAnswerB = null;
        viewSettingButton.setOnClickListener(null);
        viewSettingButton = null;
    }
}
