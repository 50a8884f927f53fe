/*
 * Shows the points each player earned in one match, as a list that can be sorted by name, points
 * or selected-by share. The match comes from the intent's MATCH_ID extra. onCreate ties the list
 * to a shared players array, and fetchPlayers fills that array from the API, then re-sorts it by
 * the column whose arrow is visible. The three sort methods share one sortAscending flag and treat
 * arrow visibility as the record of the active column. Picking a player through onPlayerSelected
 * fetches a detail record, which showPlayerBreakup renders as a bottom sheet with a per-event
 * table and a total row.
 */
package com.dalvedor;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalvedor.adapter.PlayerPointAdapter;
import com.dalvedor.adapter.PointBreakupAdapter;
import com.dalvedor.model.PlayerListModel;
import com.dalvedor.model.PlayerPointsDetailModel;
import com.dalvedor.model.vo.Player;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayerPointsActivity extends BaseActivity {

    /**
     * This is the same list instance the adapter reads. Fetches and sorts change it in place and
     * then call notifyDataSetChanged, so reassigning it would leave the adapter showing a stale
     * list.
     */
    ArrayList<Player> players;
    PlayerPointAdapter playerAdapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.img_sort_selected_by)
    ImageView imgShortSelectedBy;
    @BindView(R.id.ll_sort_selected_by)
    LinearLayout llShortSelectedBy;
    @BindView(R.id.txt_sort_selected_by)
    TextView txtShortSelectedBy;
    @BindView(R.id.img_sort_by_name)
    ImageView imgShortByName;
    @BindView(R.id.ll_sort_by_name)
    LinearLayout llShortByName;
    @BindView(R.id.txt_sort_by_name)
    TextView txtShortByName;
    @BindView(R.id.img_sort_points)
    ImageView imgShortPoints;
    @BindView(R.id.ll_sort_points)
    LinearLayout llShortPoints;
    @BindView(R.id.txt_sort_points)
    TextView txtShortPoints;
    @BindView(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @BindView(R.id.txt_empty_view)
    TextView txtEmptyView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    private Unbinder unbinder;
    private String matchId;
    /**
     * Game type read at creation, kept so onResume can pass AppUtils.applyTheme both the
     * create-time value and the current one.
     */
    private Integer gameTypeAtCreate;
    /**
     * One direction flag shared by all three sort columns. Switching to another column resets it
     * to true, and tapping the active column flips it.
     */
    private boolean sortAscending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the layout is inflated. On this first call the create-time value and the
        // current preference are the same.
        gameTypeAtCreate = prefs.getSelectedGameType();
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");

        setContentView(R.layout.activity_player_points);
        unbinder = ButterKnife.bind(this);
        setupToolbar(toolbar, getString(R.string.player_points));
        // Null if the intent lacks the extra. It is passed unchanged to both API calls.
        this.matchId = getIntent().getStringExtra("MATCH_ID");
        players = new ArrayList<Player>();
        playerAdapter = new PlayerPointAdapter(this,players);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(playerAdapter);
        // Only the first load shows the full loading overlay. If the network check fails, no
        // request is made and the list stays empty.
        if (AppUtils.isNetworkAvailable(this, true)) {
            fetchPlayers(matchId, true);
        }
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without network the spinner is stopped here, because no response callback will
                // come to clear it.
                if (PlayerPointsActivity.this.isNetworkAvailable(true)) {
                    fetchPlayers(matchId, false);
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        // Pull distance, in pixels, before a refresh fires.
        swipeRefreshLayout.setDistanceToTriggerSync(500);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright),
                getResources().getColor(android.R.color.holo_green_light),
                getResources().getColor(android.R.color.holo_orange_light),
                getResources().getColor(android.R.color.holo_red_light));
    }
    /**
     * Builds a new bottom sheet on each call. Its adapter is attached to an empty list, which is
     * filled further down and refreshed once by notifyDataSetChanged just before the sheet is
     * shown.
     */
    private void showPlayerBreakup(PlayerPointsDetailModel detailModel){
        ArrayList<PlayerPointsDetailModel.EventData> eventDataArrayList = new ArrayList<>();
        View sheetView = getLayoutInflater().inflate(R.layout.layout_player_points_breakup, null);
        final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this);
        bottomSheetDialog.setContentView(sheetView);
        RecyclerView recyclerView = sheetView.findViewById(R.id.recycler_view_bottom_sheet);
        PointBreakupAdapter eventDataAdapter = new PointBreakupAdapter(this,eventDataArrayList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(eventDataAdapter);
        sheetView.findViewById(R.id.txt_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        // The photo loads only for a non-null, non-empty file name; otherwise the placeholder
        // image stays. The selected-by text below is selectedBy times 100 divided by
        // joinedMembersCount, so 50 of 200 gives 25, which is formatted and suffixed with %. When
        // the joined count is not positive it shows 0%, which avoids a division by zero.
        if (detailModel.getPlayerData().getPlayerPic() != null) {
            if (!detailModel.getPlayerData().getPlayerPic().isEmpty())
                Picasso.with(this).load("https://fantasy.example/app/uploads/player/" + detailModel.getPlayerData().getPlayerPic())
                    .placeholder(R.drawable.default_img).into((ImageView) (sheetView.findViewById(R.id.img_player)));
        }
        ((TextView)sheetView.findViewById(R.id.txtPlayerName)).setText(detailModel.getPlayerData().getPlayerName());
        ((TextView)sheetView.findViewById(R.id.txtSelectedBy)).setText(new StringBuilder().append(AppUtils.formatNumber(
                String.valueOf((detailModel.getPlayerData().getJoinedMembersCount() > 0 ?
                        String.valueOf((detailModel.getPlayerData().getSelectedBy() * 100) / detailModel.getPlayerData().getJoinedMembersCount()) :
                        "0")))).append("%").toString());
        ((TextView)sheetView.findViewById(R.id.txtPoints)).setText(AppUtils.formatNumber(detailModel.getPlayerData().getEarnedPoints()));
        ((TextView)sheetView.findViewById(R.id.txtCredit)).setText(AppUtils.formatNumber(detailModel.getPlayerData().getPlayerCredits()));

        // Team cards are revealed only for the names Team1 to Team6, and any other name is
        // ignored. With no selections, the whole team row and the circle are hidden.
        if (detailModel.getSelectedInTeam() != null && detailModel.getSelectedInTeam().size() > 0) {
            sheetView.findViewById(R.id.ll_selected_teams).setVisibility(View.VISIBLE);
            sheetView.findViewById(R.id.card_circle).setVisibility(View.VISIBLE);
            for (PlayerPointsDetailModel.SelectedTeam selectedTeam: detailModel.getSelectedInTeam())
            {
                switch (selectedTeam.getTeamName())
                {
                    case "Team1":
                        (sheetView.findViewById(R.id.cardT1)).setVisibility(View.VISIBLE);
                        break;
                    case "Team2":
                        (sheetView.findViewById(R.id.cardT2)).setVisibility(View.VISIBLE);
                        break;
                    case "Team3":
                        (sheetView.findViewById(R.id.cardT3)).setVisibility(View.VISIBLE);
                        break;
                    case "Team4":
                        (sheetView.findViewById(R.id.cardT4)).setVisibility(View.VISIBLE);
                        break;
                    case "Team5":
                        (sheetView.findViewById(R.id.cardT5)).setVisibility(View.VISIBLE);
                        break;
                    case "Team6":
                        (sheetView.findViewById(R.id.cardT6)).setVisibility(View.VISIBLE);
                        break;
                }
            }
        }else {
            sheetView.findViewById(R.id.ll_selected_teams).setVisibility(View.GONE);
            sheetView.findViewById(R.id.card_circle).setVisibility(View.GONE);
        }
        // Event rows are copied first, so the summary row added below ends up last.
        eventDataArrayList.addAll(detailModel.getEventData());
        // Append a summary row holding the sum of all event points
        if (detailModel.getEventData().size() > 0){
            PlayerPointsDetailModel.EventData eventData = new PlayerPointsDetailModel.EventData();
            eventData.setEventTitle("Total");
            // The summary row carries only a title and the summed points, with an empty actual
            // value.
            eventData.setActual("");
            // Each point value is turned into text and parsed as a double, so 4, 2.5 and -1 sum to
            // 5.5 and the row shows "5.5". A non-numeric value throws NumberFormatException, which
            // the caller's catch prints, and the sheet is then not shown.
            double points = 0.0;
            for (PlayerPointsDetailModel.EventData data : detailModel.getEventData()){
                points += Double.parseDouble(String.valueOf(data.getPoints()));
            }
            eventData.setPoints(points+"");
            eventDataArrayList.add(eventData);
        }

        eventDataAdapter.notifyDataSetChanged();
        bottomSheetDialog.show();
    }
    /**
     * highlightColumn is true for a tap and false for a re-sort after a fetch. If name is already
     * the active column, a tap flips the direction and turns the arrow (180 when leaving
     * ascending, 0 when returning to it), while a re-sort keeps the current order. If another
     * column was active, name becomes active in ascending order with the arrow at 0.
     */
    private void sortByName(boolean highlightColumn){
        if (imgShortByName.getVisibility() == View.VISIBLE) {
            if (highlightColumn) {
                imgShortByName.setRotation(sortAscending ? 180F : 0F);
                sortAscending = !sortAscending;
            }
        } else {
            imgShortByName.setRotation(0F);
            sortAscending = true;
            highlightSortColumn(imgShortByName, txtShortByName);
        }
        Collections.sort(this.players, new Comparator<Player>() {
            @Override
            public int compare(Player player1, Player player2) {
                // String.compareTo is case-sensitive, so uppercase names sort before lowercase
                // ones.
                if (sortAscending) {
                    return player1.getPlayerName().compareTo(player2.getPlayerName());
                } else {
                    return player2.getPlayerName().compareTo(player1.getPlayerName());
                }
            }
        });
        playerAdapter.notifyDataSetChanged();
    }
    /**
     * Follows the same toggle rules as sortByName, applied to the points column.
     */
    private void sortByPoints(boolean highlightColumn){
        if (imgShortPoints.getVisibility() == View.VISIBLE) {
            if (highlightColumn) {
                imgShortPoints.setRotation(sortAscending ? 180F : 0F);
                sortAscending = !sortAscending;
            }
        } else {
            imgShortPoints.setRotation(0F);
            sortAscending = true;
            highlightSortColumn(imgShortPoints, txtShortPoints);
        }
        Collections.sort(this.players, new Comparator<Player>() {
            @Override
            public int compare(Player player1, Player player2) {
                // Points are parsed as doubles on every comparison. With sortAscending true the
                // higher score comes first, so 12.5 comes before 8. Equal scores return 0, so the
                // stable Collections.sort keeps their fetched order.
                if (sortAscending) {
                    if (Double.parseDouble(player1.getEarnedPoints()) > Double.parseDouble(player2.getEarnedPoints())) {
                        return -1;
                    } else if (Double.parseDouble(player1.getEarnedPoints()) < Double.parseDouble(player2.getEarnedPoints())) {
                        return 1;
                    }
                } else {
                    if (Double.parseDouble(player1.getEarnedPoints()) < Double.parseDouble(player2.getEarnedPoints())) {
                        return -1;
                    } else if (Double.parseDouble(player1.getEarnedPoints()) > Double.parseDouble(player2.getEarnedPoints())) {
                        return 1;
                    }
                }
                return 0;
            }
        });
        playerAdapter.notifyDataSetChanged();
    }
    /**
     * Follows the same toggle rules as sortByName, applied to the selected-by column.
     */
    private void sortBySelectedBy(boolean highlightColumn){
        if (imgShortSelectedBy.getVisibility() == View.VISIBLE) {
            if (highlightColumn) {
                imgShortSelectedBy.setRotation(sortAscending ? 180F : 0F);
                sortAscending = !sortAscending;
            }
        } else {
            imgShortSelectedBy.setRotation(0F);
            sortAscending = true;
            highlightSortColumn(imgShortSelectedBy, txtShortSelectedBy);
        }
        Collections.sort(this.players, new Comparator<Player>() {
            @Override
            public int compare(Player player1, Player player2) {
                // As with points, a true flag puts larger selected-by counts first, and ties keep
                // their existing order.
                if (sortAscending) {
                    if (player1.getSelectedBy() > player2.getSelectedBy()) {
                        return -1;
                    } else if (player1.getSelectedBy() < player2.getSelectedBy()) {
                        return 1;
                    }
                } else {
                    if (player1.getSelectedBy() < player2.getSelectedBy()) {
                        return -1;
                    } else if (player1.getSelectedBy() > player2.getSelectedBy()) {
                        return 1;
                    }
                }
                return 0;
            }
        });
        playerAdapter.notifyDataSetChanged();
    }
    /**
     * Hides all three arrows and greys all three labels, then shows only the chosen arrow. That
     * visibility is what the sort methods and fetchPlayers read as the active column. INVISIBLE
     * keeps the hidden arrows' space, so the header does not shift. The chosen label takes the
     * theme's colorPrimary, resolved at runtime so it follows the current theme.
     */
    private void highlightSortColumn(ImageView imgView, TextView txtView) {
        imgShortSelectedBy.setVisibility(View.INVISIBLE);
        imgShortPoints.setVisibility(View.INVISIBLE);
        imgShortByName.setVisibility(View.INVISIBLE);

        txtShortSelectedBy.setTextColor(getResources().getColor(R.color.secondaryTextColor));
        txtShortPoints.setTextColor(getResources().getColor(R.color.secondaryTextColor));
        txtShortByName.setTextColor(getResources().getColor(R.color.secondaryTextColor));

        imgView.setVisibility(View.VISIBLE);
        TypedValue typedValue = new TypedValue();
        this.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        txtView.setTextColor(typedValue.data);
    }

    /**
     * isFirstLoad shows the full-screen loading overlay. Pull-to-refresh calls pass false and rely
     * on the swipe spinner.
     */
    private void fetchPlayers(String matchId, boolean isFirstLoad) {
        if (isFirstLoad)
            showLoading(true);
        ApiInterface api = ApiClient.getRetrofit().create(ApiInterface.class);
        api.getPlayersOfMatch(prefs.getApiVersion(), prefs.getSelectedGame(), prefs.getUserId(), matchId).enqueue(new Callback<PlayerListModel>() {
            @Override
            public void onResponse(Call<PlayerListModel> call, Response<PlayerListModel> response) {
                try {
                    swipeRefreshLayout.setRefreshing(false);
                    showLoading(false);
                    // If the status is not 1 or the list is empty, the old players stay in place
                    // and the server's status message is shown. A null body throws and is caught
                    // below.
                    if (response.body().getStatusId() == 1 && response.body().getPlayerData().size() > 0) {
                        players.clear();
                        txtEmptyView.setVisibility(View.GONE);
                        players.addAll(response.body().getPlayerData());
                        // Re-sorts the new data by the active column without flipping the
                        // direction. If neither the name arrow nor the selected-by arrow is
                        // visible, it falls back to points.
                        if (imgShortByName.getVisibility() == View.VISIBLE) {
                            sortByName(false);
                        } else if (imgShortSelectedBy.getVisibility() == View.VISIBLE) {
                            sortBySelectedBy(false);
                        } else {
                            sortByPoints(false);
                        }
                    } else {
                        txtEmptyView.setVisibility(View.VISIBLE);
                        txtEmptyView.setText(response.body().getStatusMsg());
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<PlayerListModel> call, Throwable t) {
                // Clears both loading indicators and leaves the current list as it was.
                call.cancel();
                // This null check matters because unbinding in onDestroy clears the bound views,
                // and the callback can arrive after that.
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);
                showLoading(false);
            }
        });
    }
    /**
     * Shows a progress indicator until the reply arrives. Only statusId 1 opens the sheet; any
     * other status just closes the progress indicator.
     */
    private void fetchPlayerPointsDetail(String matchId,String playerId) {
        showProgress();
        ApiInterface api = ApiClient.getRetrofit().create(ApiInterface.class);
        // The arguments go as version, user id, game id, player id, match id. The players call
        // puts game id before user id.
        api.getPlayerPointsDetail(prefs.getApiVersion(), prefs.getUserId(), prefs.getSelectedGame(), playerId,matchId).enqueue(new Callback<PlayerPointsDetailModel>() {
            @Override
            public void onResponse(Call<PlayerPointsDetailModel> call, Response<PlayerPointsDetailModel> response) {
                try {
                    dismissProgress();
                    if (response.body().getStatusId() == 1) {
                        showPlayerBreakup(response.body());
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<PlayerPointsDetailModel> call, Throwable t) {
                call.cancel();
                dismissProgress();
            }
        });
    }

    /**
     * Null-safe, so a callback that arrives after unbind does not touch a cleared view.
     */
    private void showLoading(boolean show) {
        if (loadingLayout != null)
            loadingLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onResume");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every bound view field and removes the sort-row click listeners set up by the
        // binding class.
        unbinder.unbind();
    }

    @OnClick(R.id.ll_sort_by_name)
    public void onByNameClick() {
        this.sortByName(true);
    }

    @OnClick(R.id.ll_sort_points)
    public void onPointsClick() {
        this.sortByPoints(true);
    }

    @OnClick(R.id.ll_sort_selected_by)
    public void onSelectedByClick() {
        this.sortBySelectedBy(true);
    }

    /**
     * Opens the points breakup for one player within this activity's match.
     */
    public void onPlayerSelected(String playerId) {
        this.fetchPlayerPointsDetail(matchId,playerId);
    }
}
