/*
 * Base activity holding setup and helpers shared by screens in this package. onCreate must run
 * first: it sets the context, loads the preferences and builds one non-cancelable, transparent
 * progress dialog that showProgress and dismissProgress then reuse. onResume reapplies the stored
 * language on every resume, and the preferences also pick the preview handler and steer back
 * navigation. The bottom-navigation listener and onBackPressed move between top-level screens;
 * back on a lone root screen needs a second press within two seconds to exit. startTimer adds one
 * to a shared counter each second until onStop cancels it.
 */
package com.dalvedor;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.state.AppPreferences;
import app.state.ShareText;

import preview.BannerPreview;
import preview.CarouselPreview;
import preview.ClassicPreview;
import preview.GridPreview;
import preview.PreviewCategories;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;
import java.util.Locale;

public class BaseActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate and used by hideKeyboard to reach the input method service.
     */
    private Context context;
    /**
     * Assigned in onCreate; createTypeHandler, updateLocale and onBackPressed dereference it, so
     * they must not run before onCreate.
     */
    public AppPreferences prefs;
    /**
     * Created once in onCreate and shown or hidden repeatedly, never recreated.
     */
    private ProgressDialog progressDialog;
    private Runnable timerRunnable;
    /**
     * Non-null only while the timer runs; startTimer checks it to avoid posting a second runnable,
     * and onStop clears it so a later startTimer can restart.
     */
    private Handler handler;
    /**
     * Armed by the first back press on a lone root screen and cleared by a runnable posted 2000 ms
     * later.
     */
    private boolean backPressedOnce;


    /**
     * Does nothing when the dialog is already hidden or the activity is finishing; a
     * BadTokenException from a window that is already gone is swallowed.
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                if (!isFinishing()) {
                    try {
                        progressDialog.dismiss();
                    } catch (WindowManager.BadTokenException e) {
                    }
                }
            }
        }
    }

    public void hideKeyboard() {
        // When no view has focus there is no window token to pass, so nothing is hidden.
        View view = getWindow().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    /**
     * Returns true only when the active network is connected and, on API 23 and later, at least
     * one network reports the validated capability; on older APIs a connection alone is enough.
     * When show is true a failure also shows a toast.
     */
    public boolean isNetworkAvailable(boolean show) {
        boolean HaveConnectedWifi = false;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        boolean isOnline = netInfo != null && netInfo.isConnected();
        if (isOnline) {
            if (Build.VERSION.SDK_INT > 22) {
                // Any validated network counts, and the scan stops at the first one found.
                for (Network network : cm.getAllNetworks()) {
                    NetworkCapabilities nc = cm.getNetworkCapabilities(network);
                    if (nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                        HaveConnectedWifi = true;
                        break;
                    }
                }
            } else {
                HaveConnectedWifi = true;
            }
        }
        if (!HaveConnectedWifi && show) {
            Toast.makeText(this, getString(R.string.no_connection), Toast.LENGTH_LONG).show();
        }
        return HaveConnectedWifi;
    }

    /**
     * Maps the stored selection "1" to "4" onto a preview class; any other value falls through to
     * ClassicPreview, the same as "1".
     */
    public PreviewCategories createTypeHandler() {
        String gameType = prefs.getSelectedGame();
        switch (gameType) {
            case "1":
                return new ClassicPreview(this);
            case "2":
                return new GridPreview(this);
            case "3":
                return new CarouselPreview(this);
            case "4":
                return new BannerPreview(this);
        }
        return new ClassicPreview(this);
    }

    /**
     * Builds a Locale from the stored language code and applies it to both the activity resources
     * and the application context resources, so strings resolved through either one follow the
     * setting.
     */
    public void updateLocale() {
        Resources res = getResources();
        Configuration configuration = res.getConfiguration();
        Locale locale = new Locale(prefs.getAppLanguage());
        configuration.setLocale(locale);
        res.updateConfiguration(configuration, res.getDisplayMetrics());
        Context context = getApplicationContext();
        Resources res2 = context.getResources();
        Configuration config = res2.getConfiguration();
        config.setLocale(locale);
        res2.updateConfiguration(config, res2.getDisplayMetrics());
    }


    /**
     * setSupportActionBar must come before the getSupportActionBar calls, or they return no bar;
     * taps on the up arrow reach onOptionsItemSelected.
     */
    public void setupToolbar(Toolbar toolbar, String title) {
        toolbar.setTitle(title.toUpperCase());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_back_white));
    }

    /**
     * When flag is false the bar gets only the upper-cased title and no up arrow; when true it
     * delegates to setupToolbar.
     */
    public void setupToolbarWithFlag(Toolbar toolbar, String title, boolean flag) {
        if (!flag) {
            toolbar.setTitle(title.toUpperCase());
            setSupportActionBar(toolbar);
        } else {
            setupToolbar(toolbar, title);
        }
    }

    /**
     * A fractional part above 0.5 rounds up and anything up to 0.5 rounds down, so 2.6 gives 3
     * while 2.5 and 2.4 both give 2.
     */
    public int roundToInt(double d) {
        if (Math.abs(d - Math.floor(d)) > 0.5) {
            return (int) Math.round(d);
        } else {
            return (int) Math.floor(d);
        }
    }

    /**
     * Null or empty text gives 0.0; any other text goes to parseDouble, which throws
     * NumberFormatException for non-numeric input.
     */
    public double toDouble(String value) {
        if (value != null && value.length() > 0) {
            return Double.parseDouble(value);
        } else {
            return 0.0;
        }
    }

    /**
     * Maps each bottom-bar item to its screen and sends unknown ids home; CLEAR_TOP reuses an
     * existing instance and removes screens above it, and both animations are turned off.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener bottomNavListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            Intent intent;
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    intent = new Intent(getApplicationContext(), MainActivity.class);
                    break;
                case R.id.navigation_contests:
                    intent = new Intent(getApplicationContext(), MyContestActivity.class);
                    break;
                case R.id.navigation_wallet:
                    intent = new Intent(getApplicationContext(), AccountActivity.class);
                    break;
                case R.id.navigation_more:
                    intent = new Intent(getApplicationContext(), MoreActivity.class);
                    break;
                case R.id.navigation_accounts:
                    intent = new Intent(getApplicationContext(), MyProfileActivity.class);
                    break;
                default:
                    intent = new Intent(getApplicationContext(), MainActivity.class);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            overridePendingTransition(0, 0);
            return true;
        }
    };

    /**
     * Displays a progress dialog
     */
    public void showProgress() {
        // Uses the same guards as dismissProgress, so calling it while the dialog is already
        // showing does nothing.
        if (progressDialog != null) {
            if (!progressDialog.isShowing()) {
                if (!isFinishing()) {
                    try {
                        progressDialog.show();
                        // Runs after show() because the dialog builds its default layout the first
                        // time it is shown, which would replace a view set earlier.
                        progressDialog.setContentView(R.layout.progress_dialogue);
                    } catch (WindowManager.BadTokenException e) {
                    }
                }
            }
        }
    }

    /**
     * The first tick runs at once, then each tick reposts itself 1000 ms later, so the counter
     * grows by one per second while the activity is started.
     */
    protected void startTimer() {
        if (handler == null) {
            // The Handler binds to the calling thread's looper, so this must be called from the
            // main thread.
            handler = new Handler();
            timerRunnable = new Runnable() {
                @Override
                public void run() {
                    ShareText.lastTime = ShareText.lastTime + 1;
                    handler.postDelayed(timerRunnable, 1000);
                }
            };
            handler.post(timerRunnable);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removing the pending tick stops the counter; nulling the handler lets startTimer begin
        // again after the next start.
        if (handler != null) {
            handler.removeCallbacks(timerRunnable);
            handler = null;
        }
    }

    /**
     * Back on a screen that is the only activity in the top task is handled here; any other screen
     * gets normal back behaviour.
     */
    @Override
    public void onBackPressed() {
        boolean isNotRootActivity = true;
        try {
            ActivityManager mngr = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskList = mngr.getRunningTasks(10);

            // Root means the top task holds exactly one activity and that activity is this class.
            if (taskList.get(0).numActivities == 1 &&
                    taskList.get(0).topActivity.getClassName().equals(this.getClass().getName())) {
                isNotRootActivity = false;

                if (backPressedOnce) {
                    finish();
                } else {
                    try {
                        // A logged-in user on a root screen other than the main or splash screen
                        // is sent to the main screen instead of being asked to press back again.
                        if (prefs.isLoggedIn() && !getClass().getName().equalsIgnoreCase(MainActivity.class.getName()) && !getClass().getName().equalsIgnoreCase(SplashActivity.class.getName())) {
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            overridePendingTransition(0, 0);
                            // Closes this activity and any below it in the task that share its
                            // affinity, leaving the main screen.
                            finishAffinity();
                        } else {
                            Toast.makeText(this, getString(R.string.press_back_again_to_exit), Toast.LENGTH_SHORT).show();
                            backPressedOnce = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, getString(R.string.press_back_again_to_exit), Toast.LENGTH_SHORT).show();
                        backPressedOnce = true;
                    }
                }
            }
            if (isNotRootActivity)
                super.onBackPressed();
            // Posted on every press, root or not, so a second press has to come within 2000 ms to
            // exit.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);

        } catch (Exception ex) {
            // If the task lookup throws, the press falls back to default back handling.
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        prefs = AppPreferences.getInstance(this);
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so back and outside touches cannot dismiss it; the transparent
        // background leaves only the custom layout visible.
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * Routing the up arrow through onBackPressed gives it the same double-press logic; every item
     * returns true without calling super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on each resume so a language change made on another screen shows up when
        // returning here.
        updateLocale();
    }
}
