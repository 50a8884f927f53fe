/*
 * Shows a player's per-match performances in a RecyclerView, one row per entry of the supplied
 * list. onCreateViewHolder inflates layout_item_player_info, and the ViewHolder gets its views
 * through ButterKnife. onBindViewHolder then fills those views from the entry at the row's
 * position. The list is stored by reference, so changes made to it show only after the caller
 * notifies the adapter.
 */
package com.dalvedor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvedor.R;
import com.dalvedor.model.vo.Player;
import com.dalvedor.utils.AppUtils;

import java.util.ArrayList;

public class PlayersInfoAdapter extends RecyclerView.Adapter<PlayersInfoAdapter.ViewHolder> {


    Context context;
    ArrayList<Player.PlayerPerformanceData> performances;

    public PlayersInfoAdapter(Context context, ArrayList<Player.PlayerPerformanceData> performances) {
        this.context = context;
        this.performances = performances;

    }

    @Override
    public int getItemCount() {
        return performances.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {

        Player.PlayerPerformanceData data = performances.get(i);
        holder.txtPoint.setText(data.getPoints());
        holder.txtMatchName.setText(data.getMatchTitle());
        // The match date is read as whole seconds and multiplied by 1000 to get milliseconds
        // before formatting. A non-numeric string makes Long.parseLong throw
        // NumberFormatException.
        holder.txtDate.setText(AppUtils.formatDate(Long.parseLong(data.getMatchDate())*1000));
        // Percentage of joined members who picked this player, in whole percent through integer
        // division. For example, selectedBy 37 with 150 joined gives 3700 / 150 = 24. A joined
        // count of zero or less shows 0 and skips the division.
        int selectedPer = data.getJoinedMembersCount() > 0 ? Integer.parseInt(data.getSelectedBy())*100 / data.getJoinedMembersCount() : 0;
        holder.txtSelectedBy.setText(selectedPer + "%");

        // Even positions get off_white and odd ones get page_bg_color, which stripes the rows.
        // Both branches set a colour, so a recycled row never keeps the stripe from its earlier
        // position.
        if (i % 2 == 0)
            holder.llMain.setBackgroundColor(context.getResources().getColor(R.color.off_white));
        else
            holder.llMain.setBackgroundColor(context.getResources().getColor(R.color.page_bg_color));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_item_player_info,viewGroup,false);

        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.txtMatchName)
        TextView txtMatchName;

        @BindView(R.id.txtPoint)
        TextView txtPoint;

        @BindView(R.id.txtDate)
        TextView txtDate;

        @BindView(R.id.txtSelectedBy)
        TextView txtSelectedBy;

        @BindView(R.id.ll_main)
        LinearLayout llMain;

        ViewHolder(@NonNull View view) {
            super(view);

            ButterKnife.bind(this,view);
        }
    }


}
