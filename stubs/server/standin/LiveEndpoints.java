package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * The stand-in backend's endpoints for live and completed matches: scoreboards, leaderboards, player points, team previews.
 * Seeded by data-live.json: the scores of the started matches, the point events of their players,
 * the teams in their contests ("live_teams", added to those in s.teams) and the contests
 * ("live_contests", each with its breakup and joined teams). A player of a started match earns
 * starting_points plus its events; a team earns its players' points, the captain's twice and the
 * vice-captain's one and a half times. Ranks follow the points; a completed match (status "3")
 * pays each team its rank's prize.
 */
final class LiveEndpoints {
    private LiveEndpoints() {
    }

    static void register(StandInServer s) {
        // The seed's match changes (e.g. the best team approved for 104) and the seeded teams in
        // the form s.teams keeps them: players [{player_id, is_captain, is_vice_captain}].
        s.data.getAsJsonObject("live_match_updates").entrySet().forEach(e -> e.getValue().getAsJsonObject()
                .entrySet().forEach(f -> TeamEndpoints.match(s, e.getKey()).add(f.getKey(), f.getValue())));
        for (JsonElement t : s.data.getAsJsonArray("live_teams")) {
            picksOf(t.getAsJsonObject());
        }
        s.data.getAsJsonObject("live_best_teams").entrySet().forEach(e -> picksOf(e.getValue().getAsJsonObject()));
        Function<StandInServer.Call, Object> contestDetail = earlier(s, "get_league_detail");
        Function<StandInServer.Call, Object> contestBreakup = earlier(s, "get_winning_breakup");

        // get_locked_match_leagues: the user's contests of a match, with best rank, points and winnings.
        s.on("get_locked_match_leagues", call -> {
            if (s.user(call) == null) {
                return StandInServer.status(0, "Please log in");
            }
            JsonArray list = new JsonArray();
            for (JsonElement l : s.data.getAsJsonArray("live_contests")) {
                JsonObject league = l.getAsJsonObject();
                List<JsonObject> mine = league.get("match_id").getAsString().equals(call.field("match_id"))
                        && league.get("is_safe_play").getAsString().equals(call.field("is_safe_play"))
                        ? standings(s, league, call.userId) : new ArrayList<>();
                if (!mine.isEmpty()) {
                    JsonObject c = contest(s, league);
                    c.addProperty("team_live_points", mine.get(0).get("team_live_points").getAsString());
                    c.addProperty("rank", mine.get(0).get("rank").getAsString());
                    c.addProperty("previous_rank", "0");
                    c.addProperty("no_of_teams", String.valueOf(mine.size()));
                    c.addProperty("winning_amount", number(mine.stream()
                            .mapToDouble(r -> r.get("winning_amount").getAsDouble()).sum()));
                    list.add(c);
                }
            }
            Map<String, Object> answer = StandInServer.status(1, list.size() > 0 ? "Success" : "No contest joined");
            answer.put("current_time", String.valueOf(StandInServer.now()));
            answer.put("league_data", list);
            return answer;
        });

        // get_scoreboard: the scores and status of a started match (match_id).
        s.on("get_scoreboard", call -> {
            JsonObject match = TeamEndpoints.match(s, call.field("match_id"));
            JsonObject scores = s.data.getAsJsonObject("live_scores").getAsJsonObject(call.field("match_id"));
            if (match == null || scores == null) {
                return StandInServer.status(0, "The scoreboard shows once the match starts");
            }
            JsonObject data = scores.deepCopy();
            data.addProperty("match_status", match.get("status").getAsString());
            data.addProperty("team_id_a", match.get("team1_name").getAsString());
            data.addProperty("team_a_short_name", match.get("team1_name").getAsString());
            data.addProperty("team_id_b", match.get("team2_name").getAsString());
            data.addProperty("team_b_short_name", match.get("team2_name").getAsString());
            Map<String, Object> answer = StandInServer.status(1, "Success");
            answer.put("current_time", String.valueOf(StandInServer.now()));
            answer.put("match_data", data);
            return answer;
        });

        // get_league_detail: a page of a started match's contest leaderboard, the user's teams first.
        s.on("get_league_detail", call -> {
            JsonObject league = league(s, call.field("league_id"));
            if (league == null) {
                return contestDetail.apply(call);
            }
            List<JsonObject> rows = standings(s, league, call.userId);
            standings(s, league, null).stream().filter(r -> !rows.contains(r)).forEach(rows::add);
            int size = s.data.getAsJsonObject("live_settings").get("leaderboard_page_size").getAsInt();
            int page = Math.max(1, call.field("page").isEmpty() ? 1 : Integer.parseInt(call.field("page")));
            JsonArray pageRows = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size + 1); i++) {
                pageRows.add(rows.get(i));
            }
            Map<String, Object> answer = StandInServer.status(1, "Success");
            answer.put("league_data", contest(s, league));
            answer.put("team_count", standings(s, league, call.userId).size());
            answer.put("page", page);
            answer.put("records", size);
            answer.put("current_time", String.valueOf(StandInServer.now()));
            answer.put("broadcast", "");
            answer.put("leaderboard_data", pageRows);
            return answer;
        });

        // get_winning_breakup: the prize of each rank range of a started match's contest.
        s.on("get_winning_breakup", call -> {
            JsonObject league = league(s, call.field("league_id"));
            if (league == null) {
                return contestBreakup.apply(call);
            }
            return ContestEndpoints.breakupOf(league);
        });

        // get_player_points: a started match's players with points, picks by its teams, and the user's picks.
        s.on("get_player_points", call -> {
            JsonObject match = TeamEndpoints.match(s, call.field("match_id"));
            if (match == null || !started(match)) {
                return StandInServer.status(0, "Points show once the match starts");
            }
            JsonArray players = new JsonArray();
            for (JsonObject p : TeamEndpoints.playersOf(s, call.field("match_id"))) {
                players.add(withPoints(s, p, call.userId));
            }
            Map<String, Object> answer = StandInServer.status(1, "Success");
            answer.put("current_time", String.valueOf(StandInServer.now()));
            answer.put("player_data", players);
            return answer;
        });

        // get_player_points_breakup: a player's point events in a started match and the user's teams that picked it.
        s.on("get_player_points_breakup", call -> {
            JsonObject match = TeamEndpoints.match(s, call.field("match_id"));
            JsonObject player = TeamEndpoints.playersOf(s, call.field("match_id")).stream()
                    .filter(p -> p.get("player_id").getAsString().equals(call.field("player_id"))).findFirst().orElse(null);
            if (player == null || !started(match)) {
                return StandInServer.status(0, "No points for this player yet");
            }
            JsonArray teams = new JsonArray();
            for (JsonObject t : teamsOf(s, call.field("match_id"))) {
                if (t.get("user_id").getAsString().equals(call.userId) && pick(t, call.field("player_id")) != null) {
                    JsonObject team = new JsonObject();
                    team.addProperty("team_id", t.get("team_id").getAsString());
                    team.addProperty("team_name", t.get("team_name").getAsString());
                    teams.add(team);
                }
            }
            Map<String, Object> answer = StandInServer.status(1, "Success");
            answer.put("current_time", String.valueOf(StandInServer.now()));
            answer.put("player_data", withPoints(s, player, call.userId));
            answer.put("event_data", events(s, match, call.field("player_id")));
            answer.put("selected_in_team", teams);
            return answer;
        });

        // get_team_players_live: a team's players in a live match with the points each earns it.
        s.on("get_team_players_live", call -> teamPlayers(s, call.field("team_id"), call.field("match_id")));

        // get_team_players_completed: a team's players in a completed match with the points each earns it.
        s.on("get_team_players_completed", call -> teamPlayers(s, call.field("team_id"), call.field("match_id")));

        // get_best_team: a match's Expert's 11 with its points, once the best team is approved.
        s.on("get_best_team", call -> {
            JsonObject match = TeamEndpoints.match(s, call.field("match_id"));
            JsonObject best = s.data.getAsJsonObject("live_best_teams").getAsJsonObject(call.field("match_id"));
            if (match == null || best == null || !"1".equals(match.get("is_best_team_approved").getAsString())) {
                return StandInServer.status(0, "The Expert's 11 is not out yet");
            }
            return playerAnswer(players(s, match, best));
        });
    }

    /**
     * The handler an earlier area registered for the endpoint (contests answer their own
     * contests), so that what is not a started match's contest is handed on to it.
     */
    private static Function<StandInServer.Call, Object> earlier(StandInServer s, String endpoint) {
        Function<StandInServer.Call, Object> handler = s.handler(endpoint);
        return handler != null ? handler : call -> StandInServer.status(0, "No league found");
    }

    /** Turns a seeded team's player ids, captain and vice_captain into player picks. */
    private static void picksOf(JsonObject team) {
        if (!team.has("captain")) {
            return;
        }
        JsonArray picks = new JsonArray();
        for (JsonElement id : team.getAsJsonArray("players")) {
            JsonObject pick = new JsonObject();
            pick.addProperty("player_id", id.getAsString());
            pick.addProperty("is_captain", id.equals(team.get("captain")) ? "1" : "0");
            pick.addProperty("is_vice_captain", id.equals(team.get("vice_captain")) ? "1" : "0");
            picks.add(pick);
        }
        team.add("players", picks);
        team.remove("captain");
        team.remove("vice_captain");
    }

    /** Whether the match has started (any status but upcoming "2"). */
    private static boolean started(JsonObject match) {
        return match != null && !match.get("status").getAsString().equals("2");
    }

    /** The contest of a started match with this id, or null. */
    private static JsonObject league(StandInServer s, String leagueId) {
        for (JsonElement l : s.data.getAsJsonArray("live_contests")) {
            if (l.getAsJsonObject().get("league_id").getAsString().equals(leagueId)) {
                return l.getAsJsonObject();
            }
        }
        return null;
    }

    /** The contest's seed fields as the app reads them, with joined_members (its teams). */
    private static JsonObject contest(StandInServer s, JsonObject league) {
        JsonObject c = league.deepCopy();
        c.remove("breakup");
        c.addProperty("joined_members", String.valueOf(c.remove("teams").getAsJsonArray().size()));
        c.add("match_start_time", TeamEndpoints.match(s, league.get("match_id").getAsString()).get("match_start_time"));
        return c;
    }

    /** The seeded teams and the saved ones (s.teams) of a match. */
    private static List<JsonObject> teamsOf(StandInServer s, String matchId) {
        List<JsonObject> teams = new ArrayList<>();
        s.data.getAsJsonArray("live_teams").forEach(t -> teams.add(t.getAsJsonObject()));
        teams.addAll(s.teams);
        teams.removeIf(t -> !t.get("match_id").getAsString().equals(matchId));
        return teams;
    }

    /** The team's pick of the player ({player_id, is_captain, is_vice_captain}), or null. */
    private static JsonObject pick(JsonObject team, String playerId) {
        for (JsonElement e : team.getAsJsonArray("players")) {
            if (e.getAsJsonObject().get("player_id").getAsString().equals(playerId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The events a player of the match earned points for: starting, then the seeded ones. */
    private static JsonArray events(StandInServer s, JsonObject match, String playerId) {
        JsonArray events = new JsonArray();
        if (started(match)) {
            JsonObject starting = new JsonObject();
            starting.addProperty("event_title", "Starting 11");
            starting.addProperty("actual", "Yes");
            starting.addProperty("points", s.data.getAsJsonObject("live_settings").get("starting_points").getAsString());
            events.add(starting);
            JsonArray seeded = s.data.getAsJsonObject("live_events").getAsJsonArray(playerId);
            if (seeded != null) {
                events.addAll(seeded);
            }
        }
        return events;
    }

    /** The points a player of the match earned: the sum of its events. */
    private static double points(StandInServer s, JsonObject match, String playerId) {
        double points = 0;
        for (JsonElement e : events(s, match, playerId)) {
            points += e.getAsJsonObject().get("points").getAsDouble();
        }
        return points;
    }

    /**
     * A copy of the player with earned_points, selected_by (the match's teams that picked it),
     * joined_members_count (the match's teams) and is_selected (a team of the user picked it).
     */
    private static JsonObject withPoints(StandInServer s, JsonObject player, String userId) {
        String matchId = player.get("match_id").getAsString();
        JsonObject p = player.deepCopy();
        List<JsonObject> teams = teamsOf(s, matchId);
        p.addProperty("earned_points", number(points(s, TeamEndpoints.match(s, matchId), p.get("player_id").getAsString())));
        p.addProperty("selected_by", teams.stream().filter(t -> pick(t, p.get("player_id").getAsString()) != null).count());
        p.addProperty("joined_members_count", teams.size());
        p.addProperty("is_selected", teams.stream().anyMatch(t -> t.get("user_id").getAsString().equals(userId)
                && pick(t, p.get("player_id").getAsString()) != null) ? "1" : "0");
        return p;
    }

    /**
     * The picked players of a team of the match, each with the points it earns the team
     * (earned_points: twice for the captain, one and a half times for the vice-captain).
     */
    private static JsonArray players(StandInServer s, JsonObject match, JsonObject team) {
        JsonArray players = new JsonArray();
        for (JsonObject p : TeamEndpoints.playersOf(s, match.get("match_id").getAsString())) {
            JsonObject pick = pick(team, p.get("player_id").getAsString());
            if (pick != null) {
                JsonObject player = p.deepCopy();
                double factor = pick.get("is_captain").getAsString().equals("1") ? 2
                        : pick.get("is_vice_captain").getAsString().equals("1") ? 1.5 : 1;
                player.addProperty("earned_points", number(factor * points(s, match, p.get("player_id").getAsString())));
                player.addProperty("is_selected", "1");
                player.addProperty("is_captain", pick.get("is_captain").getAsString());
                player.addProperty("is_vice_captain", pick.get("is_vice_captain").getAsString());
                players.add(player);
            }
        }
        return players;
    }

    /** The players of a team (team_id) of a started match (match_id) with their points. */
    private static Map<String, Object> teamPlayers(StandInServer s, String teamId, String matchId) {
        JsonObject match = TeamEndpoints.match(s, matchId);
        JsonObject team = teamsOf(s, matchId).stream().filter(t -> t.get("team_id").getAsString().equals(teamId))
                .findFirst().orElse(null);
        if (team == null || !started(match)) {
            return StandInServer.status(0, "No such team in a started match");
        }
        return playerAnswer(players(s, match, team));
    }

    /** A player list answer: the server time and the players. */
    private static Map<String, Object> playerAnswer(JsonArray players) {
        Map<String, Object> answer = StandInServer.status(1, "Success");
        answer.put("current_time", String.valueOf(StandInServer.now()));
        answer.put("broadcast", "");
        answer.put("player_data", players);
        return answer;
    }

    /**
     * The contest's leaderboard rows, of one user's teams or (userId null) of all, best first:
     * points, rank (1 + the teams with more points) and, once the match is completed, the prize
     * of that rank.
     */
    private static List<JsonObject> standings(StandInServer s, JsonObject league, String userId) {
        JsonObject match = TeamEndpoints.match(s, league.get("match_id").getAsString());
        List<JsonObject> teams = teamsOf(s, league.get("match_id").getAsString());
        teams.removeIf(t -> !league.getAsJsonArray("teams").contains(t.get("team_id")));
        List<Double> points = new ArrayList<>();
        for (JsonObject t : teams) {
            double total = 0;
            for (JsonElement p : players(s, match, t)) {
                total += p.getAsJsonObject().get("earned_points").getAsDouble();
            }
            points.add(total);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < teams.size(); i++) {
            JsonObject t = teams.get(i);
            double mine = points.get(i);
            int rank = 1 + (int) points.stream().filter(p -> p > mine).count();
            JsonObject owner = s.users.get(t.get("user_id").getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("user_team_prefix", owner != null ? owner.get("user_team_name").getAsString()
                    : t.get("user_team_prefix").getAsString());
            row.addProperty("user_team_name", t.get("team_name").getAsString());
            row.addProperty("team_id", t.get("team_id").getAsString());
            row.addProperty("team_live_points", number(mine));
            row.addProperty("rank", String.valueOf(rank));
            row.addProperty("previous_rank", "0");
            row.addProperty("winning_amount", match.get("status").getAsString().equals("3") ? prize(league, rank) : "0");
            row.addProperty("match_id", league.get("match_id").getAsString());
            if (userId == null || t.get("user_id").getAsString().equals(userId)) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingInt(r -> r.get("rank").getAsInt()));
        return rows;
    }

    /** The prize of a rank in the contest's breakup, "0" past it. */
    private static String prize(JsonObject league, int rank) {
        for (JsonElement b : league.getAsJsonArray("breakup")) {
            JsonObject row = b.getAsJsonObject();
            if (row.get("start_rank").getAsInt() <= rank && rank <= row.get("end_rank").getAsInt()) {
                return row.get("winning_amount").getAsString();
            }
        }
        return "0";
    }

    /** A number as the app shows it: whole ones without ".0" (90, 472.5). */
    private static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
