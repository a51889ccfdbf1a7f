/*
 * Backend stand-in, teacher area (/teacher/app/...): courseware and lesson summaries, course change
 * records, classes and timetables, members, works and replies, term reports, messages and class
 * notices, the campus square. Also the views of these objects that PrincipalApi shares.
 */
package server;

import static server.BackendServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

/**
 * Registers teacher-area routes on the given server in its constructor, and each handler answers
 * from the server's named record collections through where, need, get and add, shaping replies
 * with pick and obj; the timetable, schedule, member, works, message and square views are also
 * package-visible for reuse.
 */
final class TeacherApi {
    private static final String[] SCORES = {"will", "interRelat", "intePunct", "creativity", "concentration"};
    private static final String[] RELATIONS = {"", "父亲", "母亲", "爷爷", "奶奶", "外公", "外婆", "其它"};
    private final BackendServer s;

    TeacherApi(BackendServer s) {
        this.s = s;
        // courseware
        s.on("GET", "/teacher/app/cw/findStandardList", r -> page(r, courses(r, "standard")));
        s.on("GET", "/teacher/app/cw/findOnCampusList", r -> page(r, courses(r, "onCampus")));
        s.on("GET", "/teacher/app/cw/findPXList", r -> page(r, courses(r, "training")));
        s.on("GET", "/teacher/app/cw/findCWCTById", r -> course(s.need("courses", r.need("id"), "课件"), r.user));
        s.on("GET", "/teacher/app/cw/findCTById", this::chapter);
        s.on("POST", "/teacher/app/cw/preless", r -> summarize(r, "pre"));
        s.on("POST", "/teacher/app/cw/learn", r -> summarize(r, "learn"));
        s.on("GET", "/teacher/app/cw/findOtherLearnSummList", r -> summaries(r, "learn"));
        s.on("GET", "/teacher/app/cw/findOtherPreSummList", r -> summaries(r, "pre"));
        s.on("GET", "/teacher/app/homepage/findPrelessList", this::prepareList);
        s.on("GET", "/teacher/app/altcla/findList", r -> page(r, s.where("altRecords", a -> s(a, "userId").equals(r.uid())).stream()
                .sorted(Comparator.comparing((JsonObject a) -> s(a, "createTime")).reversed())
                .map(a -> pick(a, "id", "imgs", "cwctInfo", "createTime")).toList()));
        s.on("GET", "/teacher/app/altcla/findById", this::altRecord);
        // classes, timetable, works, reports
        s.on("GET", "/teacher/app/class/findSelectList", r -> s.taught(r.user).stream().map(c -> pick(c, "id", "name", "imgs")).toList());
        s.on("GET", "/teacher/app/classSchedule/findList", r -> page(r, schedules(r, x -> s(x, "teacherId").equals(r.uid()))));
        s.on("GET", "/teacher/app/classSchedule/findDateList", r -> dates(r, x -> s(x, "teacherId").equals(r.uid())));
        s.on("GET", "/teacher/app/class/member/findList", r -> members(r, s.taught(r.user)));
        s.on("GET", "/teacher/app/works/findList", this::worksList);
        s.on("GET", "/teacher/app/works/findById", r -> works(s.need("works", r.need("id"), "作品")));
        s.on("POST", "/teacher/app/works/worksReply", this::reply);
        s.on("DELETE", "/teacher/app/works/delWorksReply", r -> {
            s.remove("replies", s.need("replies", r.need("id"), "回复"));
            return null;
        });
        s.on("POST", "/teacher/app/works/uploadWorks", this::uploadWorks);
        s.on("POST", "/teacher/app/semevalReport/change", this::uploadReport);
        s.on("GET", "/teacher/app/semevalReport/findById", r -> pick(s.need("reports", r.need("id"), "学期报告"),
                "id", "will", "interRelat", "intePunct", "creativity", "concentration", "imgs", "content", "createTime"));
        s.on("GET", "/teacher/app/semevalReport/findClassPerforAvg", this::scoreAverage);
        // messages
        s.on("GET", "/teacher/app/message/findTypeList", r -> msgTypes(r, "teacher", "班级通知", "家长回复", "校内通知", "审核通知"));
        s.on("GET", "/teacher/app/message/findListByType", r -> msgList(r, "teacher", r.need("teaType")));
        s.on("GET", "/teacher/app/message/findById", this::msgInfo);
        s.on("POST", "/teacher/app/message/change", this::sendNotice);
        // square
        s.on("GET", "/teacher/app/square/findOnCampusList", r -> page(r, squares(s.where("classes",
                c -> s(c, "campusId").equals(s(r.user, "campusId"))))));
        s.on("GET", "/teacher/app/square/findMoreWorksListByClassId", this::classWorks);
        s.on("GET", "/teacher/app/square/findSameTypeList", r -> {
            String classify = r.need("classify"), classId = r.opt("classId", "");
            return page(r, squares(s.schoolClasses(r.user).stream()
                    .filter(c -> classify.equals(s(c, "classify")) && !classId.equals(s(c, "id"))).toList()));
        });
    }

