package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

/**
 * The stand-in backend's endpoints for the contest jobs: contests, wallet deduction, joins, invite codes, private contests.
 * Contests are data-contest.json "contest_leagues" (private ones are added there); each has a
 * number of seeded rival entries ("rival_teams") besides the real joins in s.joins.
 */
final class ContestEndpoints {
    private ContestEndpoints() {
    }

    static void register(StandInServer s) {
        // get_match_leagues: a match's public contests of the play type by category, with the user's counts.
        s.on("get_match_leagues", call -> {
            Map<String, Object> answer = listAnswer(s, call, call.field("match_id"));
            JsonArray categories = new JsonArray();
            for (JsonElement c : s.data.getAsJsonArray("contest_categories")) {
                JsonObject category = c.getAsJsonObject().deepCopy();
                JsonArray contests = contestsOf(s, call, call.field("match_id"), category.get("category_id").getAsString());
                if (contests.size() > 0) {
                    category.add("contest_list", contests);
                    categories.add(category);
                }
            }
            answer.put("contest_categories", categories);
            answer.put("pl_commission", settings(s).get("pl_commission").getAsDouble());
            return answer;
        });

        // get_match_leagues_by_category: the same for one category ("0" or none = all), as one list.
        s.on("get_match_leagues_by_category", call -> {
            Map<String, Object> answer = listAnswer(s, call, call.field("match_id"));
            answer.put("contest_list", contestsOf(s, call, call.field("match_id"), call.field("category_id")));
            return answer;
        });

        // get_joined_league_list: the contests of a match the user joined, private ones too.
        s.on("get_joined_league_list", call -> {
            Map<String, Object> answer = listAnswer(s, call, call.field("match_id"));
            JsonArray contests = new JsonArray();
            for (JsonElement l : s.data.getAsJsonArray("contest_leagues")) {
                JsonObject league = l.getAsJsonObject();
                if (league.get("match_id").getAsString().equals(call.field("match_id"))
                        && !joinsOf(s, id(league), call.userId).isEmpty()) {
                    contests.add(contest(s, league, call.userId));
                }
            }
            answer.put("contest_list", contests);
            return answer;
        });

        // get_winning_breakup: the prize of each rank range of a contest, a started match's one too.
        s.on("get_winning_breakup", call -> {
            JsonObject started = LiveEndpoints.league(s, call.field("league_id"));
            return breakupOf(started != null ? started : league(s, call.field("league_id")));
        });

        // get_match_info: a match and the server time, for screens opened with the match's id only.
        s.on("get_match_info", call -> {
            JsonObject match = TeamEndpoints.match(s, call.field("match_id"));
            if (match == null) {
                return StandInServer.status(0, "No match found");
            }
            Map<String, Object> answer = StandInServer.status(1, "Success");
            answer.put("current_time", String.valueOf(StandInServer.now()));
            answer.put("match_data", match);
            return answer;
        });

        // get_wallet_deduction: how the user's bonus, unutilized and winning balances would pay an entry fee.
        s.on("get_wallet_deduction", call -> {
            if (s.user(call) == null) {
                return StandInServer.status(0, "Please log in");
            }
            double fee = StandInServer.number(call.field("entry_fees"));
            JsonObject wallet = s.wallet(call.userId);
            double[] d = deduction(s, call.userId, fee, league(s, call.field("league_id")));
            JsonObject data = new JsonObject();
            data.addProperty("entry_fee", money(fee));
            data.addProperty("winning_amt", money(wallet.get("winning_amount").getAsDouble()));
            data.addProperty("unutilized_amt", money(wallet.get("unutilize_amount").getAsDouble()));
            data.addProperty("bonus_amt", money(wallet.get("bonus_amount").getAsDouble()));
            data.addProperty("bonus_deduct", d[0]);
            data.addProperty("unutilized_deduct", d[1]);
            data.addProperty("winning_deduct", d[2]);
            data.addProperty("more_amount_required", d[3]);
            data.addProperty("is_cash_back_applicable", 0);
            data.addProperty("bonus_info", "You can use <b>" + money(d[4]) + "%</b> of the entry fee from your bonus in this contest.");
            Map<String, Object> answer = StandInServer.status(1, "Success");
            answer.put("data", data);
            return answer;
        });

        // join_league: joins the user's team to a contest and pays its fee; a full one answers status 2 and a similar one.
        s.on("join_league", call -> {
            JsonObject league = league(s, call.field("league_id"));
            String refused = refusal(s, call, league, call.field("team_id"), true);
            if (refused != null) {
                return StandInServer.status(0, refused);
            }
            if (entries(s, league) >= integer(league, "total_members_required")) {
                JsonObject other = suggestion(s, league);
                if (other == null) {
                    return StandInServer.status(0, "This contest is full");
                }
                JsonObject data = new JsonObject();
                data.addProperty("league_id", id(other));
                data.addProperty("winning_amount", other.get("league_winning_amount").getAsString());
                data.addProperty("winners", other.get("league_no_of_winners").getAsString());
                data.addProperty("teams", other.get("total_members_required").getAsString());
                data.addProperty("entry_fee", other.get("league_entry_fee").getAsString());
                Map<String, Object> answer = StandInServer.status(2, "This contest is full, join a similar one");
                answer.put("league_data", data);
                return answer;
            }
            return pay(s, call, league, call.field("team_id"))
                    ? StandInServer.status(1, "Contest joined successfully")
                    : StandInServer.status(0, "Insufficient balance, please add cash");
        });

        // get_joined_team_list: the user's teams for a match, joined_status "1" where the team plays the contest.
        s.on("get_joined_team_list", call -> {
            JsonArray teams = new JsonArray();
            for (JsonObject team : TeamEndpoints.teamsOf(s, call.userId, call.field("match_id"), null)) {
                JsonObject t = team.deepCopy();
                boolean joined = joinsOf(s, call.field("league_id"), call.userId).stream()
                        .anyMatch(j -> j.get("team_id").getAsString().equals(t.get("team_id").getAsString()));
                t.addProperty("joined_status", joined ? "1" : "0");
                teams.add(t);
            }
            Map<String, Object> answer = StandInServer.status(1, "Success");
            answer.put("current_time", String.valueOf(StandInServer.now()));
            answer.put("team_data", teams);
            return answer;
        });

        // get_league_detail: a contest and one leaderboard page, own entries first (others' team ids
        // hidden before the start); a started match's contest is ranked by its teams' points.
        s.on("get_league_detail", call -> {
            JsonObject started = LiveEndpoints.league(s, call.field("league_id"));
            if (started != null) {
                return LiveEndpoints.leagueDetail(s, call, started);
            }
            JsonObject league = league(s, call.field("league_id"));
            if (league == null) {
                return StandInServer.status(0, "No league found");
            }
            String matchId = league.get("match_id").getAsString();
            boolean closed = TeamEndpoints.startTimeReached(TeamEndpoints.match(s, matchId));
            List<JsonObject> entries = new ArrayList<>(joinsOf(s, id(league), call.userId));
            joinsOf(s, id(league), null).stream().filter(j -> !entries.contains(j)).forEach(entries::add);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject join : entries) {
                String userId = join.get("user_id").getAsString();
                JsonObject team = TeamEndpoints.team(s, join.get("team_id").getAsString());
                rows.add(row(rows.size() + 1, s.users.containsKey(userId) ? s.users.get(userId).get("user_team_name").getAsString() : "User" + userId,
                        team == null ? "Team1" : team.get("team_name").getAsString(),
                        closed || userId.equals(call.userId) ? join.get("team_id").getAsString() : "0", "0", "0", matchId));
            }
            for (int i = 1; i <= league.get("rival_teams").getAsInt(); i++) {
                rows.add(row(rows.size() + 1, "Rival" + i, "Team1", "0", "0", "0", matchId));
            }
            return leaderboard(call, contest(s, league, call.userId), TeamEndpoints.teamsOf(s, call.userId, matchId, null).size(),
                    rows, settings(s).get("leaderboard_page_size").getAsInt(), freeEntries(s, call.userId));
        });

