/*
 * Lists the scoring events behind a player's points, one row per EventData. Each row shows the
 * event title, the actual value as given, and the points formatted by AppUtils.formatNumber. Rows
 * are inflated from layout_point_breakup, and the holder constructor finds their views through
 * ButterKnife. onBindViewHolder sets all three texts on every bind, so a recycled row keeps
 * nothing from its earlier entry.
 */
package com.dalvedor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvedor.BaseActivity;
import com.dalvedor.R;
import com.dalvedor.model.PlayerPointsDetailModel;
import com.dalvedor.utils.AppUtils;

import java.util.ArrayList;

public class PointBreakupAdapter extends RecyclerView.Adapter<PointBreakupAdapter.ViewHolder> {

    /**
     * Used here only as the context for inflating rows.
     */
    BaseActivity context;
    ArrayList<PlayerPointsDetailModel.EventData> events;

    public PointBreakupAdapter(BaseActivity context, ArrayList<PlayerPointsDetailModel.EventData> events) {
        this.context = context;
        this.events = events;
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {

        PlayerPointsDetailModel.EventData event = events.get(i);

        holder.txtEvent.setText(event.getEventTitle());
        holder.txtActual.setText(event.getActual());
        // Only the points go through formatNumber; the title and the actual value are shown
        // unchanged.
        holder.txtPoints.setText(AppUtils.formatNumber(event.getPoints()));

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_point_breakup,viewGroup,false);

        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.txt_event)
        TextView txtEvent;

        @BindView(R.id.txt_points)
        TextView txtPoints;

        @BindView(R.id.txt_actual)
        TextView txtActual;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