    // ---- courseware ----

    /** Courses of a kind, narrowed by the filters sent; a teacher sees only the standard and in-school courses granted to him. */
    private List<JsonObject> courses(Req r, String kind) {
        List<String> granted = ids(r.user, "cwIds");
        boolean all = r.principal() || kind.equals("training");
        return s.where("courses", c -> kind.equals(s(c, "kind")) && (all || granted.contains(s(c, "id")))
                        && match(r, "classifyIds", c, "classifyId") && match(r, "typeIds", c, "typeId")
                        && match(r, "suitageIds", c, "suitageId") && match(r, "clasortIds", c, "clasortId")
                        && match(r, "secondarys", c, "secondary"))
                .stream().map(c -> course(c, r.user)).toList();
    }

    private static boolean match(Req r, String param, JsonObject o, String field) {
        return r.opt(param) == null || split(r.opt(param)).contains(s(o, field));
    }

    /** CourseBean; selectedState tells whether the given teacher has the course. */
    JsonObject course(JsonObject c, JsonObject teacher) {
        JsonObject o = pick(c, "id", "name", "imgs", "brief");
        o.addProperty("typeNames", named(s.db.getAsJsonObject("classifications").getAsJsonArray("typeClassifyList"), s(c, "typeId")));
        o.addProperty("clasortName", named(s.db.getAsJsonArray("trainingClassify"), s(c, "clasortId")));
        o.addProperty("selectedState", ids(teacher, "cwIds").contains(s(c, "id")) ? "1" : "0");
        o.add("ctList", GSON.toJsonTree(s.where("chapters", ch -> s(ch, "cwId").equals(s(c, "id"))).stream()
                .map(ch -> pick(ch, "id", "name")).toList()));
        return o;
    }

    private static String named(JsonArray list, String id) {
        for (var e : list) if (id.equals(s(e.getAsJsonObject(), "id"))) return s(e.getAsJsonObject(), "name");
        return "";
    }

    private JsonObject mySummary(Req r, String kind, String ctId, String schId) {
        for (JsonObject x : s.all("summaries"))
            if (kind.equals(s(x, "kind")) && r.uid().equals(s(x, "userId")) && ctId.equals(s(x, "ctId"))
                    && (schId == null || schId.equals(s(x, "schId")))) return x;
        return null;
    }

