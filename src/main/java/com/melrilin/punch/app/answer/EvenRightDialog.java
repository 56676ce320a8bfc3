/*
 * Shows a full-screen list of entries taken from cloud config, with a close button and a continue
 * button. showIfActive shows the dialog, and then bindData fills a RecyclerView through
 * EvenAnswerAdapter and wires both buttons. Each button reports to the listener before it
 * dismisses the dialog.
 */
package com.melrilin.punch.app.answer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.prirato.strategy.base.ads.CloudConfigManager;
import com.prirato.strategy.base.idiom.EvenAnswer;
import com.prirato.strategy.base.idiom.EvenAnswerAdapter;
import com.prirato.strategy.base.idiom.ViewActionListener;

import java.util.ArrayList;
import java.util.List;

public class EvenRightDialog extends Dialog {

    /**
     * The initial empty list is replaced in bindData by whatever the cloud config returns.
     */
    public List<EvenAnswer> items = new ArrayList<>();
    /**
     * Public field with no setter here; close reports onPrimary and continue reports onView, and
     * each is skipped when the field is null.
     */
    public ViewActionListener listener;
    public EvenAnswerAdapter adapter;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tvContinueBtn)
    public TextView tvContinueBtn;
    @BindView(R.id.imgPiggyClose)
    public ImageView imgPiggyClose;

    public EvenRightDialog(@NonNull Context context) {
        this(context, R.style.customDialog);
    }

    public EvenRightDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_even_right, null);
        setContentView(v);
        ButterKnife.bind(this, v);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * Does nothing for a null or finishing activity, so no dialog is shown on a closing screen.
     */
    public void showIfActive(Activity activity) {
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        // The dialog is shown before bindData, so the list and buttons are filled in right after
        // it appears.
        show();
        bindData(activity);
    }

    public final void bindData(Activity activity) {
        items = CloudConfigManager.getInstance().getEvenListConfig();

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new EvenAnswerAdapter(items, activity);
        recyclerView.setAdapter(adapter);

        imgPiggyClose.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPrimary();
            }
            dismiss();
        });

        // Passes the clicked view to onView and then dismisses, like closing but with a different
        // callback.
        tvContinueBtn.setOnClickListener(v -> {
            if (listener != null) {
                listener.onView(v);
            }
            dismiss();
        });
    }
}
