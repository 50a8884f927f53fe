/*
 * Runs the launch screen. A chain of vector-drawing animations plays while a Retrofit call asks
 * the server for app settings and the latest version, and whichever finishes last triggers the
 * next step. The server callback and the animation callbacks meet through pendingNavigation and
 * globeAnimationDone, so the update dialog or the jump to login or the main screen happens only
 * after at least one animation has ended. When a different version is reported, the user can
 * download it through DownloadManager after a storage-permission flow, and the finished APK is
 * checked against the installed app's signatures before the installer opens. Failed calls are
 * retried on a timer, and prefs are updated from the response along the way.
 */
package com.dalvedor;

import android.Manifest.permission;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import games.PreviewCategories;

import com.agrawalsuneet.svgloaderspack.loaders.SVGLoader;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.dalvedor.model.AppUpdateModel;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;

import app.state.ShareText;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {

    /**
     * Filled by the ButterKnife binding in onCreate; these four views form the download panel that
     * downloadUpdate reveals.
     */
    @BindView(R.id.pb_app_downloading)
    ProgressBar progressBar;
    @BindView(R.id.rl_downloading)
    RelativeLayout rlDownloading;
    @BindView(R.id.tv_downloading)
    TextView tvDownloading;
    @BindView(R.id.btn_install)
    TextView btnInstall;
    /**
     * Built anew on each showUpdateDialog call together with its two buttons; btnUpdate is
     * disabled once tapped, so one tap starts at most one permission request or download.
     */
    private Dialog updateDialog;
    private TextView btnUpdate;
    /**
     * Version data from the last server response whose version differs from the built-in one; it
     * stays null until then, and showUpdateDialog does nothing while it is null.
     */
    private AppUpdateModel.AppData appData;
    /**
     * Local URI of the completed APK as reported by DownloadManager, set by the completion
     * receiver and read by onInstallClick.
     */
    private String localUri;
    /**
     * Set when the globe animation, the last in the chain, ends; from then on the server callback
     * acts at once instead of leaving its decision in pendingNavigation.
     */
    private boolean globeAnimationDone;
    /**
     * Set just before the system app settings screen opens, so the return through onResume can
     * start the download if storage access was granted there.
     */
    private boolean permissionSettingsOpened = false;
    /**
     * Set by onInstallClick, so the automatic install three seconds after the download does not
     * open the installer a second time.
     */
    private boolean installStarted;
    private int pendingNavigation = 0; // 0 = none, 1 = show dialog, 2 = open next activity
    /**
     * Counts delayed retry rounds over the activity's whole life and is never reset, so the fifth
     * round ends retrying for good.
     */
    private int connectionRetries = 0;
    /**
     * Drives the five-second retry loop; openNextScreen sets it to null, so later calls to
     * retryConnectionCheck return at once.
     */
    private Handler retryHandler = new Handler();

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    Unbinder unbinder;
    private TextView btnCancel;

    /**
     * Shows the non-cancelable update dialog built from appData, or goes straight on when the
     * update is optional and the user already chose not now. A forceUpdate value of "1" makes the
     * update mandatory: the note is shown and the cancel button closes the activity. Any other
     * value turns that button into not now, which records the choice and continues to the next
     * screen.
     */
    private void showUpdateDialog() {
        if (appData == null) {
            return;
        }
        // A previously dismissed optional update is skipped; the stored flag is cleared again by
        // downloadUpdate and by a response reporting the built-in version.
        if (!appData.getForceUpdate().equals("1") && prefs.isAppUpdateCanceled()) {
            proceedToApp();
            return;
        }
        updateDialog = new Dialog(this);
        // requestFeature must run before setContentView, which fixes the window features once the
        // content is set.
        updateDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        updateDialog.setContentView(R.layout.dialog_app_update);
        // Not cancelable, so back or an outside tap cannot close it; only the two buttons do.
        updateDialog.setCancelable(false);
        TextView txtTitle = updateDialog.findViewById(R.id.txtTitle);
        btnUpdate = updateDialog.findViewById(R.id.btnUpdate);
        btnCancel = updateDialog.findViewById(R.id.btnCancel);
        TextView txtChangeLog = updateDialog.findViewById(R.id.txtChangelog);
        ImageView imgNews = updateDialog.findViewById(R.id.img);
        txtTitle.setText(getString(R.string.update_available));
        // An empty changelog from the server falls back to the stock description string.
        txtChangeLog.setText(TextUtils.isEmpty(appData.getChangeLog())
                ? getString(R.string.update_description_changelog) : appData.getChangeLog());
        // The image name is appended to a fixed base URL and loaded with Picasso only when it is
        // non-empty.
        if (!TextUtils.isEmpty(appData.getUpdateImage())) {
            Picasso.with(this).load("https://teamora.example/teamora/uploads/app/img/" + appData.getUpdateImage()).into(imgNews);
        }
        if (appData.getForceUpdate().equals("1")) {
            updateDialog.findViewById(R.id.txtNote).setVisibility(View.VISIBLE);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateDialog.dismiss();
                    finish();
                }
            });
        } else {
            updateDialog.findViewById(R.id.txtNote).setVisibility(View.GONE);
            btnCancel.setText(R.string.not_now);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    prefs.setAppUpdateCanceled(true);
                    updateDialog.dismiss();
                    proceedToApp();
                }
            });
        }
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From API 23 storage access is a runtime permission, so the download waits for
                // requestStoragePermission; below that it starts at once. In both cases the button
                // is disabled so repeated taps cannot queue more work.
                if (Build.VERSION.SDK_INT >= 23) {
                    // Marshmallow+
                    requestStoragePermission();
                    if (btnUpdate != null) {
                        btnUpdate.setEnabled(false);
                    }
                } else {
                    // Pre-Marshmallow
                    downloadUpdate();
                    if (btnUpdate != null) {
                        btnUpdate.setEnabled(false);
                    }
                }
            }
        });
        // Avoids showing the dialog on an activity that is already closing when the server answer
        // arrives late.
        if (!isFinishing() && updateDialog != null) {
            updateDialog.show();
        }

    }

    /**
     * Goes to the login or main screen with no extra delay.
     */
    private void proceedToApp() {
        openNextScreen(0);
    }

    /**
     * Second animation of the chain. When its drawing ends and a server decision is already
     * waiting in pendingNavigation, the logo is shown and that decision is carried out, ending the
     * chain early; otherwise the pillar animation follows. For example, a response that set
     * pendingNavigation to 2 while this ran opens the next screen as soon as it ends.
     */
    private void playGAnimation() {
        SVGLoader slGLoader = findViewById(R.id.sl_g);
        slGLoader.setListener(new SVGLoader.AnimationListener() {
            @Override
            public void onAnimationEnd() {
                if (pendingNavigation > 0) {
                    findViewById(R.id.ivLogo).setVisibility(View.VISIBLE);
                    if (pendingNavigation == 1) {
                        showUpdateDialog();
                    } else if (pendingNavigation == 2) {
                        proceedToApp();
                    }
                } else {
                    playPillarAnimation();
                }

            }
        });
        slGLoader.reset();
        slGLoader.start();
    }

    /**
     * Last animation of the chain. It records globeAnimationDone first, so a response arriving
     * later acts immediately, then shows the logo and acts on any decision already waiting; with
     * pendingNavigation still 0 nothing more happens here.
     */
    private void playGlobeAnimation() {
        SVGLoader sl_globe = findViewById(R.id.sl_globe);
        sl_globe.setListener(new SVGLoader.AnimationListener() {
            @Override
            public void onAnimationEnd() {
                globeAnimationDone = true;
                findViewById(R.id.ivLogo).setVisibility(View.VISIBLE);
                if (pendingNavigation == 1) {
                    showUpdateDialog();
                } else if (pendingNavigation == 2) {
                    proceedToApp();
                }
            }
        });
        sl_globe.reset();
        sl_globe.start();
    }

    /**
     * Third animation, with the same early exit as the others; otherwise it hands over to the
     * globe animation.
     */
    private void playPillarAnimation() {
        SVGLoader sl_pillar = findViewById(R.id.sl_pillar);
        sl_pillar.setListener(new SVGLoader.AnimationListener() {
            @Override
            public void onAnimationEnd() {
                if (pendingNavigation > 0) {
                    findViewById(R.id.ivLogo).setVisibility(View.VISIBLE);
                    if (pendingNavigation == 1) {
                        showUpdateDialog();
                    } else if (pendingNavigation == 2) {
                        proceedToApp();
                    }
                } else {
                    playGlobeAnimation();
                }
            }
        });
        sl_pillar.reset();
        sl_pillar.start();
    }

    /**
     * Shows a waiting message and, five seconds later, either gives up or checks the network
     * again. Each delayed round raises connectionRetries: rounds one to four call checkForUpdate
     * when the network is up or schedule another round when it is not, and round five shows the
     * poor-connection message and stops. Starting from zero, that allows four more attempts over
     * about twenty-five seconds; since the counter is never reset, any later failure reaches the
     * final message after one more five-second wait.
     */
    private void retryConnectionCheck() {
        // A null handler means openNextScreen has already run, so no more rounds are scheduled.
        if (retryHandler == null) {
            return;
        }
        Toast.makeText(this, R.string.waiting_for_connection, Toast.LENGTH_SHORT).show();
        retryHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.v("GR", "" + connectionRetries);
                connectionRetries++;
                if (connectionRetries >= 5) {
                    Toast.makeText(SplashActivity.this, R.string.poor_or_no_connection,
                            Toast.LENGTH_LONG).show();
                } else {
                    if (AppUtils.isNetworkAvailable(SplashActivity.this, false)) {
                        checkForUpdate();
                    } else {
                        retryConnectionCheck();
                    }
                }
            }
        }, 5000);

    }

    /**
     * First animation, started after a one-second delay. Like the others, it stops the chain and
     * acts when a server decision is already pending; otherwise it starts the playGAnimation step.
     */
    private void playCircleAnimation() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SVGLoader circleLoader = findViewById(R.id.sl_circle);
                circleLoader.setListener(new SVGLoader.AnimationListener() {
                    @Override
                    public void onAnimationEnd() {
                        if (pendingNavigation > 0) {
                            findViewById(R.id.ivLogo).setVisibility(View.VISIBLE);
                            if (pendingNavigation == 1) {
                                showUpdateDialog();
                            } else if (pendingNavigation == 2) {
                                proceedToApp();
                            }
                        } else {
                            playGAnimation();
                        }
                    }
                });
                circleLoader.reset();
                circleLoader.start();
            }
        }, 1000);
    }

    /**
     * Counts this app open at once and, after time milliseconds, leaves the splash screen. It goes
     * to LoginRegisterActivity when the user is not logged in, otherwise to MainActivity carrying
     * the extras this activity was started with. finishAffinity then closes this screen and the
     * activities below it in the task, so back does not return here.
     */
    private void openNextScreen(int time) {
        prefs.incrementAppOpenCount();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clearing the handler keeps retryConnectionCheck from scheduling further rounds
                // once the app has moved on.
                retryHandler = null;
                boolean isLoggedIn = prefs.isLoggedIn();
                AppUtils.logVerbose("isLogin=" + isLoggedIn);
                Activity nextActivity;
                if (!isLoggedIn) {
                    nextActivity = SplashActivity.this;
                    Intent newActivity = new Intent(getApplicationContext(), LoginRegisterActivity.class);
                    nextActivity.startActivity(newActivity);
                } else {
                    // Only logged-in users join the LoggedInUser topic, while both paths join
                    // AllUsers below.
                    FirebaseMessaging.getInstance().subscribeToTopic("LoggedInUser");
                    nextActivity = SplashActivity.this;
                    Intent newActivity = new Intent(getApplicationContext(), MainActivity.class)
                            .putExtras(getIntent());
                    nextActivity.startActivity(newActivity);
                }
                finishAffinity();
                FirebaseMessaging.getInstance().subscribeToTopic("AllUsers");
            }
        }, time);
    }

    /**
     * Replaces the update dialog with the download panel, clears the not now flag and asks
     * DownloadManager to save the APK into the public Downloads folder under a name built from the
     * reported version. A background thread feeds the progress bar while a broadcast receiver
     * waits for completion. The receiver stores the file's local URI, reveals the install button
     * and starts the install itself three seconds later if the user has not tapped it.
     */
    private void downloadUpdate() {
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
        rlDownloading.setVisibility(View.VISIBLE);
        tvDownloading.setText("Downloading new version (" + appData.getAppVersion() + ")");
        prefs.setAppUpdateCanceled(false);
        final String destinationPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/";
        String apkFileName = "Teamora_" + appData.getAppVersion() + ".apk";
        File checkFile = new File(destinationPath + apkFileName);
        // An earlier file with the same name is removed before the download writes there.
        if (checkFile.exists()) {
            checkFile.delete();
        }
        // Any URL containing http, which also covers https, is accepted; otherwise an alert
        // explains the problem, and confirming it closes the activity without downloading.
        if (!appData.getAppUrl().contains("http")) {
            AppUtils.showAlertDialog(this, "Error!",
                    "Something went wrong with app URL. You can download updated build from\n" +
                            "https://www.teamora.example/download-app.html", false, new AppUtils.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
            return;
        }

        String url = appData.getAppUrl();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDescription("New features of Teamora will be yours soon!");
        request.setTitle(getString(R.string.app_name));
        request.setMimeType("application/vnd.android.package-archive");

        // set destination
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkFileName);

        // get download service and enqueue file
        final DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // The returned id ties the progress polling below to this download.
        final long downloadId = manager.enqueue(request);


        // Polls DownloadManager and posts a percentage to the progress bar on the UI thread. The
        // loop ends when the status reads STATUS_SUCCESSFUL or STATUS_FAILED.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean downloading = true;

                while (downloading) {

                    DownloadManager.Query q = new DownloadManager.Query();
                    q.setFilterById(downloadId);

                    // Each pass opens a fresh cursor for this download and closes it at the end of
                    // the pass.
                    Cursor cursor = manager.query(q);
                    cursor.moveToFirst();
                    int bytes_downloaded = cursor.getInt(cursor
                            .getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    int bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));


                    // Multiplying by a long 100 keeps the product from overflowing int: 30,000,000
                    // of 120,000,000 bytes gives 3,000,000,000 before division, above the int
                    // limit, and ends as 25 percent.
                    final int dl_progress = (int) ((bytes_downloaded * 100l) / bytes_total);

                    int status = cursor.getInt(cursor
                            .getColumnIndex(DownloadManager.COLUMN_STATUS));
                    if (status == DownloadManager.STATUS_SUCCESSFUL
                            || status == DownloadManager.STATUS_FAILED) {
                        downloading = false;
                    }
                    // Views may only be changed on the main thread, hence the hand-off from this
                    // worker thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.VISIBLE);
                            progressBar.setProgress(dl_progress);
                        }
                    });
                    cursor.close();
                }

            }
        }).start();

        // Runs on the main thread for each download-complete broadcast and acts only when the
        // reported download succeeded.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // check the status of the finished download
                String action = intent.getAction();
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    // The id comes from the broadcast, with 0 as fallback, and is used to look up
                    // the status and local URI.
                    long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(referenceId);
                    Cursor c = manager.query(query);
                    if (c.moveToFirst()) {
                        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        int reason = c.getInt(columnIndex);
                        if (DownloadManager.STATUS_SUCCESSFUL == reason) {
                            int fileUriIdx = c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                            localUri = c.getString(fileUriIdx);
                            btnInstall.setVisibility(View.VISIBLE);
                            // Gives the user three seconds to tap the install button; if they have
                            // not, onInstallClick runs by itself and any exception it throws is
                            // swallowed.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (!installStarted) {
                                            onInstallClick();
                                        }
                                    } catch (Exception e) {
                                        //Do nothing
                                    }
                                }
                            }, 3000);
                            // The receiver removes itself once a successful download has been
                            // handled.
                            unregisterReceiver(this);
                        }
                    }
                }
            }
        };
        registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Sends the stored user and Firebase ids, the device name and SDK version from ShareText, the
     * Android ID and a fixed version string, then stores settings from a successful response in
     * prefs. A reported version that differs from the fixed string, ignoring case, leads to the
     * update dialog; the same version, a status other than 1 or an exception leads to the next
     * screen. Either decision runs now if the globe animation has ended, or waits in
     * pendingNavigation for the next animation to end; a failed call starts the retry loop.
     */
    public void checkForUpdate() {

        Call<AppUpdateModel> call = ApiClient.getRetrofit().create(ApiInterface.class).getAppVersion(
                prefs.getUserId(),
                "1",
                "3.3.2",
                prefs.getFirebaseId(),
                ShareText.deviceName,
                ShareText.sdkVersion,
                Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));

        call.enqueue(new Callback<AppUpdateModel>() {
            @Override
            public void onResponse(Call<AppUpdateModel> call, Response<AppUpdateModel> response) {
                try {
                    // Any exception in this block is printed, and the app then continues without
                    // the update dialog.
                    if (response.body().getStatusId() == 1) {
                        // A max-team value that is not a number throws here, landing in the catch
                        // below and skipping the rest.
                        prefs.setMaxTeam(Integer.parseInt(response.body().getMaxUserTeamAllowed()));
                        if(response.body().getAppData().getApiVersion()!=null && !response.body().getAppData().getApiVersion().isEmpty()){
                            prefs.setApiVersion(response.body().getAppData().getApiVersion());
                        } else {
                            prefs.setApiVersion("");
                        }
                        // Without a popup URL, the stored URL and count are reset and the popup
                        // counter goes back to 1.
                        if (response.body().getPopUpUrl() != null && !response.body().getPopUpUrl().isEmpty()) {
                            prefs.setFullScreenUrl(response.body().getPopUpUrl());
                            prefs.setFullScreenUrlCount(response.body().getPopUpCount());
                        } else {
                            prefs.setFullScreenUrl("");
                            prefs.setFullScreenUrlCount(0);
                            prefs.setFullScreenPopupCount(1);
                        }
                        List<PreviewCategories> previewCategories = response.body().getActiveGameData();
                        // Active games are stored as Gson JSON only when the list is non-empty;
                        // otherwise the earlier value is kept.
                        if (previewCategories != null && previewCategories.size() > 0) {
                            String activeGameJson = new Gson().toJson(previewCategories);
                            prefs.setActiveGames(activeGameJson);
                        }
                        // Any difference counts, not only a higher version: a reported "3.3.1"
                        // would also show the update dialog.
                        if (!"3.3.2".equalsIgnoreCase(response.body().getAppData().getAppVersion())) {
                            appData = response.body().getAppData();
                            if (globeAnimationDone) {
                                showUpdateDialog();
                            } else {
                                pendingNavigation = 1;
                            }
                        } else {
                            // Being on the reported version clears an earlier not now choice, so
                            // the next different version is offered again.
                            prefs.setAppUpdateCanceled(false);
                            if (globeAnimationDone) {
                                proceedToApp();
                            } else {
                                pendingNavigation = 2;
                            }
                        }
                    } else {
                        if (globeAnimationDone) {
                            proceedToApp();
                        } else {
                            pendingNavigation = 2;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (globeAnimationDone) {
                        proceedToApp();
                    } else {
                        pendingNavigation = 2;
                    }
                }
            }

            @Override
            public void onFailure(Call<AppUpdateModel> call, Throwable t) {
                // A failed call goes to the timed retry loop instead of the next screen.
                call.cancel();
                retryConnectionCheck();
            }
        });
    }

    /**
     * Starts the download when storage permission is already granted; otherwise it takes one of
     * three paths. If the system advises a rationale, a dialog explains before asking again; if
     * the prefs flag shows the permission was never asked for, it is requested at once; if it was
     * asked before and no rationale is advised, the user is sent to the app's system settings.
     * Each denied path sets the flag, so a later call without a rationale goes to settings.
     */
    protected void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(this,
                permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    permission.WRITE_EXTERNAL_STORAGE)) {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setTitle("Need Permission");
                alertDialogBuilder.setMessage("This app needs phone permission.");
                alertDialogBuilder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int id) {
                        dialog.cancel();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Request code 101 is answered in onRequestPermissionsResult, which
                            // starts the download on a grant.
                            requestPermissions(
                                    new String[]{permission.WRITE_EXTERNAL_STORAGE},
                                    101);
                        }
                    }
                });
                alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

                alertDialogBuilder.show();

            } else if (!prefs.getAppFlag(permission
                    .WRITE_EXTERNAL_STORAGE)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(
                            new String[]{permission.WRITE_EXTERNAL_STORAGE},
                            101);
                }


            } else {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setTitle("Need Storage Permission");
                alertDialogBuilder.setMessage("Teamora needs storage permission to download updated application.");
                alertDialogBuilder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int id) {
                        dialog.cancel();
                        // When the user comes back from settings, the download starts if the
                        // permission is now granted.
                        permissionSettingsOpened = true;
                        Intent intent = new Intent(Settings
                                .ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package",
                                getPackageName(), null));
                        // Request code 102 brings the user back through onActivityResult, which
                        // checks the permission again.
                        startActivityForResult(intent, 102);
                        Toast.makeText(SplashActivity.this, "Go to Permissions Setting to Grant required permission", Toast.LENGTH_SHORT).show();

                    }
                });
                alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

                alertDialogBuilder.show();
            }
            prefs.putAppFlag(permission
                            .WRITE_EXTERNAL_STORAGE, true);
        } else {
            downloadUpdate();
        }
    }

    /**
     * Called on return from the settings screen opened with code 102. When access is now granted,
     * it clears permissionSettingsOpened before downloading, so onResume, which follows, does not
     * start a second download.
     */
    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode, Intent intent) {
        super.onActivityResult(requestCode,
                resultCode, intent);

        if (requestCode == 102) {
            if (ContextCompat.checkSelfPermission(this,
                    permission.WRITE_EXTERNAL_STORAGE) == PackageManager
                    .PERMISSION_GRANTED) {
                permissionSettingsOpened = false;
                downloadUpdate();
            }
        }
    }

    /**
     * Applies the theme before inflating the layout so the views use it, binds the views once they
     * exist, then runs the animation chain and the network check side by side; connecting and
     * retrying from the network prompt both lead to checkForUpdate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme_Regular);
        setContentView(R.layout.activity_splash);
        unbinder = ButterKnife.bind(this);
        playCircleAnimation();
        AppUtils.checkNetwork(this, true, new AppUtils.ConnectionListener() {
            @Override
            public void onConnected() {
                checkForUpdate();
            }

            @Override
            public void onRetry() {
                checkForUpdate();
            }
        });
    }

    /**
     * Releases the ButterKnife bindings, which clears the bound view fields.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.btn_install)
    public void onInstallClick() {
        installStarted = true;
        File file;
        Uri fileUri;
        if (localUri.substring(0, 7).matches("file://")) {
            file = new File(localUri.substring(7));
        } else {
            file = new File(localUri);
        }
        if (!isSignedLikeInstalledApp(file)) {
            Toast.makeText(this, "Downloaded update could not be verified", Toast.LENGTH_SHORT).show();
            return;
        }
        // The content URI comes from this app's FileProvider authority, and the read-grant flag
        // lets the installer open it.
        fileUri = FileProvider.getUriForFile(this, "com.dalvedor.provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Below API 24 the raw local URI from DownloadManager is used; from 24 on, file URIs
        // passed to other apps are refused, so the content URI stays.
        if (Build.VERSION.SDK_INT < 24) {
            fileUri = Uri.parse(localUri);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Returns true only when the APK parses, names this app's package and carries the same set of
     * signatures as the installed app. Comparing HashSets ignores order and duplicates, so the
     * same certificates listed in a different order still match; an unreadable archive, an empty
     * signature list or another package name returns false.
     */
    private boolean isSignedLikeInstalledApp(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installedInfo.signatures == null) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(installedInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Whatever animation was running, the finished logo is made visible once the activity leaves
     * the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        findViewById(R.id.ivLogo).setVisibility(View.VISIBLE);
    }

    /**
     * Handles the answer to request code 101: a grant starts the download, a denial the system
     * still explains leads to a dialog that asks again, and any other denial shows a short
     * message. An empty result array leaves allPermissionsGranted false.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[]
            permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            // true once the leading results are granted
            boolean allPermissionsGranted = false;
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    allPermissionsGranted = true;
                } else {
                    break;
                }
            }
            if (allPermissionsGranted) {
                downloadUpdate();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    permission.WRITE_EXTERNAL_STORAGE)) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setTitle("Need Storage Permission");
                alertDialogBuilder.setMessage("Teamora needs storage permission to save team list pdf.");
                alertDialogBuilder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @TargetApi(23)
                    public void onClick(final DialogInterface dialog, int id) {
                        dialog.cancel();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(
                                    new String[]{permission.WRITE_EXTERNAL_STORAGE},
                                    101);
                        }
                    }
                });
                alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

                alertDialogBuilder.show();
            } else {
                Toast.makeText(this, "Unable to get Permission", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Catches the return from the settings screen when onActivityResult has not already started
     * the download; clearing the flag first means the download starts only once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (permissionSettingsOpened && ContextCompat.checkSelfPermission(this,
                permission.WRITE_EXTERNAL_STORAGE) == PackageManager
                .PERMISSION_GRANTED) {
            permissionSettingsOpened = false;
            downloadUpdate();
        }
    }
}
