package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The stand-in backend's endpoints for more, referrals, support, feedback, push token.
 */
final class MoreEndpoints {
    private MoreEndpoints() {
    }

    static void register(StandInServer s) {
        // Seed friends (data-more.json "more_invited_users") join the users, each naming in
        // "referred_by" the refer code they signed up with.
        s.data.getAsJsonArray("more_invited_users").forEach(u -> {
            JsonObject user = u.getAsJsonObject().deepCopy();
            s.users.put(user.get("user_id").getAsString(), user);
        });
        s.data.add("more_feedback", new JsonArray());

        // get_invited_friends: the users who signed up with the caller's refer code, and what each
        // has earned the caller ("refer_earned_amount", 0 if none yet).
        s.on("get_invited_friends", call -> {
            JsonObject me = s.user(call);
            if (me == null) {
                return StandInServer.status(0, "Unknown user");
            }
            List<JsonObject> invited = new ArrayList<>();
            for (JsonObject user : s.users.values()) {
                if (user.has("referred_by") && user.get("referred_by").getAsString().equals(me.get("refer_code").getAsString())) {
                    JsonObject friend = new JsonObject();
                    friend.addProperty("user_id", user.get("user_id").getAsString());
                    friend.add("user_image", user.get("user_image_url"));
                    friend.add("user_team_name", user.get("user_team_name"));
                    JsonElement earned = user.get("refer_earned_amount");
                    friend.addProperty("earned_amount", earned == null ? "0" : earned.getAsString());
                    invited.add(friend);
                }
            }
            Map<String, Object> answer = StandInServer.status(1, "Success");
            answer.put("invited_data", invited);
            answer.put("bonus_earned_data", new ArrayList<>());
            answer.put("current_time", String.valueOf(StandInServer.now()));
            return answer;
        });

        // user_feedback: keeps the signed-in user's e-mail, message and rating in data "more_feedback".
        s.on("user_feedback", call -> {
            if (s.user(call) == null) {
                return StandInServer.status(0, "Unknown user");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("user_id", call.userId);
            feedback.addProperty("user_email", call.field("user_email"));
            feedback.addProperty("feedback", call.field("feedback"));
            feedback.addProperty("rating", call.field("rating"));
            s.data.getAsJsonArray("more_feedback").add(feedback);
            return StandInServer.status(1, "Thank you for your feedback");
        });

        // update_fcm_id: stores the push token the app sends as the signed-in user's "fcm_id".
        s.on("update_fcm_id", call -> {
            JsonObject me = s.user(call);
            if (me == null || call.field("fcm_id").isEmpty()) {
                return StandInServer.status(0, "Unknown user or token");
            }
            me.addProperty("fcm_id", call.field("fcm_id"));
            return StandInServer.status(1, "Token updated");
        });
    }
}
