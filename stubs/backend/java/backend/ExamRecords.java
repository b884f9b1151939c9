// Stand-in of the app's backend: exam records (history, expired and old exams, rank lists, All-Kerala exams, performance, practice papers).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static backend.StandInBackend.fail;
import static backend.StandInBackend.num;
import static backend.StandInBackend.ok;
import static backend.StandInBackend.page;

/**
 * Computed from the seed's exams (today_exams, and old_exams of past days) and the attempts that
 * TodayExams stored. Lists page by row (page number, 20 rows a page; a short page is the last).
 * Ranks: score descending, then total time ascending; equal score and time share a rank.
 */
class ExamRecords {

    private final StandInBackend backend;
    private final TodayExams exams;

    ExamRecords(StandInBackend backend, TodayExams exams) {
        this.backend = backend;
        this.exams = exams;
    }

    /** The seed's exams of today and of past days. */
    static JsonArray exams(JsonObject seed) {
        JsonArray all = new JsonArray();
        all.addAll(seed.getAsJsonArray("today_exams"));
        all.addAll(seed.getAsJsonArray("old_exams"));
        return all;
    }

    Object route(String path, Map<String, String> f) {
        int userId = num(f, "user_id");
        switch (path) {
            case "Performance/get_exam_list":
                return userId == 0 ? fail("Unknown user") : ok("result", page(history(userId, num(f, "type")), num(f, "row")));
            case "Exams/today_exam_list_over":
            case "Performance/get_exam_list_old":
                if (userId == 0 || num(f, "institute_id") == 0) return fail("Unknown user or institute");
                List<Map<String, Object>> rows = new ArrayList<>();
                for (JsonObject exam : over(num(f, "institute_id")))
                    rows.add(path.startsWith("Exams") ? listRow(exam) : oldRow(exam));
                return ok("result", page(rows, num(f, "row")));
            case "Question/exams_list":
                return examsList(userId, num(f, "institute_id"));
            case "Question/rank_list":
                return rankList(userId, "today", num(f, "exam_id"), a -> true);
            case "Psc_exam/rank_list":
                return pscRankList(userId, num(f, "exam_id"), num(f, "institute_id"), num(f, "type"));
            case "Psc_exam/today_exam_list":
                return pscExams(userId, num(f, "institute_id"));
            case "Performance/performance":
                return performance(userId, num(f, "type"), num(f, "ptype"));
            case "Psc_exam/psc_exam_practice":
                return paper(exams.exam(num(f, "exam_id"), true));
            case "Question/today_exam_practice":
                return paper(exams.exam(num(f, "exam_id"), false));
            default:
                return null;
        }
    }

    /** The user's attempts of one exam type, newest first. */
    private List<Map<String, Object>> history(int userId, int type) {
        List<TodayExams.Attempt> mine = new ArrayList<>();
        for (TodayExams.Attempt a : exams.attempts.values())
            if (a.userId == userId && a.examType == type) mine.add(a);
        mine.sort(Comparator.comparingLong((TodayExams.Attempt a) -> a.at).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (TodayExams.Attempt a : mine) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("exam_id", a.examId);
            row.put("name", a.name);
            row.put("date", TodayExams.format("yyyy-MM-dd", new Date(a.at)));
            row.put("total_time", a.totalTime);
            row.put("total_qus", a.rows.size());
            row.put("correct", a.correct);
            row.put("wrong", a.wrong);
            row.put("unanswered", a.unanswered);
            row.put("score", a.score);
            rows.add(row);
        }
        return rows;
    }

    /** The institute's exams whose time is over, the latest first. */
    private List<JsonObject> over(int instituteId) {
        List<JsonObject> over = new ArrayList<>();
        for (JsonElement e : exams(backend.seed)) {
            JsonObject o = e.getAsJsonObject();
            if (!o.get("psc").getAsBoolean() && o.get("institute_id").getAsInt() == instituteId
                    && exams.at(o, "end") < System.currentTimeMillis()) over.add(o);
        }
        over.sort(Comparator.comparingLong((JsonObject o) -> exams.at(o, "end")).reversed());
        return over;
    }