    /** CourseChapterBean with the caller's own lesson summary (for the schedule, if one is named) and learning summary. */
    private Object chapter(Req r) {
        JsonObject ch = s.need("chapters", r.need("id"), "章节");
        JsonObject o = pick(ch, "id", "name", "textTeachRefer", "guidedCourseware", "videoCourseware", "studentWorks",
                "onReviseAuth", "offReviseAuth");
        o.addProperty("cwName", s(s.get("courses", s(ch, "cwId")), "name"));
        o.add("videoCoursewareList", ch.get("videoCoursewareList").deepCopy());
        o.add("videoTeachReferList", ch.get("videoTeachReferList").deepCopy());
        // a named schedule shows its own lesson summary, whoever looks (a schoolmaster views the teacher's)
        String schId = r.opt("schId");
        JsonObject pre = schId == null ? mySummary(r, "pre", s(ch, "id"), null) : s.where("summaries", x -> "pre".equals(s(x, "kind"))
                && schId.equals(s(x, "schId")) && s(ch, "id").equals(s(x, "ctId"))).stream().findFirst().orElse(null);
        o.addProperty("lessonState", pre == null ? "0" : "1");
        o.addProperty("lessonContent", s(pre, "summarize"));
        o.addProperty("lessonImgs", s(pre, "imgs"));
        JsonObject learn = mySummary(r, "learn", s(ch, "id"), null);
        o.addProperty("learnState", learn == null ? "0" : "1");
        o.addProperty("learnContent", s(learn, "summarize"));
        return o;
    }

    /** Adds or replaces the caller's lesson summary (pre, per chapter and schedule) or learning summary (learn). */
    private Object summarize(Req r, String kind) {
        String ctId = s(s.need("chapters", r.need("ctId"), "章节"), "id"), text = r.need("summarize");
        String schId = kind.equals("pre") ? r.opt("schId", "") : "";
        if (!schId.isEmpty()) s.need("schedules", schId, "课程安排");
        JsonObject x = mySummary(r, kind, ctId, schId);
        if (x == null) x = s.add("summaries", obj("kind", kind, "userId", r.uid(), "ctId", ctId, "schId", schId));
        x.addProperty("summarize", text);
        x.addProperty("imgs", r.opt("imgs", ""));
        x.addProperty("createTime", now());
        return null;
    }

    private Object summaries(Req r, String kind) {
        String ctId = r.need("ctId");
        return page(r, s.where("summaries", x -> kind.equals(s(x, "kind")) && ctId.equals(s(x, "ctId"))).stream()
                .sorted(Comparator.comparing((JsonObject x) -> s(x, "createTime")).reversed())
                .map(x -> {
                    JsonObject u = s.user(s(x, "userId"));
                    return obj("headImg", s(u, "headImg"), "nickname", s(u, "nickname"), "createTime", s(x, "createTime"),
                            "summarize", s(x, "summarize"), "imgs", s(x, "imgs"));
                }).toList());
    }

    /** The caller's coming lessons; one may prepare from three days before. */
    private Object prepareList(Req r) {
        String state = r.opt("lessonState");
        String soon = LocalDate.now().plusDays(3).toString();
        return page(r, s.where("schedules", x -> s(x, "teacherId").equals(r.uid()) && s(x, "date").compareTo(today()) >= 0).stream()
                .sorted(Comparator.comparing((JsonObject x) -> s(x, "date") + s(x, "time")))
                .map(this::timetable)
                .filter(t -> state == null || state.equals(s(t, "lessonState")))
                .map(t -> {
                    JsonObject o = pick(t, "id", "ctId", "cwName", "ctName", "addrName", "lessonState");
                    String[] time = s(t, "time").split("-");
                    o.addProperty("className", s(s.get("classes", s(t, "classId")), "name"));
                    o.addProperty("classTime", s(t, "date") + " " + time[0] + "~" + (time.length > 1 ? time[1] : ""));
                    o.addProperty("arrDaysState", s(t, "date").compareTo(soon) <= 0 ? "1" : "0");
                    return o;
                }).toList());
    }

