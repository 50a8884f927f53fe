package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Base64;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in backend's endpoints for the profile and KYC jobs: profile, photo, team name, personal details, password, KYC.
 * A user's verification flags are the user's own is_phone_verify, is_email_verify,
 * is_pan_card_verify and is_account_verify ("0" none, "2" under review, "1" verified, "3"
 * rejected); the PAN and bank details sent are kept in data "profile_kyc" by user id, and every
 * uploaded file in data "profile_uploads" by "user_id/endpoint".
 */
final class ProfileEndpoints {
    private ProfileEndpoints() {
    }

    static void register(StandInServer s) {
        s.data.add("profile_kyc", new JsonObject());
        s.data.add("profile_uploads", new JsonObject());

        // get_play_history: the user's joined contests, the matches they were in, teams and wins.
        s.on("get_play_history", call -> {
            if (s.user(call) == null) {
                return StandInServer.status(0, "Please log in");
            }
            Set<String> matches = new HashSet<>();
            int joined = 0;
            for (JsonObject join : s.joins) {
                if (join.get("user_id").getAsString().equals(call.userId)) {
                    joined++;
                    matches.add(join.get("match_id").getAsString());
                }
            }
            long teams = s.teams.stream().filter(t -> t.get("user_id").getAsString().equals(call.userId)).count();
            int won = s.entriesOf("profile_winnings", call.userId).size();
            JsonObject history = new JsonObject();
            history.addProperty("joined_contest", String.valueOf(joined));
            history.addProperty("played_matches", String.valueOf(matches.size()));
            history.addProperty("total_contest_won", String.valueOf(won));
            history.addProperty("total_team_won", String.valueOf(won));
            history.addProperty("total_teams", String.valueOf(teams));
            JsonArray list = new JsonArray();
            list.add(history);
            Map<String, Object> answer = StandInServer.status(1, "Success");
            answer.put("play_history", list);
            answer.put("current_time", String.valueOf(StandInServer.now()));
            return answer;
        });

        // get_recent_winning: the user's winnings (data "profile_winnings"), dated by their match.
        s.on("get_recent_winning", call -> {
            if (s.user(call) == null) {
                return StandInServer.status(0, "Please log in");
            }
            JsonArray list = new JsonArray();
            for (JsonObject won : s.entriesOf("profile_winnings", call.userId)) {
                JsonObject match = TeamEndpoints.match(s, won.get("match_id").getAsString());
                JsonObject winning = new JsonObject();
                winning.add("match_title", match.get("match_title"));
                winning.addProperty("winning_date", LocalDate.ofEpochDay(
                        match.get("match_start_time").getAsLong() / 86400).toString());
                winning.add("winning_amount", won.get("winning_amount"));
                winning.add("entry_fee", won.get("entry_fee"));
                list.add(winning);
            }
            Map<String, Object> answer = StandInServer.status(1, "Success");
            answer.put("recent_winning", list);
            answer.put("current_time", String.valueOf(StandInServer.now()));
            return answer;
        });

        // update_profile_image (multipart "image"): keeps the photo and names it the user's image.
        s.on("update_profile_image", call -> {
            JsonObject me = s.user(call);
            if (me == null || call.field("image").isEmpty()) {
                return StandInServer.status(0, me == null ? "Please log in" : "Please choose a photo");
            }
            me.addProperty("user_image_url", store(s, call, "update_profile_image", "image"));
            return StandInServer.userAnswer(me, "Profile photo updated");
        });

        // update_user_team_name: sets the user's team name (user_team_name) once, if no one has it.
        s.on("update_user_team_name", call -> {
            JsonObject me = s.user(call);
            String name = call.field("user_team_name").trim();
            if (me == null) {
                return StandInServer.status(0, "Please log in");
            }
            if ("1".equals(StandInServer.text(me, "team_name_updated"))) {
                return StandInServer.status(0, "Your team name can be set only once");
            }
            if (takenByAnother(s, me, "user_team_name", name)) {
                return StandInServer.status(0, "This team name is taken");
            }
            me.addProperty("user_team_name", name);
            me.addProperty("team_name_updated", "1");
            return StandInServer.userAnswer(me, "Team name updated");
        });

        // get_user_profile: the user's details and verification flags.
        s.on("get_user_profile", call -> s.user(call) == null
                ? StandInServer.status(0, "Please log in") : StandInServer.userAnswer(s.user(call), "Success"));

        // get_state_list: the states a user may live in (data "profile_states").
        s.on("get_state_list", call -> {
            Map<String, Object> answer = StandInServer.status(1, "Success");
            answer.put("state_data", s.data.get("profile_states"));
            return answer;
        });

        // update_user_profile: saves the user's details; a verified phone/e-mail stays, another's e-mail is refused.
        s.on("update_user_profile", call -> {
            JsonObject me = s.user(call);
            if (me == null) {
                return StandInServer.status(0, "Please log in");
            }
            String email = call.field("email").trim();
            if (takenByAnother(s, me, "email_id", email)) {
                return StandInServer.status(0, "This e-mail address belongs to another account");
            }
            if (!"1".equals(StandInServer.text(me, "is_email_verify"))) {
                me.addProperty("email_id", email);
            }
            if (!"1".equals(StandInServer.text(me, "is_phone_verify"))) {
                me.addProperty("phone_no", call.field("phone_number"));
            }
            me.addProperty("user_name", call.field("name"));
            me.addProperty("gender", call.field("gender"));
            me.addProperty("date_of_birth", call.field("date_of_birth"));
            me.addProperty("address", call.field("address"));
            me.addProperty("city", call.field("city"));
            me.addProperty("state", call.field("state"));
            me.addProperty("zipcode", call.field("zipcode"));
            return StandInServer.userAnswer(me, "Profile updated");
        });

        // change_password: replaces the user's password when old_password is the current one.
        s.on("change_password", call -> {
            JsonObject me = s.user(call);
            if (me == null || !StandInServer.text(me, "password").equals(call.field("old_password"))) {
                return StandInServer.status(0, me == null ? "Please log in" : "Your old password is not correct");
            }
            me.addProperty("password", call.field("new_password"));
            return StandInServer.status(1, "Password changed");
        });

        // get_verification_details: the user's phone, e-mail, PAN and bank account and their flags.
        s.on("get_verification_details", call -> {
            JsonObject me = s.user(call);
            if (me == null) {
                return StandInServer.status(0, "Please log in");
            }
            JsonObject kyc = kyc(s, call.userId);
            JsonObject phone = new JsonObject();
            phone.addProperty("phone_no", StandInServer.text(me, "phone_no"));
            phone.addProperty("verify_status", StandInServer.text(me, "is_phone_verify"));
            JsonObject email = new JsonObject();
            email.addProperty("email", StandInServer.text(me, "email_id"));
            email.addProperty("verify_status", StandInServer.text(me, "is_email_verify"));
            JsonObject pan = kyc.getAsJsonObject("pan_card").deepCopy();
            pan.addProperty("verify_status", StandInServer.text(me, "is_pan_card_verify"));
            JsonObject bank = kyc.getAsJsonObject("bank_account").deepCopy();
            bank.addProperty("verify_status", StandInServer.text(me, "is_account_verify"));
            Map<String, Object> answer = StandInServer.status(1, "Success");
            answer.put("phone_number", phone);
            answer.put("email", email);
            answer.put("pan_card", pan);
            answer.put("bank_account", bank);
            answer.put("current_time", String.valueOf(StandInServer.now()));
            return answer;
        });

        // request_email_verify_otp: an OTP to the e-mail (email) the session's user verifies, unless another has it.
        s.on("request_email_verify_otp", call -> {
            JsonObject me = s.sessionUser(call);
            String email = call.field("email").trim();
            if (me == null || email.isEmpty()) {
                return StandInServer.status(0, me == null ? "Please log in" : "Please enter your e-mail address");
            }
            if (takenByAnother(s, me, "email_id", email)) {
                return StandInServer.status(0, "This e-mail address belongs to another account");
            }
            s.issueOtp(email);
            return StandInServer.status(1, "OTP sent to " + email);
        });

        // verify_email: with the OTP last sent to it (email, otp), the session's user's e-mail becomes verified.
        s.on("verify_email", call -> {
            JsonObject me = s.sessionUser(call);
            String email = call.field("email").trim();
            if (me == null || !s.useOtp(email, call.field("otp"))) {
                return StandInServer.status(0, me == null ? "Please log in" : "Invalid OTP");
            }
            me.addProperty("email_id", email);
            me.addProperty("is_email_verify", "1");
            return StandInServer.status(1, "E-mail address verified");
        });

        // verify_pan_no (multipart): keeps an adult user's PAN card and image and puts it under review ("2").
        s.on("verify_pan_no", call -> {
            JsonObject me = s.user(call);
            if (me == null) {
                return StandInServer.status(0, "Please log in");
            }
            for (String name : new String[]{"image", "name", "pan_no", "date_of_birth", "state"}) {
                if (call.field(name).trim().isEmpty()) {
                    return StandInServer.status(0, "Please send " + name);
                }
            }
            LocalDate born;
            try {
                born = LocalDate.parse(call.field("date_of_birth").trim());
            } catch (RuntimeException e) {
                return StandInServer.status(0, "Please send date_of_birth as yyyy-MM-dd");
            }
            if (born.plusYears(18).isAfter(LocalDate.now(ZoneId.systemDefault()))) {
                return StandInServer.status(0, "You must be at least 18 years old");
            }
            JsonObject pan = kyc(s, call.userId).getAsJsonObject("pan_card");
            pan.addProperty("name", call.field("name").trim());
            pan.addProperty("pan_no", call.field("pan_no").trim());
            pan.addProperty("date_of_birth", born.toString());
            pan.addProperty("state", call.field("state").trim());
            pan.addProperty("reject_reason", "");
            pan.addProperty("image", store(s, call, "verify_pan_no", "image"));
            me.addProperty("is_pan_card_verify", "2");
            return StandInServer.status(1, "Your PAN card details are sent for review");
        });

        // verify_bank_account (multipart): keeps the user's bank account and image and puts it under review ("2").
        s.on("verify_bank_account", call -> {
            JsonObject me = s.user(call);
            if (me == null) {
                return StandInServer.status(0, "Please log in");
            }
            for (String name : new String[]{"image", "account_no", "ifsc_code", "bank_name", "account_holder_name"}) {
                if (call.field(name).trim().isEmpty()) {
                    return StandInServer.status(0, "Please send " + name);
                }
            }
            JsonObject bank = kyc(s, call.userId).getAsJsonObject("bank_account");
            bank.addProperty("account_number", call.field("account_no").trim());
            bank.addProperty("ifsc", call.field("ifsc_code").trim());
            bank.addProperty("bank_name", call.field("bank_name").trim());
            bank.addProperty("account_holder_name", call.field("account_holder_name").trim());
            bank.addProperty("reject_reason", "");
            bank.addProperty("image", store(s, call, "verify_bank_account", "image"));
            // The wallet shows the user's bank_name and account_no.
            me.add("bank_name", bank.get("bank_name"));
            me.add("account_no", bank.get("account_number"));
            me.addProperty("is_account_verify", "2");
            return StandInServer.status(1, "Your bank account details are sent for review");
        });
    }