    /** A TodayExamList row. */
    private Map<String, Object> listRow(JsonObject o) {
        Date start = new Date(exams.at(o, "start")), end = new Date(exams.at(o, "end"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", o.get("id").getAsInt());
        row.put("name", o.get("name").getAsString());
        row.put("date", TodayExams.format("yyyy-MM-dd", start));
        row.put("dateTime", TodayExams.format("dd.MM.yyyy, HH:mm:ss", start));
        row.put("dateTime2", TodayExams.format("dd.MM.yyyy, HH:mm:ss", end));
        row.put("total_ques", o.get("total_ques").getAsInt());
        row.put("total_mark", o.get("total_mark").getAsInt());
        row.put("duration", o.get("duration").getAsInt());
        row.put("endtime", TodayExams.format("yyyy-MM-dd HH:mm:ss", end));
        return row;
    }

    /** An old exam as ExamHistoryDetails_Model: id, name, date, duration and question count. */
    private Map<String, Object> oldRow(JsonObject o) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("exam_id", o.get("id").getAsString());
        row.put("name", o.get("name").getAsString());
        row.put("date", TodayExams.format("yyyy-MM-dd", new Date(exams.at(o, "start"))));
        row.put("duration", o.get("duration").getAsString());
        row.put("total_qus", o.get("total_ques").getAsString());
        return row;
    }

    /** The institute's exams that have started, the latest first. */
    private Object examsList(int userId, int instituteId) {
        if (userId == 0 || instituteId == 0) return fail("Unknown user or institute");
        List<JsonObject> started = new ArrayList<>();
        for (JsonElement e : exams(backend.seed)) {
            JsonObject o = e.getAsJsonObject();
            if (!o.get("psc").getAsBoolean() && o.get("institute_id").getAsInt() == instituteId
                    && exams.at(o, "start") <= System.currentTimeMillis()) started.add(o);
        }
        started.sort(Comparator.comparingLong((JsonObject o) -> exams.at(o, "start")).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject o : started) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", o.get("id").getAsInt());
            row.put("name", o.get("name").getAsString());
            rows.add(row);
        }
        return ok("result", rows);
    }

    private List<TodayExams.Attempt> attemptsOf(String kind, int examId, Predicate<TodayExams.Attempt> scope) {
        List<TodayExams.Attempt> list = new ArrayList<>();
        for (TodayExams.Attempt a : exams.attempts.values())
            if (a.kind.equals(kind) && String.valueOf(examId).equals(a.examId) && scope.test(a)) list.add(a);
        return list;
    }

    /** type 1 all Kerala, 2 the user's district (as posted with their attempt), 3 the institute's users. */
    private Object pscRankList(int userId, int examId, int instituteId, int type) {
        TodayExams.Attempt own = exams.attempts.get("psc:" + userId + ":" + examId);
        if (type == 2) return rankList(userId, "psc", examId, a -> own != null && a.districtId == own.districtId);
        if (type == 3) return rankList(userId, "psc", examId, a -> backend.users.get(a.userId).instituteId == instituteId);
        return type == 1 ? rankList(userId, "psc", examId, a -> true) : fail("Unknown rank list type");
    }

    /** The ranked attempts in scope; "rank" is the user's own entry, null when they have none. */
    private Object rankList(int userId, String kind, int examId, Predicate<TodayExams.Attempt> scope) {
        if (userId == 0) return fail("Unknown user");
        List<TodayExams.Attempt> ranked = attemptsOf(kind, examId, scope);
        ranked.sort(Comparator.comparingDouble((TodayExams.Attempt a) -> -a.score).thenComparingLong(a -> a.totalTime));
        List<Map<String, Object>> rows = new ArrayList<>();
        Map<String, Object> own = null;
        int rank = 0;
        for (int i = 0; i < ranked.size(); i++) {
            TodayExams.Attempt a = ranked.get(i), before = i == 0 ? null : ranked.get(i - 1);
            if (before == null || before.score != a.score || before.totalTime != a.totalTime) rank = i + 1;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("rank", rank);
            row.put("name", backend.userName(a.userId));
            row.put("image", "student" + a.userId + ".png");
            rows.add(row);
            if (a.userId == userId) own = row;
        }
        Map<String, Object> answer = ok("rank", own);
        answer.put("result", rows);
        return answer;
    }

