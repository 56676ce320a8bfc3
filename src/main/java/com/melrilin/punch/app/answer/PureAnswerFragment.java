package com.melrilin.punch.app.answer;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prirato.strategy.base.ui.BaseFragment;

/**
 * Its four text views and its click handler are wired up by PureAnswerFragment_ViewBinding.
 */
public class PureAnswerFragment extends BaseFragment {
    @BindView
    public TextView tvAnswerA;
    @BindView
    public TextView tvAnswerB;
    @BindView
    public TextView tvAnswerRight;
    @BindView
    public TextView tvProblem;

    @OnClick
    public void onClick(View view) {
        throw null;
    }
}
