/*
 * Lists invited friends with their name, profile image and progress toward an amount of 100. While
 * a friend's earned amount is below 100, the row shows the rupee amount still to go. Once it
 * reaches 100, the row shows a completed icon instead. Each branch sets the visibility of both the
 * amount and the icon, so a recycled row never keeps the previous friend's state.
 */
package com.dalvedor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvedor.R;
import com.dalvedor.model.FriendsListModel;
import com.dalvedor.utils.AppUtils;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;

public class InvitedFriendsAdapter extends RecyclerView.Adapter<InvitedFriendsAdapter.ViewHolder> {

    Activity activity;
    ArrayList<FriendsListModel.InvitedData> friends;

    public InvitedFriendsAdapter(Activity activity, ArrayList<FriendsListModel.InvitedData> friends) {
        this.activity = activity;
        this.friends = friends;
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final FriendsListModel.InvitedData data = friends.get(position);
        holder.name.setText(data.getUserTeamName());
        // With an image name Picasso loads it behind the default placeholder; otherwise the
        // default image is set directly.
        if (data.getUserImage() != null && !data.getUserImage().isEmpty()) {
            Picasso.with(activity)
                    .load("https://app.example/api/uploads/user_images/profile_images/" + data.getUserImage())
                    .placeholder(R.drawable.default_img)
                    .into(holder.imgFriend);
        } else {
            holder.imgFriend.setImageResource(R.drawable.default_img);
        }

        // A present amount must be a numeric string, because it is parsed as a double.
        if (data.getEarnedAmount() != null && !data.getEarnedAmount().isEmpty()) {
            double earnedAmt = Double.parseDouble(data.getEarnedAmount());
            // Shows the amount still to be earned up to 100
            if (earnedAmt < 100) {
                // For example, an earned amount of 37.5 gives 100 - 37.5 = 62.5, which is
                // formatted as "62.50" and then passed to formatRupees.
                holder.amount.setText(AppUtils.formatRupees(String.format("%.2f", (100 - earnedAmt))));
                holder.ivCompleted.setVisibility(View.GONE);
                holder.amount.setVisibility(View.VISIBLE);
            } else {
                // At exactly 100 or above, the amount text is hidden and the completed icon is
                // shown.
                holder.ivCompleted.setVisibility(View.VISIBLE);
                holder.amount.setVisibility(View.GONE);
            }
        } else {
            // A missing or empty amount is treated as nothing earned, so the full 100 is shown.
            holder.amount.setText(AppUtils.formatRupees("100"));
            holder.ivCompleted.setVisibility(View.GONE);
            holder.amount.setVisibility(View.VISIBLE);
        }
        holder.name.setText(data.getUserTeamName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, since RecyclerView attaches the row.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_invited_friends_adapter, parent, false));
    }

    /**
     * ButterKnife fills these four fields in the constructor, before any bind uses them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_friend_name)
        TextView name;
        @BindView(R.id.txt_invited_amount)
        TextView amount;

        @BindView(R.id.img_user)
        ImageView imgFriend;
        @BindView(R.id.ivCompleted)
        ImageView ivCompleted;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
