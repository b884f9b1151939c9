// Stand-in of the app's backend: Home's data (user, institute, banners, events, announcements, achievements, promos, subscription, today's PSC exam).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.StandInBackend.fail;
import static backend.StandInBackend.num;

/**
 * Question/get_home_data from the seed's "home" key. Lists are the user's institute's entries;
 * events are dated "days_ago" days before the backend's start. A user is paid only when a test
 * marked it so and the seed subscription's "days" (from the backend's start) have not run out;
 * subscription_status is 1 while a paid subscription ends within seven days; preli_attend_status is 1
 * once the user has submitted a preliminary test (exam_type 11). The PSC exam is the
 * first of the seed's PSC exams, by start, that has not ended.
 */
class HomeData {

    private static final long DAY = 24L * 3600 * 1000;

    private final StandInBackend backend;
    private final JsonObject home;

    HomeData(StandInBackend backend) {
        this.backend = backend;
        this.home = backend.seed.getAsJsonObject("home");
    }

    Object route(String path, Map<String, String> f) {
        if (path.equals("Question/get_home_data")) return homeData(num(f, "id"), num(f, "institute_id"));
        return null;
    }

    private Object homeData(int userId, int instituteId) {
        StandInBackend.User user = backend.users.get(userId);
        JsonObject institute = backend.institute(instituteId);
        if (user == null || institute == null || user.instituteId != instituteId) return fail("Unknown user or institute");
        long now = System.currentTimeMillis();
        long expiry = backend.startedAt + subscriptionDays(userId) * DAY;
        boolean paid = backend.isPaid(userId) && expiry > now;

        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", true);
        Map<String, Object> app = ofInstitute("app_details", instituteId).get(0);
        app.put("app_name", institute.get("name").getAsString());
        answer.put("app_details", app);
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("id", String.valueOf(user.id));
        u.put("user_id", String.valueOf(user.id));
        u.put("user_name", user.name);
        u.put("phone", user.mobile);
        u.put("institute_id", String.valueOf(user.instituteId));
        u.put("prof_image", "user" + user.id + ".png");
        answer.put("user", u);
        answer.put("banner", ofInstitute("banners", instituteId));
        List<Map<String, Object>> events = new ArrayList<>();
        for (Map<String, Object> e : ofInstitute("current_affairs", instituteId)) {
            e.put("date", TodayExams.format("yyyy-MM-dd", new Date(backend.startedAt - ((Number) e.remove("days_ago")).longValue() * DAY)));
            events.add(e);
        }
        answer.put("currentaffair", events);
        answer.put("announcement", ofInstitute("announcements", instituteId));
        answer.put("achievements", ofInstitute(backend.seed.getAsJsonArray("achievements"), instituteId));
        answer.put("promo", ofInstitute("promos", instituteId));
        answer.put("news", new ArrayList<>());
        answer.put("allkerala_link", home.get("allkerala_link").getAsString());
        answer.put("allkerala_thumb", home.get("allkerala_thumb").getAsString());
        answer.put("y_key", home.get("y_key").getAsString());
        answer.put("g_status", home.get("version").getAsInt());
        answer.put("whats_new", StandInBackend.GSON.fromJson(home.get("whats_new"), Map.class));
        answer.put("payment_status", paid ? 1 : 0);
        answer.put("subscription_status", paid && expiry - now <= 7 * DAY ? 1 : 0);
        answer.put("exp_date", TodayExams.format("yyyy-MM-dd", new Date(expiry)));
        boolean preliAttended = false;
        for (TodayExams.Attempt a : backend.exams.attempts.values())
            preliAttended |= a.userId == userId && a.examType == 11;
        answer.put("preli_attend_status", preliAttended ? 1 : 0);
        JsonObject psc = null;
        for (JsonElement e : backend.seed.getAsJsonArray("today_exams")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("psc").getAsBoolean() && backend.exams.at(o, "end") > now
                    && (psc == null || backend.exams.at(o, "start") < backend.exams.at(psc, "start"))) psc = o;
        }
        answer.put("psc_exam", psc == null ? null : backend.exams.row(psc));
        answer.put("psc_exam_status", psc == null ? 0 : 1);
        return answer;
    }

    private long subscriptionDays(int userId) {
        for (JsonElement e : home.getAsJsonArray("subscriptions")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("user_id").getAsInt() == userId) return o.get("days").getAsLong();
        }
        return 0;
    }

    /** The seed's home entries of this kind for the institute, without their institute_id. */
    private List<Map<String, Object>> ofInstitute(String kind, int instituteId) {
        return ofInstitute(home.getAsJsonArray(kind), instituteId);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> ofInstitute(JsonArray entries, int instituteId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : entries) {
            if (e.getAsJsonObject().get("institute_id").getAsInt() != instituteId) continue;
            Map<String, Object> row = StandInBackend.GSON.fromJson(e, LinkedHashMap.class);
            row.remove("institute_id");
            rows.add(row);
        }
        return rows;
    }
}
