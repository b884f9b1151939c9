// Stand-in of the app's backend: practice papers, answer review lists and subject-wise summaries.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.StandInBackend.num;
import static backend.StandInBackend.ok;

/**
 * Papers: the seed's practice_papers by level (Exams) or preliminary type (10 OMR, 12 plus two,
 * 13 degree), and a previous paper's questions by exam, year and district (pq_papers); each paper
 * served gets a new exam id, so each attempt is stored apart. A paper that matches nothing answers
 * result null. Review lists and subject-wise summaries grade each question by exact option text
 * against the seed's answer: the posted result list when there is one, else the user's latest
 * stored attempt at the exam id (TodayExams).
 */
class PracticePapers {

    private final StandInBackend backend;
    private final TodayExams exams;
    private int servedPapers = 5000;

    PracticePapers(StandInBackend backend, TodayExams exams) {
        this.backend = backend;
        this.exams = exams;
    }

    Object route(String path, Map<String, String> f) {
        boolean psc = path.startsWith("Psc_exam/");
        switch (path) {
            case "Exams/get_practice_question":
                return paper("level", num(f, "level"));
            case "Preliminary/get_omr_question":
                return paper("type", 10);
            case "Preliminary/get_plustwo_omr_question":
                return paper("type", 12);
            case "Preliminary/get_degree_omr_question":
                return paper("type", 13);
            case "Exams/get_pq_omr":
                return pqPaper(f.get("exam"), f.get("year"), f.get("dist"));
            case "Question/get_correct_ans_list":
            case "Psc_exam/get_correct_ans_list":
                return review(rows(psc, f, num(f, "user_id")), 1);
            case "Question/get_wrong_ans_list":
            case "Psc_exam/get_wrong_ans_list":
                return review(rows(psc, f, num(f, "user_id")), 0);
            case "Question/get_skipped_list":
            case "Psc_exam/get_skipped_list":
                return review(rows(psc, f, num(f, "user_id")), 2);
            case "Exams/get_summary_parent":
            case "Psc_exam/get_summary_parent":
                return subjects(exams.latest(psc, num(f, "id"), f.get("exam_id")), 0);
            case "Exams/get_summary_sub":
            case "Psc_exam/get_summary_sub":
                return subjects(exams.latest(psc, num(f, "user_id"), f.get("exam_id")), num(f, "parent_id"));
            case "Exams/get_summary_parent_details":
            case "Psc_exam/get_summary_parent_details":
                return details(exams.latest(psc, num(f, "id"), f.get("exam_id")), "top_parent", num(f, "top_parent"));
            case "Exams/get_summary_sub_details":
            case "Psc_exam/get_summary_sub_details":
                return details(exams.latest(psc, num(f, "user_id"), f.get("exam_id")), "sub_id", num(f, "sub_id"));
            default:
                return null;
        }
    }

