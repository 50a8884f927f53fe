/*
 * Serves the home calls from the seed data. matchList keeps the game's matches and, for a user,
 * only those the user joined, counted through ContestEndpoints.joinedLeagues. Banners are filtered
 * by game_id and is_safe_play. Each notification is dated now minus 60 × minutes_ago seconds, so 5
 * minutes_ago gives now − 300. Calls tied to a user answer status 0 when s.user finds no one
 * signed in.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The stand-in backend's endpoints for the home jobs: matches, banners, my contests, notifications.
 */
final class HomeEndpoints {
    private HomeEndpoints() {
    }

    static void register(StandInServer s) {
        // get_match_list: the seed matches of the game (game_id), with the server's time.
        s.on("get_match_list", call -> matchList(s, call, null));

        // get_match_list_by_user_id: the game's matches the user (User-id) joined, with their join counts.
        s.on("get_match_list_by_user_id", call -> matchList(s, call, call.userId));

        // get_banners: the banners of the game (game_id) and play type (is_safe_play).
        s.on("get_banners", call -> {
            JsonArray banners = new JsonArray();
            for (JsonElement b : s.data.getAsJsonArray("home_banners")) {
                JsonObject banner = b.getAsJsonObject();
                if (banner.get("game_id").getAsString().equals(call.field("game_id"))
                        && banner.get("is_safe_play").getAsString().equals(call.field("is_safe_play"))) {
                    banners.add(banner);
                }
            }
            Map<String, Object> answer = StandInServer.status(banners.size() > 0 ? 1 : 0,
                    banners.size() > 0 ? "Success" : "No banners");
            answer.put("banner_data", banners);
            return answer;
        });

        // get_notifications: the notifications of the game (game_id), dated minutes_ago before now.
        s.on("get_notifications", call -> {
            if (s.user(call) == null) {
                return StandInServer.status(0, "Please log in");
            }
            JsonArray list = new JsonArray();
            for (JsonElement n : s.data.getAsJsonArray("home_notifications")) {
                JsonObject notification = n.getAsJsonObject().deepCopy();
                if (notification.get("game_id").getAsString().equals(call.field("game_id"))) {
                    long at = StandInServer.now() - 60 * notification.remove("minutes_ago").getAsLong();
                    notification.addProperty("date", StandInServer.date(at));
                    list.add(notification);
                }
            }
            Map<String, Object> answer = StandInServer.status(list.size() > 0 ? 1 : 0,
                    list.size() > 0 ? "Success" : "No notifications");
            answer.put("notification_data", list);
            return answer;
        });
    }

    /**
     * The game's matches (all of them, or, for a user, those the user joined in the play type,
     * with no_of_joined_league set), the server time and an empty broadcast.
     */
    private static Map<String, Object> matchList(StandInServer s, StandInServer.Call call, String userId) {
        if (userId != null && s.user(call) == null) {
            return StandInServer.status(0, "Please log in");
        }
        JsonArray matches = new JsonArray();
        for (JsonElement m : s.data.getAsJsonArray("matches")) {
            JsonObject match = m.getAsJsonObject().deepCopy();
            if (!match.get("game_id").getAsString().equals(call.field("game_id"))) {
                continue;
            }
            if (userId != null) {
                int joined = ContestEndpoints.joinedLeagues(s, userId, match.get("match_id").getAsString(),
                        call.field("is_safe_play")).size();
                if (joined == 0) {
                    continue;
                }
                match.addProperty("no_of_joined_league", String.valueOf(joined));
            }
            matches.add(match);
        }
        Map<String, Object> answer = StandInServer.status(1, "Success");
        answer.put("broadcast", "");
        answer.put("current_time", String.valueOf(StandInServer.now()));
        answer.put("match_data", matches);
        return answer;
    }
}
