/*
 * Runs the user's profile screen. It shows name, phone, email and team name from prefs, and loads
 * three server sections in a fixed chain: play history, then recent winnings, then invited
 * friends. Each later request starts only inside the previous call's onResponse, so a failed call
 * ends the chain there. Two lists are created once in onCreate and shared with their adapters; the
 * callbacks clear and refill those same lists. A profile photo goes from the camera icon through a
 * permission check and a crop screen to onActivityResult, which uploads it. A dialog renames the
 * team once, and a confirmed logout clears user prefs and leaves for the login screen.
 */
package com.dalvedor;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.dalvedor.adapter.FriendsAdapter;
import com.dalvedor.adapter.RecentWinningAdapter;
import com.dalvedor.model.FriendsListModel;
import com.dalvedor.model.PlayHistoryModel;
import com.dalvedor.model.RecentWinningModel;
import com.dalvedor.model.StatusModel;
import com.dalvedor.model.UserModel;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.state.EmptyTextWatcher;
import app.state.ImageCompressor;
import app.state.UriUtils;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Members such as prefs, isNetworkAvailable, setupToolbarWithFlag, showProgress, dismissProgress
 * and bottomNavListener are not declared here, so they come from the superclass chain.
 */
public class MyProfileActivity extends BaseActivity {

    @BindView(R.id.img_user)
    ImageView imgUser;
    @BindView(R.id.img_cam)
    ImageView imgCam;
    @BindView(R.id.img_edit_team)
    ImageView imgEditTeam;
    @BindView(R.id.img_friend_next)
    ImageView imgFriendNext;

