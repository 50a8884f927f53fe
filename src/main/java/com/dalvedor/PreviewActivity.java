/*
 * Shows one team's players for a match in up to five role columns and lets the user tap a player
 * for details. onCreate reads the match and team id from the intent and fills the column titles
 * from the PreviewCategories object. It then loads the user's team, or the best team when the team
 * id is "0" or the network check fails. Each load picks an endpoint by the match status string,
 * clears the columns, places each player whose role matches a column's role id, and writes a total
 * of credits or earned points. Tapping a player's picture either opens a player info screen or
 * fetches a points breakup shown in a bottom sheet.
 */
package com.dalvedor;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import preview.PreviewCategories;

import app.state.ShareText;

import com.dalvedor.adapter.PointBreakupAdapter;
import com.dalvedor.model.MyTeamModel;
import com.dalvedor.model.PlayerListModel;
import com.dalvedor.model.PlayerPointsDetailModel;
import com.dalvedor.model.vo.Match;
import com.dalvedor.model.vo.Player;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreviewActivity extends BaseActivity {

    @BindView(R.id.ll_bg)
    RelativeLayout llBg;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ll_preview_cat1)
    LinearLayout llPreviewCat1;
    @BindView(R.id.ll_preview_cat2)
    LinearLayout llPreviewCat2;
    @BindView(R.id.ll_preview_cat3)
    LinearLayout llPreviewCat3;
    @BindView(R.id.ll_preview_cat4)
    LinearLayout llPreviewCat4;
    @BindView(R.id.ll_preview_cat5)
    LinearLayout llPreviewCat5;
    @BindView(R.id.txt_preview_cat1)
    TextView txtPreviewCat1;
    @BindView(R.id.txt_preview_cat2)
    TextView txtPreviewCat2;
    @BindView(R.id.txt_preview_cat3)
    TextView txtPreviewCat3;
    @BindView(R.id.txt_preview_cat4)
    TextView txtPreviewCat4;
    @BindView(R.id.txt_preview_cat5)
    TextView txtPreviewCat5;
    @BindView(R.id.txt_total_points)
    TextView txtTotal;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Cancelled in onDestroy when it is non-null.
     */
    private CountDownTimer countDownTimer;
    /**
     * Filled from the team info response, which is requested only when the match status is "2" or
     * "5".
     */
    private String teamInviteCode;
    /**
     * Parcelable read from the MATCH_MODEL extra; its status string chooses the endpoint, the card
     * labels and what a tap on a player does.
     */
    private Match match;
    private PreviewCategories categories;
    /**
     * Both arrays are built in onCreate after binding, in column order, so index z pairs the z-th
     * layout, title and role id.
     */
    private LinearLayout[] categoryLayouts;
    private TextView[] categoryTitles;
    /**
     * teamId comes from the TEAM_ID extra; matchId is copied from match in onCreate.
     */
    private String teamId, matchId;
    private Integer gameTypeAtCreate;
    private Unbinder unbinder;

    /**
     * Requests the points detail for one player in one match, sending the user id and selected
     * game. The breakup sheet opens only when the status id is 1; any other status id just closes
     * the progress, and a network failure does the same.
     */
    private void fetchPlayerPoints(String matchId, String playerId) {
        showProgress();
        Call<PlayerPointsDetailModel> call = ApiClient.getRetrofit().create(ApiInterface.class).getPlayerPointsDetail(
                prefs.getApiVersion(),
                prefs.getUserId(),
                prefs.getSelectedGame(),
                playerId, matchId);
        call.enqueue(new Callback<PlayerPointsDetailModel>() {
            @Override
            public void onFailure(Call<PlayerPointsDetailModel> call, Throwable t) {
                call.cancel();
                dismissProgress();
            }

            @Override
            public void onResponse(Call<PlayerPointsDetailModel> call, Response<PlayerPointsDetailModel> response) {
                try {
                    dismissProgress();
                    // The progress is dismissed before the body is read, so it also closes if a
                    // missing body throws here and the catch prints the trace.
                    if (response.body().getStatusId() == 1) {
                        showPointsBreakup(response.body());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Chooses one of three endpoints by match.getStatus(): "2" or "5" use team info and total the
     * credits, "1" uses the live call, and any other status uses the completed call with the
     * selected game. The last two go through renderPlayers and total earned points. showProgress
     * is false on pull-to-refresh, where the swipe spinner already shows activity.
     */
    private void loadTeamPlayers(boolean showProgress) {
        if (showProgress)
            showProgress();

        Call<PlayerListModel> call;
        // match.getStatus() must be non-null, since equals is called on it.
        if (match.getStatus().equals("2") || match.getStatus().equals("5")) {
            call = ApiClient.getRetrofit().create(ApiInterface.class).getTeamInfo(
                    prefs.getApiVersion(),
                    teamId, matchId);
            call.enqueue(new Callback<PlayerListModel>() {
                @Override
                public void onFailure(Call<PlayerListModel> call, Throwable t) {
                    // Both the swipe spinner and the progress are cleared so the screen does not
                    // stay busy after a failed call; the null check covers a callback that arrives
                    // after onDestroy has unbound the views.
                    call.cancel();
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                    dismissProgress();
                }

                @Override
                public void onResponse(Call<PlayerListModel> call, Response<PlayerListModel> response) {
                    try {
                        // Both indicators are cleared before the status check, so they stop for
                        // error replies as well as for successful ones.
                        swipeRefreshLayout.setRefreshing(false);
                        dismissProgress();
                        if (response.body().getStatusId() == 1) {
                            // Only the first categories.getCategoryCount() layouts are cleared
                            // here, unlike renderPlayers, which clears all five.
                            double total = 0;
                            for (int i = 0; i < categories.getCategoryCount(); i++)
                                categoryLayouts[i].removeAllViews();

                            teamInviteCode = response.body().getTeamInviteCode();
                            // currentTime must parse as a long; otherwise the exception ends this
                            // callback after the columns were cleared and before the total is
                            // written.
                            ShareText.lastTime = Long.parseLong(response.body().getCurrentTime());
                            // Before the match starts the total shows the team's credits
                            for (Player player : response.body().getPlayerData())
                                for (int z = 0; z < categories.getCategoryCount(); z++)
                                    if (player.getPlayerRole().equalsIgnoreCase(String.valueOf(createTypeHandler().getRoleIds()[z]))) {
                                        addPlayerView(player, categoryLayouts[z]);
                                        // Credits are summed as doubles, for example 9.00 and 8.50
                                        // give 17.5.
                                        total += Double.parseDouble(player.getPlayerCredits());
                                    }

                            // With those two players the text is the total_points label followed
                            // by " : 17.5 Cr".
                            txtTotal.setText(getString(R.string.total_points) + " : " + total + " Cr");
                        } else {
                            // Any status id other than 1 shows the server's message and leaves the
                            // cleared columns empty.
                            Toast.makeText(PreviewActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } else {
            if (match.getStatus().equals("1")) {
                call = ApiClient.getRetrofit().create(ApiInterface.class).getTeamPlayersForMatchLive(
                        prefs.getApiVersion(),
                        teamId, matchId);
                call.enqueue(new Callback<PlayerListModel>() {
                    @Override
                    public void onFailure(Call<PlayerListModel> call, Throwable t) {
                        call.cancel();
                        if (swipeRefreshLayout != null)
                            swipeRefreshLayout.setRefreshing(false);
                        dismissProgress();
                    }

                    @Override
                    public void onResponse(Call<PlayerListModel> call, Response<PlayerListModel> response) {
                        try {
                            swipeRefreshLayout.setRefreshing(false);
                            dismissProgress();
                            if (response.body().getStatusId() == 1) {
                                // renderPlayers clears all five columns and returns the
                                // earned-points sum; no unit suffix is added here.
                                double total = renderPlayers(response.body());
                                txtTotal.setText(getString(R.string.total_points) + " : " + total);
                            } else {
                                Toast.makeText(PreviewActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            } else {
                // Every status other than "1", "2" and "5" reaches this branch, which also sends
                // the selected game.
                call = ApiClient.getRetrofit().create(ApiInterface.class).getTeamPlayersForMatchCompleted(
                        prefs.getApiVersion(),
                        prefs.getSelectedGame(),
                        teamId, matchId);
                call.enqueue(new Callback<PlayerListModel>() {
                    @Override
                    public void onFailure(Call<PlayerListModel> call, Throwable t) {
                        call.cancel();
                        if (swipeRefreshLayout != null)
                            swipeRefreshLayout.setRefreshing(false);
                        dismissProgress();
                    }

                    @Override
                    public void onResponse(Call<PlayerListModel> call, Response<PlayerListModel> response) {
                        try {
                            swipeRefreshLayout.setRefreshing(false);
                            dismissProgress();
                            if (response.body().getStatusId() == 1) {
                                double total = renderPlayers(response.body());
                                txtTotal.setText(getString(R.string.total_points) + " : " + total);
                            } else {
                                Toast.makeText(PreviewActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        }
    }

    /**
     * Shared by the live, completed and best-team loads. It clears all five columns, stores the
     * server time in ShareText.lastTime, places players by role the same way loadTeamPlayers does
     * and sums getEarnedPoints, for example 45 and 12.5 give 57.5. Earned points must parse as
     * doubles and currentTime as a long, or the caller's catch ends the update after the columns
     * were cleared.
     */
    private double renderPlayers(PlayerListModel model) {
        llPreviewCat1.removeAllViews();
        llPreviewCat2.removeAllViews();
        llPreviewCat3.removeAllViews();
        llPreviewCat4.removeAllViews();
        llPreviewCat5.removeAllViews();

        double total = 0;
        ShareText.lastTime = Long.parseLong(model.getCurrentTime());
        for (Player player : model.getPlayerData()) {
            for (int z = 0; z < categories.getCategoryCount(); z++) {
                if (player.getPlayerRole().equalsIgnoreCase(String.valueOf(createTypeHandler().getRoleIds()[z]))) {
                    addPlayerView(player, categoryLayouts[z]);
                    total += Double.parseDouble(player.getEarnedPoints());
                }
            }
        }
        return total;
    }

    /**
     * Requires categories.getCategoryCount() to be at most 5, the size of both arrays. Entries
     * past that count keep their layout visibility and get no title.
     */
    private void setupCategories() {
        // getPreviewTitles() must have at least getCategoryCount() entries, read by the same index
        // as the columns.
        for (int z = 0; z < categories.getCategoryCount(); z++) {
            categoryTitles[z].setText(categories.getPreviewTitles()[z]);

            categoryTitles[z].setVisibility(View.VISIBLE);
            categoryLayouts[z].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a new bottom sheet for one player with picture, name, selection share, points,
     * credits, team markers and a list of scoring events ending in a total row. The selection
     * share is selectedBy times 100 divided by the joined count, for example 30 of 120 gives 25%;
     * a count of zero shows 0% and avoids the division.
     */
    private void showPointsBreakup(PlayerPointsDetailModel model) {
        ArrayList<PlayerPointsDetailModel.EventData> items = new ArrayList<>();
        final View addPostView = getLayoutInflater().inflate(R.layout.layout_player_points_breakup, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(addPostView);
        RecyclerView recyclerView = addPostView.findViewById(R.id.recycler_view_bottom_sheet);
        // The adapter gets the list while it is still empty. Rows are added further down, before
        // commentAdapter.notifyDataSetChanged() and show().
        PointBreakupAdapter commentAdapter = new PointBreakupAdapter(this, items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commentAdapter);

        // The close label only dismisses this sheet; the dialog is a local, so each tap on a
        // player builds its own.
        addPostView.findViewById(R.id.txt_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Without a picture name no load starts and the layout's own image stays in place.
        if (model.getPlayerData().getPlayerPic() != null && !model.getPlayerData().getPlayerPic().isEmpty())
            Picasso.with(this)
                    .load("https://cdn.example/uploads/player/" + model.getPlayerData().getPlayerPic())
                    .placeholder(R.drawable.default_img)
                    .into(((ImageView) addPostView.findViewById(R.id.img_player)));

        ((TextView) addPostView.findViewById(R.id.txtPlayerName)).setText(model.getPlayerData().getPlayerName());
        ((TextView) addPostView.findViewById(R.id.txtSelectedBy)).setText(
                (model.getPlayerData().getJoinedMembersCount() > 0 ?
                        ((model.getPlayerData().getSelectedBy() * 100) / model.getPlayerData().getJoinedMembersCount()) : 0)
                        + "%");
        ((TextView) addPostView.findViewById(R.id.txtPoints)).setText(model.getPlayerData().getEarnedPoints());
        ((TextView) addPostView.findViewById(R.id.txtCredit)).setText(model.getPlayerData().getPlayerCredits());

        // The teams section and circle card show only when the player is in at least one listed
        // team; a null list and an empty list both hide them.
        if (model.getSelectedInTeam() != null && model.getSelectedInTeam().size() > 0) {
            addPostView.findViewById(R.id.ll_selected_teams).setVisibility(View.VISIBLE);
            addPostView.findViewById(R.id.card_circle).setVisibility(View.VISIBLE);
            for (PlayerPointsDetailModel.SelectedTeam item : model.getSelectedInTeam()) {
                // Names "Team1" to "Team6" reveal the matching card; any other name is ignored,
                // and cards not named keep the visibility set in the layout.
                switch (item.getTeamName()) {
                    case "Team1":
                        addPostView.findViewById(R.id.cardT1).setVisibility(View.VISIBLE);
                        break;
                    case "Team2":
                        addPostView.findViewById(R.id.cardT2).setVisibility(View.VISIBLE);
                        break;
                    case "Team3":
                        addPostView.findViewById(R.id.cardT3).setVisibility(View.VISIBLE);
                        break;
                    case "Team4":
                        addPostView.findViewById(R.id.cardT4).setVisibility(View.VISIBLE);
                        break;
                    case "Team5":
                        addPostView.findViewById(R.id.cardT5).setVisibility(View.VISIBLE);
                        break;
                    case "Team6":
                        addPostView.findViewById(R.id.cardT6).setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else {
            addPostView.findViewById(R.id.ll_selected_teams).setVisibility(View.GONE);
            addPostView.findViewById(R.id.card_circle).setVisibility(View.GONE);
        }

        // Events are appended to the list the adapter already holds, so they appear once
        // notifyDataSetChanged runs below.
        items.addAll(model.getEventData());
        if (model.getEventData().size() > 0) {
            // Summary row with the sum of all event points
            PlayerPointsDetailModel.EventData footer = new PlayerPointsDetailModel.EventData();
            footer.setEventTitle("Total");
            footer.setActual("");

            // Each event's points string must parse as a double; for example 4, 2 and -1 sum to
            // 5.0, and the footer shows "5.0" because a double is turned into text.
            double total = 0;
            for (PlayerPointsDetailModel.EventData item : model.getEventData())
                total += Double.parseDouble(item.getPoints());
            footer.setPoints(total + "");

            // The footer is added last and only when there is at least one event, so an empty
            // event list shows no rows at all.
            items.add(footer);
        }

        commentAdapter.notifyDataSetChanged();
        dialog.show();
    }

    /**
     * Inflates one player card and appends it to the given column. The card shows the abbreviated
     * name, credits or earned points depending on match status, a C or VC badge, a playing marker,
     * the picture and a name colour chosen by team.
     */
    private void addPlayerView(Player player, LinearLayout llPreviewCat) {
        // Inflating with a null parent drops the root's layout parameters, which is why they are
        // set by hand next, with full width and weight 1.
        View addPostView = getLayoutInflater().inflate(R.layout.layout_preview_player, null);

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        addPostView.setLayoutParams(param);

        ((TextView) addPostView.findViewById(R.id.txt_name)).setText(AppUtils.abbreviateName(player.getPlayerName()));
        // For status "2" or "5" credits are shortened: "9.00" becomes "9 Cr" and "8.50" becomes
        // "8.5 Cr", while a value such as "8.25" is shown unchanged with " Cr". Other statuses
        // show formatted earned points with " Pt".
        if (match.getStatus().equals("2") || match.getStatus().equals("5"))
            if (player.getPlayerCredits().contains(".00"))
                ((TextView) addPostView.findViewById(R.id.txt_points)).setText(player.getPlayerCredits().replace(".00", "") + " Cr");
            else
                ((TextView) addPostView.findViewById(R.id.txt_points)).setText(player.getPlayerCredits().replace(".50", ".5") + " Cr");
        else
            ((TextView) addPostView.findViewById(R.id.txt_points)).setText(AppUtils.formatNumber(player.getEarnedPoints()) + " Pt");

        // Captain is checked first, so a player flagged as both shows "C"; with neither flag the
        // badge is hidden.
        if (player.isCaptain()) {
            addPostView.findViewById(R.id.card_position).setVisibility(View.VISIBLE);
            ((TextView) addPostView.findViewById(R.id.txt_position)).setText("C");
        } else if (player.isViceCaptain()) {
            addPostView.findViewById(R.id.card_position).setVisibility(View.VISIBLE);
            ((TextView) addPostView.findViewById(R.id.txt_position)).setText("VC");
        } else {
            addPostView.findViewById(R.id.card_position).setVisibility(View.GONE);
        }
        if (player.isPlaying()) {
            addPostView.findViewById(R.id.cardPlayingInTeam).setVisibility(View.VISIBLE);
        } else {
            addPostView.findViewById(R.id.cardPlayingInTeam).setVisibility(View.GONE);
        }
        if (player.getPlayerPic() != null && !player.getPlayerPic().isEmpty())
            Picasso.with(this)
                    .load("https://cdn.example/uploads/player/" + player.getPlayerPic())
                    .placeholder(R.drawable.default_img)
                    .into(((ImageView) addPostView.findViewById(R.id.img_player)));
        ((ImageView) addPostView.findViewById(R.id.img_player)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read at tap time, not when the card was built. Status "2" or "5"
                // opens PlayerInfoActivity with this screen's own extras plus the team logo, a
                // PLAYER_VIEW flag, the match id and the player; any other status fetches the
                // points breakup instead.
                if (match.getStatus().equals("2") || match.getStatus().equals("5"))
                    startActivity(new Intent(PreviewActivity.this, PlayerInfoActivity.class)
                            .putExtras(getIntent().getExtras())
                            .putExtra("TEAM_LOGO", getTeamLogo(player.getTeamShortName()))
                            .putExtra("PLAYER_VIEW", true)
                            .putExtra("MATCH_ID", matchId)
                            .putExtra("PLAYER_MODEL", player));
                else
                    showPlayerPoints(player.getPlayerId());
            }
        });

        // A short name equal to team 1's name, ignoring case, gets team1Color; every other player,
        // including names that match neither team, gets team2Color.
        if (match.getTeam1Name().equalsIgnoreCase(player.getTeamShortName()))
            ((CardView) addPostView.findViewById(R.id.card_name)).setCardBackgroundColor(ShareText.team1Color);
        else
            ((CardView) addPostView.findViewById(R.id.card_name)).setCardBackgroundColor(ShareText.team2Color);

        llPreviewCat.addView(addPostView);
    }

    /**
     * Loads the best team for the match using only the match id and renders it like the live and
     * completed loads, writing an earned-points total. onCreate calls it when the team id is "0"
     * or the network check fails.
     */
    private void loadBestTeam(boolean showProgress) {
        if (showProgress)
            showProgress();
        Call<PlayerListModel> call = ApiClient.getRetrofit().create(ApiInterface.class).getBestTeam(
                prefs.getApiVersion(),
                matchId);
        call.enqueue(new Callback<PlayerListModel>() {
            @Override
            public void onFailure(Call<PlayerListModel> call, Throwable t) {
                call.cancel();
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);
                dismissProgress();
            }

            @Override
            public void onResponse(Call<PlayerListModel> call, Response<PlayerListModel> response) {
                try {
                    swipeRefreshLayout.setRefreshing(false);
                    dismissProgress();
                    if (response.body().getStatusId() == 1) {
                        double total = renderPlayers(response.body());
                        txtTotal.setText(getString(R.string.total_points) + " : " + total);
                    } else {
                        Toast.makeText(PreviewActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * code must be non-null; any code that differs from team 1's name, ignoring case, returns team
     * 2's logo.
     */
    public String getTeamLogo(String code) {
        return (code.equalsIgnoreCase(match.getTeam1Name())) ? match.getTeam1Logo() : match.getTeam2Logo();
    }

    /**
     * Supplies this screen's match id, so callers only pass the player id.
     */
    public void showPlayerPoints(String playerId) {
        fetchPlayerPoints(matchId, playerId);
    }

    @OnClick(R.id.tvTitle)
    public void onTitleClick() {
    }

    @OnClick(R.id.ivClose)
    public void onCloseClick() {
        // The close icon behaves the same as the back button.
        onBackPressed();
    }

    /**
     * Order matters here: the theme is applied before setContentView, binding runs before the
     * arrays are built so they hold the bound views, and match and teamId are read before the
     * first load uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // gameTypeAtCreate keeps the game type seen at creation, so applyTheme can get both it and
        // the current one on every resume.
        gameTypeAtCreate = prefs.getSelectedGameType();
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");
        setContentView(R.layout.activity_preview);
        unbinder = ButterKnife.bind(this);

        categoryLayouts = new LinearLayout[]{llPreviewCat1, llPreviewCat2, llPreviewCat3, llPreviewCat4, llPreviewCat5};
        categoryTitles = new TextView[]{txtPreviewCat1, txtPreviewCat2, txtPreviewCat3, txtPreviewCat4, txtPreviewCat5};

        tvTitle.setText(getIntent().getStringExtra("TITLE"));

        // categories must be set before setupCategories and before any load, since both index the
        // arrays by categories.getCategoryCount().
        categories = createTypeHandler();
        // The background follows the selected game code; codes other than "1" to "4" keep the
        // layout's background. getSelectedGame must be non-null.
        if (prefs.getSelectedGame().equalsIgnoreCase("1"))
            llBg.setBackground(getResources().getDrawable(R.drawable.cricket_bg));
        else if (prefs.getSelectedGame().equalsIgnoreCase("2"))
            llBg.setBackground(getResources().getDrawable(R.drawable.football_bg));
        else if (prefs.getSelectedGame().equalsIgnoreCase("3"))
            llBg.setBackground(getResources().getDrawable(R.drawable.kabaddi_bg));
        else if (prefs.getSelectedGame().equalsIgnoreCase("4"))
            llBg.setBackground(getResources().getDrawable(R.drawable.basketball_bg));

        teamId = getIntent().getStringExtra("TEAM_ID");
        // MATCH_MODEL must be present, since getMatchId is called on it at once.
        match = getIntent().getParcelableExtra("MATCH_MODEL");
        matchId = match.getMatchId();
        setupCategories();

        // A team id of "0" means no user team, so the best team is shown instead
        if (AppUtils.isNetworkAvailable(this, true)) {
            // teamId must be non-null here and in the refresh listener, since equals is called on
            // it.
            if (!teamId.equals("0"))
                loadTeamPlayers(true);
            else
                loadBestTeam(true);
        } else {
            // With no network the best-team request is still sent, with the progress shown.
            loadBestTeam(true);
        }

        // Pull to refresh reloads only a user's team, without the progress dialog; for the best
        // team, or when offline, it just stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isNetworkAvailable(true)) {
                    if (!teamId.equals("0"))
                        loadTeamPlayers(false);
                    else
                        swipeRefreshLayout.setRefreshing(false);
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        // The user must pull 500 pixels before a refresh starts.
        swipeRefreshLayout.setDistanceToTriggerSync(500);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright), getResources().getColor(android.R.color.holo_green_light),
                getResources().getColor(android.R.color.holo_orange_light), getResources().getColor(android.R.color.holo_red_light));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // unbind releases the ButterKnife bindings, which sets the bound view fields to null for
        // any network callback that arrives later.
        unbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onResume");
    }

    /**
     * Asks the server to create a team for the user from an invite code, in the selected game and
     * game type. The screen finishes only when the status id is 1 and the team data is non-empty;
     * otherwise the server message is shown, and a network failure only dismisses the progress.
     */
    public void joinTeamByInviteCode(String inviteCode) {
        showProgress();
        Call<MyTeamModel> call = ApiClient.getRetrofit().create(ApiInterface.class).createUserTeamByInviteCode(
                prefs.getApiVersion(),
                prefs.getUserId(),
                prefs.getSelectedGame(),
                inviteCode,
                prefs.getSelectedGameType());
        call.enqueue(new Callback<MyTeamModel>() {
            @Override
            public void onFailure(Call<MyTeamModel> call, Throwable t) {
                call.cancel();
                dismissProgress();
            }

            @Override
            public void onResponse(Call<MyTeamModel> call, Response<MyTeamModel> response) {
                try {
                    dismissProgress();
                    // A status id of 1 with an empty team list still shows the message and keeps
                    // this screen open.
                    if (response.body().getStatusId() == 1) {
                        if (response.body().getTeamData().size() != 0) {
                            finish();
                        } else {
                            Toast.makeText(PreviewActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(PreviewActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