        // switch_team: puts another of the user's teams in place of a joined one before the match starts.
        s.on("switch_team", call -> {
            JsonObject league = league(s, call.field("league_id"));
            String refused = refusal(s, call, league, call.field("switch_team_id"), false);
            if (refused != null) {
                return StandInServer.status(0, refused);
            }
            for (JsonObject join : joinsOf(s, id(league), call.userId)) {
                if (join.get("team_id").getAsString().equals(call.field("joined_team_id"))) {
                    join.addProperty("team_id", call.field("switch_team_id"));
                    return StandInServer.status(1, "Team switched successfully");
                }
            }
            return StandInServer.status(0, "This team has not joined the contest");
        });

        // get_league_by_invite_code: the contest with this invite code.
        s.on("get_league_by_invite_code", call -> {
            for (JsonElement l : s.data.getAsJsonArray("contest_leagues")) {
                JsonObject league = l.getAsJsonObject();
                if (league.get("invite_code").getAsString().equalsIgnoreCase(call.field("invite_code").trim())) {
                    Map<String, Object> answer = StandInServer.status(1, "Success");
                    answer.put("league_data", contest(s, league, call.userId));
                    answer.put("current_time", String.valueOf(StandInServer.now()));
                    return answer;
                }
            }
            return StandInServer.status(0, "Invalid invite code");
        });

