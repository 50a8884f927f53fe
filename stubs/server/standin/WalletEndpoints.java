package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The stand-in backend's endpoints for the wallet jobs: balances, offers, coupons, payments, withdrawals, transactions, rewards.
 */
final class WalletEndpoints {
    /** The most a user may add at once (the app's ShareText.maxBonusLimit). */
    private static final double MAX_ADD = 100000;

    private WalletEndpoints() {
    }

    static void register(StandInServer s) {
        // get_wallet_detail: the user's balances, pending withdrawal count, bank and verification flags.
        s.on("get_wallet_detail", call -> {
            JsonObject user = s.user(call);
            if (user == null) {
                return StandInServer.status(0, "Please log in");
            }
            JsonObject wallet = s.wallet(call.userId);
            long pending = s.entriesOf("wallet_withdrawals", call.userId).stream()
                    .filter(w -> "1".equals(w.get("status").getAsString())).count();
            JsonObject data = new JsonObject();
            data.addProperty("wallet_id", call.userId);
            data.addProperty("winning_amount", money(wallet.get("winning_amount").getAsDouble()));
            data.addProperty("unutilized_amount", money(wallet.get("unutilize_amount").getAsDouble()));
            data.addProperty("bonus_amount", money(wallet.get("bonus_amount").getAsDouble()));
            data.addProperty("withdrawal_request", String.valueOf(pending));
            data.addProperty("bank_name", StandInServer.text(user, "bank_name"));
            data.addProperty("account_number", StandInServer.text(user, "account_no"));
            data.addProperty("is_account_verify", StandInServer.text(user, "is_account_verify"));
            data.addProperty("is_pan_verify", StandInServer.text(user, "is_pan_card_verify"));
            data.addProperty("is_phone_verify", StandInServer.text(user, "is_phone_verify"));
            data.addProperty("is_email_verify", StandInServer.text(user, "is_email_verify"));
            Map<String, Object> answer = StandInServer.status(1, "Success");
            answer.put("broadcast", s.data.get("wallet_broadcast").getAsString());
            answer.put("wallet_data", data);
            return answer;
        });

        // get_active_gateways: the payment gateways, Razorpay first, then Paytm, each with is_active.
        s.on("get_active_gateways", call -> {
            Map<String, Object> answer = StandInServer.status(1, "Success");
            answer.put("gateway_data", s.data.get("wallet_gateways"));
            return answer;
        });

        // get_available_offers: the add-cash offers (coupon code, type, amount, bonus, max bonus).
        s.on("get_available_offers", call -> {
            Map<String, Object> answer = StandInServer.status(1, "Success");
            answer.put("offer_data", s.data.get("wallet_offers"));
            answer.put("current_time", String.valueOf(StandInServer.now()));
            return answer;
        });

        // validate_coupon_codes: whether the offer coupon_code fits the amount_for_coupon.
        s.on("validate_coupon_codes", call -> {
            String problem = couponProblem(s, call.field("coupon_code"), StandInServer.number(call.field("amount_for_coupon")));
            return problem == null ? StandInServer.status(1, "Coupon applied") : StandInServer.status(0, problem);
        });

        // create_payment_request: opens an order (amount, optional offer coupon_code) on an active gateway_type.
        s.on("create_payment_request", call -> {
            JsonObject user = s.user(call);
            double amount = StandInServer.number(call.field("amount"));
            int gateway = "1".equals(call.field("gateway_type")) ? 0 : "2".equals(call.field("gateway_type")) ? 1 : -1;
            if (user == null) {
                return StandInServer.status(0, "Please log in");
            }
            if (amount <= 0 || amount > MAX_ADD) {
                return StandInServer.status(0, "Enter an amount from 1 to " + money(MAX_ADD));
            }
            if (gateway < 0 || !"1".equals(s.data.getAsJsonArray("wallet_gateways").get(gateway)
                    .getAsJsonObject().get("is_active").getAsString())) {
                return StandInServer.status(0, "This payment method is not available");
            }
            String problem = call.field("coupon_code").isEmpty() ? null : couponProblem(s, call.field("coupon_code"), amount);
            if (problem != null) {
                return StandInServer.status(0, problem);
            }
            JsonArray orders = s.data.getAsJsonArray("wallet_orders");
            JsonObject order = new JsonObject();
            order.addProperty("order_id", "ORDER" + (orders.size() + 1));
            order.addProperty("user_id", call.userId);
            order.addProperty("amount", amount);
            order.addProperty("coupon_code", call.field("coupon_code"));
            order.addProperty("gateway_type", call.field("gateway_type"));
            order.addProperty("status", "created");
            orders.add(order);
            JsonObject detail = s.data.getAsJsonObject("wallet_merchant").deepCopy();
            detail.addProperty("gateway_type", call.field("gateway_type"));
            detail.addProperty("order_id", order.get("order_id").getAsString());
            detail.addProperty("amount", money(amount));
            detail.addProperty("customer_id", call.userId);
            detail.addProperty("mobile_no", StandInServer.text(user, "phone_no"));
            detail.addProperty("email", StandInServer.text(user, "email_id"));
            detail.addProperty("checksum_hash", sha256(order.get("order_id").getAsString() + "|" + money(amount)));
            Map<String, Object> answer = StandInServer.status(1, "Success");
            answer.put("payment_detail", detail);
            return answer;
        });

        // verify_payment_with_scratch: an order paid in full adds its amount, its offer bonus and a scratch card.
        s.on("verify_payment_with_scratch", call -> {
            JsonObject response;
            try {
                response = new JsonParser().parse(call.field("gateway_response")).getAsJsonObject();
            } catch (RuntimeException e) {
                return StandInServer.status(0, "Invalid payment response");
            }
            JsonObject order = null;
            for (JsonObject o : s.entriesOf("wallet_orders", call.userId)) {
                if (o.get("order_id").getAsString().equals(StandInServer.text(response, "ORDERID"))) {
                    order = o;
                }
            }
            if (order == null || !"created".equals(order.get("status").getAsString())) {
                return StandInServer.status(0, "No such open order");
            }
            double amount = order.get("amount").getAsDouble();
            boolean paid = !StandInServer.text(response, "TXNID").isEmpty() && StandInServer.number(StandInServer.text(response, "TXNAMOUNT")) == amount
                    && order.get("gateway_type").getAsString().equals(call.field("gateway_type"))
                    && ("1".equals(call.field("gateway_type")) || "TXN_SUCCESS".equals(StandInServer.text(response, "STATUS")));
            if (!paid) {
                return StandInServer.status(0, "The payment was not completed");
            }
            order.addProperty("status", "paid");
            order.addProperty("txn_id", StandInServer.text(response, "TXNID"));
            s.addToWallet(call.userId, "unutilize_amount", amount);
            s.record(call.userId, "credit", amount, "Cash added (" + order.get("order_id").getAsString() + ")");
            String code = order.get("coupon_code").getAsString();
            if (!code.isEmpty() && couponProblem(s, code, amount) == null) {
                JsonObject offer = coupon(s, "wallet_offers", code);
                double bonus = couponBonus(offer, amount);
                s.addToWallet(call.userId, "bonus_amount", bonus);
                s.record(call.userId, "credit", bonus, "Offer bonus (" + offer.get("coupon_code").getAsString() + ")");
            }
            JsonObject rule = s.data.getAsJsonObject("wallet_scratch_card");
            JsonArray cards = s.data.getAsJsonArray("wallet_scratch_cards");
            JsonObject card = new JsonObject();
            card.addProperty("user_id", call.userId);
            card.addProperty("scratch_card_id", String.valueOf(cards.size() + 1));
            card.addProperty("scratch_amount", money(Math.floor(Math.min(amount * rule.get("percent").getAsDouble() / 100,
                    rule.get("max").getAsDouble()))));
            card.addProperty("is_scratched", "0");
            card.addProperty("deposited_amount", money(amount));
            card.addProperty("date_added", StandInServer.date(StandInServer.now()));
            cards.add(card);
            return StandInServer.status(1, "Payment successful");
        });

        // withdrawal_request: a verified user's amount of winnings is held from them as a pending withdrawal.
        s.on("withdrawal_request", call -> {
            JsonObject user = s.user(call);
            double amount = StandInServer.number(call.field("amount"));
            if (user == null) {
                return StandInServer.status(0, "Please log in");
            }
            if (!"1".equals(StandInServer.text(user, "is_account_verify"))) {
                return StandInServer.status(0, "Please verify your bank account first");
            }
            JsonObject wallet = s.wallet(call.userId);
            if (amount <= 0 || amount > wallet.get("winning_amount").getAsDouble()) {
                return StandInServer.status(0, amount <= 0 ? "Please enter amount" : "Amount more than winnings");
            }
            s.addToWallet(call.userId, "winning_amount", -amount);
            JsonArray withdrawals = s.data.getAsJsonArray("wallet_withdrawals");
            JsonObject withdrawal = new JsonObject();
            withdrawal.addProperty("user_id", call.userId);
            withdrawal.addProperty("request_id", String.valueOf(withdrawals.size() + 1));
            withdrawal.addProperty("withdrawal_amount", money(amount));
            withdrawal.addProperty("date_added", StandInServer.date(StandInServer.now()));
            withdrawal.addProperty("date_updated", "");
            withdrawal.addProperty("status", "1");
            withdrawal.addProperty("transaction_id", "WD" + (withdrawals.size() + 1));
            withdrawals.add(withdrawal);
            s.record(call.userId, "debit", amount, "Withdrawal request " + withdrawal.get("transaction_id").getAsString());
            return StandInServer.status(1, "Withdrawal request received");
        });

        // get_withdrawal_detail: the user's withdrawal requests, newest first.
        s.on("get_withdrawal_detail", call -> {
            List<JsonObject> mine = s.entriesOf("wallet_withdrawals", call.userId);
            Collections.reverse(mine);
            Map<String, Object> answer = StandInServer.status(1, mine.isEmpty() ? "No withdrawals yet" : "Success");
            answer.put("withdrawal_data", mine);
            return answer;
        });

        // get_transaction_history: the user's wallet history (joins, deposits, bonuses, withdrawals), newest first.
        s.on("get_transaction_history", call -> {
            List<JsonObject> history = new ArrayList<>();
            for (int i = s.transactions.size() - 1; i >= 0; i--) {
                JsonObject t = s.transactions.get(i);
                if (!t.get("user_id").getAsString().equals(call.userId)) {
                    continue;
                }
                boolean credit = "credit".equals(t.get("type").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("pk_transaction_id", String.valueOf(i + 1));
                row.addProperty("transaction_id", "TXN" + (i + 1));
                row.addProperty("transaction_title", t.get("description").getAsString());
                row.addProperty("transaction_type", t.get("type").getAsString());
                row.addProperty("deposit_amt", credit ? money(t.get("amount").getAsDouble()) : "0");
                row.addProperty("withdrawal_amt", credit ? "0" : money(t.get("amount").getAsDouble()));
                row.addProperty("transaction_date", t.get("date").getAsString());
                row.addProperty("match_title", StandInServer.text(t, "match_title"));
                row.addProperty("user_team_name", StandInServer.text(t, "user_team_name"));
                row.addProperty("league_title", StandInServer.text(t, "league_title"));
                history.add(row);
            }
            Map<String, Object> answer = StandInServer.status(1, history.isEmpty() ? "No transactions yet" : "Success");
            answer.put("transaction_history", history);
            answer.put("current_time", String.valueOf(StandInServer.now()));
            return answer;
        });

        // get_user_scratch_cards: the user's scratch cards, newest first, and the total won on scratched ones.
        s.on("get_user_scratch_cards", call -> {
            List<JsonObject> mine = s.entriesOf("wallet_scratch_cards", call.userId);
            Collections.reverse(mine);
            double total = mine.stream().filter(c -> !"0".equals(c.get("is_scratched").getAsString()))
                    .mapToDouble(c -> StandInServer.number(c.get("scratch_amount").getAsString())).sum();
            Map<String, Object> answer = StandInServer.status(1, mine.isEmpty() ? "No scratch cards yet" : "Success");
            answer.put("scratch_card_data", mine);
            answer.put("total_scratched_amount", money(total));
            answer.put("current_time", String.valueOf(StandInServer.now()));
            return answer;
        });

        // update_user_scratch_card: the user scratched their card scratch_card_id; its amount goes to the bonus.
        s.on("update_user_scratch_card", call -> {
            JsonObject card = null;
            for (JsonObject c : s.entriesOf("wallet_scratch_cards", call.userId)) {
                if (c.get("scratch_card_id").getAsString().equals(call.field("scratch_card_id"))) {
                    card = c;
                }
            }
            if (card == null || !"0".equals(card.get("is_scratched").getAsString())) {
                return StandInServer.status(0, card == null ? "No such scratch card" : "Already scratched");
            }
            double amount = StandInServer.number(card.get("scratch_amount").getAsString());
            if (StandInServer.number(call.field("amount")) != amount) {
                return StandInServer.status(0, "Wrong amount for this scratch card");
            }
            card.addProperty("is_scratched", "1");
            if (amount > 0) {
                s.addToWallet(call.userId, "bonus_amount", amount);
                s.record(call.userId, "credit", amount, "Scratch card reward");
            }
            return StandInServer.status(1, "Reward added to your wallet");
        });

        // use_promotional_code: a promo coupon_code, once per user, adds its amount to the bonus.
        s.on("use_promotional_code", call -> {
            JsonObject promo = coupon(s, "wallet_promo_codes", call.field("coupon_code"));
            if (s.user(call) == null || promo == null) {
                return StandInServer.status(0, s.user(call) == null ? "Please log in" : "Invalid coupon code");
            }
            if (!promo.has("used_by")) {
                promo.add("used_by", new JsonArray());
            }
            if (promo.getAsJsonArray("used_by").contains(new JsonPrimitive(call.userId))) {
                return StandInServer.status(0, "You have already used this coupon");
            }
            promo.getAsJsonArray("used_by").add(call.userId);
            double amount = promo.get("amount").getAsDouble();
            s.addToWallet(call.userId, "bonus_amount", amount);
            s.record(call.userId, "credit", amount, "Promo code " + promo.get("coupon_code").getAsString());
            return StandInServer.status(1, "\u20b9" + money(amount) + " bonus added to your wallet");
        });
    }

    /** The entry of a coupon list (wallet_offers, wallet_promo_codes) with the code (any case), or null. */
    private static JsonObject coupon(StandInServer s, String list, String code) {
        for (JsonElement o : s.data.getAsJsonArray(list)) {
            if (o.getAsJsonObject().get("coupon_code").getAsString().equalsIgnoreCase(code)) {
                return o.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Why the offer coupon doesn't fit the amount, or null when it does: a type "2" offer fits only
     * its exact amount, any other at least its amount.
     */
    private static String couponProblem(StandInServer s, String code, double amount) {
        JsonObject offer = coupon(s, "wallet_offers", code);
        if (offer == null) {
            return "Invalid coupon code";
        }
        double needed = StandInServer.number(offer.get("amount").getAsString());
        if ("2".equals(offer.get("coupon_type").getAsString()) ? amount != needed : amount < needed) {
            return "This coupon is for " + ("2".equals(offer.get("coupon_type").getAsString()) ? "exactly" : "at least")
                    + " \u20b9" + money(needed);
        }
        return null;
    }

    /** The offer's bonus on the amount: type "2" its flat bonus, else bonus percent capped at max_bonus. */
    private static double couponBonus(JsonObject offer, double amount) {
        double bonus = StandInServer.number(offer.get("bonus").getAsString());
        if ("2".equals(offer.get("coupon_type").getAsString())) {
            return bonus;
        }
        return StandInServer.cents(Math.min(amount * bonus / 100, StandInServer.number(offer.get("max_bonus").getAsString())));
    }

    /** An amount as the app's text: whole rupees without decimals, else two decimals. */
    private static String money(double amount) {
        double c = StandInServer.cents(amount);
        return c == Math.rint(c) ? String.valueOf((long) c) : String.format(java.util.Locale.US, "%.2f", c);
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