    private Object altRecord(Req r) {
        JsonObject a = s.need("altRecords", r.need("id"), "改课记录");
        if (!s(a, "userId").equals(r.uid())) throw new Fail("400", "改课记录不存在: " + s(a, "id"));
        JsonObject o = pick(a, "id", "imgs", "cwctInfo", "createTime");
        o.add("processList", a.get("processList").deepCopy());
        return o;
    }

    // ---- classes, timetable ----

    /** TimetableBean; prepared when a lesson summary names the schedule, and the class has ended when its last lesson is past. */
    JsonObject timetable(JsonObject x) {
        JsonObject o = pick(x, "id", "classId", "ctId", "addrName", "time", "date");
        JsonObject ch = s.get("chapters", s(x, "ctId"));
        o.addProperty("ctName", s(ch, "name"));
        o.addProperty("cwName", s(s.get("courses", s(ch, "cwId")), "name"));
        o.addProperty("teacherName", s(s.user(s(x, "teacherId")), "nickname"));
        o.addProperty("lessonState", s.where("summaries", y -> "pre".equals(s(y, "kind")) && s(x, "id").equals(s(y, "schId"))).isEmpty() ? "0" : "1");
        String last = s.where("schedules", y -> s(y, "classId").equals(s(x, "classId"))).stream()
                .map(y -> s(y, "date")).max(String::compareTo).orElse("");
        o.addProperty("isEndLastClass", last.compareTo(today()) < 0 ? "1" : "0");
        return o;
    }

    /** Schedules in scope, narrowed by date and classId, in date order. */
    List<JsonObject> schedules(Req r, Predicate<JsonObject> scope) {
        String date = r.opt("date"), classId = r.opt("classId");
        return s.where("schedules", x -> scope.test(x) && (date == null || date.equals(s(x, "date")))
                        && (classId == null || classId.equals(s(x, "classId"))))
                .stream().sorted(Comparator.comparing((JsonObject x) -> s(x, "date") + s(x, "time"))).map(this::timetable).toList();
    }

    /** The days that have lessons, for the calendar marks. */
    List<JsonObject> dates(Req r, Predicate<JsonObject> scope) {
        String classId = r.opt("classId");
        Set<String> days = new TreeSet<>();
        for (JsonObject x : s.where("schedules", scope)) if (classId == null || classId.equals(s(x, "classId"))) days.add(s(x, "date"));
        return days.stream().map(d -> obj("date", d)).toList();
    }

    /** Members of one of the given classes; worksId is the student's works for the schedule (or his latest), "0" when none. */
    Object members(Req r, List<JsonObject> scope) {
        String classId = r.need("classId"), schId = r.opt("schId");
        if (scope.stream().noneMatch(c -> s(c, "id").equals(classId))) throw new Fail("400", "班级不存在: " + classId);
        return page(r, s.where("students", x -> classId.equals(s(x, "classId"))).stream().map(x -> {
            JsonObject o = pick(x, "id", "classId", "name", "headImg", "age", "sex");
            o.add("contactInfoList", x.get("contactInfoList").deepCopy());
            String works = s.where("works", w -> s(w, "stuId").equals(s(x, "id")) && (schId == null ? classId.equals(s(w, "classId")) : schId.equals(s(w, "schId"))))
                    .stream().max(Comparator.comparing((JsonObject w) -> s(w, "createTime"))).map(w -> s(w, "id")).orElse("0");
            o.addProperty("worksId", works);
            o.addProperty("semevalReportId", s.where("reports", p -> s(p, "stuId").equals(s(x, "id")) && classId.equals(s(p, "classId")))
                    .stream().findFirst().map(p -> s(p, "id")).orElse("0"));
            return o;
        }).toList());
    }

    // ---- works, replies, reports ----

