/*
 * Registers every endpoint group, then get_app_version, which swaps a signed-in caller's token for
 * a fresh one before answering from the seeded app data.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The stand-in backend's endpoints (see StandInServer): each answers from the request and the
 * server's state, shaped like the app's model classes.
 */
final class Endpoints {
    private Endpoints() {
    }

    static void register(StandInServer s) {
        AccountEndpoints.register(s);
        HomeEndpoints.register(s);
        TeamEndpoints.register(s);
        ContestEndpoints.register(s);
        LiveEndpoints.register(s);
        WalletEndpoints.register(s);
        ProfileEndpoints.register(s);
        MoreEndpoints.register(s);

        // api/get_app_version: the current app version, force flag, api version, active games and
        // the most teams a user may make for a match. A signed-in user's session is renewed: the
        // answer carries a fresh token, and the old one stops working.
        s.on("get_app_version", call -> {
            if (!call.token.isEmpty()) {
                s.issueToken(call, s.tokens.remove(call.token));
            }
            JsonObject app = s.data.getAsJsonObject("app");
            Map<String, Object> answer = StandInServer.status(1, "Success");
            answer.put("max_user_team_allowed", String.valueOf(TeamEndpoints.maxTeams(s)));
            answer.put("popup_url", "");
            answer.put("popup_count", 0);
            answer.put("app_data", app.getAsJsonObject("app_data"));
            answer.put("active_game_data", s.data.get("active_games"));
            return answer;
        });
    }
}
