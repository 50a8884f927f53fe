/*
 * Connects the more screen's views to MoreActivity. The constructor stores the bottom navigation
 * bar, the toolbar, two labels and the update button in the activity's fields. It then attaches a
 * debouncing click listener to seventeen views, each of which calls one of the activity's click
 * methods. Only the update button is both a field and a click target; the other sixteen clickable
 * views are held only in this object. unbind clears the five activity fields and all seventeen
 * listeners, and may run only once.
 */
package com.dalvedor;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MoreActivity_ViewBinding implements Unbinder {
  private MoreActivity target;

  /**
   * Each of these seventeen fields holds a clickable view so unbind can detach its listener; none
   * of them is exposed to the activity.
   */
  private View viewAboutUs;

  private View viewFacebook;

  private View viewInstagram;

  private View viewTwitter;

  private View viewSupport;

  private View viewUpdate;

  private View viewFeedback;

  private View viewYoutube;

  private View viewLanguage;

  private View viewFaq;

  private View viewVerification;

  private View viewInviteFriend;

  private View viewHowToPlay;

  private View viewLegality;

  private View viewTerms;

  private View viewPointSystem;

  private View viewSetting;

  /**
   * Every lookup is required: if the layout lacks any of these ids, construction fails with a
   * message naming the field or method from the description string. After a successful return, all
   * five activity fields are set.
   */
  public MoreActivity_ViewBinding(final MoreActivity target, View source) {
    this.target = target;

    View view;
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigationView'", BottomNavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'txtAppVersion'", TextView.class);
    target.tvVerifyStatus = Utils.findRequiredViewAsType(source, R.id.tvVerifyStatus, "field 'tvVerifyStatus'", TextView.class);
    // The same view fills the btn_update field and receives the onUpdateClick listener, so one
    // lookup and one cast serve both.
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btn_update' and method 'onUpdateClick'");
    target.btn_update = Utils.castView(view, R.id.btn_update, "field 'btn_update'", Button.class);
    viewUpdate = view;
    // Debouncing ignores a tap that lands right after the previous one, so a quick double tap
    // starts SplashActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateClick();
      }
    });
    // From here on, each view is looked up only for its listener; with no field to fill, no
    // castView is needed and the description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_invite_friend, "method 'onInviteFriendClick'");
    viewInviteFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInviteFriendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onFeedbackClick'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFeedbackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_support, "method 'onSupportClick'");
    viewSupport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSupportClick();
      }
    });
    // The ll_verification row is stored as viewVerification and calls onKycClick.
    view = Utils.findRequiredView(source, R.id.ll_verification, "method 'onKycClick'");
    viewVerification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKycClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_point_system, "method 'onPointSystemClick'");
    viewPointSystem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPointSystemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_terms, "method 'onTermsClick'");
    viewTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTermsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_how_to_play, "method 'onHowToPlayClick'");
    viewHowToPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHowToPlayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_legality, "method 'onLegalityClick'");
    viewLegality = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLegalityClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onAboutUsClick'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAboutUsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_faq, "method 'onFaqClick'");
    viewFaq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFaqClick();
      }
    });
    // The setting and language taps open dialogs in the activity, each behind the activity's
    // network check.
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onSettingClick'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_language, "method 'onLanguageClick'");
    viewLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLanguageClick();
      }
    });
    // The four social buttons call handlers that build their intents with the static helpers in
    // MoreActivity; btn_youtube is wired to onYouClick.
    view = Utils.findRequiredView(source, R.id.btn_facebook, "method 'onFacebookClick'");
    viewFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFacebookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_twitter, "method 'onTwitterClick'");
    viewTwitter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTwitterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_instagram, "method 'onInstagramClick'");
    viewInstagram = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInstagramClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_youtube, "method 'onYouClick'");
    viewYoutube = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYouClick();
      }
    });
  }

  @Override
  public void unbind() {
    MoreActivity target = this.target;
    // A second call finds target null and throws, because the line after this check clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the five fields the constructor filled on the activity are cleared; the handler-only
    // views have no activity field.
    target.navigationView = null;
    target.toolbar = null;
    target.txtAppVersion = null;
    target.tvVerifyStatus = null;
    target.btn_update = null;

    // Detaching each listener drops the anonymous listener's captured reference to the activity,
    // and then the view reference itself is released.
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewInviteFriend.setOnClickListener(null);
    viewInviteFriend = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewSupport.setOnClickListener(null);
    viewSupport = null;
    viewVerification.setOnClickListener(null);
    viewVerification = null;
    viewPointSystem.setOnClickListener(null);
    viewPointSystem = null;
    viewTerms.setOnClickListener(null);
    viewTerms = null;
    viewHowToPlay.setOnClickListener(null);
    viewHowToPlay = null;
    viewLegality.setOnClickListener(null);
    viewLegality = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewFaq.setOnClickListener(null);
    viewFaq = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewLanguage.setOnClickListener(null);
    viewLanguage = null;
    viewFacebook.setOnClickListener(null);
    viewFacebook = null;
    viewTwitter.setOnClickListener(null);
    viewTwitter = null;
    viewInstagram.setOnClickListener(null);
    viewInstagram = null;
    viewYoutube.setOnClickListener(null);
    viewYoutube = null;
  }
}
