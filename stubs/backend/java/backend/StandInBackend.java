// Stand-in of the app's backend: a small HTTP server on loopback answering PscGuidanceApi's form POSTs from stubs/backend/seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Serves the app's endpoints on 127.0.0.1. The seed is read from stubs/backend/seed.json, relative
 * to the working directory (the project root); every write stays in this instance's memory, so
 * each start() begins from the seed again. Requests whose x-api-key differs from the seed's
 * api_key get HTTP 401.
 */
public class StandInBackend {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** A user: from the seed, or made when a new number passes the OTP check. */
    static class User {
        int id;
        String mobile;
        String name;
        int instituteId;
        String token;
        String fcm;
    }

    final JsonObject seed;
    final long startedAt = System.currentTimeMillis() / 1000 * 1000;
    final Map<Integer, User> users = new LinkedHashMap<>();
    private final String apiKey;
    private final Map<String, String> otps = new HashMap<>();
    private final Set<Integer> paid = new HashSet<>();
    private final Random random = new Random();
    final TodayExams exams;
    final Papers papers;
    private final PracticePapers practice;
    private final Institutes institutes;
    final Content content;
    private final ExamRecords records;
    private final HomeData home;
    private final Media media;
    private HttpServer server;

    private StandInBackend() throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get("stubs/backend/seed.json"))) {
            seed = new JsonParser().parse(in).getAsJsonObject();
        }
        apiKey = seed.get("api_key").getAsString();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsInt();
            u.mobile = o.get("mobile").getAsString();
            u.name = o.get("name").getAsString();
            u.instituteId = o.get("institute_id").getAsInt();
            users.put(u.id, u);
        }
        exams = new TodayExams(this);
        papers = new Papers(this);
        practice = new PracticePapers(this, exams);
        institutes = new Institutes(this);
        content = new Content(this);
        records = new ExamRecords(this, exams);
        home = new HomeData(this);
        media = new Media(this);
    }

    /** Binds 127.0.0.1:port and serves until stop(). */
    public static StandInBackend start(int port) {
        try {
            StandInBackend backend = new StandInBackend();
            backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            backend.server.createContext("/", backend::handle);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** The seed's entries under this key. */
    List<JsonObject> all(String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) list.add(e.getAsJsonObject());
        return list;
    }

    /** The OTP last made for this number (the stand-in's SMS gateway), or null. */
    public synchronized String lastOtp(String mobile) {
        return otps.get(mobile);
    }

    /** The only way a user becomes paid; every user is unpaid otherwise. */
    public synchronized void markPaid(int userId) {
        paid.add(userId);
    }

    synchronized boolean isPaid(int userId) {
        return paid.contains(userId);
    }

    public synchronized String fcmToken(int userId) {
        User u = users.get(userId);
        return u == null ? null : u.fcm;
    }

    /** The session token last given to the user by otp_check11 or userRegx. */
    public synchronized String sessionToken(int userId) {
        User u = users.get(userId);
        return u == null ? null : u.token;
    }

    public synchronized String userName(int userId) {
        User u = users.get(userId);
        return u == null ? null : u.name;
    }

    /** Whether the user has bookmarked this content (get_bookmark's type and con_id). */
    public synchronized boolean bookmarked(int userId, int type, int conId) {
        return papers.bookmarked("", userId, type, conId);
    }

    public synchronized String lastIssue(int userId) {
        return exams.lastIssue(userId);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> form = parseForm(ex.getRequestBody());
        int code = 200;
        Object answer;
        if (!apiKey.equals(ex.getRequestHeaders().getFirst("x-api-key"))) {
            code = 401;
            answer = fail("Invalid API key");
        } else {
            try {
                synchronized (this) {
                    answer = route(path, form);
                }
                if (answer == null) {
                    code = 404;
                    answer = fail("Unknown path " + path);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                code = 500;
                answer = fail(e.toString());
            }
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private Object route(String path, Map<String, String> f) {
        switch (path) {
            case "Mobile_reg/put_otp":
            case "Mobile_reg/put_otp1":
            case "Mobile_reg/call_otp":
                return sendOtp(f.get("mobile"));
            case "Mobile_reg/otp_check11":
                // The form field otp carries the typed code and number the phone (see OtpService).
                return checkOtp(f.get("otp"), f.get("number"));
            case "Mobile_reg/userRegx":
                return register(num(f, "id"), f.get("name"), num(f, "institute_id"));
            case "Notification/fcm_update":
                return fcmUpdate(num(f, "user_id"), f.get("fcm"));
            default:
                Object answer = exams.route(path, f);
                if (answer == null) answer = papers.route(path, f);
                if (answer == null) answer = practice.route(path, f);
                if (answer == null) answer = institutes.route(path, f);
                if (answer == null) answer = content.route(path, f);
                if (answer == null) answer = records.route(path, f);
                if (answer == null) answer = home.route(path, f);
                if (answer == null) answer = media.route(path, f);
                return answer;
        }
    }

    private Map<String, Object> sendOtp(String mobile) {
        if (mobile == null || !mobile.matches("\\d{10}")) return fail("Enter a valid 10 digit mobile number");
        String otp = String.format("%04d", random.nextInt(10000));
        otps.put(mobile, otp);
        System.out.println("[stand-in SMS] OTP for " + mobile + ": " + otp);
        return ok("message", "OTP sent to " + mobile);
    }

    /** Right code of a registered user: login with a new session token; else the user registers. */
    private Map<String, Object> checkOtp(String otp, String mobile) {
        if (otp == null || mobile == null || !otp.equals(otps.get(mobile))) return fail("Invalid OTP");
        otps.remove(mobile);
        User user = null;
        for (User u : users.values()) if (u.mobile.equals(mobile)) user = u;
        if (user == null) {
            user = new User();
            user.id = users.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
            user.mobile = mobile;
            user.instituteId = -1;
            users.put(user.id, user);
        }
        Map<String, Object> answer = ok("id", user.id);
        answer.put("institute_id", user.instituteId);
        if (user.instituteId > 0) {
            user.token = UUID.randomUUID().toString();
            answer.put("action", "login");
            answer.put("token", user.token);
        } else {
            answer.put("action", "register");
        }
        answer.put("message", "OTP verified");
        return answer;
    }

    private Map<String, Object> register(int id, String name, int instituteId) {
        User user = users.get(id);
        if (user == null) return fail("Unknown user");
        if (name == null || name.trim().isEmpty()) return fail("Enter your name");
        if (institute(instituteId) == null) return fail("Invalid Referral Code");
        user.name = name.trim();
        user.instituteId = instituteId;
        user.token = UUID.randomUUID().toString();
        Map<String, Object> answer = ok("token", user.token);
        answer.put("message", "Registered");
        return answer;
    }

    private Map<String, Object> fcmUpdate(int userId, String fcm) {
        Map<String, Object> answer = new LinkedHashMap<>();
        User user = users.get(userId);
        boolean done = user != null && fcm != null && !fcm.isEmpty();
        if (done) user.fcm = fcm;
        answer.put("status", String.valueOf(done));
        answer.put("result", done ? "FCM token updated" : "Unknown user or empty token");
        return answer;
    }

    JsonObject institute(int id) {
        for (JsonElement e : seed.getAsJsonArray("institutes"))
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    static Map<String, Object> ok(String key, Object value) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", true);
        answer.put(key, value);
        return answer;
    }

    static Map<String, Object> fail(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", false);
        answer.put("message", message);
        return answer;
    }

    /** Lists are served 20 rows a page; a short or empty page ends them. */
    static final int PAGE = 20;

    /** Page row (from 0) of the list. */
    static <T> List<T> page(List<T> list, int row) {
        return list.subList(Math.min(list.size(), row * PAGE), Math.min(list.size(), row * PAGE + PAGE));
    }

    /** A form field as an int; a missing or empty field counts as 0. */
    static int num(Map<String, String> f, String key) {
        String v = f.get(key);
        return v == null || v.isEmpty() ? 0 : Integer.parseInt(v.trim());
    }

    private static Map<String, String> parseForm(InputStream in) throws IOException {
        Map<String, String> form = new HashMap<>();
        byte[] bytes = in.readAllBytes();
        for (String pair : new String(bytes, StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }
}