    @BindView(R.id.card_friends)
    CardView cardFriends;
    @BindView(R.id.card_play_my_history)
    CardView cardPlayHistory;
    @BindView(R.id.card_recent_winning)
    CardView cardRecentWinning;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rv_recent_winning)
    RecyclerView rvRecentWinning;

    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_email)
    TextView txtEmail;
    @BindView(R.id.tv_team_name)
    TextView txtTeamName;
    @BindView(R.id.tvMatches)
    TextView txtMatches;
    @BindView(R.id.tvContests)
    TextView txtContests;
    @BindView(R.id.tvWins)
    TextView txtWins;
    @BindView(R.id.tv_email_verify)
    TextView tvEmailVerify;

    @BindView(R.id.rl_friends)
    RelativeLayout rlFriend;
    @BindView(R.id.loading_layout)
    RelativeLayout loadingLayout;

    @BindView(R.id.ll_no_invited)
    LinearLayout llNoInvited;
    @BindView(R.id.ll_no_recent_winning)
    LinearLayout llNoRecentWinning;

    @BindView(R.id.navigation)
    BottomNavigationView navigationView;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Kept from bind so onDestroy can release the bound views.
     */
    private Unbinder butterKnifeUnbinder;
    /**
     * onRequestPermissionsResult matches the literal case 1, so this value and that case must stay
     * equal.
     */
    int permissionRequestCode = 1;
    /**
     * The crop screen opens only once every entry here is granted; adding a permission here makes
     * it required too.
     */
    String[] requiredPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    private Integer gameTypeAtCreate;

    /**
     * The same list instance is given to FriendsAdapter in onCreate, so it must be changed in
     * place with clear and addAll. If it were reassigned, the adapter would keep showing the old
     * list. Its size is also sent as JOINED by onInviteClick.
     */
    private ArrayList<FriendsListModel.InvitedData> invitedFriends;
    private FriendsAdapter friendsAdapter;
    private RecentWinningAdapter recentWinningAdapter;
    /**
     * Shared with RecentWinningAdapter in the same way as invitedFriends, so it is refilled in
     * place and never replaced.
     */
    private ArrayList<RecentWinningModel.RecentWinning> recentWinnings;

    /**
     * Tapping the already selected tab reloads the whole chain with isFirst false, so no
     * full-screen loader covers the page. It is attached in onResume.
     */
    public BottomNavigationView.OnNavigationItemReselectedListener reselectListener = new BottomNavigationView.OnNavigationItemReselectedListener() {
        @Override
        public void onNavigationItemReselected(@NonNull MenuItem item) {
            if (isNetworkAvailable(true)) {
                loadPlayHistory(false);
            }
        }
    };

    /**
     * Last link of the chain, called only from loadRecentWinning. It shows either the horizontal
     * friend list with its arrow or the empty placeholder.
     */
    private void loadInvitedFriends() {
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        apiInterface.getInvitedFriends(prefs.getApiVersion(), prefs.getUserId()).enqueue(new Callback<FriendsListModel>() {
            @Override
            public void onResponse(@NonNull Call<FriendsListModel> call, @NonNull Response<FriendsListModel> response) {
                try {
                    // The card is shown before the list is checked, so an empty result still shows
                    // the card with its "no invites" state instead of hiding it.
                    cardFriends.setVisibility(View.VISIBLE);
                    // Clearing before adding stops repeated refreshes from piling up duplicate
                    // rows. With an empty result the old rows are removed but hidden rather than
                    // redrawn.
                    invitedFriends.clear();
                    if (response.body().getInvitedData().size() > 0) {
                        imgFriendNext.setVisibility(View.VISIBLE);
                        invitedFriends.addAll(response.body().getInvitedData());
                        friendsAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        llNoInvited.setVisibility(View.GONE);
                    } else {
                        imgFriendNext.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        llNoInvited.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<FriendsListModel> call, @NonNull Throwable t) {
                // On failure the card, list and placeholder keep whatever state the last
                // successful load left.
                call.cancel();
            }
        });
    }

    /**
     * Head of the chain. isFirst is true only from the startup network check, which shows the
     * full-screen loader. Pull-to-refresh and tab reselect pass false because the swipe spinner or
     * the unchanged page already gives feedback.
     */
    private void loadPlayHistory(boolean isFirst) {
        if (isFirst) {
            showLoading(true);
        }
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        apiInterface.getPlayHistory(prefs.getApiVersion(), prefs.getUserId()).enqueue(new Callback<PlayHistoryModel>() {
            @Override
            public void onResponse(@NonNull Call<PlayHistoryModel> call, @NonNull Response<PlayHistoryModel> response) {
                try {
                    // The loader and spinner are stopped before the status is read, so they clear
                    // for any parsed response, whether or not it succeeded.
                    showLoading(false);
                    swipeRefreshLayout.setRefreshing(false);
                    // Status 1 is success. Only then is the stats card shown, filled from the
                    // first entry of the history list alone.
                    if (response.body().getStatusId() == 1) {
                        cardPlayHistory.setVisibility(View.VISIBLE);
                        txtMatches.setText(response.body().getPlayHistory().get(0).getPlayedMatches());
                        txtContests.setText(response.body().getPlayHistory().get(0).getJoinedContest());
                        txtWins.setText(response.body().getPlayHistory().get(0).getTotalContestWon());
                    }

                    // The next link runs even when the status is not 1, but an exception from a
                    // missing body skips it and the chain stops.
                    loadRecentWinning();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<PlayHistoryModel> call, @NonNull Throwable t) {
                showLoading(false);
                // The callback can arrive after onDestroy has unbound the views, so the spinner is
                // touched only if it still exists.
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);
                call.cancel();
            }
        });
    }

    /**
     * Middle link of the chain. With a status other than 1 the card keeps its previous state, but
     * loadInvitedFriends still runs.
     */
    private void loadRecentWinning() {
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        apiInterface.getRecentWinning(prefs.getApiVersion(), prefs.getUserId()).enqueue(new Callback<RecentWinningModel>() {
            @Override
            public void onResponse(@NonNull Call<RecentWinningModel> call, @NonNull Response<RecentWinningModel> response) {
                try {
                    if (response.body().getStatusId() == 1) {
                        cardRecentWinning.setVisibility(View.VISIBLE);
                        recentWinnings.clear();
                        // For example, 3 winnings fill the row and hide the placeholder, while 0
                        // winnings leave the list empty, hide the row and show the placeholder.
                        if (response.body().getRecentWinning().size() > 0) {
                            recentWinnings.addAll(response.body().getRecentWinning());
                            recentWinningAdapter.notifyDataSetChanged();
                            rvRecentWinning.setVisibility(View.VISIBLE);
                            llNoRecentWinning.setVisibility(View.GONE);
                        } else {
                            rvRecentWinning.setVisibility(View.GONE);
                            llNoRecentWinning.setVisibility(View.VISIBLE);
                        }
                    }

                    loadInvitedFriends();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<RecentWinningModel> call, @NonNull Throwable t) {
                // A failure here stops the chain, so the friends section is not loaded on this
                // pass.
                call.cancel();
            }
        });
    }

    /**
     * The null check covers calls from network callbacks that arrive after the views were unbound.
     */
    private void showLoading(boolean isShow) {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Opens the account screen; the wallet tab that leads here is hidden in modes other than 2.
     */
    @OnClick
    public void onWalletClick() {
        startActivity(new Intent(this, AccountActivity.class));
    }

    /**
     * Turns the cropped image Uri into a file, compresses it, and sends it as a multipart part
     * named "image" to the profile-image endpoint. If compression returns null, a toast is shown
     * and nothing is sent.
     */
    private void uploadProfileImage(Uri imageUri, int requestCode) {
        File compressedImage = ImageCompressor.compressImage(UriUtils.getFileFromUri(this, imageUri));
        if (compressedImage != null) {
            // The part declares a generic image media type; the file name sent is the compressed
            // file's own name.
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), compressedImage);
            MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", compressedImage.getName(), requestFile);
            ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
            Call<UserModel> call = apiService.updateProfileImage(prefs.getApiVersion(), prefs.getUserId(), imagePart);
            call.enqueue(new Callback<UserModel>() {
                @Override
                public void onResponse(@NonNull Call<UserModel> call, @NonNull Response<UserModel> response) {
                    try {
                        dismissProgress();
                        if (response.body().getStatusId() == 1) {
                            // On success the avatar is drawn from the local cropped Uri, so no new
                            // download is needed to show it.
                            Picasso.with(MyProfileActivity.this).load(imageUri).into(imgUser);
                            // The server returns only a file name. A fixed base path is added
                            // before storing it, so onCreate can load the full URL on the next
                            // visit.
                            prefs.setUserImageUrl("https://media.example/api/uploads/user_images/profile_images/" + response.body().getUserData().getUserImageUrl());
                            Toast.makeText(MyProfileActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyProfileActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UserModel> call, @NonNull Throwable t) {
                    call.cancel();
                    dismissProgress();
                }
            });
        } else {
            // Handle the case where the file is null
            Toast.makeText(this, R.string.image_not_found, Toast.LENGTH_SHORT).show();
        }
    }




    /**
     * Handles two kinds of result: the crop screen's result, which starts the upload, and request
     * code 105, which reports a team-name change made on another screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri imageUri = result.getUri();
                // requestCode here is always the crop request code, because only that branch
                // reaches the call.
                uploadProfileImage(imageUri, requestCode);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError();
            }
        } else if (requestCode == 105) {
            if (resultCode == RESULT_OK) {
                // When the CHANGE extra is true, the team is treated as renamed: the edit icon
                // hides and the name is read back from prefs. A missing extra counts as false.
                boolean isCanceled = Boolean.valueOf(data.getBooleanExtra("CHANGE", false));
                if (isCanceled) {
                    imgEditTeam.setVisibility(View.GONE);
                    txtTeamName.setText(prefs.getTeamName());
                }
            }
        }
    }

    /**
     * The link shown under the email when prefs say it is not verified leads to the KYC screen.
     */
    @OnClick
    public void onEmailVerifyClick() {
        startActivity(new Intent(this, KYCActivity.class));
    }

    /**
     * Without all permissions the request is made, and the crop screen is started later from
     * onRequestPermissionsResult once they are granted. With them, the crop screen opens at once.
     */
    @OnClick
    public void onCamClicked(View v) {
        if (!AppUtils.hasPermissions(this, requiredPermissions)) {
            ActivityCompat.requestPermissions(this, requiredPermissions, permissionRequestCode);
        } else {
            // Cropping with guidelines; start(this) sends the result back to onActivityResult
            // under CropImage's request code.
            CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).start(this);
        }
    }

    /**
     * The order matters: theme before setContentView so the layout inflates with it, bind after
     * setContentView so the views exist, and adapters set up before the network check because its
     * callbacks fill the lists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The game type captured here stays fixed for the activity's lifetime. onResume passes it
        // to applyTheme together with the current one.
        gameTypeAtCreate = prefs.getSelectedGameType();
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");
        setContentView(R.layout.activity_my_profile);
        butterKnifeUnbinder = ButterKnife.bind(this);
        setupToolbarWithFlag(toolbar, getString(R.string.my_profile), false);
        // A stored URL is loaded with a default placeholder; otherwise the layout's own image
        // stays.
        if (!prefs.getUserImageUrl().equalsIgnoreCase("")) {
            Picasso.with(this).load(prefs.getUserImageUrl()).placeholder(R.drawable.default_img).into(imgUser);
        }

        // The wallet tab is visible only in app mode 2.
        if (prefs.getSelectedAppMode() != 2) {
            navigationView.getMenu().findItem(R.id.navigation_wallet).setVisible(false);
        }

        invitedFriends = new ArrayList<>();
        // Both rows scroll horizontally, left to right (reverseLayout false).
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        friendsAdapter = new FriendsAdapter(this, invitedFriends);
        recyclerView.setAdapter(friendsAdapter);

        recentWinnings = new ArrayList<>();
        rvRecentWinning.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recentWinningAdapter = new RecentWinningAdapter(this, recentWinnings);
        rvRecentWinning.setAdapter(recentWinningAdapter);

        // A connection found at once and a later retry both start the first load with the
        // full-screen loader.
        AppUtils.checkNetwork(this, true, new AppUtils.ConnectionListener() {
            @Override
            public void onConnected() {
                loadPlayHistory(true);
            }

            @Override
            public void onRetry() {
                loadPlayHistory(true);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a network the spinner is stopped at once; otherwise it stays until
                // loadPlayHistory's callback clears it.
                if (isNetworkAvailable(true)) {
                    loadPlayHistory(false);
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        // A longer pull, 300 in the refresh layout's distance units, is needed before a refresh
        // starts.
        swipeRefreshLayout.setDistanceToTriggerSync(300);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright), getResources().getColor(android.R.color.holo_green_light),
                getResources().getColor(android.R.color.holo_orange_light), getResources().getColor(android.R.color.holo_red_light));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view fields; callbacks still pending afterwards rely on the
        // null checks in showLoading and the failure path.
        if (butterKnifeUnbinder != null)
            butterKnifeUnbinder.unbind();
    }


    @OnClick
    public void onInviteClick() {
        // The count is the size of the last loaded friend list, so it is 0 if that section has not
        // loaded yet.
        startActivity(new Intent(this, InviteFriendsActivity.class).putExtra("JOINED", invitedFriends.size()));
    }

    /**
     * Opens the list of invited friends from the friends row.
     */
    @OnClick
    public void onFriendClick() {
        startActivity(new Intent(this, InvitedFriendListActivity.class));
    }

    /**
     * Opens the personal details screen. Name and phone shown here are re-read from prefs on
     * resume, so edits made there show on return.
     */
    @OnClick
    public void onFullProfileClick() {
        startActivity(new Intent(this, UpdateProfileActivity.class));
    }

    @OnClick
    public void onLogoutClick() {
        // Nothing is sent until the user confirms. The loader then covers the screen until the
        // logout call returns.
        AppUtils.showCustomDialog(this, getString(R.string.dalvedor),
                getString(R.string.are_you_sure_you_want_to_logout), "Yes", "No",
                new AppUtils.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        showLoading(true);
                        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
                        apiInterface.logout(prefs.getApiVersion(), prefs.getUserId()).enqueue(new Callback<StatusModel>() {
                            @Override
                            public void onResponse(@NonNull Call<StatusModel> call, @NonNull Response<StatusModel> response) {
                                try {
                                    // If the status is not 1, the user stays logged in on this
                                    // screen and only the loader is hidden.
                                    if (response.body().getStatusId() == 1) {
                                        // The user id is read before clearUserPrefs() and written
                                        // back after it, so it outlives logout while every other
                                        // user pref is wiped. finishAffinity closes this activity and
                                        // those below it in the task, so Back cannot return to
                                        // logged-in screens.
                                        String userId = prefs.getUserId();
                                        prefs.clearUserPrefs();
                                        prefs.setUserId(userId);
                                        prefs.setLoggedOut(true);
                                        startActivity(new Intent(MyProfileActivity.this, LoginRegisterActivity.class));
                                        finishAffinity();
                                    }
                                    // Runs even after finishAffinity; the loader is hidden whether
                                    // or not logout succeeded.
                                    showLoading(false);
                                } catch (Exception e) {
                                    showLoading(false);
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call<StatusModel> call, @NonNull Throwable t) {
                                // On failure the session is left as it is; only the loader is
                                // hidden.
                                showLoading(false);
                                call.cancel();
                            }
                        });
                    }
                });
    }

    /**
     * Only request code 1 is handled, the one sent by onCamClicked. An empty result array, which
     * Android gives when the request is interrupted, does nothing at all.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0) {
                    // The crop screen opens only when AppUtils reports every grant as granted; any
                    // denial shows a toast instead.
                    boolean i = AppUtils.allPermissionsGranted(grantResults);
                    if (i) {
                        CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).start(this);
                    } else {
                        Toast.makeText(this, "permission denied", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onResume");
        // Re-reading prefs on every resume makes edits made on other screens show up on return.
        txtName.setText(prefs.getUserName());
        txtPhone.setText(prefs.getUserPhone());
        txtTeamName.setText(prefs.getTeamName());
        txtEmail.setText(prefs.getUserEmail());
        // The edit icon is only ever made visible here, never hidden. The successful rename in the
        // dialog or the 105 result hides it.
        if (!prefs.isTeamNameUpdated()) {
            imgEditTeam.setVisibility(View.VISIBLE);
        }
        tvEmailVerify.setVisibility(prefs.isEmailVerified() ? View.GONE : View.VISIBLE);

        // The item listener is removed while the profile tab is selected in code, so this
        // selection does not fire bottomNavListener. It is then put back for real taps.
        navigationView.setOnNavigationItemSelectedListener(null);
        navigationView.setSelectedItemId(R.id.navigation_accounts);
        navigationView.setOnNavigationItemSelectedListener(bottomNavListener);
        navigationView.setOnNavigationItemReselectedListener(reselectListener);
    }

    @OnClick
    public void onStartPlayClick() {
        // MainActivity opens only with a network; isNetworkAvailable(true) decides.
        if (isNetworkAvailable(true)) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    /**
     * The dialog opens only while the edit icon is visible, so a team whose name was already
     * changed cannot be renamed here. The dialog cannot be cancelled; only the close icon or a
     * valid save dismisses it.
     */
    @OnClick
    public void onTeamNameClick() {

        if (imgEditTeam.getVisibility() == View.VISIBLE) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.dialog_team_name, null);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setView(layout);
            alertDialogBuilder.setCancelable(false);
            final AlertDialog dialog = alertDialogBuilder.create();
            // The title bar is removed before show, because a window feature cannot be requested
            // after the dialog is shown.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            final EditText editTeamName = layout.findViewById(R.id.edit_team_name);
            final TextInputLayout teamNameLayout = layout.findViewById(R.id.til_teamName);
            ImageView imgClose = layout.findViewById(R.id.img_close);
            CardView card_save_teamName = layout.findViewById(R.id.card_save_team_name);

            editTeamName.addTextChangedListener(new EmptyTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Any edit clears the last validation error, so the message never outlives the
                    // text that caused it.
                    teamNameLayout.setError(null);
                }
            });

            card_save_teamName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks run in order on the trimmed text and stop at the first error: empty,
                    // shorter than 6, longer than 12, then alphanumeric. For example, "  ab  "
                    // trims to "ab" of length 2 and gets the minimum error, and "Team_One" (length
                    // 8) fails only the alphanumeric check.
                    String teamName = editTeamName.getText().toString().trim();
                    if (teamName.isEmpty()) {
                        teamNameLayout.setError(getString(R.string.please_enter_team_name));
                    } else if (teamName.length() < 6) {
                        teamNameLayout.setError(getString(R.string.min_character_allowed));
                    } else if (teamName.length() > 12) {
                        teamNameLayout.setError(getString(R.string.max_character_allowed));
                    } else if (!AppUtils.isAlphanumeric(teamName)) {
                        teamNameLayout.setError(getString(R.string.special_characters_not_allowed));
                    } else {
                        // The dialog closes before the request, so a rejected or failed rename
                        // means reopening it and typing again.
                        dialog.dismiss();
                        showProgress();
                        ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
                        Call<UserModel> call = apiService.updateUserTeamName(prefs.getApiVersion(), prefs.getUserId(), teamName);
                        call.enqueue(new Callback<UserModel>() {
                            @Override
                            public void onResponse(@NonNull Call<UserModel> call, @NonNull Response<UserModel> response) {
                                try {
                                    dismissProgress();
                                    if (response.body().getStatusId() == 1) {
                                        Toast.makeText(MyProfileActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                                        // The label and prefs take the name the server returns,
                                        // not the typed text. The stored updated flag decides on
                                        // the next resume whether the edit icon comes back.
                                        txtTeamName.setText(response.body().getUserData().getUserTeamName());
                                        imgEditTeam.setVisibility(View.GONE);
                                        prefs.setTeamName(response.body().getUserData().getUserTeamName());
                                        prefs.setTeamNameUpdated(response.body().getUserData().getTeamNameUpdated());
                                    } else {
                                        Toast.makeText(MyProfileActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call<UserModel> call, @NonNull Throwable t) {
                                // On failure the icon stays visible and nothing is stored, so the
                                // user can try the dialog again.
                                call.cancel();
                                dismissProgress();
                            }
                        });
                    }
                }
            });
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

    }
}
