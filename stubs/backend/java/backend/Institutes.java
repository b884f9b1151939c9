// Stand-in of the app's backend: the institute's profile, its home page (my institute), its capsules and its gallery.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.StandInBackend.fail;
import static backend.StandInBackend.num;
import static backend.StandInBackend.ok;

/**
 * An institute's pages come from its seed "institute_pages" entry and its name from "institutes".
 * Its achievements are the seed "achievements" of that institute; its model exams are its
 * institute (non-PSC) today_exams whose window has closed. A capsule belongs to a subject through
 * its sub_id or that sub-subject's parent in the seed "content_subjects". Its gallery is its seed
 * "institute_albums", each album shown with its first image as the cover; no rows answer result null.
 */
class Institutes {

    private final StandInBackend backend;

    Institutes(StandInBackend backend) {
        this.backend = backend;
    }

    Object route(String path, Map<String, String> f) {
        switch (path) {
            case "Question/get_institute_profile":
                return profile(num(f, "institute_id"));
            case "Question/get_institute_home":
                return home(num(f, "id"));
            case "Question/get_institute_capsule":
                return capsules(num(f, "institute_id"), num(f, "sub_id"));
            case "Question/get_institute_album":
                return gallery("institute_id", num(f, "institute_id"));
            case "Question/get_institute_gallery":
                return gallery("album_id", num(f, "album_id"));
            default:
                return null;
        }
    }

    private JsonObject page(int instituteId) {
        for (JsonElement e : backend.seed.getAsJsonArray("institute_pages"))
            if (e.getAsJsonObject().get("institute_id").getAsInt() == instituteId) return e.getAsJsonObject();
        return null;
    }

    private Object profile(int instituteId) {
        JsonObject page = page(instituteId);
        if (page == null || backend.institute(instituteId) == null) return fail("Unknown institute");
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("id", instituteId);
        details.put("name", backend.institute(instituteId).get("name").getAsString());
        for (String key : new String[]{"image", "address", "about", "number", "email"})
            details.put(key, page.get(key).getAsString());
        List<JsonObject> achievements = new ArrayList<>();
        for (JsonElement e : backend.seed.getAsJsonArray("achievements"))
            if (e.getAsJsonObject().get("institute_id").getAsInt() == instituteId) achievements.add(e.getAsJsonObject());
        List<Map<String, Object>> exams = new ArrayList<>();
        for (JsonElement e : backend.seed.getAsJsonArray("today_exams")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("psc").getAsBoolean() || o.get("institute_id").getAsInt() != instituteId
                    || backend.startedAt + o.get("end").getAsLong() * 60000L > System.currentTimeMillis()) continue;
            Map<String, Object> exam = new LinkedHashMap<>();
            exam.put("id", o.get("id").getAsInt());
            exam.put("name", o.get("name").getAsString());
            exam.put("count", o.get("total_ques").getAsString());
            exam.put("total_time", o.get("duration").getAsString());
            exams.add(exam);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", true);
        answer.put("details", details);
        answer.put("courses", page.get("courses"));
        answer.put("achievements", achievements);
        answer.put("videos", page.get("videos"));
        answer.put("exams", exams);
        return answer;
    }

    /** status is text here, as the app's model reads it; an unknown institute gets no lists. */
    private Object home(int instituteId) {
        JsonObject page = page(instituteId);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", String.valueOf(page != null));
        if (page == null) return answer;
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("image", page.get("image").getAsString());
        info.put("name", backend.institute(instituteId).get("name").getAsString());
        info.put("number", page.get("number").getAsString());
        info.put("email", page.get("email").getAsString());
        answer.put("currentaffair", page.get("current_affairs"));
        answer.put("banner", page.get("banners"));
        answer.put("news", page.get("news"));
        answer.put("info", info);
        return answer;
    }

    private Object capsules(int instituteId, int subId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : backend.seed.getAsJsonArray("institute_capsules")) {
            JsonObject o = e.getAsJsonObject();
            int capsuleSub = o.get("sub_id").getAsInt();
            if (o.get("institute_id").getAsInt() == instituteId && (capsuleSub == subId || parent(capsuleSub) == subId))
                list.add(o);
        }
        return ok("result", list);
    }

    /** By institute_id: its albums (id, name, cover); by album_id: that album's images. */
    private Object gallery(String key, int id) {
        boolean albums = key.equals("institute_id");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject album : backend.all("institute_albums")) {
            if (album.get(key).getAsInt() != id) continue;
            JsonArray images = album.getAsJsonArray("images");
            for (int i = 0; i < (albums ? 1 : images.size()); i++) {
                Map<String, Object> row = new LinkedHashMap<>();
                if (albums) {
                    row.put("album_id", album.get("album_id").getAsInt());
                    row.put("album_name", album.get("album_name").getAsString());
                }
                row.put("image", images.get(i).getAsString());
                rows.add(row);
            }
        }
        return ok("result", rows.isEmpty() ? null : rows);
    }

    /** The parent of this subject in the seed "content_subjects"; 0 for none. */
    private int parent(int subId) {
        for (JsonElement e : backend.seed.getAsJsonArray("content_subjects"))
            if (e.getAsJsonObject().get("sub_id").getAsInt() == subId) return e.getAsJsonObject().get("parent").getAsInt();
        return 0;
    }
}
