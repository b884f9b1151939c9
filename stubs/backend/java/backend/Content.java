// Stand-in of the app's backend: notes, capsules, study materials, current affairs, notifications, update history and bookmark lists.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static backend.StandInBackend.fail;
import static backend.StandInBackend.num;
import static backend.StandInBackend.ok;

/**
 * Notes and capsules belong to a subject through sub_id; status 1 (the "All in" header) takes the
 * subject's children in too. Lists are paged by row (page number, 20 a page; a page past the end
 * is empty); a filter that matches nothing answers result null. Seed "day" fields are days from
 * today. Current affairs are filtered by first_date and second_date (dd-MM-yyyy, either may be
 * missing), in seed order. Bookmark lists read the bookmarks that get_bookmark keeps (Papers):
 * type 3 capsules, 6 notes, 5 videos, 7 classes, any other type the questions.
 */
class Content {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter ASKED = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private final StandInBackend backend;

    Content(StandInBackend backend) {
        this.backend = backend;
    }

    Object route(String path, Map<String, String> f) {
        int userId = num(f, "user_id");
        switch (path) {
            case "Question/get_notes":
                return page(inSubject("notes", f), num(f, "row"), n -> item(n, "id", "", userId, 6));
            case "Question/get_capsule":
                List<JsonObject> capsules = new ArrayList<>();
                for (JsonObject c : inSubject("capsules", f))
                    if (!c.has("institute_id") || c.get("institute_id").getAsInt() == num(f, "institute_id")) capsules.add(c);
                return page(capsules, num(f, "row"), c -> item(c, "capsules_id", "", userId, 3));
            case "Question/get_study_material":
                List<JsonObject> materials = new ArrayList<>();
                for (JsonObject m : backend.all("study_materials"))
                    if (m.get("institute_id").getAsInt() == num(f, "institute_id") && date(m).equals(f.get("date")))
                        materials.add(m);
                return page(materials, 0, m -> item(m, null, "", userId, 0));
            case "Question/get_current_affair_date":
                return currentAffairs(f.get("first_date"), f.get("second_date"));
            case "Question/get_current_affair_questions":
                for (JsonObject a : backend.all("current_affairs"))
                    if (a.get("id").getAsInt() == num(f, "id")) return ok("result", a.get("questions"));
                return fail("Unknown current affair");
            case "Notification/notifications_get":
                List<JsonObject> notes = new ArrayList<>();
                for (JsonObject n : backend.all("notifications"))
                    if (n.get("institute_id").getAsInt() == 0 || n.get("institute_id").getAsInt() == num(f, "institute_id"))
                        notes.add(n);
                return page(notes, 0, n -> n);
            case "Question/get_updates_list":
                return page(backend.all("updates"), num(f, "row"), u -> u);
            case "Question/get_bookmark_list":
                return bookmarks("", userId, num(f, "type"));
            case "Preliminary/get_bookmark_list":
                return bookmarks("prelims:", userId, num(f, "type"));
            default:
                return null;
        }
    }

    /** The seed entries of key whose sub_id is the posted subject, or with status 1 one of its children. */
    private List<JsonObject> inSubject(String key, Map<String, String> f) {
        int subject = num(f, "subject");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : backend.all(key)) {
            int subId = o.get("sub_id").getAsInt();
            if (subId == subject || num(f, "status") == 1 && parent(subId) == subject) list.add(o);
        }
        return list;
    }

    private int parent(int subId) {
        for (JsonObject s : backend.all("content_subjects"))
            if (s.get("sub_id").getAsInt() == subId) return s.get("parent").getAsInt();
        return -1;
    }

    /** A seed entry as a row, with the user's bookmark_status when idKey names its id. */
    private Map<String, Object> item(JsonObject o, String idKey, String prefix, int userId, int type) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) row.put(e.getKey(), e.getValue());
        if (idKey != null)
            row.put("bookmark_status", backend.papers.bookmarked(prefix, userId, type, o.get(idKey).getAsInt()) ? 1 : 0);
        return row;
    }

    private Map<String, Object> currentAffairs(String first, String second) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : backend.all("current_affairs")) {
            String date = date(a);
            if (first != null && !first.isEmpty() && date.compareTo(LocalDate.parse(first, ASKED).format(DAY)) < 0) continue;
            if (second != null && !second.isEmpty() && date.compareTo(LocalDate.parse(second, ASKED).format(DAY)) > 0) continue;
            list.add(a);
        }
        return page(list, 0, a -> {
            Map<String, Object> row = item(a, null, "", 0, 0);
            row.put("date", date(a));
            return row;
        });
    }

    /** The user's bookmarks of one type, looked up in the content they point at. */
    private Map<String, Object> bookmarks(String prefix, int userId, int type) {
        String key = type == 3 ? "capsules" : type == 6 ? "notes" : type == 5 ? "videos" : type == 7 ? "classes" : "questions";
        String idKey = type == 3 ? "capsules_id" : "id";
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject o : backend.seed.has(key) ? backend.all(key) : new ArrayList<JsonObject>()) {
            int id = o.get(idKey).getAsInt();
            if (!backend.papers.bookmarked(prefix, userId, type, id)) continue;
            Map<String, Object> row = item(o, null, prefix, userId, type);
            row.put("id", id);
            row.put("id_of_con", id);
            row.put("user_id", userId);
            row.put("type", type);
            row.put("bookmark_type", type);
            list.add(row);
        }
        return ok("result", list.isEmpty() ? null : list);
    }

    private static String date(JsonObject o) {
        return LocalDate.now().plusDays(o.get("day").getAsInt()).format(DAY);
    }

    private <T> Map<String, Object> page(List<JsonObject> list, int row, Function<JsonObject, T> shape) {
        if (list.isEmpty()) return ok("result", null);
        List<T> rows = new ArrayList<>();
        for (JsonObject o : StandInBackend.page(list, row)) rows.add(shape.apply(o));
        return ok("result", rows);
    }
}