    /** The PSC exams that have started, with attempt counts per scope and the user's attend status. */
    private Object pscExams(int userId, int instituteId) {
        if (userId == 0) return fail("Unknown user");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : exams(backend.seed)) {
            JsonObject o = e.getAsJsonObject();
            if (!o.get("psc").getAsBoolean() || exams.at(o, "start") > System.currentTimeMillis()) continue;
            int id = o.get("id").getAsInt();
            TodayExams.Attempt own = exams.attempts.get("psc:" + userId + ":" + id);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", id);
            row.put("name", o.get("name").getAsString());
            row.put("duration", o.get("duration").getAsString());
            row.put("total_qus", o.get("total_ques").getAsString());
            row.put("date", TodayExams.format("yyyy-MM-dd", new Date(exams.at(o, "start"))));
            row.put("allkerala_count", attemptsOf("psc", id, a -> true).size());
            row.put("district_count", own == null ? 0 : attemptsOf("psc", id, a -> a.districtId == own.districtId).size());
            row.put("institute_count", attemptsOf("psc", id, a -> backend.users.get(a.userId).instituteId == instituteId).size());
            row.put("attend_status", own == null ? 0 : 1);
            rows.add(row);
        }
        return ok("result", rows);
    }

    /**
     * The user's attempts of the last day (type 1), 7 days (2) or 30 days (3) whose exam_type is
     * ptype (0: every type): totals, and per parent subject (top_parent) its question counts.
     */
    private Object performance(int userId, int period, int ptype) {
        if (userId == 0 || period < 1 || period > 3) return fail("Unknown user or period");
        long since = System.currentTimeMillis() - (period == 1 ? 1 : period == 2 ? 7 : 30) * 86400000L;
        Map<String, Object> result = new LinkedHashMap<>();
        int count = 0, total = 0, correct = 0, wrong = 0, unanswered = 0;
        double score = 0;
        Map<Integer, int[]> parents = new LinkedHashMap<>();
        for (TodayExams.Attempt a : exams.attempts.values()) {
            if (a.userId != userId || a.at < since || (ptype != 0 && a.examType != ptype)) continue;
            count++;
            total += a.rows.size();
            correct += a.correct;
            wrong += a.wrong;
            unanswered += a.unanswered;
            score += a.score;
            for (Map<String, Object> row : a.rows) {
                int[] p = parents.computeIfAbsent((Integer) row.get("top_parent"), k -> new int[4]);
                p[0]++;
                int status = (Integer) row.get("q_status");
                p[status == 1 ? 1 : status == 0 ? 2 : 3]++;
            }
        }
        result.put("exams", count);
        result.put("total_qs", total);
        result.put("correct", correct);
        result.put("wrong", wrong);
        result.put("unanswered", unanswered);
        result.put("score", Math.round(score * 100) / 100.0);
        List<Map<String, Object>> parentwise = new ArrayList<>();
        for (Map.Entry<Integer, int[]> p : parents.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("parent_id", p.getKey());
            row.put("subject", subjectName(p.getKey()));
            row.put("total_qs", p.getValue()[0]);
            row.put("correct", p.getValue()[1]);
            row.put("wrong", p.getValue()[2]);
            row.put("unanswered", p.getValue()[3]);
            parentwise.add(row);
        }
        Map<String, Object> answer = ok("result", result);
        answer.put("parentwise", parentwise);
        return answer;
    }

    private String subjectName(int id) {
        for (JsonElement e : backend.seed.getAsJsonArray("subjects"))
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject().get("name").getAsString();
        return "Subject " + id;
    }

    /** An exam's whole paper for practice, whatever its time window. */
    private Object paper(JsonObject exam) {
        if (exam == null) return fail("Unknown exam");
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement q : exam.getAsJsonArray("questions"))
            list.add(TodayExams.question(exams.questions.get(q.getAsInt())));
        Map<String, Object> answer = ok("result", list);
        answer.put("exam_id", exam.get("id").getAsString());
        return answer;
    }
}