        // get_private_winner_plans: the winner plans a private contest may use.
        s.on("get_private_winner_plans", call -> {
            Map<String, Object> answer = StandInServer.status(1, "Success");
            answer.put("data", s.data.getAsJsonArray("contest_winner_plans"));
            return answer;
        });

        // create_private_contest: creates a private contest, joins and charges its creator, and answers its invite code.
        s.on("create_private_contest", call -> {
            double prize = StandInServer.number(call.field("winning_amount"));
            double fee = StandInServer.number(call.field("entry_fee"));
            int size = (int) StandInServer.number(call.field("total_members_required"));
            JsonObject plan = s.find("contest_winner_plans", "winner_count", call.field("no_of_winners"));
            if (prize < 10 || size < 2 || size > 100 || fee < 5 || fee * size < prize) {
                return StandInServer.status(0, "Invalid contest");
            }
            if (plan == null || plan.get("winner_count").getAsInt() > size) {
                return StandInServer.status(0, "Please choose a winning breakup");
            }
            JsonObject league = new JsonObject();
            int next = 1;
            for (JsonElement l : s.data.getAsJsonArray("contest_leagues")) {
                next = Math.max(next, integer(l.getAsJsonObject(), "league_id") + 1);
            }
            league.addProperty("league_id", String.valueOf(next));
            league.addProperty("match_id", call.field("match_id"));
            league.addProperty("category_id", "0");
            league.addProperty("league_title", call.field("title").isEmpty() ? "Private Contest" : call.field("title"));
            league.addProperty("league_winning_amount", money(prize));
            league.addProperty("league_entry_fee", money(fee));
            league.addProperty("total_members_required", String.valueOf(size));
            league.addProperty("league_no_of_winners", plan.get("winner_count").getAsString());
            league.addProperty("is_league_multiple", call.field("is_league_multiple").equals("1") ? "1" : "0");
            league.addProperty("is_league_guaranted", "0");
            league.addProperty("bonus_percent", "0");
            league.addProperty("bonus_tnc", "");
            league.addProperty("invite_code", inviteCode(s));
            league.addProperty("is_user_created", "1");
            league.addProperty("is_safe_play", (int) StandInServer.number(call.field("is_safe_play")));
            league.addProperty("rival_teams", 0);
            JsonArray breakup = new JsonArray();
            for (JsonElement b : plan.getAsJsonArray("winning_breakup")) {
                JsonObject row = new JsonObject();
                row.addProperty("start_rank", b.getAsJsonObject().get("rank_from").getAsString());
                row.addProperty("end_rank", b.getAsJsonObject().get("rank_to").getAsString());
                row.addProperty("winning_amount", money(prize * b.getAsJsonObject().get("prize_percent").getAsDouble() / 100));
                breakup.add(row);
            }
            league.add("breakup", breakup);
            String refused = refusal(s, call, league, call.field("team_id"), true);
            if (refused != null) {
                return StandInServer.status(0, refused);
            }
            if (!pay(s, call, league, call.field("team_id"))) {
                return StandInServer.status(0, "Insufficient balance, please add cash");
            }
            s.data.getAsJsonArray("contest_leagues").add(league);
            Map<String, Object> answer = StandInServer.status(1, "Contest created successfully");
            answer.put("invite_code", league.get("invite_code").getAsString());
            return answer;
        });
    }

    /** data-contest.json "contest_settings": commission, broadcast, leaderboard page size. */
    private static JsonObject settings(StandInServer s) {
        return s.data.getAsJsonObject("contest_settings");
    }

    /** A contest's winnings breakup, its rows numbered, as the app's breakup model reads it. */
    private static Map<String, Object> breakupOf(JsonObject league) {
        if (league == null || league.getAsJsonArray("breakup").size() == 0) {
            return StandInServer.status(0, "No winning breakup");
        }
        JsonArray breakup = new JsonArray();
        for (JsonElement b : league.getAsJsonArray("breakup")) {
            JsonObject row = b.getAsJsonObject().deepCopy();
            row.addProperty("winning_breakup_id", String.valueOf(breakup.size() + 1));
            breakup.add(row);
        }
        Map<String, Object> answer = StandInServer.status(1, "Success");
        answer.put("league_winning_breakup_data", breakup);
        return answer;
    }

    /** The contest (of an upcoming match, or private) with this id, or null. */
    private static JsonObject league(StandInServer s, String leagueId) {
        return s.find("contest_leagues", "league_id", leagueId);
    }

    private static String id(JsonObject league) {
        return league.get("league_id").getAsString();
    }

    /** The joins of a contest, of one user or (userId null) of everyone. */
    static List<JsonObject> joinsOf(StandInServer s, String leagueId, String userId) {
        return s.joins.stream().filter(j -> j.get("league_id").getAsString().equals(leagueId)
                && (userId == null || j.get("user_id").getAsString().equals(userId))).collect(Collectors.toList());
    }

    /** The contest's entries: its joins and its seeded rivals. */
    private static int entries(StandInServer s, JsonObject league) {
        return joinsOf(s, id(league), null).size() + league.get("rival_teams").getAsInt();
    }

    /**
     * The ids of the contests of a match the user joined, each once: of the play type (null: either;
     * a join that records none counts for both).
     */
    static List<String> joinedLeagues(StandInServer s, String userId, String matchId, String safePlay) {
        return s.joins.stream().filter(j -> j.get("user_id").getAsString().equals(userId)
                && j.get("match_id").getAsString().equals(matchId)
                && (safePlay == null || !j.has("is_safe_play") || j.get("is_safe_play").getAsString().equals(safePlay)))
                .map(j -> j.get("league_id").getAsString()).distinct().collect(Collectors.toList());
    }

    /** The user's free entries (data-contest.json "contest_free_entries"), as {fk_league_id}. */
    private static JsonArray freeEntries(StandInServer s, String userId) {
        JsonArray list = new JsonArray();
        for (JsonObject f : s.entriesOf("contest_free_entries", userId)) {
            JsonObject entry = new JsonObject();
            entry.addProperty("fk_league_id", f.get("league_id").getAsString());
            list.add(entry);
        }
        return list;
    }

    /** The user's free entry to the contest, or null. */
    private static JsonObject freeEntry(StandInServer s, String userId, String leagueId) {
        for (JsonObject f : s.entriesOf("contest_free_entries", userId)) {
            if (f.get("league_id").getAsString().equals(leagueId)) {
                return f;
            }
        }
        return null;
    }

    /**
     * A contest as the app reads it: the seed fields with its match's start time, joined_members
     * (rivals and joins) and team_count (the user's teams in it).
     */
    private static JsonObject contest(StandInServer s, JsonObject league, String userId) {
        JsonObject c = league.deepCopy();
        c.remove("breakup");
        c.remove("rival_teams");
        c.addProperty("joined_members", String.valueOf(entries(s, league)));
        c.addProperty("team_count", String.valueOf(joinsOf(s, id(league), userId).size()));
        c.addProperty("match_start_time", TeamEndpoints.match(s, league.get("match_id").getAsString()).get("match_start_time").getAsString());
        return c;
    }

    /** The public contests of a match in the request's play type, of a category ("0" or none = all). */
    private static JsonArray contestsOf(StandInServer s, StandInServer.Call call, String matchId, String categoryId) {
        JsonArray list = new JsonArray();
        for (JsonElement l : s.data.getAsJsonArray("contest_leagues")) {
            JsonObject league = l.getAsJsonObject();
            if (league.get("match_id").getAsString().equals(matchId) && league.get("is_user_created").getAsString().equals("0")
                    && league.get("is_safe_play").getAsInt() == (int) StandInServer.number(call.field("is_safe_play"))
                    && (categoryId.isEmpty() || categoryId.equals("0") || league.get("category_id").getAsString().equals(categoryId))) {
                list.add(contest(s, league, call.userId));
            }
        }
        return list;
    }

    /**
     * The parts every contest list answer shares: the server time, broadcast, the user's team
     * count for the match, joined-contest count, teams per joined contest and free entries.
     */
    private static Map<String, Object> listAnswer(StandInServer s, StandInServer.Call call, String matchId) {
        if (TeamEndpoints.match(s, matchId) == null) {
            return StandInServer.status(0, "No league found");
        }
        JsonArray counts = new JsonArray();
        for (String leagueId : joinedLeagues(s, call.userId, matchId, null)) {
            JsonObject count = new JsonObject();
            count.addProperty("league_id", leagueId);
            count.addProperty("team_count", String.valueOf(joinsOf(s, leagueId, call.userId).size()));
            counts.add(count);
        }
        Map<String, Object> answer = StandInServer.status(1, "Success");
        answer.put("current_time", String.valueOf(StandInServer.now()));
        answer.put("broadcast", settings(s).get("broadcast").getAsString());
        answer.put("team_count", TeamEndpoints.teamsOf(s, call.userId, matchId, null).size());
        answer.put("joined_league_count", counts.size());
        answer.put("team_count_list", counts);
        answer.put("free_entry_list", freeEntries(s, call.userId));
        return answer;
    }

    /**
     * How a fee is paid: {bonus, unutilized, winning, more required, bonus percent}. A free entry
     * costs nothing; the contest's bonus percent of the fee may come from bonus, the rest from
     * unutilized, then winning; what these lack is the more required.
     */
    private static double[] deduction(StandInServer s, String userId, double fee, JsonObject league) {
        JsonObject wallet = s.wallet(userId);
        boolean free = league != null && freeEntry(s, userId, id(league)) != null;
        double percent = league == null ? 0 : StandInServer.number(league.get("bonus_percent").getAsString());
        double rest = free ? 0 : fee;
        double bonus = StandInServer.cents(Math.min(Math.min(wallet.get("bonus_amount").getAsDouble(), fee * percent / 100), rest));
        rest = StandInServer.cents(rest - bonus);
        double unutilized = StandInServer.cents(Math.min(wallet.get("unutilize_amount").getAsDouble(), rest));
        rest = StandInServer.cents(rest - unutilized);
        double winning = StandInServer.cents(Math.min(wallet.get("winning_amount").getAsDouble(), rest));
        return new double[]{bonus, unutilized, winning, StandInServer.cents(rest - winning), percent};
    }

    /**
     * Why the user (User-id) may not put this team in the contest, or null: not logged in, no such
     * contest, the match started, not the user's team for the match, the team already in it, or
     * for a new entry, the user's entries at the contest's limit (one, or the most teams a user may make).
     */
    private static String refusal(StandInServer s, StandInServer.Call call, JsonObject league, String teamId, boolean newEntry) {
        if (s.user(call) == null) {
            return "Please log in";
        }
        if (league == null) {
            return "No league found";
        }
        JsonObject match = TeamEndpoints.match(s, league.get("match_id").getAsString());
        if (match == null || TeamEndpoints.startTimeReached(match)) {
            return "The match has already started";
        }
        JsonObject team = TeamEndpoints.team(s, teamId);
        if (team == null || !team.get("user_id").getAsString().equals(call.userId)
                || !team.get("match_id").getAsString().equals(match.get("match_id").getAsString())) {
            return "Please choose one of your teams for this match";
        }
        List<JsonObject> mine = joinsOf(s, id(league), call.userId);
        if (mine.stream().anyMatch(j -> j.get("team_id").getAsString().equals(teamId))) {
            return "You have already joined this contest with the same team";
        }
        int most = league.get("is_league_multiple").getAsString().equals("1") ? TeamEndpoints.maxTeams(s) : 1;
        return !newEntry || mine.size() < most ? null : "You have already joined this contest";
    }

    /** A public contest of the same match and category, not full: with the same fee if any. */
    private static JsonObject suggestion(StandInServer s, JsonObject league) {
        JsonObject found = null;
        for (JsonElement l : s.data.getAsJsonArray("contest_leagues")) {
            JsonObject other = l.getAsJsonObject();
            if (other != league && other.get("match_id").equals(league.get("match_id"))
                    && other.get("category_id").equals(league.get("category_id")) && other.get("is_user_created").getAsString().equals("0")
                    && entries(s, other) < integer(other, "total_members_required")
                    && (found == null || other.get("league_entry_fee").equals(league.get("league_entry_fee")))) {
                found = other;
            }
        }
        return found;
    }

    /**
     * Pays the contest's fee from the user's wallet as deduction() computes (false, paying
     * nothing, when it falls short), uses up a free entry, and records the join and the payment.
     */
    private static boolean pay(StandInServer s, StandInServer.Call call, JsonObject league, String teamId) {
        double fee = StandInServer.number(league.get("league_entry_fee").getAsString());
        double[] d = deduction(s, call.userId, fee, league);
        if (d[3] > 0) {
            return false;
        }
        s.addToWallet(call.userId, "bonus_amount", -d[0]);
        s.addToWallet(call.userId, "unutilize_amount", -d[1]);
        s.addToWallet(call.userId, "winning_amount", -d[2]);
        JsonObject free = freeEntry(s, call.userId, id(league));
        if (free != null) {
            s.data.getAsJsonArray("contest_free_entries").remove(free);
        }
        JsonObject join = new JsonObject();
        join.addProperty("user_id", call.userId);
        join.addProperty("match_id", league.get("match_id").getAsString());
        join.addProperty("league_id", id(league));
        join.addProperty("team_id", teamId);
        join.addProperty("is_safe_play", league.get("is_safe_play").getAsString());
        s.joins.add(join);
        double paid = StandInServer.cents(d[0] + d[1] + d[2]);
        if (paid > 0) {
            s.record(call.userId, "debit", paid, "Joined " + league.get("league_title").getAsString() + " ("
                    + TeamEndpoints.match(s, league.get("match_id").getAsString()).get("match_title").getAsString() + ")");
        }
        return true;
    }

    /** A leaderboard row: rank, the owner's team name prefix, the team's name, id, points and prize. */
    static JsonObject row(int rank, String prefix, String teamName, String teamId, String points, String prize, String matchId) {
        JsonObject row = new JsonObject();
        row.addProperty("user_team_prefix", prefix);
        row.addProperty("user_team_name", teamName);
        row.addProperty("team_id", teamId);
        row.addProperty("team_live_points", points);
        row.addProperty("rank", String.valueOf(rank));
        row.addProperty("previous_rank", "0");
        row.addProperty("winning_amount", prize);
        row.addProperty("match_id", matchId);
        return row;
    }

    /**
     * A get_league_detail answer: the contest, the user's team count, the request's page (from 1)
     * of the leaderboard rows with size records a page, and the user's free entries (null: none sent).
     */
    static Map<String, Object> leaderboard(StandInServer.Call call, JsonObject contest, int teamCount,
            List<JsonObject> rows, int size, JsonArray freeEntries) {
        int page = Math.max(1, (int) StandInServer.number(call.field("page")));
        JsonArray pageRows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size + 1); i++) {
            pageRows.add(rows.get(i));
        }
        Map<String, Object> answer = StandInServer.status(1, "Success");
        answer.put("league_data", contest);
        answer.put("team_count", teamCount);
        answer.put("page", page);
        answer.put("records", size);
        answer.put("current_time", String.valueOf(StandInServer.now()));
        if (freeEntries != null) {
            answer.put("free_entry_list", freeEntries);
        }
        answer.put("broadcast", "");
        answer.put("leaderboard_data", pageRows);
        return answer;
    }

    /** A fresh six-letter invite code no contest has yet. */
    private static String inviteCode(StandInServer s) {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        Random random = new Random();
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append(letters.charAt(random.nextInt(letters.length())));
            }
            boolean taken = false;
            for (JsonElement l : s.data.getAsJsonArray("contest_leagues")) {
                taken |= l.getAsJsonObject().get("invite_code").getAsString().equals(code.toString());
            }
            if (!taken) {
                return code.toString();
            }
        }
    }

    /** A whole number from a field of text or a number. */
    private static int integer(JsonObject o, String key) {
        return (int) StandInServer.number(o.get(key).getAsString());
    }

    /** An amount with two decimals, as contest fees, prizes and balances show. */
    private static String money(double amount) {
        return String.format(java.util.Locale.US, "%.2f", amount);
    }
}
