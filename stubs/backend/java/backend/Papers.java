// Stand-in of the app's backend: sub-subjects, previous question papers, SCERT lessons, questions and answers, preliminary questions, related answers and bookmarks.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import static backend.StandInBackend.fail;
import static backend.StandInBackend.num;
import static backend.StandInBackend.ok;
import static backend.StandInBackend.page;

/**
 * Lists are filtered by the posted fields and paged by row (page number, 20 a page; a page past
 * the end is empty). A filter that matches nothing answers result null. A question belongs to a
 * subject through its sub_id or its top_parent; questions without "level" or "class" serve every
 * level or class. get_bookmark toggles the user's bookmark and answers the new state.
 */
class Papers {

    private final StandInBackend backend;
    private final Set<String> bookmarks = new HashSet<>();

    Papers(StandInBackend backend) {
        this.backend = backend;
    }

    Object route(String path, Map<String, String> f) {
        switch (path) {
            case "Question/get_sub_subjects":
                return subjects(num(f, "subject"), num(f, "type"), num(f, "class"), num(f, "institute_id"));
            case "Preliminary/get_sub_subjects":
                return subjects(num(f, "subject"), num(f, "type"), 0, 0);
            case "Question/get_pq_exam":
                return names(papers(null, null, f.get("sub_id"), num(f, "level")), "exam_id", "exam");
            case "Question/get_pq_year":
                return names(papers(f.get("exam_id"), null, f.get("sub_id"), 0), "year_id", "year");
            case "Question/get_pq_district":
                return names(papers(f.get("exam_id"), f.get("year_id"), f.get("sub_id"), 0), "dist_id", "district");
            case "Question/get_pq_questions":
            case "Question/get_pq_subwise_questions":
                return pqQuestions(f);
            case "Question/get_question":
                return qna(f, "level", num(f, "level"), 1, 4, "");
            case "Question/get_scert":
                return qna(f, "class", num(f, "class"), num(f, "status"), 1, "");
            case "Preliminary/get_preliminary":
                return qna(f, "level", 0, num(f, "status"), num(f, "type"), "prelims:");
            case "Question/answer_related":
                return related(f.get("answer"));
            case "Question/get_bookmark":
                return toggle("", num(f, "user_id"), num(f, "type"), num(f, "con_id"));
            case "Preliminary/get_bookmark":
                return toggle("prelims:", num(f, "user_id"), num(f, "type"), num(f, "con_id"));
            default:
                return null;
        }
    }

    /** Whether the user has bookmarked the content (prefix "" or "prelims:"). */
    boolean bookmarked(String prefix, int userId, int type, int conId) {
        return bookmarks.contains(prefix + userId + ":" + type + ":" + conId);
    }

    private Map<String, Object> toggle(String prefix, int userId, int type, int conId) {
        if (backend.users.get(userId) == null) return fail("Unknown user");
        String key = prefix + userId + ":" + type + ":" + conId;
        if (!bookmarks.remove(key)) bookmarks.add(key);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("id_of_con", conId);
        result.put("status", bookmarks.contains(key) ? 1 : 0);
        return ok("result", result);
    }

    private static boolean has(JsonObject o, String key, int value) {
        if (!o.has(key)) return true;
        for (JsonElement e : o.getAsJsonArray(key)) if (e.getAsInt() == value) return true;
        return false;
    }

