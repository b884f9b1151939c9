// Stand-in of the app's backend: subject videos, video comments, audio and video classes, their subject lists and today's live class links.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.StandInBackend.fail;
import static backend.StandInBackend.num;
import static backend.StandInBackend.ok;

/**
 * Seed "start", "end" and "minutes_ago" fields are minutes from the backend's start, so upcoming,
 * live and expired classes all occur. A class is "today", "special", "public" or "private" (kind),
 * audio or video, of one institute; private classes are shown to that institute's users only.
 * Class lists are paged by row (page number, 20 a page; a page past the end is empty). A subject's
 * class list and video list also hold those of the subject's children; bookmark_status is the user's type-5
 * bookmark kept by get_bookmark (Papers). Posted comments are kept in memory.
 */
class Media {

    private final StandInBackend backend;
    private final List<Map<String, Object>> comments = new ArrayList<>();

    Media(StandInBackend backend) {
        this.backend = backend;
        for (JsonObject c : backend.all("video_comments")) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("video_id", c.get("video_id").getAsInt());
            row.put("user_id", c.get("user_id").getAsInt());
            row.put("comment", c.get("comment").getAsString());
            row.put("comment_time", time(c.get("minutes_ago").getAsInt() * -1));
            row.put("reply", c.has("reply") ? c.get("reply").getAsString() : null);
            row.put("reply_time", c.has("reply") ? time(c.get("reply_minutes_ago").getAsInt() * -1) : null);
            comments.add(row);
        }
    }

    Object route(String path, Map<String, String> f) {
        int userId = num(f, "user_id");
        int instituteId = num(f, "institute_id");
        boolean audio = path.startsWith("Audio/");
        switch (path) {
            case "Question/get_videos":
                return videos(num(f, "sub_id"), userId);
            case "Question/get_video_comments":
                return comments(num(f, "video_id"), userId);
            case "Question/video_comment":
                return addComment(num(f, "video_id"), userId, f.get("comment"));
            case "Question/get_today_link":
                List<JsonObject> links = new ArrayList<>();
                for (JsonObject l : backend.all("live_classes")) if (l.get("institute_id").getAsInt() == instituteId) links.add(l);
                return ok("result", links.isEmpty() ? null : links);
            case "Video/get_inst_today_class":
            case "Audio/get_inst_today_class":
                return classes("scheduled", audio, "today", 0, userId, instituteId, num(f, "row"));
            case "Video/get_inst_special_videos":
            case "Audio/get_inst_special_audio":
                return classes("scheduled", audio, "special", 0, userId, instituteId, num(f, "row"));
            case "Video/get_inst_public_videos":
            case "Audio/get_inst_public_audio":
                return classes("normal", audio, "public", num(f, "sub_id"), userId, instituteId, num(f, "row"));
            case "Video/get_inst_private_videos":
            case "Audio/get_inst_private_audio":
                return classes("normal", audio, "private", num(f, "sub_id"), userId, instituteId, num(f, "row"));
            case "Video/get_inst_public_subjects":
            case "Audio/get_inst_public_subjects":
                return subjects(audio, "public", 15, userId, instituteId);
            case "Video/get_inst_private_subjects":
            case "Audio/get_inst_private_subjects":
                return subjects(audio, "private", 16, userId, instituteId);
            default:
                return null;
        }
    }

    private Map<String, Object> videos(int subId, int userId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject v : backend.all("videos")) {
            int videoSub = v.get("sub_id").getAsInt();
            if (videoSub != subId && parent(videoSub) != subId) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            for (String key : new String[]{"id", "sub_id", "thumbnail", "video_url", "heading", "description"})
                row.put(key, v.get(key));
            row.put("bookmark_status", backend.papers.bookmarked("", userId, 5, v.get("id").getAsInt()) ? 1 : 0);
            rows.add(row);
        }
        return ok("result", rows.isEmpty() ? null : rows);
    }

    private Map<String, Object> comments(int videoId, int userId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : comments)
            if ((int) c.get("video_id") == videoId && (int) c.get("user_id") == userId) rows.add(c);
        return ok("result", rows);
    }

    private Map<String, Object> addComment(int videoId, int userId, String comment) {
        if (backend.users.get(userId) == null) return fail("Unknown user");
        if (comment == null || comment.trim().isEmpty()) return fail("Enter a comment");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("video_id", videoId);
        row.put("user_id", userId);
        row.put("comment", comment.trim());
        row.put("comment_time", time(0));
        row.put("reply", null);
        row.put("reply_time", null);
        comments.add(row);
        return ok("message", "Comment added");
    }

    /** The institute's classes of one kind, in seed order, as Class_Model rows under listKey. */
    private Map<String, Object> classes(String listKey, boolean audio, String kind, int subId, int userId, int instituteId, int page) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject c : visible(audio, kind, userId, instituteId)) {
            int classSub = c.get("sub_id").getAsInt();
            if (subId != 0 && classSub != subId && parent(classSub) != subId) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            for (String key : new String[]{"id", "sub_id", "heading", "description", "thumbnail", "video_url", "audio"})
                row.put(key, c.get(key));
            row.put("date", time(c.get("start").getAsInt()).substring(0, 10));
            row.put("start_time1", time(c.get("start").getAsInt()));
            row.put("end_time1", time(c.get("end").getAsInt()));
            row.put("upload_time", time(c.get("start").getAsInt()));
            rows.add(row);
        }
        List<Map<String, Object>> pageRows = StandInBackend.page(rows, page);
        return ok(listKey, new ArrayList<>(pageRows));
    }

    /** Top-level subjects (content_subjects of the menu type) that hold classes of this kind; sub 1 when a child does. */
    private Map<String, Object> subjects(boolean audio, String kind, int type, int userId, int instituteId) {
        List<Integer> withClasses = new ArrayList<>();
        for (JsonObject c : visible(audio, kind, userId, instituteId)) withClasses.add(c.get("sub_id").getAsInt());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject s : backend.all("content_subjects")) {
            int id = s.get("sub_id").getAsInt();
            if (s.get("parent").getAsInt() != 0 || !ofType(s, type)) continue;
            int sub = 0;
            for (JsonObject child : backend.all("content_subjects"))
                if (child.get("parent").getAsInt() == id && ofType(child, type) && withClasses.contains(child.get("sub_id").getAsInt())) sub = 1;
            if (sub == 0 && !withClasses.contains(id)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("sub_id", id);
            row.put("sub", sub);
            row.put("sub_name", s.get("sub_name").getAsString());
            row.put("icon", s.get("icon").getAsString());
            rows.add(row);
        }
        return ok("result", rows.isEmpty() ? null : rows);
    }

    private List<JsonObject> visible(boolean audio, String kind, int userId, int instituteId) {
        StandInBackend.User user = backend.users.get(userId);
        List<JsonObject> list = new ArrayList<>();
        if (kind.equals("private") && (user == null || user.instituteId != instituteId)) return list;
        for (JsonObject c : backend.all("classes"))
            if (c.get("is_audio").getAsBoolean() == audio && c.get("kind").getAsString().equals(kind)
                    && c.get("institute_id").getAsInt() == instituteId) list.add(c);
        return list;
    }

    private int parent(int subId) {
        for (JsonObject s : backend.all("content_subjects"))
            if (s.get("sub_id").getAsInt() == subId) return s.get("parent").getAsInt();
        return -1;
    }

    private static boolean ofType(JsonObject s, int type) {
        for (JsonElement e : s.getAsJsonArray("types")) if (e.getAsInt() == type) return true;
        return false;
    }

    private String time(int minutes) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(backend.startedAt + minutes * 60000L));
    }
}
