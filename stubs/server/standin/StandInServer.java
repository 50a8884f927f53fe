package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the game's backend (not rebuilt): a small HTTPS server on port 443 with a
 * self-signed certificate for service.example (service.p12 beside this file; the app pins the
 * same certificate as res/raw/dalvedor_com). It listens where the hosts file points
 * service.example. It keeps plain in-memory state seeded from data.json (and data-*.json beside it,
 * whose top-level keys are merged in) and answers the endpoints the app's jobs call, computed from
 * the requests: what a job saves, a later call returns.
 */
public class StandInServer {
    private static final String RUNNING = "standin.server";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** The seed data (data.json and data-*.json), as read at start; handlers may change it. */
    public final JsonObject data = new JsonObject();
    /** Issued session tokens and the user each belongs to. */
    public final Map<String, String> tokens = new HashMap<>();
    /**
     * Users by user_id, each with the keys of the app's user_data plus "password", seeded from
     * data "users".
     */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /**
     * Wallets by user_id: winning_amount, unutilize_amount and bonus_amount (numbers), seeded from
     * each seed user's "wallet".
     */
    public final Map<String, JsonObject> wallets = new HashMap<>();
    /** Every saved team: team_id, user_id, match_id, team_name and the team's own fields. */
    public final List<JsonObject> teams = new ArrayList<>();
    /** Every contest join: user_id, match_id, league_id, team_id. */
    public final List<JsonObject> joins = new ArrayList<>();
    /** Wallet history: user_id, type, amount, date (yyyy-MM-dd HH:mm:ss) and a description. */
    public final List<JsonObject> transactions = new ArrayList<>();
    /** The last OTP issued to each phone number or e-mail address. */
    public final Map<String, String> otps = new HashMap<>();
    /** Endpoint handlers by the path's last segment. */
    private final Map<String, Function<Call, Object>> endpoints = new HashMap<>();
    private final HttpsServer server;

    /** One request: its form fields, headers and the {version} of its path ("" for none). */
    public static class Call {
        public final Map<String, String> fields = new LinkedHashMap<>();
        public String version = "";
        public String userId = "";
        public String token = "";
        /** A token to send back in the User-Token header, if the handler issues one. */
        public String newToken;

        public String field(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }
    }

    private StandInServer() throws Exception {
        File[] files = new File("stubs/server").listFiles((dir, name) -> name.matches("data(-.*)?\\.json"));
        Arrays.sort(files);
        for (File file : files) {
            JsonObject part = GSON.fromJson(new FileReader(file, StandardCharsets.UTF_8), JsonObject.class);
            part.entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
        }
        // Match times are kept as offsets from now, so the seed stays upcoming, live or past.
        data.getAsJsonArray("matches").forEach(m -> {
            JsonObject match = m.getAsJsonObject();
            match.addProperty("match_start_time",
                    String.valueOf(now() + 60 * match.remove("start_offset_minutes").getAsLong()));
        });
        // So are banner expiries, in epoch seconds as the app reads them.
        data.getAsJsonArray("home_banners").forEach(b -> {
            JsonObject banner = b.getAsJsonObject();
            banner.addProperty("expire_date",
                    String.valueOf(now() + 60 * banner.remove("expire_offset_minutes").getAsLong()));
        });
        data.getAsJsonArray("users").forEach(u -> {
            JsonObject user = u.getAsJsonObject().deepCopy();
            wallets.put(user.get("user_id").getAsString(), user.remove("wallet").getAsJsonObject());
            users.put(user.get("user_id").getAsString(), user);
        });
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/server/service.p12")) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, "changeit".toCharArray());
        // The default TLS provider: under Robolectric that is Conscrypt, and forcing the JDK's own
        // provider there breaks TLS for the whole JVM.
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("service.example"), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        Endpoints.register(this);
    }

    /**
     * Starts a fresh server, stopping one that an earlier test (in another class loader) left
     * running: the port is JVM-wide, so the running one is kept in the system properties.
     */
    public static StandInServer start() throws Exception {
        stopRunning();
        StandInServer s = new StandInServer();
        s.server.start();
        System.getProperties().put(RUNNING, s.server);
        return s;
    }

    public static void stopRunning() {
        Object running = System.getProperties().remove(RUNNING);
        if (running instanceof HttpServer) {
            ((HttpServer) running).stop(0);
        }
    }

    public void on(String endpoint, Function<Call, Object> handler) {
        endpoints.put(endpoint, handler);
    }

    /** Issues a session token for the user; the answer carries it in the User-Token header. */
    public String issueToken(Call call, String userId) {
        call.newToken = UUID.randomUUID().toString();
        tokens.put(call.newToken, userId);
        return call.newToken;
    }

    /** The signed-in user a request is from (its User-id header), or null. */
    public JsonObject user(Call call) {
        return users.get(call.userId);
    }