    /** WorksBean with its replies; evaluateId is what a reply is sent under. */
    JsonObject works(JsonObject w) {
        JsonObject o = pick(w, "id", "stuId", "classId", "ctId", "schId", "imgs", "video", "teacherComments",
                "will", "interRelat", "intePunct", "creativity", "concentration", "createTime");
        JsonObject ch = s.get("chapters", s(w, "ctId"));
        o.addProperty("ctName", s(ch, "name"));
        o.addProperty("cwName", s(s.get("courses", s(ch, "cwId")), "name"));
        o.addProperty("teacherName", s(s.user(s(w, "teacherId")), "nickname"));
        o.addProperty("stuName", s(s.get("students", s(w, "stuId")), "name"));
        o.addProperty("evaluateId", s(w, "id"));
        o.add("replyDetailList", GSON.toJsonTree(s.where("replies", x -> s(x, "worksId").equals(s(w, "id"))).stream()
                .sorted(Comparator.comparing((JsonObject x) -> s(x, "createTime")))
                .map(x -> pick(x, "id", "userType", "userName", "comments", "imgs")).toList()));
        return o;
    }

    Object worksList(Req r) {
        String stuId = r.opt("stuId"), classId = r.opt("classId");
        return page(r, s.where("works", w -> (stuId == null || stuId.equals(s(w, "stuId"))) && (classId == null || classId.equals(s(w, "classId"))))
                .stream().sorted(Comparator.comparing((JsonObject w) -> s(w, "createTime")).reversed()).map(this::works).toList());
    }

    /** A reply under a works (replyId = its evaluateId) or under one of its replies. */
    private Object reply(Req r) {
        String to = r.need("replyId");
        JsonObject w = s.get("works", to);
        if (w == null) w = s.get("works", s(s.need("replies", to, "作品"), "worksId"));
        String comments = r.opt("comments", ""), imgs = r.opt("imgs", "");
        if (comments.isEmpty() && imgs.isEmpty()) throw new Fail("400", "请输入回复内容");
        JsonObject x = s.add("replies", obj("worksId", s(w, "id"), "userId", r.uid(), "userType", s(r.user, "userType"),
                "userName", s(r.user, "nickname"), "comments", comments, "imgs", imgs, "createTime", now()));
        return pick(x, "id", "userType", "userName", "comments", "imgs");
    }

    /** One works per student, lesson and chapter: a second upload replaces the first. */
    private Object uploadWorks(Req r) {
        JsonObject stu = s.need("students", r.need("stuId"), "学生");
        String classId = r.need("classId"), ctId = s(s.need("chapters", r.need("ctId"), "章节"), "id");
        String schId = s(s.need("schedules", r.need("schId"), "课程安排"), "id");
        String imgs = r.opt("imgs", ""), video = r.opt("video", "");
        if (imgs.isEmpty() && video.isEmpty()) throw new Fail("400", "请上传作品图片或视频");
        JsonObject w = s.where("works", x -> s(x, "stuId").equals(s(stu, "id")) && schId.equals(s(x, "schId")) && ctId.equals(s(x, "ctId")))
                .stream().findFirst().orElse(null);
        if (w == null) w = s.add("works", obj("stuId", s(stu, "id"), "ctId", ctId, "schId", schId, "teacherId", r.uid(), "createTime", now()));
        for (String k : SCORES) w.addProperty(k, score(r, k));
        w.addProperty("classId", classId);
        w.addProperty("imgs", imgs);
        w.addProperty("video", video);
        w.addProperty("teacherComments", r.opt("teacherComments", ""));
        return w.get("id");
    }

    /** One report per student and class: a second upload replaces the first. */
    private Object uploadReport(Req r) {
        String stuId = s(s.need("students", r.need("stuId"), "学生"), "id"), classId = s(s.need("classes", r.need("classId"), "班级"), "id");
        JsonObject p = s.where("reports", x -> stuId.equals(s(x, "stuId")) && classId.equals(s(x, "classId"))).stream().findFirst().orElse(null);
        if (p == null) p = s.add("reports", obj("stuId", stuId, "classId", classId));
        for (String k : SCORES) p.addProperty(k, score(r, k));
        p.addProperty("content", r.opt("content", ""));
        p.addProperty("imgs", r.opt("imgs", ""));
        p.addProperty("createTime", now());
        return p.get("id");
    }

