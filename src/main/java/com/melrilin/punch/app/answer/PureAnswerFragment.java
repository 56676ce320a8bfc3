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
    @BindView(2131297867)
    public TextView tvAnswerA;
    @BindView(2131297868)
    public TextView tvAnswerB;
    @BindView(2131297871)
    public TextView tvAnswerRight;
    @BindView(2131297906)
    public TextView tvProblem;

    @OnClick
    public void onClick(View view) {
        throw null;
    }
}
