/*
 * Lists recent contest winnings, showing each match title and its winning amount in rupees, with a
 * share action on every row. Rows are inflated from layout_recent_winning and bound through
 * ButterKnife. onBindViewHolder fills the texts and attaches a share listener. Tapping share
 * builds a plain-text ACTION_SEND intent and opens the system chooser from the stored Activity, so
 * the adapter needs a live Activity.
 */
package com.dalvedor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvedor.R;
import com.dalvedor.model.RecentWinningModel;
import com.dalvedor.utils.AppUtils;

import app.state.AppPreferences;

import java.util.ArrayList;

public class RecentWinningAdapter extends RecyclerView.Adapter<RecentWinningAdapter.ViewHolder> {

    /**
     * Needed for inflating rows and, when sharing, for string lookup, preferences access and
     * startActivity.
     */
    Activity activity;
    ArrayList<RecentWinningModel.RecentWinning> winnings;

    public RecentWinningAdapter(Activity activity, ArrayList<RecentWinningModel.RecentWinning> winnings) {
        this.activity = activity;
        this.winnings = winnings;
    }

    @Override
    public int getItemCount() {
        return winnings.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {


        RecentWinningModel.RecentWinning winning = winnings.get(i);

        holder.tvMatchTitle.setText(winning.getMatchTitle());
        holder.tvMatchWinningAmount.setText(AppUtils.formatRupees(winning.getWinningAmount()));

        // The lambda captures this row's winning. A recycled holder gets a new listener on its
        // next bind, so it shares the entry it currently shows.
        holder.tvShare.setOnClickListener(view -> {

            String appName = activity.getString(R.string.app_name);
            String shareSubject = "I am winner on " + appName;
            Intent intent1 = new Intent(Intent.ACTION_SEND);
            intent1.setType("text/plain");
            intent1.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject);
            // The message formats the amount and the entry fee with formatNumber and writes the
            // rupee sign into the text itself, unlike the row, which uses formatRupees. The refer
            // code is read from AppPreferences when the user taps, so the message uses the code
            // stored at that moment.
            String shareBody = "Hurrah!!!\n" +
                    "I have won ₹" + AppUtils.formatNumber(winning.getWinningAmount()) + " on " + activity.getString(R.string.app_name) + " in the match of " + winning.getMatchTitle() + " by just paying ₹" + AppUtils.formatNumber(winning.getEntryFee()) + " Entry fees.\n\nDownload the App from\nhttps://www.sample-app.example/download-app.html\n" +
                    "and play to win big.\n" +
                    "Use my Refer Code " + AppPreferences.getInstance(activity).getReferCode() + "\n" +
                    "and get ₹100 Cash Bonus.";
            intent1.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            // createChooser makes the system show its app picker instead of going straight to a
            // default handler.
            activity.startActivity(Intent.createChooser(intent1, "Share with"));

        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(activity).inflate(R.layout.layout_recent_winning, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_match_title)
        TextView tvMatchTitle;

        @BindView(R.id.tv_match_winning_amount)
        TextView tvMatchWinningAmount;

        @BindView(R.id.tv_share)
        TextView tvShare;


        public ViewHolder(@NonNull View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

}