    /** The questions as the app reads a paper's rows: the question's fields with its id as id. */
    private Map<String, Object> served(List<Integer> ids, String name) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int id : ids) {
            Map<String, Object> row = TodayExams.question(exams.questions.get(id));
            row.put("id", id);
            rows.add(row);
        }
        Map<String, Object> answer = ok("result", rows.isEmpty() ? null : rows);
        answer.put("exam_id", String.valueOf(++servedPapers));
        answer.put("exam_name", name);
        return answer;
    }

    private static List<Integer> ids(JsonObject paper) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : paper.getAsJsonArray("questions")) ids.add(e.getAsInt());
        return ids;
    }

    private Map<String, Object> paper(String key, int value) {
        for (JsonElement e : backend.seed.getAsJsonArray("practice_papers")) {
            JsonObject p = e.getAsJsonObject();
            if (p.has(key) && p.get(key).getAsInt() == value) return served(ids(p), p.get("name").getAsString());
        }
        return served(new ArrayList<>(), null);
    }

    private Map<String, Object> pqPaper(String exam, String year, String dist) {
        List<Integer> ids = new ArrayList<>();
        String name = null;
        if (backend.seed.has("pq_papers")) {
            for (JsonElement e : backend.seed.getAsJsonArray("pq_papers")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("exam_id").getAsString().equals(exam) && p.get("year_id").getAsString().equals(year)
                        && p.get("dist_id").getAsString().equals(dist)) {
                    ids.addAll(ids(p));
                    name = p.get("exam").getAsString() + " " + p.get("year").getAsString();
                }
            }
        }
        return served(ids, name);
    }

    /** [question id, selected] of each question: from the posted result, else the stored attempt. */
    private List<Object[]> rows(boolean psc, Map<String, String> f, int userId) {
        List<Object[]> rows = new ArrayList<>();
        String result = f.get("result");
        if (result != null && result.trim().startsWith("[")) {
            for (JsonElement e : new JsonParser().parse(result).getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject();
                JsonElement sel = row.get("selected");
                rows.add(new Object[] {row.get("question_id").getAsInt(), sel == null || sel.isJsonNull() ? null : sel.getAsString()});
            }
        } else {
            TodayExams.Attempt a = exams.latest(psc, userId, f.get("exam_id"));
            if (a != null) for (Map<String, Object> row : a.rows) rows.add(new Object[] {row.get("question_id"), row.get("selected")});
        }
        return rows;
    }

    /** 1 correct (the selected text is the answer), 0 wrong, 2 skipped. */
    static int status(JsonObject q, String selected) {
        if (selected == null || selected.isEmpty() || selected.equals("null")) return 2;
        return selected.equals(q.get("answer").getAsString()) ? 1 : 0;
    }

    private Map<String, Object> review(List<Object[]> rows, int wanted) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] row : rows) {
            JsonObject q = exams.questions.get((Integer) row[0]);
            if (q == null || status(q, (String) row[1]) != wanted) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("question", q.get("question").getAsString());
            for (int i = 0; i < 4; i++) item.put("option" + (i + 1), q.getAsJsonArray("options").get(i).getAsString());
            item.put("answer", q.get("answer").getAsString());
            item.put("selected", wanted == 2 ? null : row[1]);
            item.put("description", q.get("description").getAsString());
            list.add(item);
        }
        return ok("result", list);
    }

    /** The seed subject or sub-subject with this id as {sub_id, subject}. */
    private Map<String, Object> subject(int id) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("sub_id", id);
        for (JsonElement e : backend.seed.getAsJsonArray("subjects")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("id").getAsInt() == id) row.put("subject", s.get("name").getAsString());
            for (JsonElement c : s.getAsJsonArray("sub_subjects"))
                if (c.getAsJsonObject().get("id").getAsInt() == id) row.put("subject", c.getAsJsonObject().get("name").getAsString());
        }
        return row;
    }

    /** The attempt's subjects (parent 0) or one subject's sub-subjects, in question order. */
    private Map<String, Object> subjects(TodayExams.Attempt a, int parent) {
        if (a == null) return StandInBackend.fail("No attempt of this exam");
        Map<Integer, Map<String, Object>> list = new LinkedHashMap<>();
        for (Map<String, Object> row : a.rows) {
            int top = (Integer) row.get("top_parent");
            int id = parent == 0 ? top : (Integer) row.get("sub_id");
            if ((parent == 0 || top == parent) && !list.containsKey(id)) list.put(id, subject(id));
        }
        return ok("result", new ArrayList<>(list.values()));
    }

    /** Counts, mark, time and band of the attempt's questions whose key field is id. */
    private Map<String, Object> details(TodayExams.Attempt a, String key, int id) {
        if (a == null) return StandInBackend.fail("No attempt of this exam");
        int total = 0, correct = 0, wrong = 0, skip = 0;
        long time = 0;
        for (Map<String, Object> row : a.rows) {
            if ((Integer) row.get(key) != id) continue;
            total++;
            int status = (Integer) row.get("q_status");
            if (status == 1) correct++;
            else if (status == 0) wrong++;
            else skip++;
            time += (Long) row.get("time_taken");
        }
        Map<String, Object> result = new LinkedHashMap<>();
        double mark = TodayExams.round(correct * a.right + wrong * a.wrongMark);
        result.put("total_qs", total);
        result.put("correct", correct);
        result.put("skip", skip);
        result.put("wrong", wrong);
        result.put("mark", mark);
        result.put("time", time);
        result.put("p_status", TodayExams.band(mark, total * a.right));
        return ok("result", result);
    }
}
