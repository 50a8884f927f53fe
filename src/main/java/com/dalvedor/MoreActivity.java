/*
 * Shows the app's "more" menu. On create it applies a theme from the selected game type, binds
 * views, shows the app version, hides the wallet tab by app mode and shows the update button only
 * after an update was canceled. Each tap is wired through MoreActivity_ViewBinding and opens
 * another screen, a dialog, a web page in WebViewActivity after a network check, or a social
 * profile. Social profiles go through the static build*Intent helpers, which prefer an installed
 * app and fall back to a web address. onResume refreshes the verification label and reselects the
 * more tab, and onDestroy releases the bindings.
 */
package com.dalvedor;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dalvedor.dialog.DialogChangeLanguage;
import com.dalvedor.dialog.DialogGamePlayMode;
import com.dalvedor.utils.AppUtils;

public class MoreActivity extends BaseActivity {
  @BindView(R.id.tv_app_version)
  TextView txtAppVersion;
  @BindView(R.id.tvVerifyStatus)
  TextView tvVerifyStatus;

  @BindView(R.id.btn_update)
  Button btn_update;

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.navigation)
  BottomNavigationView navigationView;
  private Unbinder unbinder;
  private Integer gameTypeAtCreate;

  public static Intent buildFacebookIntent(PackageManager pm, String url) {
    Uri uri = Uri.parse(url);
    try {
      ApplicationInfo applicationInfo = pm.getApplicationInfo("com.facebook.katana", 0);
      if (applicationInfo.enabled) {
        // Open the page inside the Facebook app when it is installed and enabled
        uri = Uri.parse("fb://facewebmodal/f?href=" + url);
      }
    } catch (PackageManager.NameNotFoundException ignored) {
    }
    return new Intent(Intent.ACTION_VIEW, uri);
  }

  public static Intent buildInstagramIntent(PackageManager pm, String url) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    String username = null;
    try {
      PackageInfo info =
          pm.getPackageInfo("com.instagram.android", 0);
      if (info != null) {
        if (url.endsWith("/")) {
          url = url.substring(0, url.length() - 1);
        }
        username = url.substring(url.lastIndexOf("/") + 1);

        intent.setData(Uri.parse("http://instagram.com/_u/" + username));
        intent.setPackage("com.instagram.android");
        return intent;
      }
    } catch (PackageManager.NameNotFoundException ignored) {
    }
    intent.setData(Uri.parse(url));
    return intent;
  }

  public static Intent buildTwitterIntent(PackageManager pm, String url) {
    String username = null;
    Intent intent = new Intent(Intent.ACTION_VIEW);
    if (url.endsWith("/")) {
      url = url.substring(0, url.length() - 1);
    }
    username = url.substring(url.lastIndexOf("/") + 1);

    try {
      PackageInfo info =
          pm.getPackageInfo("com.twitter.android", 0);
      if (info != null) {
        intent.setData(Uri.parse("twitter://user?screen_name=" + username));
        return intent;
      }
    } catch (PackageManager.NameNotFoundException ignored) {
    }

    intent.setData(Uri.parse("https://twitter.com/#!/" + username));
    return intent;
  }

  /**
   * Both paths produce the same ACTION_VIEW intent on the given URL, and the package manager is
   * not consulted.
   */
  public static Intent buildYouTubeIntent(PackageManager pm, String url) {
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(url));
      return intent;
    } catch (Exception e) {
    }
    return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
  }

  @OnClick
  public void onAboutUsClick() {
    // Each web page opens only when isNetworkAvailable(true) returns true; otherwise the tap does
    // nothing here.
    if (isNetworkAvailable(true)) {
      Intent intent = new Intent(this, WebViewActivity.class);
      intent.putExtra("TITLE", "ABOUT US");
      intent.putExtra("URL", "https://sportsapp.example/appapi/api/about_us");
      startActivity(intent);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The game type at creation time. onResume passes it to applyTheme together with the current one.
    gameTypeAtCreate = prefs.getSelectedGameType();
    // Both game type arguments come from the same preference here, so they match at creation; they
    // can differ only in the onResume call.
    AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");
    setContentView(R.layout.activity_more);
    // Binding must follow setContentView because the views are found in the inflated layout; the
    // bound fields are null until then.
    unbinder = ButterKnife.bind(this);
    setupToolbarWithFlag(toolbar, getString(R.string.more), false);
    txtAppVersion.setText(getString(R.string.app_version) + " 3.3.2");

    // The wallet tab stays visible only for app mode 2.
    if (prefs.getSelectedAppMode() != 2) {
      navigationView.getMenu().findItem(R.id.navigation_wallet).setVisible(false);
    }

    // The update button is visible only while the update-canceled flag is set, and onUpdateClick
    // clears that flag.
    if (prefs.isAppUpdateCanceled()) {
      btn_update.setVisibility(View.VISIBLE);
    } else {
      btn_update.setVisibility(View.GONE);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // unbinder is null if onCreate did not reach the bind call, and unbind itself throws if run
    // twice.
    if (unbinder != null)
      unbinder.unbind();
  }

  @OnClick
  public void onFacebookClick() {
    startActivity(
        buildFacebookIntent(getPackageManager(), "https://www.facebook.com/SportsAppOfficial/"));
  }

  @OnClick
  public void onFaqClick() {
    if (isNetworkAvailable(true)) {
      Intent intent = new Intent(this, WebViewActivity.class);
      intent.putExtra("TITLE", "FAQ");
      intent.putExtra("URL", "https://sportsapp.example/appapi/api/faq");
      startActivity(intent);
    }
  }

  @OnClick
  public void onFeedbackClick() {
    startActivity(new Intent(this, FeedbackActivity.class));
  }

  @OnClick
  public void onHowToPlayClick() {
    if (isNetworkAvailable(true)) {
      Intent intent = new Intent(this, WebViewActivity.class);
      intent.putExtra("TITLE", "HOW TO PLAY");
      intent.putExtra("URL", "https://sportsapp.example/appapi/api/how_to_play");
      startActivity(intent);
    }
  }

  @OnClick
  public void onInstagramClick() {
    startActivity(buildInstagramIntent(getPackageManager(), "https://www.instagram.com/sportsapp/"));
  }

  @OnClick
  public void onInviteFriendClick() {
    startActivity(new Intent(this, InviteFriendsActivity.class));
  }

  @OnClick
  public void onKycClick() {
    startActivity(new Intent(this, KYCActivity.class));
  }

  @OnClick
  public void onLanguageClick() {
    if (isNetworkAvailable(true)) {
      new DialogChangeLanguage(this).show();
    }
  }

  @OnClick
  public void onLegalityClick() {
    if (isNetworkAvailable(true)) {
      Intent intent = new Intent(this, WebViewActivity.class);
      intent.putExtra("TITLE", "LEGALITY");
      intent.putExtra("URL", "https://sportsapp.example/appapi/api/legality");
      startActivity(intent);
    }
  }

  @OnClick
  public void onPointSystemClick() {
    if (isNetworkAvailable(true)) {
      Intent intent = new Intent(this, WebViewActivity.class);
      intent.putExtra("TITLE", "POINT SYSTEM");
      intent.putExtra("URL", "https://sportsapp.example/appapi/api/point_system");
      startActivity(intent);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Set in onResume so a change to the verification state made while another screen was in front
    // shows on return.
    if(prefs.isAccountVerified()) {
      tvVerifyStatus.setText(" "+getString(R.string.verified));
      tvVerifyStatus.setTextColor(getResources().getColor(R.color.green));
    }else {
      tvVerifyStatus.setText(" "+getString(R.string.not_verified));
      tvVerifyStatus.setTextColor(getResources().getColor(R.color.red));
    }
    AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onResume");
    // Reselect the "more" tab without triggering the selection listener
    navigationView.setOnNavigationItemSelectedListener(null);
    navigationView.setSelectedItemId(R.id.navigation_more);
    navigationView.setOnNavigationItemSelectedListener(bottomNavListener);
    // With a reselect listener set, tapping the already selected tab calls it instead of the
    // selection listener, so the empty listener turns that tap into a no-op.
    navigationView.setOnNavigationItemReselectedListener(emptyNavigationListener);
  }

  @OnClick
  public void onSettingClick() {
    if (isNetworkAvailable(true)) {
      new DialogGamePlayMode(this).show();
    }
  }

  @OnClick
  public void onSupportClick() {
    startActivity(new Intent(this, SupportActivity.class));
  }

  @OnClick
  public void onTermsClick() {
    if (isNetworkAvailable(true)) {
      Intent intent = new Intent(this, WebViewActivity.class);
      intent.putExtra("TITLE", "terms and conditions");
      intent.putExtra("URL", "https://sportsapp.example/appapi/api/terms");
      startActivity(intent);
    }
  }

  @OnClick
  public void onTwitterClick() {
    startActivity(buildTwitterIntent(getPackageManager(), "https://twitter.com/SportsApp"));
  }

  @OnClick
  public void onUpdateClick() {
    // The flag is cleared first so the update button is hidden the next time this screen is
    // created. finishAffinity then closes this activity and those below it that share its
    // affinity.
    prefs.setAppUpdateCanceled(false);
    startActivity(new Intent(this, SplashActivity.class));
    finishAffinity();
  }

  /**
   * Initialised when the activity object is constructed, so it already exists when onResume
   * registers it.
   */
  public BottomNavigationView.OnNavigationItemReselectedListener emptyNavigationListener =
      new BottomNavigationView.OnNavigationItemReselectedListener() {
        @Override
        public void onNavigationItemReselected(MenuItem item) {

        }
      };

  @OnClick
  public void onYouClick() {
    startActivity(buildYouTubeIntent(getPackageManager(),
        "https://www.youtube.com/channel/SPORTSAPP_CHANNEL_ID"));
  }
}
