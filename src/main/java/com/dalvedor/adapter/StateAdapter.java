/*
 * Lists state names and reports the tapped state to the caller through OnStateClickListener. Rows
 * come from layout_state, each with one title view. onBindViewHolder sets the name and a click
 * listener. The listener may be null, and then taps are ignored.
 */
package com.dalvedor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvedor.R;
import com.dalvedor.model.StateListModel;

import java.util.ArrayList;

public class StateAdapter extends RecyclerView.Adapter<StateAdapter.ViewHolder> {

    Context context;
    ArrayList<StateListModel.StateData> states;
    OnStateClickListener listener;

    public StateAdapter(Context context, ArrayList<StateListModel.StateData> states, OnStateClickListener listener) {
        this.context = context;
        this.states = states;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return states.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {

        StateListModel.StateData state = states.get(i);

        holder.tvTitle.setText(state.getStateName());

        // On a tap the name is looked up again using the position i captured at bind time, so the
        // listener gets whatever entry sits at that index when the tap happens.
        holder.itemView.setOnClickListener(view -> {

            if (listener != null)
                listener.onStateClick(states.get(i).getStateName());
        });
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_state, viewGroup, false);


        return new ViewHolder(view);
    }

    /**
     * Callers receive only the tapped state's name string, not its StateData.
     */
    public interface OnStateClickListener {

        void onStateClick(String stateName);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        ViewHolder(@NonNull View view) {
            super(view);

            ButterKnife.bind(this, view);

        }
    }

}
