/*
 * Turns a notification's JSON payload into an Intent for the matching screen. The integer "type"
 * field picks the target activity and which string fields become extras; a type without a case
 * keeps the MainActivity intent. A null or empty payload returns null. Once the payload is
 * non-empty, a parse or field error is printed and the intent built so far is returned, for
 * example the MainActivity one when "type" is missing.
 */
package app.state;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dalvedor.AccountActivity;
import com.dalvedor.ContestCategoriesActivity;
import com.dalvedor.ContestDetailActivity;
import com.dalvedor.InviteFriendsActivity;
import com.dalvedor.MainActivity;
import com.dalvedor.RewardActivity;
import com.dalvedor.WebViewActivity;

import org.json.JSONObject;

public class NotificationIntents {
    public static Intent buildNotificationIntent(Context context, String notification) {
        Intent intent = null;
        try {
            if (notification != null && !notification.isEmpty()) {
                // Set before parsing so that malformed JSON, a missing "type" or an unknown type
                // still opens MainActivity.
                intent = new Intent(context, MainActivity.class);
                JSONObject notificationData = new JSONObject(notification);
                switch (notificationData.getInt("type")) {
                    case 1:
                        intent = new Intent(context, ContestCategoriesActivity.class);
                        // getString throws JSONException for an absent field, which is caught
                        // below. By then the intent already targets the new activity, so it is
                        // returned without the remaining extras.
                        intent.putExtra("MATCH_ID", notificationData.getString("match_id")).putExtra("GAME_ID", notificationData.getString("game_id"));
                        break;
                    case 2:
                        intent = new Intent(context, ContestDetailActivity.class);
                        intent.putExtra("MATCH_ID", notificationData.getString("match_id")).putExtra("GAME_ID", notificationData.getString("game_id")).putExtra("LEAGUE_ID", notificationData.getString("league_id"));
                        break;
                    case 3:
                        intent = new Intent(context, AccountActivity.class);
                        break;
                    case 4:
                        intent = new Intent(context, InviteFriendsActivity.class);
                        break;
                    case 6:
                        intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("TITLE", "SCORESTAR");
                        intent.putExtra("URL", notificationData.getString("redirect_url"));
                        break;
                    case 7:
                        intent = new Intent(context, RewardActivity.class);
                        break;
                    case 8:
                        // Type 8 hands the redirect URL to whatever app handles ACTION_VIEW and
                        // sets no component.
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(notificationData.getString("redirect_url")));
                        break;
                }
                // Runs after the switch, so every type, the fallback included, carries
                // IS_SAFE_PLAY when the payload has it; getInt throws if the value is not numeric.
                if (notificationData.has("is_safe_play")) {
                    intent.putExtra("IS_SAFE_PLAY", notificationData.getInt("is_safe_play"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent;
    }
}