    /** Averages of the student's works scores in the class. */
    private Object scoreAverage(Req r) {
        String stuId = r.need("stuId"), classId = r.need("classId");
        List<JsonObject> l = s.where("works", w -> stuId.equals(s(w, "stuId")) && classId.equals(s(w, "classId")));
        JsonObject o = new JsonObject();
        for (String k : SCORES)
            o.addProperty(k, dec(l.stream().mapToDouble(w -> s(w, k).isEmpty() ? 0 : Double.parseDouble(s(w, k))).average().orElse(0), 2));
        return o;
    }

    // ---- messages and notices ----

    /** Whether the user sees the message: addressed to him, or an approved notice to a class of his. */
    boolean sees(JsonObject m, JsonObject user) {
        if (!s(m, "to").isEmpty()) return s(m, "to").equals(s(user, "id"));
        if (!m.get("checkState").isJsonNull() && m.get("checkState").getAsInt() != 2) return false;
        List<JsonObject> scope = "teacher".equals(s(m, "box")) ? s.taught(user) : s.schoolClasses(user);
        List<String> classes = ids(m, "classIds");
        return scope.stream().anyMatch(c -> classes.contains(s(c, "id")));
    }

    Object msgList(Req r, String box, String kind) {
        return page(r, s.where("messages", m -> box.equals(s(m, "box")) && kind.equals(s(m, "kind")) && sees(m, r.user)).stream()
                .sorted(Comparator.comparing((JsonObject m) -> s(m, "createTime")).reversed()).map(m -> msg(m, r.user)).toList());
    }

