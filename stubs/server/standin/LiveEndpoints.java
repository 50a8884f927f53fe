/*
 * register rewrites the seed in place and must run once, before any handler: picksOf turns player
 * ids into picks, and each contest's removed teams become joins in s.joins. A second run would
 * find no teams array. Standings add up each joined team's players through players(), where a
 * captain counts twice: starting_points 4 plus events worth 6 earns the team 20. A team's rank is
 * 1 plus the number of teams with more points, so totals 50, 50 and 40 rank 1, 1 and 3. Prizes
 * come from breakup only for status "3".
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The stand-in backend's endpoints for live and completed matches: scoreboards, leaderboards, player points, team previews.
 * Seeded by data-live.json: the scores of the started matches, the point events of their players,
 * the teams in their contests ("live_teams", added to those in s.teams) and the contests
 * ("live_contests", each with its breakup and the teams joined in it, which become joins). A player
 * of a started match earns starting_points plus its events; a team earns its players' points, the captain's twice and the
 * vice-captain's one and a half times. Ranks follow the points; a completed match (status "3")
 * pays each team its rank's prize.
 */
final class LiveEndpoints {
    private LiveEndpoints() {
    }

    static void register(StandInServer s) {
        // The seeded teams in the form s.teams keeps them: players [{player_id, is_captain, is_vice_captain}].
        for (JsonElement t : s.data.getAsJsonArray("live_teams")) {
            picksOf(t.getAsJsonObject());
        }
        s.data.getAsJsonObject("live_best_teams").entrySet().forEach(e -> picksOf(e.getValue().getAsJsonObject()));
        // The seeded contests' teams are joins, kept with the others in s.joins, which every endpoint reads.
        for (JsonElement l : s.data.getAsJsonArray("live_contests")) {
            JsonObject league = l.getAsJsonObject();
            for (JsonElement teamId : league.remove("teams").getAsJsonArray()) {
                JsonObject join = new JsonObject();
                join.addProperty("user_id", s.find("live_teams", "team_id", teamId.getAsString()).get("user_id").getAsString());
                join.add("match_id", league.get("match_id"));
                join.add("league_id", league.get("league_id"));
                join.add("team_id", teamId);
                join.add("is_safe_play", league.get("is_safe_play"));
                s.joins.add(join);
            }
        }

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
                if (t.get("user_id").getAsString().equals(call.userId) && TeamEndpoints.picked(t, call.field("player_id")) != null) {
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
            return TeamEndpoints.playerAnswer(players(s, match, best));
        });
    }

    /** Turns a seeded team's player ids, captain and vice_captain into player picks. */
    private static void picksOf(JsonObject team) {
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
    static JsonObject league(StandInServer s, String leagueId) {
        return s.find("live_contests", "league_id", leagueId);
    }

    /** get_league_detail for a started match's contest: a page of its standings, the user's teams first. */
    static Map<String, Object> leagueDetail(StandInServer s, StandInServer.Call call, JsonObject league) {
        List<JsonObject> mine = standings(s, league, call.userId);
        List<JsonObject> rows = new ArrayList<>(mine);
        standings(s, league, null).stream().filter(r -> !rows.contains(r)).forEach(rows::add);
        return ContestEndpoints.leaderboard(call, contest(s, league), mine.size(), rows,
                s.data.getAsJsonObject("live_settings").get("leaderboard_page_size").getAsInt(), null);
    }

    /** The contest's seed fields as the app reads them, with joined_members (its teams). */
    private static JsonObject contest(StandInServer s, JsonObject league) {
        JsonObject c = league.deepCopy();
        c.remove("breakup");
        c.addProperty("joined_members", String.valueOf(ContestEndpoints.joinsOf(s, league.get("league_id").getAsString(), null).size()));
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
        String playerId = player.get("player_id").getAsString();
        List<JsonObject> teams = teamsOf(s, matchId);
        JsonObject p = TeamEndpoints.withSelection(player, teams);
        p.addProperty("earned_points", number(points(s, TeamEndpoints.match(s, matchId), playerId)));
        p.addProperty("is_selected", teams.stream().anyMatch(t -> t.get("user_id").getAsString().equals(userId)
                && TeamEndpoints.picked(t, playerId) != null) ? "1" : "0");
        return p;
    }

    /**
     * The picked players of a team of the match, each with the points it earns the team
     * (earned_points: twice for the captain, one and a half times for the vice-captain).
     */
    private static JsonArray players(StandInServer s, JsonObject match, JsonObject team) {
        JsonArray players = new JsonArray();
        for (JsonObject player : TeamEndpoints.pickedPlayers(s, match.get("match_id").getAsString(), team)) {
            double factor = player.get("is_captain").getAsString().equals("1") ? 2
                    : player.get("is_vice_captain").getAsString().equals("1") ? 1.5 : 1;
            player.addProperty("earned_points", number(factor * points(s, match, player.get("player_id").getAsString())));
            players.add(player);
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
        return TeamEndpoints.playerAnswer(players(s, match, team));
    }

    /**
     * The contest's leaderboard rows, of one user's teams or (userId null) of all, best first:
     * points, rank (1 + the teams with more points) and, once the match is completed, the prize
     * of that rank.
     */
    private static List<JsonObject> standings(StandInServer s, JsonObject league, String userId) {
        String matchId = league.get("match_id").getAsString();
        JsonObject match = TeamEndpoints.match(s, matchId);
        List<JsonObject> teams = teamsOf(s, matchId);
        List<JsonObject> joins = ContestEndpoints.joinsOf(s, league.get("league_id").getAsString(), null);
        teams.removeIf(t -> joins.stream().noneMatch(j -> j.get("team_id").equals(t.get("team_id"))));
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
            if (userId != null && !t.get("user_id").getAsString().equals(userId)) {
                continue;
            }
            double mine = points.get(i);
            int rank = 1 + (int) points.stream().filter(p -> p > mine).count();
            JsonObject owner = s.users.get(t.get("user_id").getAsString());
            String prefix = owner != null ? owner.get("user_team_name").getAsString() : t.get("user_team_prefix").getAsString();
            String prize = match.get("status").getAsString().equals("3") ? prize(league, rank) : "0";
            rows.add(ContestEndpoints.row(rank, prefix, t.get("team_name").getAsString(), t.get("team_id").getAsString(),
                    number(mine), prize, matchId));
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