    /** The children of subject (0: the top level) shown under menu type and class. */
    private Map<String, Object> subjects(int parent, int type, int cls, int instituteId) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<JsonObject> subjects = backend.all("content_subjects");
        for (JsonObject s : subjects) {
            if (s.get("parent").getAsInt() != parent || !has(s, "types", type)) continue;
            if (cls != 0 && !has(s, "classes", cls)) continue;
            if (s.has("institute_id") && s.get("institute_id").getAsInt() != instituteId) continue;
            int id = s.get("sub_id").getAsInt();
            int sub = 0;
            for (JsonObject c : subjects)
                if (c.get("parent").getAsInt() == id && has(c, "types", type)) sub = 1;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("sub_id", id);
            row.put("sub", sub);
            row.put("sub_name", s.get("sub_name").getAsString());
            row.put("icon", s.get("icon").getAsString());
            list.add(row);
        }
        return ok("result", list.isEmpty() ? null : list);
    }

    private JsonObject question(int id) {
        for (JsonObject q : backend.all("questions")) if (q.get("id").getAsInt() == id) return q;
        return null;
    }

    private static boolean inSubject(JsonObject q, String subId) {
        if (subId == null || subId.isEmpty()) return true;
        int sub = Integer.parseInt(subId.trim());
        return q.get("sub_id").getAsInt() == sub || q.get("top_parent").getAsInt() == sub;
    }

    private List<JsonObject> questionsOf(JsonObject paper, String subId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : paper.getAsJsonArray("questions")) {
            JsonObject q = question(e.getAsInt());
            if (q != null && inSubject(q, subId)) list.add(q);
        }
        return list;
    }

    private static boolean same(JsonObject paper, String key, String wanted) {
        return wanted == null || wanted.isEmpty() || paper.get(key).getAsString().equals(wanted.trim());
    }

    /** Papers of the exam, year, level (0: any) that hold a question of the subject. */
    private List<JsonObject> papers(String examId, String yearId, String subId, int level) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : backend.all("pq_papers")) {
            if (!same(p, "exam_id", examId) || !same(p, "year_id", yearId)) continue;
            if (level != 0 && p.get("level").getAsInt() != level) continue;
            if (!questionsOf(p, subId).isEmpty()) list.add(p);
        }
        return list;
    }

    private static Map<String, Object> names(List<JsonObject> papers, String idKey, String nameKey) {
        Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
        for (JsonObject p : papers) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", p.get(idKey).getAsString());
            row.put("name", p.get(nameKey).getAsString());
            rows.put(p.get(idKey).getAsString(), row);
        }
        return ok("result", rows.isEmpty() ? null : new ArrayList<>(rows.values()));
    }

    private Map<String, Object> pqQuestions(Map<String, String> f) {
        int userId = num(f, "user_id");
        List<JsonObject> questions = new ArrayList<>();
        int deleted = 0, total = 0;
        for (JsonObject p : backend.all("pq_papers")) {
            if (!same(p, "exam_id", f.get("exam_id")) || !same(p, "year_id", f.get("year_id"))
                    || !same(p, "dist_id", f.get("dist_id"))) continue;
            List<JsonObject> of = questionsOf(p, f.get("sub_id"));
            if (of.isEmpty()) continue;
            questions.addAll(of);
            deleted += p.get("deleted_questions").getAsInt();
            total += p.get("total_mark").getAsInt();
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject q : page(questions, num(f, "row"))) {
            rows.add(row(q, bookmarked("", userId, 2, q.get("id").getAsInt())));
        }
        Map<String, Object> answer = ok("result", questions.isEmpty() ? null : rows);
        answer.put("deleted_questions", deleted);
        answer.put("total_mark", total);
        return answer;
    }

    /** A question row with the keys of both QnAResult and Pq_Questions_Result. */
    private static Map<String, Object> row(JsonObject q, boolean bookmarked) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", q.get("id").getAsInt());
        row.put("question", q.get("question").getAsString());
        row.put("answer", q.get("answer").getAsString());
        row.put("description", q.get("description").getAsString());
        row.put("image", q.has("image") ? q.get("image").getAsString() : "");
        row.put("solution_image", "");
        row.put("formula_status", q.has("formula_status") ? q.get("formula_status").getAsInt() : 0);
        row.put("bookmark_status", bookmarked ? 1 : 0);
        row.put("top_parent", q.get("top_parent").getAsInt());
        row.put("question_type", 1);
        Map<String, Object> options = new LinkedHashMap<>();
        JsonArray texts = q.getAsJsonArray("options");
        for (int i = 0; i < texts.size(); i++) options.put("option" + (i + 1), texts.get(i).getAsString());
        row.put("options", options);
        return row;
    }

    /**
     * Questions of a subject (status 1: with its sub-subjects' questions through top_parent) at
     * a level or class; rows carry bookmarkType as bookmark_type.
     */
    private Map<String, Object> qna(Map<String, String> f, String key, int value, int status, int bookmarkType, String prefix) {
        int subject = num(f, "subject"), userId = num(f, "user_id");
        List<JsonObject> questions = new ArrayList<>();
        for (JsonObject q : backend.all("questions")) {
            boolean inSubject = q.get("sub_id").getAsInt() == subject
                    || status == 1 && q.get("top_parent").getAsInt() == subject;
            String plural = key.equals("class") ? "classes" : "levels";
            if (inSubject && (value == 0 || has(q, plural, value))) questions.add(q);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject q : page(questions, num(f, "row"))) {
            int id = q.get("id").getAsInt();
            Map<String, Object> row = row(q, bookmarked(prefix, userId, bookmarkType, id));
            row.put("bookmark_type", bookmarkType);
            rows.add(row);
        }
        return ok("result", questions.isEmpty() ? null : rows);
    }

    /** Questions whose answer or question holds the answer as a whole word, ignoring case. */
    private Map<String, Object> related(String answer) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String wanted = answer == null ? "" : answer.trim();
        Pattern word = Pattern.compile("(?<!\\w)" + Pattern.quote(wanted) + "(?!\\w)", Pattern.CASE_INSENSITIVE);
        for (JsonObject q : backend.all("questions")) {
            if (wanted.isEmpty()) break;
            if (word.matcher(q.get("answer").getAsString()).find() || word.matcher(q.get("question").getAsString()).find()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("question", q.get("question").getAsString());
                row.put("answer", q.get("answer").getAsString());
                rows.add(row);
            }
        }
        return ok("result", rows.isEmpty() ? null : rows);
    }
}
