/*
 * Lists the chosen players on ChooseCaptainActivity so the user can mark one captain and one
 * vice-captain. onBindViewHolder draws each Player, adds category headings at configured
 * positions, and rebuilds the two radio listeners on every bind. Checking a radio clears that role
 * on every player in the shared list, gives the role to this player, reports it to the activity
 * and redraws all rows. Each bind also re-reports any captain or vice-captain it draws. The
 * ignoreCheckChanges flag, together with detaching the listeners, keeps programmatic setChecked
 * calls from counting as user choices.
 */
package com.dalvedor.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.state.ShareText;
import preview.PreviewCategories;
import com.dalvedor.BaseActivity;
import com.dalvedor.ChooseCaptainActivity;
import com.dalvedor.PlayerInfoActivity;
import com.dalvedor.R;
import com.dalvedor.model.vo.NumberOfPlayers;
import com.dalvedor.model.vo.Player;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;

public class PlayersCaptainAdapter extends RecyclerView.Adapter<PlayersCaptainAdapter.ViewHolder> {

    BaseActivity activity;
    /**
     * Holds the row positions where each category heading appears. onBindViewHolder compares these
     * with the adapter position.
     */
    NumberOfPlayers playerCategories;
    String matchId;
    ArrayList<Player> players;
    /**
     * Supplies the heading titles and the number of categories. It is obtained once from the
     * activity in the constructor.
     */
    private PreviewCategories teamConfig;

    /**
     * boolean flag to avoid unwanted listener/click invocation when RadioButtons states are being updated in onBindViewHolder
     */
    private boolean ignoreCheckChanges;

    public PlayersCaptainAdapter(BaseActivity activity, ArrayList<Player> players, NumberOfPlayers playerCategories, String matchID) {
        this.activity = activity;
        this.players = players;
        this.playerCategories = playerCategories;
        this.matchId = matchID;
        teamConfig = activity.createTypeHandler();
    }
    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Player player = players.get(position);
        /**
         * Heading header display logic
         */
        holder.playerType.setVisibility(View.VISIBLE);
        // A heading appears where the position equals one of the category markers. For example,
        // markers 0 and 4 put the first title on row 0 and the second on row 4. The first matching
        // marker wins. The fourth and fifth markers count only when the config has more than three
        // or more than four categories.
        if (position == playerCategories.NumberOfCat1) {
            holder.playerType.setText(teamConfig.getPreviewTitles()[0]);
        } else if (position == playerCategories.NumberOfCat2) {
            holder.playerType.setText(teamConfig.getPreviewTitles()[1]);
        } else if (position == playerCategories.NumberOfCat3) {
            holder.playerType.setText(teamConfig.getPreviewTitles()[2]);
        } else if (teamConfig.getCategoryCount() > 3 && position == playerCategories.NumberOfCat4) {
            holder.playerType.setText(teamConfig.getPreviewTitles()[3]);
        } else if (teamConfig.getCategoryCount() > 4 && position == playerCategories.NumberOfCat5) {
            holder.playerType.setText(teamConfig.getPreviewTitles()[4]);
        } else {
            holder.playerType.setVisibility(View.GONE);
        }
        if (player.isPlaying()) {
            holder.cardPlayingInTeam.setVisibility(View.VISIBLE);
        } else {
            holder.cardPlayingInTeam.setVisibility(View.GONE);
        }
        // A case-insensitive match with the match's first team picks team1Color, and every other
        // team gets team2Color.
        if (((ChooseCaptainActivity) activity).getMatch().getTeam1Name().equalsIgnoreCase(player.getTeamShortName())) {
            holder.cardTeam.setCardBackgroundColor(ShareText.team1Color);
        } else {
            holder.cardTeam.setCardBackgroundColor(ShareText.team2Color);
        }

        // Shows the pick share as a whole percentage. For example, 30 picks among 120 joined
        // members gives 30*100/120 = 25. No members shows 0, and null counts leave the text as it
        // was.
        if (player.getJoinedMembersCount() != null && player.getSelectedBy() != null) {
            String selectedBy = player.getJoinedMembersCount() > 0 ? String.valueOf((player.getSelectedBy() * 100) / player.getJoinedMembersCount()) : "0";
            holder.txtSelectedBy.setText("Sel by : " + selectedBy + "%");
        }

        holder.name.setText(player.getPlayerName());
        // A points string such as "45.00" becomes "45" followed by the pt string resource. Other
        // decimals, such as "45.50", stay as they are.
        holder.points.setText(player.getEarnedPoints().replace(".00","")+" "+activity.getString(R.string.pt));
        holder.teamName.setText(player.getTeamShortName());
        // The default image is set before any load, so a recycled row never shows the previous
        // player's photo.
        holder.imgPlayer.setImageResource(R.drawable.default_img);
        if (player.getPlayerPic() != null && !player.getPlayerPic().isEmpty()) {
            Picasso.with(activity).load("https://media.example/uploads/player/" + player.getPlayerPic()).placeholder(R.drawable.default_img).into(holder.imgPlayer);
        }

