// Stand-in of the app's backend: today's exams, their questions, graded submissions, summaries and issue reports.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.StandInBackend.fail;
import static backend.StandInBackend.num;
import static backend.StandInBackend.ok;

/**
 * Exam windows: an exam runs from the backend's start time plus its seed "start" minutes to plus
 * its "end" minutes. Marking: each correct answer adds the exam's marking.correct, each wrong one
 * adds marking.wrong (negative, e.g. -1/3), unanswered ones add nothing; a submission that is not
 * for a seed exam (practice papers and modes) is marked as practice mode scores it, +1 correct,
 * -1/3 wrong. result_status is the band of
 * score / (questions x marking.correct): under 20% 1 Very Weak, under 40% 2 Weak, under 60% 3
 * Average, under 75% 4 Good, under 90% 5 Very Good, else 6 Excellent.
 */
class TodayExams {

    /** A graded attempt of one user at one exam, with a row per question. */
    static class Attempt {
        int correct, wrong, unanswered;
        long totalTime;
        double score, right, wrongMark;
        long avgTime;
        int resultStatus;
        List<Map<String, Object>> rows = new ArrayList<>();
        /** Who made it, when, of which exam and exam_type, and the district posted with it. */
        String kind, examId, name;
        int userId, examType, districtId;
        long at;
    }

    private final StandInBackend backend;
    final Map<Integer, JsonObject> questions = new HashMap<>();
    final Map<String, Attempt> attempts = new LinkedHashMap<>();
    private final List<String[]> issues = new ArrayList<>();

    TodayExams(StandInBackend backend) {
        this.backend = backend;
        for (JsonElement e : backend.seed.getAsJsonArray("questions"))
            questions.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
    }

    Object route(String path, Map<String, String> f) {
        switch (path) {
            case "Exams/today_exam_list":
                return list(num(f, "user_id"), num(f, "institute_id"));
            case "Question/today_exam":
                return questions(exam(num(f, "exam_id"), false), 0);
            case "Psc_exam/today_exam":
                return num(f, "user_id") == 0 ? fail("Unknown user") : questions(exam(num(f, "exam_id"), true), num(f, "user_id"));
            case "Question/get_today_exam_summaryx":
                return submit("today", f, exam(num(f, "exam_id"), false));
            case "Psc_exam/get_today_exam_summaryx":
                return submit("psc", f, exam(num(f, "exam_id"), true));
            case "Question/get_today_exam_summary_x1":
                return submit("x1", f, null);
            case "Question/get_pq_practice_summary":
                return submit("pq", f, null);
            case "Exams/get_summary_practice_exam":
                return submit("practice", f, null);
            case "Exams/get_today_exam_summary_test":
                Attempt today = attempts.get(key("today", num(f, "user_id"), f.get("exam_id")));
                return summary(today != null ? today : latest(false, num(f, "user_id"), f.get("exam_id")));
            case "Psc_exam/get_psc_exam_summary":
                return summary(attempts.get(key("psc", num(f, "user_id"), f.get("exam_id"))));
            case "Question/question_issue_report":
                return report(num(f, "user_id"), num(f, "type"), num(f, "con_id"), f.get("description"));
            default:
                return null;
        }
    }

    String lastIssue(int userId) {
        String last = null;
        for (String[] issue : issues) if (issue[0].equals(String.valueOf(userId))) last = issue[3];
        return last;
    }

