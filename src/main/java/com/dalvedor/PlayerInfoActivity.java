/*
 * Shows one player's details for a match and returns an add-or-remove choice to whatever started
 * the screen. onCreate reads the player, match id, team logo and mode flags from the launching
 * intent and fills the header views from the player. It then sets up a list backed by
 * performanceData and requests the player's details from the server. loadPlayerInfo is the one
 * loading path for both the first load and pull-to-refresh; its callback fills the selected-by
 * percentage, the batting and bowling styles and the performance list.
 */
package com.dalvedor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalvedor.adapter.PlayersInfoAdapter;
import com.dalvedor.model.PlayerInfoModel;
import com.dalvedor.model.vo.Player;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayerInfoActivity extends BaseActivity {
    private Unbinder unbinder;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_player)
    ImageView imgPlayerType;
    @BindView(R.id.iv_player_bg)
    ImageView imgPlayerBg;
    @BindView(R.id.recycler_view)
    RecyclerView recycleFantasyStats;
    @BindView(R.id.rlWicketKeeper)
    LinearLayout llWicketKeeper;
    @BindView(R.id.tv_player_type)
    TextView textPlayerType;
    @BindView(R.id.totalPoints)
    TextView totalPoints;
    @BindView(R.id.txtSelectedBy)
    TextView txtSelectedBy;
    @BindView(R.id.tv_add_remove)
    TextView txtAddRemove;
    @BindView(R.id.card_add_remove)
    CardView cardAddRemove;
    @BindView(R.id.txt_credit)
    TextView txtCredit;
    @BindView(R.id.txt_player_bat_type)
    TextView txtPlayerBatType;
    @BindView(R.id.txt_player_bowl_type)
    TextView txtPlayerBowlType;
    @BindView(R.id.ll_player_style)
    LinearLayout llPlayerStyle;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;

    private Player player;
    private PlayersInfoAdapter adapter;
    private ArrayList<Player.PlayerPerformanceData> performanceData;
    private Integer gameTypeAtCreate;

    /**
     * matchId is both sent with the detail request and compared with the first performance entry,
     * so that entry can be dropped for the match on screen.
     */
    String matchId, teamLogo;
    boolean selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so that onResume can pass the game type from creation alongside the current one.
        gameTypeAtCreate = prefs.getSelectedGameType();
        // Called before setContentView, so anything it changes about the theme is already in place
        // when the layout is inflated.
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");
        setContentView(R.layout.activity_player_info);
        // Binding must follow setContentView, because every required view is looked up in the
        // content just set and a missing one throws.
        unbinder = ButterKnife.bind(this);

        // The info panel is shown only when the selected game is "1"; any other value hides it.
        if (prefs.getSelectedGame().equalsIgnoreCase("1")) {
            llInfo.setVisibility(View.VISIBLE);
        } else {
            llInfo.setVisibility(View.GONE);
        }

        player = getIntent().getExtras().getParcelable("PLAYER_MODEL");

        matchId = getIntent().getStringExtra("MATCH_ID");
        teamLogo = getIntent().getStringExtra("TEAM_LOGO");
        // PLAYER_VIEW defaults to false, so the bottom bar with the add/remove card is hidden only
        // when the caller asks for a view-only screen.
        Boolean is_player_view = getIntent().getBooleanExtra("PLAYER_VIEW", false);
        if(is_player_view){
            llBottom.setVisibility(View.GONE);
        }else{
            llBottom.setVisibility(View.VISIBLE);
        }
        selected = getIntent().getBooleanExtra("SELECTED", false);
        // SELECTED is checked first, so it wins if both flags are set. With neither flag, only the
        // label is hidden; the card's own visibility is left as the layout has it.
        if (selected) {
            txtAddRemove.setText(R.string.remove_from_my_team);
            cardAddRemove.setCardBackgroundColor(getResources().getColor(R.color.redish));
        } else if (getIntent().getBooleanExtra("UNSELECTED", false)) {
            txtAddRemove.setText(R.string.add_to_my_team);
            cardAddRemove.setCardBackgroundColor(getResources().getColor(R.color.green));
        }else {
            txtAddRemove.setVisibility(View.GONE);
        }

        Picasso.with(this).load("https://fantasy.example/uploads/team/" + teamLogo).into(imgPlayerBg);
        setupToolbar(toolbar,player.getPlayerName());
        // The picture is requested only for a non-null, non-empty name; otherwise the image view
        // keeps whatever the layout gives it.
        if (player.getPlayerPic() != null) {
            if (!player.getPlayerPic().isEmpty()) {
                Picasso.with(this).load("https://fantasy.example/uploads/player/" + player.getPlayerPic()).placeholder(R.drawable.default_img).into(imgPlayerType);
            }
        }
        // Concatenating with an empty string turns the value into text, so setText shows the
        // number rather than treating it as a resource id.
        totalPoints.setText(player.getEarnedPoints() + "");
        txtCredit.setText(player.getPlayerCredits() + "");
        // The role string is compared with the first four role ids from the type handler, and the
        // title at the same index is shown. If no id matches, the type text keeps its layout
        // value.
        if (player.getPlayerRole().equalsIgnoreCase(String.valueOf(createTypeHandler().getRoleIds()[0]))) {
            textPlayerType.setText(createTypeHandler().getCategoryTitles()[0]);
        } else if (player.getPlayerRole().equalsIgnoreCase(String.valueOf(createTypeHandler().getRoleIds()[1]))) {
            textPlayerType.setText(createTypeHandler().getCategoryTitles()[1]);
        } else if (player.getPlayerRole().equalsIgnoreCase(String.valueOf(createTypeHandler().getRoleIds()[2]))) {
            textPlayerType.setText(createTypeHandler().getCategoryTitles()[2]);
        } else if (player.getPlayerRole().equalsIgnoreCase(String.valueOf(createTypeHandler().getRoleIds()[3]))) {
            textPlayerType.setText(createTypeHandler().getCategoryTitles()[3]);
        }
        // This list is shared with the adapter and refilled in place by loadPlayerInfo, so it must
        // not be replaced by a new instance.
        performanceData = new ArrayList<>();
        recycleFantasyStats.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PlayersInfoAdapter(this, performanceData);
        recycleFantasyStats.setAdapter(adapter);
        recycleFantasyStats.setNestedScrollingEnabled(false);
        // The first load runs only when a network is available; otherwise the list stays empty
        // until a refresh.
        if (AppUtils.isNetworkAvailable(this, true)) {
            loadPlayerInfo(player.getPlayerId());
        }
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isNetworkAvailable(true)) {
                    loadPlayerInfo(player.getPlayerId());
                } else {
                    // Nothing else would stop the spinner when no request is sent, so it is
                    // stopped here.
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        // The distance is in pixels, so a long pull of 500 pixels is needed before a refresh
        // starts.
        swipeRefreshLayout.setDistanceToTriggerSync(500);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright),
                getResources().getColor(android.R.color.holo_green_light),
                getResources().getColor(android.R.color.holo_orange_light),
                getResources().getColor(android.R.color.holo_red_light));

    }

    /**
     * Shows progress and sends the API version, player id and match id as an asynchronous request.
     * Both callbacks dismiss the progress and stop the refresh spinner, so the same method serves
     * the first load and pull-to-refresh.
     */
    private void loadPlayerInfo(String playerId) {
        showProgress();
        ApiClient.getRetrofit().create(ApiInterface.class).playerDetailInfo(
                prefs.getApiVersion(), playerId,matchId)
                .enqueue(new Callback<PlayerInfoModel>() {
                    @Override
                    public void onResponse(Call<PlayerInfoModel> call, Response<PlayerInfoModel> response) {
                        try {
                            dismissProgress();
                            swipeRefreshLayout.setRefreshing(false);
                            // A status id of 1 means success; any other status shows the server's
                            // message as a toast and leaves the current list untouched.
                            if (response.body().getStatusId() == 1) {
                                // Clearing before addAll makes a refresh replace the rows rather
                                // than append to them.
                                performanceData.clear();
                                // The percentage uses a zero guard on the member count. For
                                // example, 30 selections out of 120 members gives 30 * 100 / 120 =
                                // 25, shown as "25%", and 0 members shows "0%".
                                txtSelectedBy.setText((response.body().getPlayerData().getJoinedMembersCount() > 0 ? (response.body().getPlayerData().getSelectedBy() * 100) / response.body().getPlayerData().getJoinedMembersCount() : 0) + "%");
                                txtPlayerBatType.setText(response.body().getPlayerData().getBattingStyle());
                                txtPlayerBowlType.setText(response.body().getPlayerData().getBowlingStyle());
                                performanceData.addAll(response.body().getPlayerData().getPlayerPerformanceData());

                                // Leave out the entry for the match being viewed
                                if(!response.body().getPlayerData().getPlayerPerformanceData().isEmpty()
                                        && matchId.equals(response.body().getPlayerData().getPlayerPerformanceData().get(0).getMatchId())) {
                                    // Only the first entry is checked and removed, and only when
                                    // its match id equals the current one.
                                    performanceData.remove(0);
                                }

                                adapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(PlayerInfoActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onFailure(Call<PlayerInfoModel> call, Throwable t) {
                        call.cancel();
                        dismissProgress();
                        // The bindings set this field to null on unbind, so a failure arriving
                        // after the screen is destroyed must not touch it.
                        if (swipeRefreshLayout != null)
                            swipeRefreshLayout.setRefreshing(false);

                    }
                });
    }

    @OnClick
    public void onClickAdd() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is set only once binding has run in onCreate, hence the null check before
        // clearing the view fields.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The preference is read again here, so a game-type change made while this screen was in
        // the background reaches applyTheme alongside the value captured in onCreate.
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onResume");
    }
}
