package standin;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in backend's endpoints for the account jobs: log in, register, OTPs, passwords, social login, log out.
 */
final class AccountEndpoints {
    private AccountEndpoints() {
    }

    static void register(StandInServer s) {
        // Registrations waiting for their OTP, by the token the register answer hands out.
        Map<String, JsonObject> pending = new HashMap<>();

        // email_login: the user of that e-mail (email) whose password matches (password).
        s.on("email_login", call -> {
            JsonObject user = userWith(s, "email_id", call.field("email"));
            if (user == null || !user.get("password").getAsString().equals(call.field("password"))) {
                return StandInServer.status(0, "Invalid email or password");
            }
            return loggedIn(s, call, user, "Login successful");
        });

        // request_phone_login_otp: an OTP to a registered phone; status 2 for an unknown one.
        s.on("request_phone_login_otp", call -> {
            if (userWith(s, "phone_no", call.field("phone")) == null) {
                return StandInServer.status(2, "This number is not registered. Please register");
            }
            s.issueOtp(call.field("phone"));
            return StandInServer.status(1, "OTP sent to " + call.field("phone"));
        });

        // phone_login: logs the phone's user in (phone) with the OTP last issued to it (otp).
        s.on("phone_login", call -> {
            JsonObject user = userWith(s, "phone_no", call.field("phone"));
            if (user == null || !s.useOtp(call.field("phone"), call.field("otp"))) {
                return StandInServer.status(0, "Invalid OTP");
            }
            return loggedIn(s, call, user, "Login successful");
        });

        // register: keeps a new user pending, OTP to the phone (verify_medium "1") or e-mail; answers a token.
        s.on("register", call -> {
            if (userWith(s, "email_id", call.field("email")) != null) {
                return StandInServer.status(0, "This email is already registered");
            }
            if (userWith(s, "phone_no", call.field("phone_number")) != null) {
                return StandInServer.status(0, "This phone number is already registered");
            }
            String token = UUID.randomUUID().toString();
            JsonObject registration = new JsonObject();
            call.fields.forEach(registration::addProperty);
            pending.put(token, registration);
            s.issueOtp(receiver(registration));
            Map<String, Object> answer = StandInServer.status(1, "OTP sent to " + receiver(registration));
            answer.put("token", token);
            return answer;
        });

        // resend_signup_otp: a fresh OTP for the pending registration (token).
        s.on("resend_signup_otp", call -> {
            JsonObject registration = pending.get(call.field("token"));
            if (registration == null) {
                return StandInServer.status(0, "Registration not found");
            }
            s.issueOtp(receiver(registration));
            return StandInServer.status(1, "OTP sent again to " + receiver(registration));
        });

        // register_with_otp: creates and logs in the pending user (token, otp), verified where the OTP went.
        s.on("register_with_otp", call -> {
            JsonObject registration = pending.get(call.field("token"));
            if (registration == null || !s.useOtp(receiver(registration), call.field("otp"))) {
                return StandInServer.status(0, "Invalid OTP");
            }
            pending.remove(call.field("token"));
            boolean byPhone = registration.get("verify_medium").getAsString().equals("1");
            JsonObject user = newUser(s, registration.get("user_name").getAsString(),
                    registration.get("email").getAsString(), registration.get("phone_number").getAsString(), "");
            user.addProperty("password", registration.get("password").getAsString());
            user.addProperty("is_phone_verify", byPhone ? "1" : "0");
            user.addProperty("is_email_verify", byPhone ? "0" : "1");
            if (registration.has("refer_code") && !registration.get("refer_code").getAsString().isEmpty()) {
                user.addProperty("referred_by", registration.get("refer_code").getAsString());
            }
            return loggedIn(s, call, user, "Registration successful");
        });

        // social_login: logs in the user of the e-mail, created (is_social_registered 1) if there is none.
        s.on("social_login", call -> {
            if (call.field("email").isEmpty() || call.field("media_token").isEmpty()) {
                return StandInServer.status(0, "Social login failed");
            }
            JsonObject user = userWith(s, "email_id", call.field("email"));
            boolean created = user == null;
            if (created) {
                user = newUser(s, call.field("user_name"), call.field("email"), "", call.field("image_url"));
                user.addProperty("is_email_verify", "1");
            }
            Map<String, Object> answer = loggedIn(s, call, user, "Login successful");
            answer.put("is_social_registered", created ? 1 : 0);
            return answer;
        });

        // update_refer_code: records the user's (User-id) referrer by the referrer's refer_code.
        s.on("update_refer_code", call -> {
            JsonObject user = s.user(call);
            JsonObject referrer = userWith(s, "refer_code", call.field("refer_code"));
            if (user == null || referrer == null || referrer == user) {
                return StandInServer.status(0, "Invalid refer code");
            }
            user.addProperty("referred_by", referrer.get("refer_code").getAsString());
            return StandInServer.userAnswer(user, "Refer code applied");
        });

        // reset_password_otp: an OTP to a registered e-mail (email).
        s.on("reset_password_otp", call -> {
            if (userWith(s, "email_id", call.field("email")) == null) {
                return StandInServer.status(0, "This email is not registered");
            }
            s.issueOtp(call.field("email"));
            return StandInServer.status(1, "OTP sent to " + call.field("email"));
        });

        // reset_password: sets the e-mail's user's password if the OTP matches, and logs the user in.
        s.on("reset_password", call -> {
            JsonObject user = userWith(s, "email_id", call.field("email"));
            if (user == null || !s.useOtp(call.field("email"), call.field("otp"))) {
                return StandInServer.status(0, "Invalid OTP");
            }
            user.addProperty("password", call.field("password"));
            return loggedIn(s, call, user, "Password changed successfully");
        });

        // request_phone_verify_otp: an OTP to the phone (phone) the user (User-id) wants verified.
        s.on("request_phone_verify_otp", call -> {
            JsonObject user = s.user(call);
            JsonObject owner = userWith(s, "phone_no", call.field("phone"));
            if (user == null || (owner != null && owner != user)) {
                return StandInServer.status(0, user == null ? "Please log in" : "This phone number is already registered");
            }
            s.issueOtp(call.field("phone"));
            return StandInServer.status(1, "OTP sent to " + call.field("phone"));
        });

        // verify_phone: sets the session's user's phone (phone) as verified if the OTP (otp) matches.
        s.on("verify_phone", call -> {
            JsonObject user = s.sessionUser(call);
            if (user == null || !s.useOtp(call.field("phone"), call.field("otp"))) {
                return StandInServer.status(0, user == null ? "Please log in" : "Invalid OTP");
            }
            user.addProperty("phone_no", call.field("phone"));
            user.addProperty("is_phone_verify", "1");
            return StandInServer.status(1, "Phone number verified");
        });

        // logout: ends the session of the request's token.
        s.on("logout", call -> {
            s.tokens.remove(call.token);
            return StandInServer.status(1, "Logged out");
        });
    }

