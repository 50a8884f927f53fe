/*
 * Shows transaction history records in a RecyclerView, one inflated layout_transaction row per
 * record. onCreateViewHolder inflates a row, and its ViewHolder binds the views through
 * ButterKnife. onBindViewHolder fills the row from the record at that position and compares its
 * date with the record before it to decide whether to show a date heading. The adapter reads the
 * list passed to its constructor directly. Each record also carries whether its detail panel is
 * open: the row's click listener writes that flag and later binds read it back.
 */
package com.dalvedor.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvedor.R;
import com.dalvedor.model.TransactionHistoryModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.ViewHolder> {
    /**
     * Used both to inflate rows and to read the string resources that label each field.
     */
    Activity activity;
    ArrayList<TransactionHistoryModel.TransactionHistory> transactions;

    public TransactionAdapter(Activity activity, ArrayList<TransactionHistoryModel.TransactionHistory> transactions) {
        this.activity = activity;
        this.transactions = transactions;
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Declared final so that the click listener created below writes the open state back to
        // this same record.
        final TransactionHistoryModel.TransactionHistory transaction = transactions.get(position);
        // Transaction dates must parse as yyyy-MM-dd. A string that does not parse throws
        // ParseException, which the catch below swallows, and the row then keeps whatever text and
        // visibility the recycled holder already had.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat newDate = new SimpleDateFormat("dd MMMM, yyyy");
        try {
            final Date newtrdate = sdf.parse(transaction.getTransactionDate());
            // The first row always shows a heading. A later row shows one only when its date is
            // strictly before the previous row's date, for example a row one day earlier than the
            // row above. A row with the same or a later date hides the heading. Both branches set
            // visibility because holders are recycled.
            if (position == 0) {
                holder.txtDate.setText(newDate.format(newtrdate));
                holder.txtDate.setVisibility(View.VISIBLE);
            } else {
                final Date oldtrdate = sdf.parse(transactions.get(position - 1).getTransactionDate());
                if (newtrdate.before(oldtrdate)) {
                    holder.txtDate.setText(newDate.format(newtrdate));
                    holder.txtDate.setVisibility(View.VISIBLE);
                } else {
                    holder.txtDate.setVisibility(View.GONE);
                }
            }

            // A deposit amount above zero shows a plus sign and that amount. Zero or a negative
            // deposit falls through to a minus sign with the withdrawal amount instead. A
            // non-numeric deposit throws NumberFormatException, which is caught below.
            if (Double.parseDouble(transaction.getDepositAmt()) > 0) {
                holder.txtAmount.setText("+ " + activity.getString(R.string.rupee_symbol) +
                        " " + transaction.getDepositAmt());
            } else {
                holder.txtAmount.setText("- " + activity.getString(R.string.rupee_symbol) +
                        " " + transaction.getWithdrawalAmt());
            }
            holder.txtTitle.setText(transaction.getTransactionTitle());
            // Html.fromHtml renders the label in plain text and the value in bold.
            holder.txtTransactionId.setText(Html.fromHtml(activity.getString(R.string.transaction_id) + ":  <b>"
                    + transaction.getTransactionId() + "</b>"), TextView.BufferType.SPANNABLE);
            holder.txtTransactionDate.setText(Html.fromHtml(activity.getString(R.string.transaction_date) + ":  <b>"
                    + transaction.getTransactionDate() + "</b>"), TextView.BufferType.SPANNABLE);

            // An empty match or league title hides its whole row. The VISIBLE branches are needed
            // as well, because a recycled holder may have hidden that row for an earlier record.
            if (transaction.getMatchTitle().isEmpty()) {
                holder.rlMatchTitle.setVisibility(View.GONE);
            } else {
                holder.rlMatchTitle.setVisibility(View.VISIBLE);
                holder.txtMatchTitle.setText(Html.fromHtml(activity.getString(R.string.matches) + ":  <b>"
                        + transaction.getMatchTitle() + "</b>"), TextView.BufferType.SPANNABLE);
            }
            if (transaction.getLeagueTitle().isEmpty()) {
                holder.rlLeagueTitle.setVisibility(View.GONE);
            } else {
                holder.rlLeagueTitle.setVisibility(View.VISIBLE);
                holder.txtLeagueTitle.setText(Html.fromHtml(activity.getString(R.string.contest) + ":  <b>"
                        + transaction.getLeagueTitle() + "</b>"), TextView.BufferType.SPANNABLE);
            }
            // Restores the panel state stored in the record, so a row scrolled away and back keeps
            // its open or closed state. The arrow sits at 270 degrees when the panel is open and
            // at 90 when it is closed.
            if (transaction.isDetailOpen()) {
                holder.txtInfo.setVisibility(View.GONE);
                holder.llDetail.setVisibility(View.VISIBLE);
                holder.imgDown.setRotation(270);
            } else {
                holder.txtInfo.setVisibility(View.VISIBLE);
                holder.llDetail.setVisibility(View.GONE);
                holder.imgDown.setRotation(90);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The listener is set outside the try, so tapping still works even if filling the row
        // failed. It toggles based on the panel's current visibility rather than on the record's
        // flag. It then stores the new state in the record so the next bind matches.
        holder.rlInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.llDetail.getVisibility() == View.GONE) {
                    transaction.setDetailOpen(true);
                    holder.txtInfo.setVisibility(View.GONE);
                    holder.llDetail.setVisibility(View.VISIBLE);
                    holder.imgDown.setRotation(270);
                } else {
                    transaction.setDetailOpen(false);
                    holder.txtInfo.setVisibility(View.VISIBLE);
                    holder.llDetail.setVisibility(View.GONE);
                    holder.imgDown.setRotation(90);
                }
            }
        });
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView, which then attaches it itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_transaction, parent, false);
        return new ViewHolder(view);
    }

    /**
     * A non-static inner class, so each holder refers to its adapter. The fields are
     * package-private so that the ButterKnife binder can assign them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_date)
        TextView txtDate;
        @BindView(R.id.txt_transaction_id)
        TextView txtTransactionId;
        @BindView(R.id.txt_transaction_date)
        TextView txtTransactionDate;
        @BindView(R.id.txt_amount)
        TextView txtAmount;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_info)
        TextView txtInfo;
        @BindView(R.id.ll_detail)
        LinearLayout llDetail;
        @BindView(R.id.rl_info)
        RelativeLayout rlInfo;
        @BindView(R.id.txt_league_title)
        TextView txtLeagueTitle;
        @BindView(R.id.txt_match_title)
        TextView txtMatchTitle;
        @BindView(R.id.rl_match_title)
        RelativeLayout rlMatchTitle;
        @BindView(R.id.rl_league_title)
        RelativeLayout rlLeagueTitle;
        @BindView(R.id.img_down)
        ImageView imgDown;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
