/*
 * RecyclerView adapter that shows a list of EvenAnswer entries, one item_even_answer row each,
 * with the answer text beside its percent text.
 */
package com.prirato.strategy.base.idiom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrilin.punch.app.R;

import java.util.ArrayList;
import java.util.List;

public class EvenAnswerAdapter extends RecyclerView.Adapter<EvenAnswerAdapter.EvenAnswerViewHolder> {

   public Context context;
   public List<EvenAnswer> items = new ArrayList<>();

    public EvenAnswerAdapter(List<EvenAnswer> items, Context context) {
        // The caller's list is kept by reference and replaces the default empty list. Later
        // changes to it appear only after the adapter is notified.
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull EvenAnswerViewHolder holder, int position) {
        holder.answerText.setText(items.get(position).answer);
        // The percent string is shown as given, with no formatting added.
        holder.percentText.setText(items.get(position).percent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public EvenAnswerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.item_even_answer, parent, false);
        return new EvenAnswerViewHolder(view);
    }

    /**
     * As a non-static inner class, each holder keeps a reference to its adapter.
     */
    public class EvenAnswerViewHolder extends RecyclerView.ViewHolder {

        public TextView answerText;
        public TextView percentText;

        public EvenAnswerViewHolder(@NonNull View itemView) {
            super(itemView);
            answerText = itemView.findViewById(R.id.item_even_answer);
            percentText = itemView.findViewById(R.id.item_even_answer_percent);
        }

    }
}