    /** The user whose key equals value (case-insensitive), or null; an empty value finds nobody. */
    private static JsonObject userWith(StandInServer s, String key, String value) {
        return value.isEmpty() ? null : s.users.values().stream()
                .filter(u -> u.has(key) && u.get(key).getAsString().equalsIgnoreCase(value))
                .findFirst().orElse(null);
    }

    /** Where a pending registration's OTP goes: the phone for verify_medium "1", else the e-mail. */
    private static String receiver(JsonObject registration) {
        return registration.get(registration.get("verify_medium").getAsString().equals("1")
                ? "phone_number" : "email").getAsString();
    }

    /** A new user with the next user_id, unverified, with an empty wallet. */
    private static JsonObject newUser(StandInServer s, String name, String email, String phone, String image) {
        int id = s.users.keySet().stream().mapToInt(Integer::parseInt).max().orElse(0) + 1;
        JsonObject user = new JsonObject();
        user.addProperty("user_id", String.valueOf(id));
        user.addProperty("user_name", name);
        user.addProperty("email_id", email);
        user.addProperty("phone_no", phone);
        user.addProperty("password", "");
        user.addProperty("user_team_name", "");
        user.addProperty("refer_code", name.replaceAll("[^A-Za-z]", "").toUpperCase() + id);
        user.addProperty("state", "");
        user.addProperty("date_of_birth", "");
        user.addProperty("user_image_url", image);
        user.addProperty("is_account_verify", "0");
        user.addProperty("is_pan_card_verify", "0");
        user.addProperty("is_email_verify", "0");
        user.addProperty("is_phone_verify", "0");
        user.addProperty("team_name_updated", "0");
        user.addProperty("gender", "");
        user.addProperty("address", "");
        user.addProperty("city", "");
        user.addProperty("zipcode", "");
        s.users.put(String.valueOf(id), user);
        s.wallet(String.valueOf(id));
        return user;
    }

    /** A login answer: a fresh session token for the user and the user's data. */
    private static Map<String, Object> loggedIn(StandInServer s, StandInServer.Call call, JsonObject user, String msg) {
        s.issueToken(call, user.get("user_id").getAsString());
        return StandInServer.userAnswer(user, msg);
    }
}
