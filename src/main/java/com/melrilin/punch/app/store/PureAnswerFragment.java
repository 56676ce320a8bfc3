/*
 * Runs a two-option quiz screen. When the view is created, it takes the question list, a starting
 * index, the correct-answer count and the current level from AnswerHelper, then draws one
 * question. A tap is checked against that question's answer and the option is tinted right or
 * wrong. One second later the question at questionIndex is redrawn; a correct tap first advances
 * questionIndex and the count and records the answer. The level stored under answerLevelKey in
 * Prefs only ever rises. Pending redraws depend on the generated binding nulling the views when
 * the view is destroyed.
 */
package com.melrilin.punch.app.store;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrilin.punch.app.R;
import com.prirato.strategy.base.idiom.AnswerHelper;
import com.prirato.strategy.base.idiom.Idiom;
import com.prirato.strategy.base.ui.BaseFragment;
import com.prirato.strategy.base.util.Prefs;
import com.prirato.strategy.base.util.ThreadUtils;

import java.util.List;

public class PureAnswerFragment extends BaseFragment {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which sets every
     * bound view field below to null.
     */
    public Unbinder unbinder;
    @BindView(R.id.tvProblem)
    public TextView tvProblem;
    @BindView(R.id.tvAnswerA)
    public TextView tvAnswerA;
    @BindView(R.id.tvAnswerB)
    public TextView tvAnswerB;
    @BindView(R.id.tvAnswerRight)
    public TextView tvAnswerRight;

    /**
     * questionIndex indexes this list, correctCount feeds the counter line, and round is reread
     * from AnswerHelper after each correct answer.
     */
    public List<Idiom> questions;
    public Idiom currentQuestion;
    public int correctCount = 0;
    public int questionIndex = 0;
    public int round = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pure_game_answer, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call tvProblem and the other views are null, and the delayed redraw tests for
        // exactly that.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading here rather than in onCreate ensures the views are bound before showQuestion
        // writes to them.
        loadQuestions();
    }

    public final void loadQuestions() {
        questions = AnswerHelper.loadAnswers();
        questionIndex = AnswerHelper.randomAnswerIndex();
        correctCount = AnswerHelper.getAnswerCount();
        round = AnswerHelper.getCurrentLevel();
        // Level 1 is written here so answerLevelKey has a value from the first round. Later levels are
        // written by saveProgress.
        if (round == 1) {
            Prefs.putInt(AnswerHelper.answerLevelKey, round);
        }
        showQuestion(questionIndex, round);
    }

    public final void scheduleNextQuestion(int round) {
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Leaving the screen within the delay unbinds the views; nothing is drawn then.
                if (tvProblem != null) {
                    showQuestion(questionIndex, round);
                }
            }
        }, 1000);
    }

    public final void saveProgress() {
        // With 2 stored and a current level of 3, it writes 3; with 3 stored and a current level
        // of 2, it writes nothing. An unset key reads as 1.
        if (Prefs.getInt(AnswerHelper.answerLevelKey, 1) < AnswerHelper.getCurrentLevel()) {
            Prefs.putInt(AnswerHelper.answerLevelKey, AnswerHelper.getCurrentLevel());
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void showQuestion(int index, int round) {
        // Covers a missing list and an index at or past the end, such as questionIndex 10 with 10
        // questions; the views then keep what they last showed.
        if (questions == null || questions.size() <= index) {
            return;
        }
        currentQuestion = questions.get(index);
        if (currentQuestion == null) {
            return;
        }
        // The counter is a string resource formatted with correctCount and rendered as HTML, so a
        // correct answer that raises the count from 3 to 4 shows 4 on the next redraw.
        tvAnswerRight.setText(Html.fromHtml(getString(R.string.pure_dice_idiom_remain, correctCount)));
        tvProblem.setText(currentQuestion.topic);
        if (!TextUtils.isEmpty(currentQuestion.optionA)) {
            tvAnswerA.setVisibility(View.VISIBLE);
            tvAnswerA.setText(currentQuestion.optionA);
            // Resetting to the neutral background clears the right or wrong tint that checkAnswer
            // left on the previous question.
            tvAnswerA.setBackgroundResource(R.drawable.pure_answer_item_bg);
        } else {
            // An option with empty text is hidden, so a one-option question shows a single button.
            tvAnswerA.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(currentQuestion.optionB)) {
            tvAnswerB.setVisibility(View.VISIBLE);
            tvAnswerB.setText(currentQuestion.optionB);
            tvAnswerB.setBackgroundResource(R.drawable.pure_answer_item_bg);
        } else {
            tvAnswerB.setVisibility(View.GONE);
        }
    }

    public final void checkAnswer(TextView tv) {
        // The tapped view's displayed text is compared with currentQuestion.answer, ignoring case;
        // with no current question every tap counts as wrong.
        if (currentQuestion != null && tv.getText().toString().equalsIgnoreCase(currentQuestion.answer)) {
            tv.setBackgroundResource(R.drawable.pure_answer_item_bg_right);
        } else {
            tv.setBackgroundResource(R.drawable.pure_answer_item_bg_error);
        }
        if (currentQuestion != null && tv.getText().toString().equalsIgnoreCase(currentQuestion.answer)) {
            // The index advances before the delayed redraw, so the redraw shows the next question.
            // On a wrong tap the index stays, so the same question is redrawn with its tint
            // cleared.
            correctCount++;
            questionIndex++;
            AnswerHelper.recordAnswer();
            // Read after recordAnswer so the level passed on and saved includes this answer.
            round = AnswerHelper.getCurrentLevel();
            scheduleNextQuestion(round);
            saveProgress();
        } else {
            scheduleNextQuestion(round);
        }
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAnswerA:
                checkAnswer(tvAnswerA);
                break;
            case R.id.tvAnswerB:
                checkAnswer(tvAnswerB);
                break;
            case R.id.setting_button:
                // The settings screen is started from the host activity, so a detached or
                // finishing host skips it.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                PureSettingActivity.launchSettingActivity(getActivity());
                break;
            default:
                break;
        }
    }
}
