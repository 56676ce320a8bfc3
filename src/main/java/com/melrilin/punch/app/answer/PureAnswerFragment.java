/*
 * Fragment whose problem, two answer and right-answer text views are filled in by its binding
 * class, which also routes clicks on both answers and one other view to onClick.
 */
package com.melrilin.punch.app.answer;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrilin.punch.app.R;
import com.prirato.strategy.base.ui.BaseFragment;

public class PureAnswerFragment extends BaseFragment {
    @BindView(R.id.tvAnswerA)
    public TextView tvAnswerA;
    @BindView(R.id.tvAnswerB)
    public TextView tvAnswerB;
    @BindView(R.id.tvAnswerRight)
    public TextView tvAnswerRight;
    @BindView(R.id.tvProblem)
    public TextView tvProblem;

    @OnClick
    public void onClick(View view) {
        throw null;
    }
}
