/*
 * Lists notifications in a RecyclerView: each row shows title, description, a relative age, and an
 * optional Picasso-loaded image. Tapping a row may first store the game type in the host's prefs,
 * then opens a screen chosen by the notification's numeric type. The host must be a BaseActivity
 * because the click handler reads its prefs field. Rows are recycled, so each bind resets
 * visibility instead of relying on the previous state.
 */
package com.dalvedor.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvedor.AccountActivity;
import com.dalvedor.BaseActivity;
import com.dalvedor.ContestCategoriesActivity;
import com.dalvedor.ContestDetailActivity;
import com.dalvedor.InviteFriendsActivity;
import com.dalvedor.R;
import com.dalvedor.WebViewActivity;
import com.dalvedor.model.NotificationModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import com.squareup.picasso.Picasso;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    BaseActivity activity;
    ArrayList<NotificationModel.NotificationData> notificationItems;


    public NotificationAdapter(BaseActivity activity, ArrayList<NotificationModel.NotificationData> notificationItems) {
        this.activity = activity;
        this.notificationItems = notificationItems;
    }

    @Override
    public int getItemCount() {
        return notificationItems.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final NotificationModel.NotificationData notificationItem = notificationItems.get(position);

        holder.txtTitle.setText(notificationItem.getTitle());
        holder.txtDescription.setText(notificationItem.getDescription());

        // The current time is formatted and parsed with the same pattern so both dates carry whole
        // seconds and compare alike.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("d MMM");
        // Expected as "yyyy-MM-dd HH:mm:ss"; if parsing fails the exception is caught below and
        // the timestamp text is left as it was.
        String matchdate = notificationItem.getDate();
        String currentdate = sdf.format(Calendar.getInstance().getTime());
        try {
            Date date1 = sdf.parse(matchdate);
            Date date2 = sdf.parse(currentdate);

            // Older than a day shows the date, otherwise a relative time
            long difference = date2.getTime() - date1.getTime();
            // E.g. a 93-minute gap (5,580,000 ms) gives minutes 33, hours 1, days 0, so the row
            // reads "1 hr ago" with the localized strings.
            long minutes = difference / (1000 * 60) % 60;
            long hours = (difference / (1000 * 60 * 60)) % 24;
            long days = (difference / (1000 * 60 * 60 * 24));

            if (days > 0) {
                holder.txtTimestamp.setText(sdf2.format(date1));
            } else if (hours > 24) {
                holder.txtTimestamp.setText(activity.getString(R.string.yesterday));
            } else if (hours > 0) {
                holder.txtTimestamp.setText(hours + " " + (hours > 1 ? activity.getString(R.string.hrs) : activity.getString(R.string.hr)) + " " + activity.getString(R.string.ago));
            } else if (minutes > 0) {
                holder.txtTimestamp.setText(minutes + (minutes > 1 ? activity.getString(R.string.mins) : activity.getString(R.string.min)) + " " + activity.getString(R.string.ago));
            } else {
                // Reached for gaps under a minute and for dates in the future, where the negative
                // parts never exceed zero.
                holder.txtTimestamp.setText(activity.getString(R.string.now));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The card is shown only for a non-empty image URL and hidden otherwise, so a recycled row
        // cannot keep an old image visible.
        if (notificationItem.getImageUrl() != null && !notificationItem.getImageUrl().isEmpty()) {
            holder.cardImage.setVisibility(View.VISIBLE);

            Picasso.with(activity)
                    .load(notificationItem.getImageUrl())
                    .into(holder.imgBigImage);
        } else {
            holder.cardImage.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty value is parsed as an int and stored as the selected game type
                // before any screen is started; a non-numeric value throws.
                if (notificationItem.getIsSafePlay() != null && !notificationItem.getIsSafePlay().isEmpty()) {
                    activity.prefs.setSelectedGameType(Integer.parseInt(notificationItem.getIsSafePlay()));
                }

                // Type 1 opens contest categories with the match id, 2 contest detail with match
                // and league ids, 3 the account, 4 invites and 6 a web page; any other number does
                // nothing, and a non-numeric type throws.
                if (Integer.parseInt(notificationItem.getType()) == 1) {
                    activity.startActivity(new Intent(activity, ContestCategoriesActivity.class)
                            .putExtra("MATCH_ID", notificationItem.getMatchId()));
                } else if (Integer.parseInt(notificationItem.getType()) == 2) {
                    activity.startActivity(new Intent(activity, ContestDetailActivity.class)
                            .putExtra("MATCH_ID", notificationItem.getMatchId())
                            .putExtra("LEAGUE_ID", notificationItem.getLeagueId()));
                } else if (Integer.parseInt(notificationItem.getType()) == 3) {
                    activity.startActivity(new Intent(activity, AccountActivity.class));
                } else if (Integer.parseInt(notificationItem.getType()) == 4) {
                    activity.startActivity(new Intent(activity, InviteFriendsActivity.class));
                } else if (Integer.parseInt(notificationItem.getType()) == 6) {
                    activity.startActivity(new Intent(activity, WebViewActivity.class)
                            .putExtra("TITLE", "FANTASYZONE")
                            .putExtra("URL", notificationItem.getRedirectUrl()));
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_notification, parent, false));
    }

    /**
     * Fields are package-private so the generated ViewBinding class can assign them when
     * ButterKnife.bind runs.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView txtTitle;
        @BindView(R.id.tv_description)
        TextView txtDescription;
        @BindView(R.id.tv_time)
        TextView txtTimestamp;
        @BindView(R.id.card_image)
        CardView cardImage;
        @BindView(R.id.iv_bigImage)
        ImageView imgBigImage;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
