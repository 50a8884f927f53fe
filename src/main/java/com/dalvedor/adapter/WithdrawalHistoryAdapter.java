/*
 * Lists a user's withdrawal requests, each with its amount, transaction id, request date and a
 * coloured status, plus a credit date for credited requests. onCreateViewHolder inflates
 * layout_withdrawal_history, and its holder binds the views through ButterKnife. onBindViewHolder
 * maps the record's status code to a label, a colour and the credit-date visibility, then copies
 * the other fields as text. The list is read directly from the reference the caller passed in.
 */
package com.dalvedor.adapter;

import android.app.Activity;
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
import com.dalvedor.model.WithdrawalModel;
import com.dalvedor.utils.AppUtils;

import java.util.ArrayList;

public class WithdrawalHistoryAdapter extends RecyclerView.Adapter<WithdrawalHistoryAdapter.ViewHolder> {
    Activity activity;
    ArrayList<WithdrawalModel.WithdrawalData> withdrawals;
    public WithdrawalHistoryAdapter(Activity activity, ArrayList<WithdrawalModel.WithdrawalData> withdrawals) {
        this.activity = activity;
        this.withdrawals = withdrawals;
    }

    @Override
    public int getItemCount() {
        return withdrawals.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every status branch below sets both the credit-date visibility and the status colour,
        // because holders are recycled. A branch that skipped either would show the previous
        // record's state. The status is compared as a string, so a null status throws.
        final WithdrawalModel.WithdrawalData data = withdrawals.get(position);
        // status "3" = credited, "4" = declined, anything else = still processing
        if (data.getStatus().equalsIgnoreCase("3")) {
            holder.llCreditDate.setVisibility(View.VISIBLE);
            holder.tvCreditDate.setText(data.getDateUpdated());
            holder.tvStatus.setTextColor(activity.getResources().getColor(R.color.green));
            holder.tvStatus.setText(activity.getString(R.string.credited));
        }else if (data.getStatus().equalsIgnoreCase("4")) {
            holder.llCreditDate.setVisibility(View.GONE);
            // A declined request still gets its updated date set, even though the row that would
            // show it is hidden.
            holder.tvCreditDate.setText(data.getDateUpdated());
            holder.tvStatus.setTextColor(activity.getResources().getColor(R.color.red));
            holder.tvStatus.setText(activity.getString(R.string.declined));
        }else {
            // This fallback leaves tvCreditDate with whatever text it already had, hidden along
            // with its container.
            holder.llCreditDate.setVisibility(View.GONE);
            holder.tvStatus.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            holder.tvStatus.setText(activity.getString(R.string.processed));
        }
        // The amount passes through AppUtils.formatNumber, and no currency sign is added here.
        holder.tvAmount.setText(AppUtils.formatNumber(data.getWithdrawalAmount()));
        holder.tvRequestDate.setText(data.getDateAdded());
        holder.tvTransactionId.setText(data.getTransactionId());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_withdrawal_history,parent,false);
        return new ViewHolder(view);
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvAmount)
        TextView tvAmount;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvTransactionId)
        TextView tvTransactionId;
        @BindView(R.id.tvRequestDate)
        TextView tvRequestDate;
        @BindView(R.id.tvCreditDate)
        TextView tvCreditDate;
        @BindView(R.id.llCreditDate)
        LinearLayout llCreditDate;

        ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