    /** The seed exam (of today or of past days) with this id and kind (PSC or institute exam), or null. */
    JsonObject exam(int id, boolean psc) {
        for (JsonElement e : ExamRecords.exams(backend.seed)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("id").getAsInt() == id && o.get("psc").getAsBoolean() == psc) return o;
        }
        return null;
    }

    long at(JsonObject exam, String field) {
        return backend.startedAt + exam.get(field).getAsLong() * 60000L;
    }

    /**
     * The institute's exams, by start time; a lone id-0 row ("No Exam") when it has none. The seed's
     * today_exams are today's by their windows around now, so no calendar-day filter is applied
     * (one would drop them when a run is near midnight).
     */
    private Object list(int userId, int instituteId) {
        if (userId == 0 || instituteId == 0) return fail("Unknown user or institute");
        List<JsonObject> today = new ArrayList<>();
        for (JsonElement e : backend.seed.getAsJsonArray("today_exams")) {
            JsonObject o = e.getAsJsonObject();
            if (!o.get("psc").getAsBoolean() && o.get("institute_id").getAsInt() == instituteId) today.add(o);
        }
        today.sort((a, b) -> Long.compare(at(a, "start"), at(b, "start")));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject o : today) rows.add(row(o));
        if (rows.isEmpty()) {
            Map<String, Object> none = new LinkedHashMap<>();
            none.put("id", 0);
            none.put("name", "No Exam");
            rows.add(none);
        }
        return ok("result", rows);
    }

    /** An exam as its list row: the window as start (dateTime) and end (dateTime2, endtime). */
    Map<String, Object> row(JsonObject o) {
        Date start = new Date(at(o, "start")), end = new Date(at(o, "end"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", o.get("id").getAsInt());
        row.put("name", o.get("name").getAsString());
        row.put("date", format("yyyy-MM-dd", start));
        row.put("dateTime", format("dd.MM.yyyy, HH:mm:ss", start));
        row.put("dateTime2", format("dd.MM.yyyy, HH:mm:ss", end));
        row.put("total_ques", o.get("total_ques").getAsInt());
        row.put("total_mark", o.get("total_mark").getAsInt());
        row.put("duration", o.get("duration").getAsInt());
        row.put("endtime", format("yyyy-MM-dd HH:mm:ss", end));
        return row;
    }

    static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /** The exam's questions inside its window; outside it, or once attempted: result null. */
    private Object questions(JsonObject exam, int userId) {
        if (exam == null) return fail("Unknown exam");
        Map<String, Object> answer = ok("result", null);
        answer.put("exam_id", exam.get("id").getAsString());
        long now = System.currentTimeMillis();
        String id = exam.get("id").getAsString();
        if (now < at(exam, "start")) answer.put("message", "Exam not started yet");
        else if (now > at(exam, "end")) answer.put("message", "Exam is over");
        else if (userId != 0 && attempts.containsKey(key("psc", userId, id)))
            answer.put("message", "You have already attended this exam");
        else {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement q : exam.getAsJsonArray("questions")) list.add(question(questions.get(q.getAsInt())));
            answer.put("result", list);
            answer.put("message", null);
        }
        return answer;
    }

    static Map<String, Object> question(JsonObject q) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("question_id", q.get("id").getAsInt());
        row.put("sub_id", q.get("sub_id").getAsInt());
        row.put("top_parent", q.get("top_parent").getAsInt());
        row.put("q_type", 1);
        row.put("question", q.get("question").getAsString());
        row.put("description", q.get("description").getAsString());
        Map<String, Object> options = new LinkedHashMap<>();
        JsonArray texts = q.getAsJsonArray("options");
        for (int i = 0; i < texts.size(); i++) options.put("option" + (i + 1), texts.get(i).getAsString());
        row.put("options", options);
        row.put("answer", q.get("answer").getAsString());
        row.put("formula_status", 0);
        row.put("image", "");
        return row;
    }

    private static String key(String kind, int userId, String examId) {
        return kind + ":" + userId + ":" + examId;
    }

    /**
     * Grades the posted result list and answers with that grade; the posted counts are ignored. A
     * seed exam keeps its first attempt, the one that ranks; a practice paper keeps the latest.
     */
    private Object submit(String kind, Map<String, String> f, JsonObject exam) {
        int userId = num(f, "id");
        if (userId == 0 || !backend.users.containsKey(userId)) return fail("Unknown user");
        boolean seedExam = kind.equals("today") || kind.equals("psc");
        if (seedExam && exam == null) return fail("Unknown exam");
        String key = key(kind, userId, f.get("exam_id"));
        Attempt attempt = grade(f.get("result"), exam, num(f, "time"));
        if (!attempts.containsKey(key) || !seedExam) {
            attempts.remove(key);
            attempt.kind = kind;
            attempt.userId = userId;
            attempt.examId = f.get("exam_id");
            attempt.name = exam != null ? exam.get("name").getAsString() : f.getOrDefault("exam_name", "Practice");
            attempt.examType = num(f, "exam_type");
            attempt.districtId = num(f, "district_id");
            attempt.at = System.currentTimeMillis();
            attempts.put(key, attempt);
        }
        Map<String, Object> answer = ok("result_status", attempt.resultStatus);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("score", attempt.score);
        result.put("avg_time", attempt.avgTime);
        answer.put("result", result);
        answer.put("parentwise", new ArrayList<>());
        answer.put("summery_parent", new ArrayList<>());
        return answer;
    }

    private Attempt grade(String resultJson, JsonObject exam, long time) {
        Map<Integer, String> selected = new LinkedHashMap<>();
        Map<Integer, Long> times = new HashMap<>();
        if (resultJson != null && !resultJson.isEmpty()) {
            for (JsonElement e : new JsonParser().parse(resultJson).getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject();
                int id = row.get("question_id").getAsInt();
                JsonElement sel = row.get("selected");
                selected.put(id, sel == null || sel.isJsonNull() ? null : sel.getAsString());
                JsonElement t = row.get("time_taken");
                times.put(id, t == null || t.isJsonNull() ? 0L : t.getAsLong());
            }
        }
        List<Integer> ids = new ArrayList<>();
        if (exam != null) for (JsonElement q : exam.getAsJsonArray("questions")) ids.add(q.getAsInt());
        else ids.addAll(selected.keySet());
        double right = exam == null ? 1 : exam.getAsJsonObject("marking").get("correct").getAsDouble();
        double wrongMark = exam == null ? -1 / 3.0 : exam.getAsJsonObject("marking").get("wrong").getAsDouble();
        Attempt a = new Attempt();
        a.right = right;
        a.wrongMark = wrongMark;
        for (int id : ids) {
            JsonObject q = questions.get(id);
            String sel = selected.get(id);
            boolean answered = q != null && sel != null && !sel.isEmpty() && !sel.equals("null");
            int status = !answered ? 2 : sel.equals(q.get("answer").getAsString()) ? 1 : 0;
            if (status == 1) a.correct++;
            else if (status == 0) a.wrong++;
            else a.unanswered++;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("question_id", id);
            row.put("sub_id", q == null ? 0 : q.get("sub_id").getAsInt());
            row.put("top_parent", q == null ? 0 : q.get("top_parent").getAsInt());
            row.put("selected", answered ? sel : null);
            row.put("q_status", status);
            row.put("time_taken", times.getOrDefault(id, 0L));
            a.rows.add(row);
        }
        a.totalTime = time;
        a.avgTime = a.correct + a.wrong == 0 ? 0 : Math.round((double) time / (a.correct + a.wrong));
        a.score = round(a.correct * right + a.wrong * wrongMark);
        a.resultStatus = band(a.score, ids.size() * right);
        return a;
    }

    static int band(double score, double max) {
        double percent = max <= 0 ? 0 : score * 100 / max;
        return percent < 20 ? 1 : percent < 40 ? 2 : percent < 60 ? 3 : percent < 75 ? 4 : percent < 90 ? 5 : 6;
    }

    /**
     * The user's latest stored attempt at this exam id: a PSC paper's, or any other kind's (today,
     * practice, previous paper); an absent exam id matches an attempt sent without one.
     */
    Attempt latest(boolean psc, int userId, String examId) {
        Attempt found = null;
        for (Map.Entry<String, Attempt> e : attempts.entrySet()) {
            String[] k = e.getKey().split(":", 3);
            if (k[0].equals("psc") == psc && k[1].equals(String.valueOf(userId)) && k[2].equals(String.valueOf(examId)))
                found = e.getValue();
        }
        return found;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** TExamHistory_Response from a stored attempt. */
    private Object summary(Attempt a) {
        if (a == null) return fail("No attempt of this exam");
        Map<String, Object> answer = ok("result_status", a.resultStatus);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("correct", a.correct);
        result.put("wrong", a.wrong);
        result.put("unanswered", a.unanswered);
        result.put("score", a.score);
        result.put("avg_time", a.avgTime);
        result.put("total_time", a.totalTime);
        answer.put("result", result);
        answer.put("parentwise", new ArrayList<>());
        return answer;
    }

    private Object report(int userId, int type, int conId, String description) {
        Map<String, Object> answer = new LinkedHashMap<>();
        boolean done = userId != 0 && (conId != 0 || type == 0) && description != null && !description.trim().isEmpty();
        if (done) issues.add(new String[] {String.valueOf(userId), String.valueOf(type), String.valueOf(conId), description.trim()});
        answer.put("status", done);
        answer.put("result", done ? "Issue reported" : "Unknown question or empty description");
        return answer;
    }
}
