/*
 * Shows one banner image in a pager page and turns touches on it into navigation. onCreate reads
 * the Banner from the fragment arguments. onCreateView loads its image with Picasso and passes
 * image touches through touchListener into a GestureDetector driven by BannerGestureListener.
 * Scrolls, long presses and confirmed taps pause the host MainActivity's banner auto-scroll, and
 * lifting the finger restarts it. A confirmed tap then chooses a destination from the banner's
 * numeric type.
 */
package com.dalvedor.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.state.AppPreferences;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvedor.AccountActivity;
import com.dalvedor.ContestCategoriesActivity;
import com.dalvedor.ContestDetailActivity;
import com.dalvedor.InviteFriendsActivity;
import com.dalvedor.MainActivity;
import com.dalvedor.R;
import com.dalvedor.WebViewActivity;
import com.dalvedor.model.vo.Banner;

import com.squareup.picasso.Picasso;

public class BannerPagerFragment extends Fragment {

    /**
     * Null when no arguments were given, but onCreateView and the tap handler read it without a
     * check, so the fragment must be created with a "BANNER" parcelable argument.
     */
    private Banner banner;

    private GestureDetector gestureDetector;

    @BindView(R.id.img_banner)
    ImageView bannerImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            banner = getArguments().getParcelable("BANNER");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_banner, container, false);
        ButterKnife.bind(this, view);
        // A missing or empty image name skips loading and leaves the ImageView without a loaded
        // image.
        if (banner.getAppBannerImage() != null && !banner.getAppBannerImage().isEmpty()) {
            Picasso.with(getActivity())
                    .load("https://cdn.example/uploads/banner/" + banner.getAppBannerImage())
                    .into(bannerImageView);
        }
        gestureDetector = new GestureDetector(getActivity(), new BannerGestureListener());
        bannerImageView.setOnTouchListener(touchListener);

        return view;
    }

    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // This runs on every release, whatever gesture it ended, so auto-scroll restarts even
            // after a long press or scroll stopped it. The casts here and below require the host
            // activity to be MainActivity.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Log.d("TAG", "onUP: ");
                ((MainActivity) getActivity()).startBannerAutoScroll();
            }
            // Returning the detector's result tells the view whether the touch was consumed.
            // Because onDown returns true, the whole gesture is consumed.
            return gestureDetector.onTouchEvent(event);
        }
    };

    class BannerGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            Log.d("TAG", "onDown: ");
            // Returning true claims the gesture, so the detector keeps receiving the later events
            // it needs for scroll, long-press and tap callbacks.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            Log.i("TAG", "onLongPress: ");
            ((MainActivity) getActivity()).stopBannerAutoScroll();
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            Log.i("TAG", "onScroll: ");
            ((MainActivity) getActivity()).stopBannerAutoScroll();
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // This fires at or after the finger-up event, so the stop here comes after
            // touchListener has already restarted auto-scroll.
            Log.i("TAG", "onSingleTapConfirmed: ");
            ((MainActivity) getActivity()).stopBannerAutoScroll();
            // A non-numeric type throws NumberFormatException out of the tap. A type with no
            // branch, such as 7, does nothing but still consumes the tap.
            if (Integer.parseInt(banner.getType()) == 1) {
                // minutes left until the expiry date (given in seconds)
                long left = (Long.parseLong(banner.getExpiryDate()) * 1000 - System.currentTimeMillis()) / (60 * 1000);
                // An expired banner reloads the activity's data instead of navigating.
                if (left <= 0) {
                    ((MainActivity) getActivity()).reloadAll();
                    return true;
                }
                // Game type 1 is stored when getIsSafePlay is 1, or when it is 0 and under 60
                // minutes remain; otherwise the stored type is left unchanged.
                if (Integer.parseInt(banner.getIsSafePlay()) == 1
                        || (Integer.parseInt(banner.getIsSafePlay()) == 0 && left < 60)) {
                    AppPreferences.getInstance(getContext()).setSelectedGameType(1);
                }
                // Only a game id that is not empty, not "0", and different from the value of
                // getActiveGames replaces the selected game before navigating.
                if(banner.getGameId()!=null && !banner.getGameId().isEmpty()
                        && !banner.getGameId().equals("0")&& !banner.getGameId().equals(((MainActivity)getActivity()).prefs.getActiveGames())){
                    ((MainActivity)getActivity()).prefs.setSelectedGame(banner.getGameId());
                }
                getActivity().startActivity(new Intent(getActivity(), ContestCategoriesActivity.class)
                        .putExtra("MATCH_ID", banner.getMatchId()));

            }else if(Integer.parseInt(banner.getType()) == 2){
                // This uses the same expiry check and game-type and game-id steps as type 1, but
                // the destination also receives LEAGUE_ID.
                long left = (Long.parseLong(banner.getExpiryDate()) *1000 - System.currentTimeMillis()) / (60*1000);
                if(left<=0){
                    ((MainActivity) getActivity()).reloadAll();
                    return true;
                }
                if(Integer.parseInt(banner.getIsSafePlay()) == 1
                        || (Integer.parseInt(banner.getIsSafePlay()) == 0 && left<60)){
                    AppPreferences.getInstance(getContext()).setSelectedGameType(1);
                }
                if(banner.getGameId()!=null && !banner.getGameId().isEmpty()
                        && !banner.getGameId().equals("0")&& !banner.getGameId().equals(((MainActivity)getActivity()).prefs.getActiveGames())){
                    ((MainActivity)getActivity()).prefs.setSelectedGame(banner.getGameId());
                }
                getActivity().startActivity(new Intent(getActivity(), ContestDetailActivity.class)
                        .putExtra("MATCH_ID", banner.getMatchId())
                        .putExtra("LEAGUE_ID", banner.getLeagueId()));
            }else if (Integer.parseInt(banner.getType()) == 3) {
                getActivity().startActivity(new Intent(getActivity(), AccountActivity.class));
            }else if(Integer.parseInt(banner.getType()) == 4){
                getActivity().startActivity(new Intent(getActivity(), InviteFriendsActivity.class));
            }else if(Integer.parseInt(banner.getType()) == 6){
                startActivity(new Intent(getActivity(), WebViewActivity.class)
                        .putExtra("TITLE",banner.getBannerTitle())
                        .putExtra("URL",banner.getRedirectUrl()));
            }else if(Integer.parseInt(banner.getType()) == 8){
                // Hands the redirect URL to whichever app handles ACTION_VIEW for it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(banner.getRedirectUrl())));
            }else if(Integer.parseInt(banner.getType()) == 5){
                // Without a description, the tap does nothing beyond stopping auto-scroll.
                if(banner.getDescription() !=null && !banner.getDescription().isEmpty()){
                    LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService
                            (Context.LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.dialog_banner_description, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setView(layout);
                    builder.setCancelable(true);
                    Dialog dialog = builder.create();
                    // This must be requested before show, while the dialog's window has no content
                    // yet.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    TextView BannerTitle = layout.findViewById(R.id.tv_banner_title);
                    TextView BannerDescription = layout.findViewById(R.id.tv_description);
                    BannerTitle.setText(banner.getBannerTitle());
                    // The description is parsed as HTML, so markup in it appears as formatting in
                    // the dialog.
                    BannerDescription.setText(Html.fromHtml(banner.getDescription()));
                    dialog.show();
                }
            }
            return true;
        }
    }

}