    /** The user whose session the request's token is, or null. */
    public JsonObject sessionUser(Call call) {
        return users.get(tokens.get(call.token));
    }

    /** The first entry of the data list (e.g. "matches") whose key has the value, or null. */
    public JsonObject find(String list, String key, String value) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's entries (by user_id) of the data list, oldest first. */
    public List<JsonObject> entriesOf(String list, String userId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                mine.add(e.getAsJsonObject());
            }
        }
        return mine;
    }

    /** The user's wallet, created empty for a user who has none yet. */
    public JsonObject wallet(String userId) {
        return wallets.computeIfAbsent(userId, id -> {
            JsonObject w = new JsonObject();
            w.addProperty("winning_amount", 0);
            w.addProperty("unutilize_amount", 0);
            w.addProperty("bonus_amount", 0);
            return w;
        });
    }

    /** Adds the amount (negative: takes it) to a balance of the user's wallet, in whole paise. */
    public void addToWallet(String userId, String balance, double amount) {
        JsonObject wallet = wallet(userId);
        wallet.addProperty(balance, cents(wallet.get(balance).getAsDouble() + amount));
    }

    /** Adds an entry, dated now, to the user's wallet history (transactions). */
    public void record(String userId, String type, double amount, String description) {
        JsonObject t = new JsonObject();
        t.addProperty("user_id", userId);
        t.addProperty("type", type);
        t.addProperty("amount", cents(amount));
        t.addProperty("date", date(now()));
        t.addProperty("description", description);
        transactions.add(t);
    }

    /** Issues a fresh six-digit OTP for the phone number or e-mail address and keeps it. */
    public String issueOtp(String receiver) {
        String otp = String.valueOf(100000 + new java.util.Random().nextInt(900000));
        otps.put(receiver, otp);
        return otp;
    }

    /** Whether otp is the one last issued to receiver; a matching OTP is used up. */
    public boolean useOtp(String receiver, String otp) {
        return !otp.isEmpty() && otp.equals(otps.get(receiver)) && otps.remove(receiver) != null;
    }

    /** Now, in epoch seconds, the clock every answer's current_time and match times use. */
    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A number from form text; empty or not a number gives 0. */
    public static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An amount rounded to whole paise. */
    public static double cents(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    /** A time (epoch seconds) as the app's dates: yyyy-MM-dd HH:mm:ss. */
    public static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    /** A text field of a JSON object, "" when absent or null. */
    public static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** A plain answer: status_id and status_msg (a handler adds its fields). */
    public static Map<String, Object> status(int id, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status_id", id);
        answer.put("status_msg", msg);
        return answer;
    }

    /** A user_data answer: status 1, the message and the user's keys but the password. */
    public static Map<String, Object> userAnswer(JsonObject user, String msg) {
        JsonObject data = user.deepCopy();
        data.remove("password");
        Map<String, Object> answer = status(1, msg);
        answer.put("user_data", data);
        return answer;
    }

    private void handle(HttpExchange exchange) {
        try {
            String path = exchange.getRequestURI().getPath();
            String[] parts = path.replaceFirst("^/api/", "").split("/");
            Call call = new Call();
            if (parts.length == 3) {
                call.version = parts[0];
            }
            byte[] raw = readAll(exchange.getRequestBody());
            String type = value(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) {
                readParts(raw, type.replaceFirst(".*boundary=", ""), call.fields);
            }
            String body = type.startsWith("multipart/") ? "" : new String(raw, StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    call.fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            call.userId = value(exchange.getRequestHeaders().getFirst("User-id"));
            call.token = value(exchange.getRequestHeaders().getFirst("User-Token"));
            Function<Call, Object> handler = endpoints.get(parts[parts.length - 1]);
            int code = 200;
            Object answer;
            if (!call.token.isEmpty() && !tokens.containsKey(call.token)) {
                code = 401;
                answer = status(0, "Session expired");
            } else if (handler == null) {
                code = 404;
                answer = status(0, "Unknown endpoint " + path);
            } else {
                answer = handler.apply(call);
            }
            byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            if (call.newToken != null) {
                exchange.getResponseHeaders().set("User-Token", call.newToken);
            }
            exchange.sendResponseHeaders(code, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            exchange.close();
        }
    }

    /**
     * A multipart/form-data body (a file upload) as fields: each text part a field, each file part
     * "name" (its bytes in base64) and "name_filename".
     */
    private static void readParts(byte[] body, String boundary, Map<String, String> fields) {
        // ISO-8859-1 keeps one char per byte, so file parts come back byte for byte.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, head));
            if (!name.find()) {
                continue;
            }
            byte[] content = part.substring(head + 4, Math.max(head + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
            if (file.find()) {
                fields.put(name.group(1), java.util.Base64.getEncoder().encodeToString(content));
                fields.put(name.group(1) + "_filename", file.group(1));
            } else {
                fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static String value(String s) {
        return s == null ? "" : s;
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
