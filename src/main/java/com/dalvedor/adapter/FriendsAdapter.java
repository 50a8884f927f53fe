/*
 * Lists invited friends, one row per entry, showing each team name and a profile image. Picasso
 * loads the image from the user-image path when one is set; otherwise the default image is shown.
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

import java.util.ArrayList;

import com.squareup.picasso.Picasso;

public class FriendsAdapter extends RecyclerView.Adapter<FriendsAdapter.ViewHolder> {

    Activity activity;
    ArrayList<FriendsListModel.InvitedData> friends;

    public FriendsAdapter(Activity activity, ArrayList<FriendsListModel.InvitedData> friends) {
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
        // The default image is set first so that a recycled row never keeps the previous friend's
        // picture when this friend has no image.
        holder.imgFriend.setImageResource(R.drawable.default_img);
        // Loading happens only for a non-null, non-empty image name, and default_img stays in
        // place until Picasso finishes.
        if (data.getUserImage() != null && !data.getUserImage().isEmpty()) {
            Picasso.with(activity)
                    .load("https://app.example/api/uploads/user_images/profile_images/" + data.getUserImage())
                    .placeholder(R.drawable.default_img)
                    .into(holder.imgFriend);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Row layout is inflated without attaching; RecyclerView adds it.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_friends_adapter, parent, false));
    }

    /**
     * The name and image fields are filled by ButterKnife in the constructor from the annotated
     * ids.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_team_name)
        TextView name;

        @BindView(R.id.img_user)
        ImageView imgFriend;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