    Object msgTypes(Req r, String box, String... names) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            String kind = String.valueOf(i + 1);
            long unread = s.where("messages", m -> box.equals(s(m, "box")) && kind.equals(s(m, "kind")) && sees(m, r.user)
                    && !ids(m, "readBy").contains(r.uid())).size();
            a.add(obj("type", kind, "name", names[i], "unReadNum", unread));
        }
        return a;
    }

    /** MsgListBean as listed. */
    private JsonObject msg(JsonObject m, JsonObject user) {
        JsonObject o = pick(m, "id", "title", "content", "createTime", "type", "jumpObjId", "sendObjIds", "classIds", "imgs", "notpassCause");
        o.add("checkState", m.get("checkState"));
        o.addProperty("isRead", ids(m, "readBy").contains(s(user, "id")) ? "1" : "0");
        o.addProperty("publisherName", s(s.user(s(m, "publisherId")), "nickname"));
        o.addProperty("classNames", String.join(",", ids(m, "classIds").stream().map(id -> s(s.get("classes", id), "name")).toList()));
        return o;
    }

    /** A message or notice in full, with who has read a notice; reading it marks it read. */
    private Object msgInfo(Req r) {
        JsonObject m = s.need("messages", r.need("id"), "消息");
        if (!ids(m, "readBy").contains(r.uid())) m.getAsJsonArray("readBy").add(r.uid());
        JsonObject o = msg(m, r.user);
        JsonArray read = new JsonArray(), unread = new JsonArray();
        List<String> readers = ids(m, "readStuIds");
        for (JsonObject x : s.where("students", x -> ids(m, "classIds").contains(s(x, "classId")))) {
            JsonObject parent = x.getAsJsonArray("contactInfoList").size() == 0 ? null : x.getAsJsonArray("contactInfoList").get(0).getAsJsonObject();
            int rel = parent == null ? 0 : Math.min(7, Math.max(0, parent.get("relation").getAsInt()));
            JsonObject b = obj("stuName", s(x, "name"), "stuHeadImg", s(x, "headImg"),
                    "phoneNumRelation", parent == null ? "" : s(parent, "parAccount") + "（" + RELATIONS[rel] + "）");
            (readers.contains(s(x, "id")) ? read : unread).add(b);
        }
        o.add("haveReadList", read);
        o.add("unReadList", unread);
        return o;
    }

    /** A class notice, new or resubmitted (id); a teacher's waits for the schoolmasters' review, a schoolmaster's goes out at once. */
    private Object sendNotice(Req r) {
        String title = r.need("title"), content = r.need("content"), classIds = r.need("sendObjIds");
        List<JsonObject> classes = split(classIds).stream().map(id -> s.need("classes", id, "班级")).toList();
        JsonObject n;
        if (r.opt("id") != null) {
            n = s.need("messages", r.opt("id"), "通知");
            if (!s(n, "publisherId").equals(r.uid())) throw new Fail("400", "只能修改自己发布的通知");
        } else {
            n = s.add("messages", obj("box", "teacher", "kind", "1", "to", "", "type", "15", "jumpObjId", "", "publisherId", r.uid()));
        }
        n.addProperty("title", title);
        n.addProperty("content", content);
        n.addProperty("imgs", r.opt("imgs", ""));
        n.addProperty("sendObjIds", classIds);
        n.addProperty("classIds", classIds);
        n.addProperty("createTime", now());
        n.addProperty("checkState", r.principal() ? 2 : 1);
        n.addProperty("notpassCause", "");
        n.add("readBy", array(List.of(r.uid())));
        n.add("readStuIds", new JsonArray());
        if (!r.principal()) {
            Set<String> campuses = new HashSet<>();
            classes.forEach(c -> campuses.addAll(s.school(obj("campusId", s(c, "campusId")))));
            for (JsonObject p : s.where("users", u -> "subPrincipal".equals(s(u, "userType")) && campuses.contains(s(u, "campusId"))))
                s.add("messages", obj("box", "principal", "kind", "3", "to", s(p, "id"), "type", "11", "title", "班级通知审核",
                        "content", s(r.user, "nickname") + "发布了《" + title + "》，请审核。", "createTime", now(), "jumpObjId", s(n, "id"),
                        "sendObjIds", "", "classIds", "", "imgs", "", "checkState", 1, "notpassCause", "", "publisherId", r.uid(),
                        "readBy", new JsonArray(), "readStuIds", new JsonArray()));
        }
        return n.get("id");
    }

    // ---- square ----

    /** CampusSquareBean for each class, classes with the newest works first. */
    List<JsonObject> squares(List<JsonObject> classes) {
        return classes.stream().map(c -> {
            List<JsonObject> works = s.where("works", w -> s(w, "classId").equals(s(c, "id")));
            works.sort(Comparator.comparing((JsonObject w) -> s(w, "createTime")).reversed());
            JsonObject o = pick(c, "id", "name", "imgs", "classify");
            o.add("stuWorksList", GSON.toJsonTree(works.stream().limit(9).map(w -> pick(w, "id", "imgs")).toList()));
            o.addProperty("newest", works.isEmpty() ? "" : s(works.get(0), "createTime"));
            return o;
        }).sorted(Comparator.comparing((JsonObject o) -> s(o, "newest")).reversed()).peek(o -> o.remove("newest")).toList();
    }

    /** ClassStudentBean for each works of the class. */
    Object classWorks(Req r) {
        String classId = s(s.need("classes", r.need("classId"), "班级"), "id");
        return page(r, s.where("works", w -> classId.equals(s(w, "classId"))).stream()
                .sorted(Comparator.comparing((JsonObject w) -> s(w, "createTime")).reversed())
                .map(w -> {
                    JsonObject stu = s.get("students", s(w, "stuId"));
                    return obj("id", s(w, "id"), "stuName", s(stu, "name"), "stuHeadImg", s(stu, "headImg"), "imgs", s(w, "imgs"));
                }).toList());
    }
}