    /** Whether a user other than me has the value (any case) as key. */
    private static boolean takenByAnother(StandInServer s, JsonObject me, String key, String value) {
        for (JsonObject user : s.users.values()) {
            if (user != me && StandInServer.text(user, key).equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    /** The user's PAN card and bank account as sent so far (empty ones at first). */
    private static JsonObject kyc(StandInServer s, String userId) {
        JsonObject all = s.data.getAsJsonObject("profile_kyc");
        if (!all.has(userId)) {
            JsonObject kyc = new JsonObject();
            JsonObject pan = new JsonObject();
            for (String key : new String[]{"pan_no", "state", "name", "date_of_birth", "reject_reason"}) {
                pan.addProperty(key, "");
            }
            JsonObject bank = new JsonObject();
            for (String key : new String[]{"account_number", "account_holder_name", "bank_name", "ifsc", "reject_reason"}) {
                bank.addProperty(key, "");
            }
            kyc.add("pan_card", pan);
            kyc.add("bank_account", bank);
            all.add(userId, kyc);
        }
        return all.getAsJsonObject(userId);
    }

    /**
     * Keeps an uploaded file (the part name the server hands on) in data
     * "profile_uploads" under "user_id/endpoint" (file_name, size, content in base64) and
     * returns the name it is stored under.
     */
    private static String store(StandInServer s, StandInServer.Call call, String endpoint, String name) {
        String fileName = call.userId + "_" + call.field(name + "_filename");
        JsonObject upload = new JsonObject();
        upload.addProperty("file_name", fileName);
        upload.addProperty("size", Base64.getDecoder().decode(call.field(name)).length);
        upload.addProperty("content", call.field(name));
        s.data.getAsJsonObject("profile_uploads").add(call.userId + "/" + endpoint, upload);
        return fileName;
    }
}