        /**
         * setting listeners & other initializing stuff
         */
        ignoreCheckChanges = true;
        // The listeners are removed before setChecked, so restoring the saved state does not
        // trigger the old listener, which holds a different player.
        holder.radioCaptain.setOnCheckedChangeListener(null);
        holder.radioViceCaptain.setOnCheckedChangeListener(null);

        holder.radioCaptain.setChecked(player.isCaptain());
        holder.radioViceCaptain.setChecked(player.isViceCaptain());

        // The listener is rebuilt on each bind so that it holds this row's player.
        holder.radioCaptain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (ignoreCheckChanges)
                    return;

                ((ChooseCaptainActivity) activity).setCaptain(null);

                // The activity's captain is cleared first. Checking then removes the role from
                // every player, gives it to this one and reports it, so only one captain exists at
                // a time. Unchecking leaves the activity with no captain.
                if (isChecked) {
                    for (int i = 0; i < players.size(); i++) {
                        players.get(i).setCaptain(false);
                    }
                    players.get(players.indexOf(player)).setCaptain(true);
                    ((ChooseCaptainActivity) activity).setCaptain(player);
                    // A full refresh is needed because another row's radio may have just lost its
                    // check.
                    notifyDataSetChanged();
                } else {
                    players.get(players.indexOf(player)).setCaptain(false);
                    notifyDataSetChanged();
                }
            }
        });
        // Follows the same flow as the captain listener, for the vice-captain role.
        holder.radioViceCaptain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (ignoreCheckChanges)
                    return;
                ((ChooseCaptainActivity) activity).setViceCaptain(null);
                if (isChecked) {
                    for (int i = 0; i < players.size(); i++) {
                        players.get(i).setViceCaptain(false);
                    }
                    players.get(players.indexOf(player)).setViceCaptain(true);
                    ((ChooseCaptainActivity) activity).setViceCaptain(player);
                    notifyDataSetChanged();
                } else {
                    players.get(players.indexOf(player)).setViceCaptain(false);
                    notifyDataSetChanged();
                }
            }
        });
        // From here on, setChecked calls made outside binding reach the listeners again.
        ignoreCheckChanges = false;

        // The marker image appears for either role. If a player holds both roles, the vice-captain
        // icon is set second and is the one that remains.
        holder.imgX.setVisibility(player.isCaptain() || player.isViceCaptain() ? View.VISIBLE : View.GONE);
        // Re-reporting the role here keeps the activity's captain and vice-captain in line with
        // the rows drawn, including state restored from the list.
        if (player.isCaptain()) {
            holder.imgX.setImageResource(R.drawable.ic_points_2x);
            ((ChooseCaptainActivity) activity).setCaptain(player);
        }
        if (player.isViceCaptain()) {
            holder.imgX.setImageResource(R.drawable.ic_points_1x);
            ((ChooseCaptainActivity) activity).setViceCaptain(player);
        }

        holder.imgPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Reads the player at the position captured when the row was bound, and opens the
                // detail screen without expecting a result.
                bundle.putParcelable("PLAYER_MODEL",players.get(position));
                bundle.putString("MATCH_ID",matchId);
                bundle.putString("TEAM_LOGO",((ChooseCaptainActivity)activity).getTeamLogo(player.getTeamShortName()));
                activity.startActivity(new Intent(activity, PlayerInfoActivity.class).putExtras(bundle));
            }
        });
    }

    @Override
    public PlayersCaptainAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row without attaching it, so that RecyclerView can attach the row itself.
        return new PlayersCaptainAdapter.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_choose_captain_item, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_main)
        RelativeLayout rlMain;
        @BindView(R.id.txt_name)
        TextView name;
        @BindView(R.id.txt_player_type)
        TextView playerType;
        @BindView(R.id.txt_team)
        TextView teamName;
        @BindView(R.id.txt_points)
        TextView points;
        @BindView(R.id.txt_selected_by)
        TextView txtSelectedBy;
        @BindView(R.id.cardPlayingInTeam)
        CardView cardPlayingInTeam;
        @BindView(R.id.card_team)
        CardView cardTeam;
        @BindView(R.id.img_player)
        ImageView imgPlayer;
        @BindView(R.id.img_x)
        ImageView imgX;
        @BindView(R.id.radio_captain)
        RadioButton radioCaptain;
        @BindView(R.id.radio_vice_captain)
        RadioButton radioViceCaptain;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
