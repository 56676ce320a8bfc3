/*
 * Binds PureAnswerFragment's four text views and connects three click targets to its single
 * onClick, then undoes both on unbind. Each clickable view is also kept in a field here, because
 * the fragment has no field for the close view and unbind must detach all three listeners. unbind
 * nulls target first, so a repeat call throws.
 */
package com.melrilin.punch.app.answer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrilin.punch.app.R;

public class PureAnswerFragment_ViewBinding implements Unbinder {
    public PureAnswerFragment target;
    public View answerAView;
    public View answerBView;
    public View closeView;

    @UiThread
    public PureAnswerFragment_ViewBinding(final PureAnswerFragment target, View source) {
        this.target = target;
        target.tvProblem = Utils.findRequiredViewAsType(source, R.id.tvProblem, "field 'tvProblem'", TextView.class);
        // The view is looked up once as a plain View and then cast, so the field and the listener
        // share the same instance; the description names both uses so a missing id reports each.
        View view = Utils.findRequiredView(source, R.id.tvAnswerA, "field 'tvAnswerA' and method 'onClick'");
        target.tvAnswerA = Utils.castView(view, R.id.tvAnswerA, "field 'tvAnswerA'", TextView.class);
        this.answerAView = view;
        // DebouncingOnClickListener collapses rapid repeat taps into one call; all three listeners
        // pass the tapped view on, so onClick has to tell answer A, answer B and close apart by
        // the view itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAnswerB, "field 'tvAnswerB' and method 'onClick'");
        target.tvAnswerB = Utils.castView(view, R.id.tvAnswerB, "field 'tvAnswerB'", TextView.class);
        this.answerBView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvAnswerRight = Utils.findRequiredViewAsType(source, R.id.tvAnswerRight, "field 'tvAnswerRight'", TextView.class);
        // This view is found only by its numeric id and has no field in the fragment; closeView
        // holds it so unbind can remove its listener.
        view = Utils.findRequiredView(source, 2131296611, "method 'onClick'");
        this.closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PureAnswerFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvProblem = null;
            target.tvAnswerA = null;
            target.tvAnswerB = null;
            target.tvAnswerRight = null;
            // Listeners are removed before the references are dropped, so taps after unbind no
            // longer reach the fragment.
            this.answerAView.setOnClickListener(null);
            this.answerAView = null;
            this.answerBView.setOnClickListener(null);
            this.answerBView = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;
        }
    }
}
