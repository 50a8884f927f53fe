/*
 * Shows the user's teams for a match in a RecyclerView, one row per Team taken from MyTeamModel,
 * and turns row taps into actions on the hosting MyTeamsActivity. onCreateViewHolder inflates a
 * row, the ViewHolder labels its role boxes from the activity's category handler, and
 * onBindViewHolder fills in the names, role counts and captain images and attaches the click
 * handlers. When readOnly is false, rows offer share, edit and clone. When it is true, a tap
 * selects a team for joining, and the same teams list stores both the selection and the
 * already-joined flag. Every bind and click casts the activity to MyTeamsActivity, so any other
 * host throws ClassCastException.
 */
package com.dalvedor.adapter;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvedor.BaseActivity;
import com.dalvedor.CreateTeamActivity;
import com.dalvedor.MyTeamsActivity;
import com.dalvedor.PreviewActivity;
import com.dalvedor.R;
import com.dalvedor.model.MyTeamModel;
import com.dalvedor.model.vo.Team;
import com.dalvedor.utils.AppUtils;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import com.squareup.picasso.Picasso;
import preview.PreviewCategories;

public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.ViewHolder> {

    private BaseActivity activity;
    /**
     * The list object returned by the model; selection flags set on its Team objects are shared
     * with whatever else holds the model.
     */
    ArrayList<Team> teams;
    MyTeamModel model;
    /**
     * Share dialog of the most recent share tap; it lives in a field so the listeners inside the
     * dialog can dismiss it after it is created.
     */
    private AlertDialog dialog;
    /**
     * False gives share, edit and clone rows; true gives tap-to-select rows with selection
     * backgrounds.
     */
    boolean readOnly;

    /**
     * readOnly stays false here. The cast throws if getTeamData returns a List that is not an
     * ArrayList.
     */
    public TeamAdapter(BaseActivity activity, MyTeamModel model) {
        this.activity = activity;
        this.teams = (ArrayList<Team>) model.getTeamData();
        this.model = model;
    }

    public TeamAdapter(BaseActivity activity, MyTeamModel model, boolean readOnly) {
        this.activity = activity;
        this.teams = (ArrayList<Team>) model.getTeamData();
        this.model = model;
        this.readOnly = readOnly;
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    /**
     * Binding runs in a fixed order: derive the joined flag, fill texts and images, wire the
     * preview, then take either the share/edit/clone path (which returns early) or the selection
     * path that ends by choosing the row background.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final Team team = teams.get(position);

        // A team already joined to this contest is flagged, unless it is the one being switched
        boolean isExist = false;
        // Only a joinedStatus of exactly 1 counts as joined; null is skipped and a non-numeric
        // string makes parseInt throw NumberFormatException. A null teamIdToSwitch never matches,
        // so every joined team is flagged.
        if (team.getJoinedStatus() != null && Integer.parseInt(team.getJoinedStatus()) == 1) {
            if (!team.getTeamId().equalsIgnoreCase(((MyTeamsActivity) activity).teamIdToSwitch)) {
                team.setShow(true);
                isExist = true;
            }
        }
        // The flag is reset on every bind, so a team that is no longer joined loses the disabled
        // look.
        if (!isExist) {
            team.setShow(false);
        }

        holder.txtTeamName.setText(team.getTeamName());
        holder.txtCaptain.setText(team.getCaptainName());
        holder.txtViceCaptain.setText(team.getViceCaptainName());
        holder.role1Count.setText(team.getNoRole1());
        holder.role2Count.setText(team.getNoRole2());
        holder.role3Count.setText(team.getNoRole3());
        holder.role4Count.setText(team.getNoRole4());
        holder.role5Count.setText(team.getNoRole5());

        // The default image is set explicitly because a recycled row may still show the previous
        // team's captain. Picasso shows the placeholder until the download finishes.
        if(team.getCaptainImage()!=null && !team.getCaptainImage().isEmpty()) {
            Picasso.with(activity).load("https://fantasy.example/media/uploads/player/"+team.getCaptainImage())
                    .placeholder(R.drawable.default_img)
                    .into(holder.ivCaptain);
        }
        else{
            holder.ivCaptain.setImageResource(R.drawable.default_img);
        }
        if(team.getViceCaptainImage()!=null && !team.getViceCaptainImage().isEmpty()) {
            Picasso.with(activity).load("https://fantasy.example/media/uploads/player/"+team.getViceCaptainImage())
                    .placeholder(R.drawable.default_img)
                    .into(holder.ivViceCaptain);
        }
        else {
            holder.ivViceCaptain.setImageResource(R.drawable.default_img);
        }

        // Opens the preview with the activity's own extras plus the match. The title drops every
        // "eam" from the team name, so user name "Ace" and team "Team 2" give "Ace(T 2)".
        holder.rlPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(activity, PreviewActivity.class)
                        .putExtras(activity.getIntent().getExtras())
                        .putExtra("MATCH_MODEL", ((MyTeamsActivity) activity).match)
                        .putExtra("TITLE", activity.prefs.getUserString("TEAM_NAME") + "(" + team.getTeamName().replace("eam", "") + ")")

                        .putExtra("TEAM_ID", teams.get(position).getTeamId()));
            }
        });
        // Share, edit and clone are shown only in this mode; the readOnly path below leaves their
        // visibility unchanged.
        if (!readOnly) {
            holder.llShare.setVisibility(View.VISIBLE);
            holder.llEdit.setVisibility(View.VISIBLE);
            holder.rlCloneTeam.setVisibility(View.VISIBLE);
            // Builds a fresh dialog on every tap. Its listeners read the dialog field when
            // clicked, and by then it has been set by the create call at the end of this handler.
            holder.llShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.dialog_shared_copy_team, null);
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                    dialogBuilder.setView(layout);
                    dialogBuilder.setCancelable(true);

                    ImageView img_close = layout.findViewById(R.id.img_close);
                    TextView tv_title = layout.findViewById(R.id.tv_title);
                    TextView tv_share = layout.findViewById(R.id.tv_share);
                    TextView tv_copy = layout.findViewById(R.id.tv_copy);

                    tv_title.setText(activity.getString(R.string.share) + " " + "(" + team.getTeamName() + ")");

                    img_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    tv_share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // With a null or empty invite code, the share option only closes the
                            // dialog and sends nothing.
                            if (team.getTeamInviteCode() != null && !team.getTeamInviteCode().isEmpty()) {
                                // With code ABC the subject reads "my Team (Code:ABC) on "
                                // followed by the app name, and the body ends with the share link
                                // followed by ABC.
                                String shareSubText = "my Team" + " (Code:" + team.getTeamInviteCode() + ") on " + activity.getString(R.string.app_name);
                                String shareBodyText = "The game is on! Use my Team Code " + team.getTeamInviteCode() + " to create your team on "
                                        + activity.getString(R.string.app_name) + " https://share.example/team?"
                                        + team.getTeamInviteCode();

                                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                                intent.setType("text/plain");
                                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubText);
                                intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBodyText);
                                activity.startActivity(Intent.createChooser(intent, "Share with"));
                            }
                        }
                    });
                    tv_copy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            // Copies the invite code as plain text and then confirms with a toast;
                            // no check on the code is made here.
                            ClipData clip = ClipData.newPlainText("label", team.getTeamInviteCode());
                            clipboard.setPrimaryClip(clip);
                            dialog.dismiss();
                            Toast.makeText(activity, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show();
                        }
                    });
                    dialog = dialogBuilder.create();
                    dialog.show();
                }
            });
            holder.llEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Edit and clone both use request code 102 and pass the team id, so the two
                    // flows differ only in the EDIT or CLONE extra and the name sent.
                    activity.startActivityForResult(new Intent(activity, CreateTeamActivity.class)
                            .putExtras(activity.getIntent().getExtras())
                            .putExtra("MATCH_MODEL", ((MyTeamsActivity) activity).match)
                            .putExtra("TEAM_ID", teams.get(position).getTeamId())
                            .putExtra("TEAM_NAME", team.getTeamName())
                            .putExtra("EDIT", true), 102);

                }
            });
            // Clone is offered only below the team limit; with a maximum of 11, ten teams show it
            // and eleven hide it.
            if (activity.prefs.getMaxTeam()>model.getTeamData().size())
                  holder.rlCloneTeam.setVisibility(View.VISIBLE);
            else  holder.rlCloneTeam.setVisibility(View.GONE);
            holder.rlCloneTeam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The limit is checked again on tap because the team count may have changed
                    // since binding. A new name is built from the static teamCount, for example
                    // teamCount 3 gives "Team4".
                    if ( activity.prefs.getMaxTeam()>model.getTeamData().size())
                        activity.startActivityForResult(new Intent(activity, CreateTeamActivity.class)
                                .putExtras(activity.getIntent().getExtras())
                                .putExtra("MATCH_MODEL", ((MyTeamsActivity) activity).match)
                                .putExtra("TEAM_ID", teams.get(position).getTeamId())
                                .putExtra("TEAM_NAME", "Team" + (MyTeamsActivity.teamCount + 1))
                                .putExtra("CLONE", true), 102);
                }
            });

            // In this mode a row tap only closes the create menu; it does not select anything.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MyTeamsActivity) activity).hideCreateMenu();
                }
            });
            // Returning here skips the selection handler and the background logic, so these rows
            // keep whatever background the layout or an earlier bind left.
            return;
        }
        // Same clone rule and clone intent as in the share/edit/clone path.
        if (activity.prefs.getMaxTeam()>model.getTeamData().size()) {

            holder.rlCloneTeam.setVisibility(View.VISIBLE);
        } else {
            holder.rlCloneTeam.setVisibility(View.GONE);
        }
        holder.rlCloneTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity.prefs.getMaxTeam()>model.getTeamData().size())
                    activity.startActivityForResult(new Intent(activity, CreateTeamActivity.class)
                            .putExtras(activity.getIntent().getExtras())
                            .putExtra("MATCH_MODEL", ((MyTeamsActivity) activity).match)
                            .putExtra("TEAM_ID", teams.get(position).getTeamId())
                            .putExtra("TEAM_NAME", "Team" + (MyTeamsActivity.teamCount + 1))
                            .putExtra("CLONE", true), 102);

            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((MyTeamsActivity) activity).hideCreateMenu();
                // Both branches apply the same rule. Tapping an unselected team clears every
                // selection and then selects it, while tapping the selected team deselects it, so
                // at most one team stays selected. A team that is already joined still toggles,
                // but the join button is disabled and an error snackbar is shown.
                if (((MyTeamsActivity) activity).multiJoin && !((MyTeamsActivity) activity).switchMode) {
                    if (!team.isTeamSelected()) {
                        for (int i = 0; i < teams.size(); i++) {
                            teams.get(i).setTeamSelected(false);
                        }
                    }
                    team.setTeamSelected(!team.isTeamSelected());
                    if (team.getShow()) {
                        ((MyTeamsActivity) activity).updateJoinButton(team, false);
                        AppUtils.showErrorSnackbar(activity, activity.getString(R.string.you_have_already_joined_this_contest_with_the_same_team));
                    } else {
                        ((MyTeamsActivity) activity).updateJoinButton(team, team.isTeamSelected());
                    }
                } else {
                    if (!team.isTeamSelected()) {
                        for (int i = 0; i < teams.size(); i++) {
                            teams.get(i).setTeamSelected(false);
                        }
                    }
                    team.setTeamSelected(!team.isTeamSelected());
                    if (team.getShow()) {
                        ((MyTeamsActivity) activity).updateJoinButton(team, false);
                        AppUtils.showErrorSnackbar(activity, activity.getString(R.string.you_have_already_joined_this_contest_with_the_same_team));
                    } else {
                        ((MyTeamsActivity) activity).updateJoinButton(team, team.isTeamSelected());
                    }
                }
                // Rebinds every row so that the previously selected row also gets its background
                // redrawn.
                notifyDataSetChanged();

            }
        });



        // A joined team always gets the disabled background, whatever its selection; otherwise the
        // background shows whether the team is selected.
        if (team.isTeamSelected() && !team.getShow()) {
            holder.containerItemTeam.setBackground(ContextCompat.getDrawable(activity,R.drawable.rounded_rectangle_selected_team));
        } else if (!team.isTeamSelected() && !team.getShow()) {
            holder.containerItemTeam.setBackground(ContextCompat.getDrawable(activity,R.drawable.rounded_rectangle_white));
        } else if (team.getShow()) {
            holder.containerItemTeam.setBackground(ContextCompat.getDrawable(activity,R.drawable.rounded_rectangle_team_disabled));
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_item_teams, parent, false));
    }


    /**
     * An inner class rather than static, because the constructor needs the adapter's activity to
     * build the category handler.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btnPreview)
        TextView btnPreview;

        @BindView(R.id.containerItemTeam)
        LinearLayout containerItemTeam;

        @BindView(R.id.txtCaptain)
        TextView txtCaptain;

        @BindView(R.id.txtTeamClone)
        TextView txtCloneTeam;

        @BindView(R.id.rl_team_clone)
        RelativeLayout rlCloneTeam;

        @BindView(R.id.rl_preview)
        RelativeLayout rlPreview;

        @BindView(R.id.ll_edit)
        LinearLayout llEdit;

        @BindView(R.id.ll_share)
        LinearLayout llShare;

        @BindView(R.id.txtEditTeam)
        TextView txtEditTeam;

        @BindView(R.id.txtTeamName)
        TextView txtTeamName;

        @BindView(R.id.txtViceCaptain)
        TextView txtViceCaptain;

        @BindView(R.id.tv_role_1_count)
        TextView role1Count;

        @BindView(R.id.tv_role_1_title)
        TextView role1Title;

        @BindView(R.id.tv_role_2_count)
        TextView role2Count;

        @BindView(R.id.tv_role_2_title)
        TextView role2Title;

        @BindView(R.id.tv_role_3_count)
        TextView role3Count;

        @BindView(R.id.tv_role_3_title)
        TextView role3Title;

        @BindView(R.id.tv_role_4_count)
        TextView role4Count;

        @BindView(R.id.tv_role_5_count)
        TextView role5Count;

        @BindView(R.id.tv_role_4_title)
        TextView role4Title;

        @BindView(R.id.tv_role_5_title)
        TextView role5Title;

        @BindView(R.id.iv_captain)
        ImageView ivCaptain;

        @BindView(R.id.iv_vice_captain)
        ImageView ivViceCaptain;

        @BindView(R.id.rl_box4)
        RelativeLayout rlBox4;

        @BindView(R.id.rl_box5)
        RelativeLayout rlBox5;

        ViewHolder(View view) {
            super(view);
            // Binding must come first: the titles array below reads fields that are null until
            // ButterKnife fills them.
            ButterKnife.bind(this, view);
            TextView titles[] = {role1Title, role2Title, role3Title, role4Title, role5Title};

            // The category count must be at most five, because only five title views exist and
            // index i is used directly in titles.
            PreviewCategories matchTypeHandler = activity.createTypeHandler();

            for (int i = 0; i < matchTypeHandler.getCategoryCount(); i++) {
                titles[i].setText(matchTypeHandler.getCategoryTitles()[i]);
            }
            // Fewer than four categories hide boxes 4 and 5. Exactly four shows box 4 only, and
            // five shows both.
            if (matchTypeHandler.getCategoryCount() < 4) {
                rlBox4.setVisibility(View.GONE);
                rlBox5.setVisibility(View.GONE);
            } else if (matchTypeHandler.getCategoryCount() == 4) {
                rlBox4.setVisibility(View.VISIBLE);
                rlBox5.setVisibility(View.GONE);
            } else if (matchTypeHandler.getCategoryCount() == 5) {
                rlBox4.setVisibility(View.VISIBLE);
                rlBox5.setVisibility(View.VISIBLE);
            }
        }
    }
}
