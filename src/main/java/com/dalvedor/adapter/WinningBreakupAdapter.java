/*
 * Shows a league's prize breakup as a list of rank ranges, each with its prize given either as a
 * percentage or as a rupee amount. The constructor takes the shared list of breakup rows and one
 * price type that applies to every row. onBindViewHolder formats each row from those two values.
 * onCreateViewHolder inflates item_winning_breakup, whose views are bound by ButterKnife.
 */
package com.dalvedor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvedor.R;
import com.dalvedor.model.WinningBreakupModel;
import com.dalvedor.utils.AppUtils;

import java.util.ArrayList;

public class WinningBreakupAdapter extends RecyclerView.Adapter<WinningBreakupAdapter.ViewHolder> {
    Activity activity;
    String priceType;
    ArrayList<WinningBreakupModel.LeagueWinningBreakupData> breakups;

    public WinningBreakupAdapter(Activity activity, ArrayList<WinningBreakupModel.LeagueWinningBreakupData> breakups, String priceType) {
        this.activity = activity;
        this.breakups = breakups;
        this.priceType = priceType;
    }

    @Override
    public int getItemCount() {
        return breakups.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final WinningBreakupModel.LeagueWinningBreakupData data = breakups.get(position);
        // Matching start and end ranks, such as 1 and 1, show the rank label followed by a single
        // 1. Otherwise both ends are joined by the localized "to" string, for example 2 and 5.
        if (data.getStartRank().equalsIgnoreCase(data.getEndRank())) {
            holder.txtRange.setText(activity.getString(R.string.rank) + " " + data.getStartRank());
        } else {
            holder.txtRange.setText(activity.getString(R.string.rank) + " " + data.getStartRank() +
                    " " + activity.getString(R.string.to) + " " + data.getEndRank());
        }
        // The price type is compared case-insensitively, so "percent" also counts. Any other
        // value, including an empty one, formats the amount as rupees.
        boolean isPercent = priceType.equalsIgnoreCase("PERCENT");
        holder.txtPrice.setText(isPercent ? AppUtils.formatNumber(data.getWinningAmount()) + "%" :
                AppUtils.formatRupees(data.getWinningAmount(), true));
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_winning_breakup, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_price)
        TextView txtPrice;
        @BindView(R.id.txt_range)
        TextView txtRange;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
