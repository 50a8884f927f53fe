package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in backend's endpoints for the team jobs: players, create/edit/clone/share teams.
 * A saved team (StandInServer.teams) holds team_id, user_id, match_id, team_name, game_id,
 * is_safe_play, team_invite_code, no_role1..no_role5, captain_name, vice_captain_name,
 * captain_image, vice_captain_image (the keys of the app's Team), and "players": the app's
 * team_data entries (player_id, is_captain, is_vice_captain, team_short_name, team_name).
 */
final class TeamEndpoints {
    private TeamEndpoints() {
    }

    static void register(StandInServer s) {
        // get_player_list_by_match_id: the match's players (match_id), with how many teams picked each.
        s.on("get_player_list_by_match_id", call -> {
            if (match(s, call.field("match_id")) == null) {
                return StandInServer.status(0, "No such match");
            }
            JsonArray players = new JsonArray();
            playersOf(s, call.field("match_id")).forEach(p -> players.add(withSelection(p, s.teams)));
            return playerAnswer(players, null);
        });

        // create_user_team: saves a new team of the user (User-id) for the match, at most
        // max_user_team_allowed, or with team_id the user's team of that id.
        s.on("create_user_team", call -> {
            JsonObject match = match(s, call.field("match_id"));
            if (s.user(call) == null || match == null) {
                return StandInServer.status(0, s.user(call) == null ? "Please log in" : "No such match");
            }
            if (startTimeReached(match)) {
                return StandInServer.status(0, "The match has started");
            }
            if (call.field("team_data").isEmpty()) {
                return StandInServer.status(0, "Pick your players");
            }
            JsonArray players = new JsonParser().parse(call.field("team_data")).getAsJsonArray();
            JsonObject team;
            if (!call.field("team_id").isEmpty()) {
                team = team(s, call.field("team_id"));
                if (team == null || !team.get("user_id").getAsString().equals(call.userId)) {
                    return StandInServer.status(0, "No such team");
                }
                if (!call.field("user_team_name").isEmpty()) {
                    team.addProperty("team_name", call.field("user_team_name"));
                }
            } else {
                List<JsonObject> mine = teamsOf(s, call.userId, call.field("match_id"), call.field("is_safe_play"));
                if (mine.size() >= maxTeams(s)) {
                    return StandInServer.status(0, "You have made the most teams allowed for this match");
                }
                team = newTeam(s, call.userId, call.field("match_id"), call.field("is_safe_play"),
                        call.field("team_name").isEmpty() ? "Team" + (mine.size() + 1) : call.field("team_name"));
                team.addProperty("game_id", call.field("game_id"));
            }
            for (int i = 1; i <= 5; i++) {
                team.addProperty("no_role" + i, call.field("no_role" + i));
            }
            for (String key : new String[]{"captain_name", "vice_captain_name", "captain_image", "vice_captain_image"}) {
                team.addProperty(key, call.field(key));
            }
            team.add("players", players);
            Map<String, Object> answer = StandInServer.status(1, "Team saved");
            answer.put("team_id", team.get("team_id").getAsString());
            return answer;
        });

        // get_user_team_by_match_id: the user's (User-id) teams for the match in the play type.
        s.on("get_user_team_by_match_id", call -> {
            if (s.user(call) == null) {
                return StandInServer.status(0, "Please log in");
            }
            return teamAnswer(teamsOf(s, call.userId, call.field("match_id"), call.field("is_safe_play")));
        });

        // get_edit_team_players: the match's players, the team's (team_id) selected with C and VC marked.
        s.on("get_edit_team_players", call -> {
            JsonObject team = team(s, call.field("team_id"));
            if (team == null || !team.get("match_id").getAsString().equals(call.field("match_id"))) {
                return StandInServer.status(0, "No such team");
            }
            JsonArray players = new JsonArray();
            for (JsonObject p : playersOf(s, call.field("match_id"))) {
                JsonObject picked = picked(team, p.get("player_id").getAsString());
                JsonObject player = withSelection(p, s.teams);
                players.add(picked == null ? player : asPicked(player, picked));
            }
            return playerAnswer(players, null);
        });

        // get_team_info: the players of a team (team_id) with C and VC marked, and its share code.
        s.on("get_team_info", call -> {
            JsonObject team = team(s, call.field("team_id"));
            if (team == null) {
                return StandInServer.status(0, "No such team");
            }
            JsonArray players = new JsonArray();
            pickedPlayers(s, team.get("match_id").getAsString(), team).forEach(p -> players.add(withSelection(p, s.teams)));
            return playerAnswer(players, team.get("team_invite_code").getAsString());
        });

        // create_user_team_by_invite_code: copies the game's team with that share code as the
        // user's new team, and answers the user's teams for its match.
        s.on("create_user_team_by_invite_code", call -> {
            if (s.user(call) == null) {
                return StandInServer.status(0, "Please log in");
            }
            JsonObject shared = null;
            for (JsonObject t : s.teams) {
                if (t.get("team_invite_code").getAsString().equalsIgnoreCase(call.field("team_invite_code"))
                        && match(s, t.get("match_id").getAsString()).get("game_id").getAsString().equals(call.field("game_id"))) {
                    shared = t;
                }
            }
            if (shared == null) {
                return StandInServer.status(0, "Invalid share code");
            }
            String matchId = shared.get("match_id").getAsString();
            if (startTimeReached(match(s, matchId))) {
                return StandInServer.status(0, "The match has started");
            }
            List<JsonObject> mine = teamsOf(s, call.userId, matchId, call.field("is_safe_play"));
            if (mine.size() >= maxTeams(s)) {
                return StandInServer.status(0, "You have made the most teams allowed for this match");
            }
            JsonObject team = newTeam(s, call.userId, matchId, call.field("is_safe_play"), "Team" + (mine.size() + 1));
            for (String key : shared.keySet()) {
                if (!team.has(key) && !key.equals("team_invite_code")) {
                    team.add(key, shared.get(key).deepCopy());
                }
            }
            return teamAnswer(teamsOf(s, call.userId, matchId, call.field("is_safe_play")));
        });

        // get_player_info: one player of a match (player_id, match_id), its styles and how many teams picked it.
        s.on("get_player_info", call -> {
            for (JsonObject p : playersOf(s, call.field("match_id"))) {
                if (p.get("player_id").getAsString().equals(call.field("player_id"))) {
                    JsonObject player = withSelection(p, s.teams);
                    int role = player.get("player_role").getAsInt();
                    player.addProperty("batting_style", role == 4 ? "Right-hand tail" : "Right-hand bat");
                    player.addProperty("bowling_style", role >= 3 ? "Right-arm medium" : "None");
                    player.add("player_performance_data", new JsonArray());
                    Map<String, Object> answer = StandInServer.status(1, "Success");
                    answer.put("player_data", player);
                    return answer;
                }
            }
            return StandInServer.status(0, "No such player");
        });
    }

    /** The saved team with this id, or null. */
    static JsonObject team(StandInServer s, String teamId) {
        for (JsonObject t : s.teams) {
            if (t.get("team_id").getAsString().equals(teamId)) {
                return t;
            }
        }
        return null;
    }

    /** The user's saved teams for a match in a play type (null: either), in the order made. */
    static List<JsonObject> teamsOf(StandInServer s, String userId, String matchId, String safePlay) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject t : s.teams) {
            if (t.get("user_id").getAsString().equals(userId) && t.get("match_id").getAsString().equals(matchId)
                    && (safePlay == null || t.get("is_safe_play").getAsString().equals(safePlay))) {
                mine.add(t);
            }
        }
        return mine;
    }

    /** A new team in s.teams with the next id and a fresh share code. */
    private static JsonObject newTeam(StandInServer s, String userId, String matchId, String safePlay, String name) {
        int id = 1;
        for (JsonObject t : s.teams) {
            id = Math.max(id, t.get("team_id").getAsInt() + 1);
        }
        JsonObject team = new JsonObject();
        team.addProperty("team_id", String.valueOf(id));
        team.addProperty("user_id", userId);
        team.addProperty("match_id", matchId);
        team.addProperty("team_name", name);
        team.addProperty("is_safe_play", safePlay);
        team.addProperty("team_invite_code", UUID.randomUUID().toString().substring(0, 8).toUpperCase());
        s.teams.add(team);
        return team;
    }

    /** The most teams a user may make for a match (data "app" max_user_team_allowed). */
    static int maxTeams(StandInServer s) {
        return s.data.getAsJsonObject("app").get("max_user_team_allowed").getAsInt();
    }

    /** Whether the match's start time has come: its teams and contest entries are closed. */
    static boolean startTimeReached(JsonObject match) {
        return match.get("match_start_time").getAsLong() <= StandInServer.now();
    }

    /** The team's entry (team_data element) for the player, or null if the team lacks it. */
    static JsonObject picked(JsonObject team, String playerId) {
        for (JsonElement e : team.getAsJsonArray("players")) {
            if (e.getAsJsonObject().get("player_id").getAsString().equals(playerId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A copy of the player as selected in a team, with the team's captain and vice-captain flags. */
    private static JsonObject asPicked(JsonObject player, JsonObject picked) {
        JsonObject p = player.deepCopy();
        p.addProperty("is_selected", "1");
        p.addProperty("is_captain", picked.get("is_captain").getAsString());
        p.addProperty("is_vice_captain", picked.get("is_vice_captain").getAsString());
        return p;
    }

    /** The match's players the team picked, in the match's order, each as picked (asPicked). */
    static List<JsonObject> pickedPlayers(StandInServer s, String matchId, JsonObject team) {
        List<JsonObject> players = new ArrayList<>();
        for (JsonObject p : playersOf(s, matchId)) {
            JsonObject picked = picked(team, p.get("player_id").getAsString());
            if (picked != null) {
                players.add(asPicked(p, picked));
            }
        }
        return players;
    }

    /**
     * A copy of the player with selected_by (the teams picking it) and joined_members_count (the
     * teams), counting those of the given teams that are of the player's match.
     */
    static JsonObject withSelection(JsonObject player, List<JsonObject> teams) {
        JsonObject p = player.deepCopy();
        int count = 0;
        int picks = 0;
        for (JsonObject t : teams) {
            if (t.get("match_id").equals(p.get("match_id"))) {
                count++;
                picks += picked(t, p.get("player_id").getAsString()) == null ? 0 : 1;
            }
        }
        p.addProperty("selected_by", picks);
        p.addProperty("joined_members_count", count);
        return p;
    }

    /** A player list answer: the server time, no broadcast and the players. */
    static Map<String, Object> playerAnswer(JsonArray players) {
        Map<String, Object> answer = StandInServer.status(1, "Success");
        answer.put("current_time", String.valueOf(StandInServer.now()));
        answer.put("broadcast", "");
        answer.put("player_data", players);
        return answer;
    }

    /** A player list answer of the team jobs: with the team's share code (null for none). */
    private static Map<String, Object> playerAnswer(JsonArray players, String inviteCode) {
        Map<String, Object> answer = playerAnswer(players);
        answer.put("team_invite_code", inviteCode);
        return answer;
    }

    /** A team list answer: the server time and the teams as the app's Team reads them. */
    private static Map<String, Object> teamAnswer(List<JsonObject> teams) {
        JsonArray list = new JsonArray();
        for (JsonObject t : teams) {
            JsonObject team = t.deepCopy();
            team.remove("players");
            list.add(team);
        }
        Map<String, Object> answer = StandInServer.status(1, "Success");
        answer.put("current_time", String.valueOf(StandInServer.now()));
        answer.put("team_data", list);
        return answer;
    }

    /** The match with this id from the seed, or null. */
    static JsonObject match(StandInServer s, String matchId) {
        return s.find("matches", "match_id", matchId);
    }

    /**
     * The players of a match: for each role of the match's sport (data-team.json "team_roles": the
     * number of players each side has in that role), that many players per side, named after
     * their side and role, with credits from 7.0 to 10.0. Player ids are matchId-side-role-n.
     */
    static List<JsonObject> playersOf(StandInServer s, String matchId) {
        List<JsonObject> players = new ArrayList<>();
        JsonObject match = match(s, matchId);
        if (match == null) {
            return players;
        }
        JsonArray roles = s.data.getAsJsonObject("team_roles").getAsJsonArray(match.get("game_id").getAsString());
        for (int side = 1; side <= 2; side++) {
            String team = match.get("team" + side + "_name").getAsString();
            for (int role = 1; role <= roles.size(); role++) {
                for (int n = 1; n <= roles.get(role - 1).getAsInt(); n++) {
                    JsonObject p = new JsonObject();
                    p.addProperty("player_id", matchId + "-" + side + "-" + role + "-" + n);
                    p.addProperty("player_name", team + " Player " + role + "." + n);
                    p.addProperty("player_role", String.valueOf(role));
                    p.addProperty("weightage", String.valueOf(7.0 + (n * 7 + role * 3 + side) % 7 * 0.5));
                    p.addProperty("team_short_name", team);
                    p.addProperty("team_name", team);
                    p.addProperty("image", "");
                    p.addProperty("is_playing", "1");
                    p.addProperty("is_selected", "0");
                    p.addProperty("selected_by", "0");
                    p.addProperty("joined_members_count", "0");
                    p.addProperty("points", "0");
                    p.addProperty("earned_points", "0");
                    p.addProperty("match_id", matchId);
                    players.add(p);
                }
            }
        }
        return players;
    }
}
