/*
 * Fills the player-pick list on CreateTeamActivity: each row shows one Player from the shared
 * list, and a tap on the row tries to add or drop that player. Rows are inflated in
 * onCreateViewHolder, bound through ButterKnife, and redrawn in onBindViewHolder from the player's
 * flags and the activity's match. A row tap goes to the activity's trySelectPlayer, which decides
 * on and changes the selection; the adapter only redraws that row and asks the activity to refresh
 * the selectable flags. A photo tap stores the player on the activity and opens PlayerInfoActivity
 * for a result. The activity passed in must be a CreateTeamActivity, because every cast in this
 * adapter assumes that type.
 */
package com.dalvedor.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.state.ShareText;
import com.dalvedor.BaseActivity;
import com.dalvedor.CreateTeamActivity;
import com.dalvedor.PlayerInfoActivity;
import com.dalvedor.R;
import com.dalvedor.model.vo.Player;
import com.dalvedor.utils.AppUtils;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;

public class PlayerListAdapter extends RecyclerView.Adapter<PlayerListAdapter.ViewHolder> {

    BaseActivity activity;
    /**
     * Passed unchanged to trySelectPlayer and stored as pendingCategory, so it tells the activity
     * which list this adapter serves.
     */
    int teamNumber;
    /**
     * The constructor stores the caller's list reference, so selection changes made to its Player
     * objects appear on the next bind.
     */
    ArrayList<Player> players;
    String matchId;

    public PlayerListAdapter(BaseActivity playerSelectionActivity, ArrayList<Player> players, int num, String matchId) {
        this.activity = playerSelectionActivity;
        this.players = players;
        this.teamNumber = num;
        this.matchId = matchId;
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every branch below sets both states, because row views are recycled and would otherwise
        // keep the previous player's look.
        Player player = players.get(position);
        // viewHider covers the rows of players who cannot be picked right now.
        if (!player.isSelectable()) {
            holder.viewHider.setVisibility(View.VISIBLE);
        } else {
            holder.viewHider.setVisibility(View.GONE);
        }
        if (player.isPlaying()) {
            holder.cardPlayingInTeam.setVisibility(View.VISIBLE);
        } else {
            holder.cardPlayingInTeam.setVisibility(View.GONE);
        }
        if (player.isSelected()) {
            holder.rlMain.setBackgroundColor(activity.getResources().getColor(R.color.off_gold));
        } else {
            holder.rlMain.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }
        // For the team badge colour, a case-insensitive match with the match's first team name
        // picks team1Color, and any other team gets team2Color.
        if (((CreateTeamActivity) activity).getMatch().getTeam1Name().equalsIgnoreCase(player.getTeamShortName())) {
            holder.cardTeam.setCardBackgroundColor(ShareText.team1Color);
        } else {
            holder.cardTeam.setCardBackgroundColor(ShareText.team2Color);
        }
        holder.name.setText(player.getPlayerName());
        holder.points.setText(String.valueOf(player.getEarnedPoints()));
        holder.teamName.setText(String.valueOf(player.getTeamShortName()));
        holder.credit.setText(String.valueOf(player.getPlayerCredits()));
        holder.checkBox.setChecked(player.isSelected());
        // With no picture name the default image is shown. Otherwise Picasso fetches the name
        // appended to a fixed remote path and shows the default image as a placeholder.
        if (player.getPlayerPic() == null || player.getPlayerPic().isEmpty()) {
            holder.imgPlayer.setImageResource(R.drawable.default_img);
        } else {
            Picasso.with(activity).load("https://media.example/uploads/player/" + player.getPlayerPic()).placeholder(R.drawable.default_img).into(holder.imgPlayer);
        }
        // Shows the percentage of joined members who picked this player. For example, 30 picks
        // among 120 members gives 30*100/120 = 25. Zero members shows 0 instead of dividing by
        // zero. If either count is null, the text is left unchanged.
        if (player.getJoinedMembersCount() !=null && player.getSelectedBy() != null) {
            String selectedBy = player.getJoinedMembersCount() > 0 ? String.valueOf((player.getSelectedBy() * 100) / player.getJoinedMembersCount()) : "0";
            holder.txtSelectedBy.setText("Sel by : " + selectedBy + "%");
        }

        /**
         * setting onclick handlers
         */
        holder.itemView.setTag(position);
        // The tag set just above holds the bound position, and the click listeners read it at
        // click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                // The activity decides whether the selection is allowed. On success only this row
                // is redrawn and the activity recalculates which players stay selectable; on
                // refusal the row shakes.
                if (((CreateTeamActivity) activity).trySelectPlayer(players.get(pos), teamNumber, 1)) {
                    notifyItemChanged(pos);
                    ((CreateTeamActivity) activity).refreshSelectableFlags();
                } else {
                    AppUtils.shakeView(activity,holder.itemView);
                }
            }
        });
        holder.imgPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player for pendingPlayer is read through the row tag, while the bundle below
                // uses the player captured when the row was bound.
                int pos = (int) holder.itemView.getTag();
                ((CreateTeamActivity) activity).pendingPlayer = players.get(pos);
                ((CreateTeamActivity) activity).pendingCategory = teamNumber;
                Bundle bundle = new Bundle();
                bundle.putParcelable("PLAYER_MODEL",player);
                bundle.putString("MATCH_ID",matchId);
                // Exactly one of the keys SELECTED or UNSELECTED is added, set to true, so the
                // detail screen can tell the state by which key is present.
                bundle.putBoolean(player.isSelected()?"SELECTED":"UNSELECTED",true);
                bundle.putString("TEAM_LOGO",((CreateTeamActivity)activity).getTeamLogo(player.getTeamShortName()));
                // Started for a result with request code 106, so the outcome is delivered back to
                // the activity's onActivityResult.
                activity.startActivityForResult(new Intent(activity, PlayerInfoActivity.class).putExtras(bundle), 106);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot as false lets RecyclerView attach the row itself, while parent
        // still supplies the layout params.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_playerlist_item, parent, false));
    }

    /**
     * Holds the views of one row. ButterKnife.bind fills its fields through
     * PlayerListAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_main)
        RelativeLayout rlMain;
        @BindView(R.id.txt_name)
        TextView name;
        @BindView(R.id.txt_selected_by)
        TextView txtSelectedBy;
        @BindView(R.id.txt_points)
        TextView points;
        @BindView(R.id.txt_credit)
        TextView credit;
        @BindView(R.id.txt_team)
        TextView teamName;
        @BindView(R.id.img_player)
        ImageView imgPlayer;
        @BindView(R.id.check_selected)
        CheckBox checkBox;
        @BindView(R.id.cardPlayingInTeam)
        CardView cardPlayingInTeam;
        @BindView(R.id.card_team)
        CardView cardTeam;
        @BindView(R.id.view_hider)
        View viewHider;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
