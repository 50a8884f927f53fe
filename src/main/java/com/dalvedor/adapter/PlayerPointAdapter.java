/*
 * Shows a read-only list of players, with their points and pick share, on PlayerPointsActivity.
 * onBindViewHolder draws each row from the Player at its position. A tap on a row sends that
 * player's id to the activity's onPlayerSelected. The activity passed in must be a
 * PlayerPointsActivity for the click cast to succeed.
 */
package com.dalvedor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvedor.BaseActivity;
import com.dalvedor.PlayerPointsActivity;
import com.dalvedor.R;
import com.dalvedor.model.vo.Player;
import com.dalvedor.utils.AppUtils;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;

public class PlayerPointAdapter extends RecyclerView.Adapter<PlayerPointAdapter.ViewHolder> {

    BaseActivity activity;
    ArrayList<Player> players;

    /**
     * The raw list is stored as it is, and its elements are read as Player when rows bind, so
     * every element must be a Player.
     */
    public PlayerPointAdapter(BaseActivity activity, ArrayList players) {
        this.activity = activity;
        this.players = players;
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Player player = players.get(position);
        holder.name.setText(player.getPlayerName());
        holder.points.setText(AppUtils.formatNumber(player.getEarnedPoints()));
        // Shows the pick share as a whole percentage. For example, 30 picks among 120 joined
        // members gives 30*100/120 = 25. With no members the text is 0%, so no division takes
        // place.
        holder.txtSelectedBy.setText((player.getJoinedMembersCount() > 0 ? String.valueOf((player.getSelectedBy() * 100) / player.getJoinedMembersCount()) : "0") + "%");
        // The default image is set first, so a recycled row never keeps the previous player's
        // photo when this player has no picture.
        holder.imgPlayer.setImageResource(R.drawable.default_img);
        if (player.getPlayerPic() != null && !player.getPlayerPic().isEmpty()) {
            Picasso.with(activity).load("https://media.example/uploads/player/" + player.getPlayerPic()).placeholder(R.drawable.default_img).into(holder.imgPlayer);
        }
        boolean isSelected = player.isSelected();
        // cardCircle is shown only for players who are selected.
        holder.cardCircle.setVisibility(isSelected ? View.VISIBLE : View.GONE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_player_points, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_name)
        TextView name;
        @BindView(R.id.txt_points)
        TextView points;
        @BindView(R.id.txt_selected_by)
        TextView txtSelectedBy;
        @BindView(R.id.img_player)
        ImageView imgPlayer;
        @BindView(R.id.card_circle)
        CardView cardCircle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is attached once per holder, so it reads the holder's current adapter
            // position at click time rather than a value captured at bind time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((PlayerPointsActivity) getOuter().activity).onPlayerSelected(getOuter().players.get(getAdapterPosition()).getPlayerId());
                }
            });
        }

        /**
         * Gives the click listener access to the enclosing adapter's activity and player list.
         */
        final PlayerPointAdapter getOuter() {
            return PlayerPointAdapter.this;
        }
    }
}
