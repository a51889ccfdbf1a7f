/*
 * Backend stand-in, schoolmaster area (/principal/app/...): course filters, messages and notice review,
 * the school square, shown paintings and likes, painting evaluations (scoring, electing, releasing),
 * classes, teachers and their courseware, timetables, parents' opinions, material files.
 */
package server;

import static server.BackendServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class PrincipalApi {
    private final BackendServer s;
    private final TeacherApi t;

    PrincipalApi(BackendServer s, TeacherApi t) {
        this.s = s;
        this.t = t;
        // courseware filters
        s.on("GET", "/principal/app/cw/findSelectCWClassifyList", r -> s.db.get("classifications"));
        s.on("GET", "/principal/app/cw/findSelectTraClassifyList", r -> s.db.get("trainingClassify"));
        // messages
        s.on("GET", "/principal/app/message/findTypeList", r -> t.msgTypes(r, "principal", "未回复通知", "家长投诉", "班级通知审核"));
        s.on("GET", "/principal/app/message/findListByType", r -> t.msgList(r, "principal", r.need("priType")));
        s.on("PUT", "/principal/app/message/changeMsgCheckState", this::review);
        // square
        s.on("GET", "/principal/app/square/findSearchCondition", this::squareFilter);
        s.on("GET", "/principal/app/square/findOnCampusList", r -> {
            String campusIds = r.opt("campusId"), classIds = r.opt("classId");
            return page(r, t.squares(s.schoolClasses(r.user).stream().filter(c -> (campusIds == null || split(campusIds).contains(s(c, "campusId")))
                    && (classIds == null || split(classIds).contains(s(c, "id")))).toList()));
        });
        s.on("GET", "/principal/app/square/findMoreWorksListByClassId", t::classWorks);
        s.on("GET", "/principal/app/print/findOnCampusList", r -> page(r, shown(r, "1")));
        s.on("GET", "/principal/app/print/findPlatformList", r -> page(r, shown(r, "2")));
        s.on("GET", "/principal/app/print/likes", this::like);
        s.on("GET", "/principal/app/print/findById", this::shownInfo);
        s.on("GET", "/principal/app/feedback/square/findList", this::opinionSquare);
        // painting evaluations
        s.on("GET", "/principal/app/paintEvalu/findList", this::acts);
        s.on("GET", "/principal/app/paintEvalu/findClassListByActId", r -> {
            JsonObject act = s.need("paintActs", r.need("actId"), "评画活动");
            return page(r, s.where("paintClasses", pc -> s(pc, "actId").equals(s(act, "id"))).stream().map(pc -> paintClass(pc, r)).toList());
        });
        s.on("GET", "/principal/app/paintEvalu/findClassByPaintId", this::paintInfo);
        s.on("POST", "/principal/app/paintEvalu/commentPaint", this::comment);
        s.on("POST", "/principal/app/paintEvalu/elect", this::elect);
        s.on("POST", "/principal/app/paintEvalu/change", this::release);
        s.on("GET", "/principal/app/paintEvalu/findCWSelectList", r -> s.where("courses", c -> !"training".equals(s(c, "kind")))
                .stream().map(c -> pick(c, "id", "name")).toList());
        s.on("GET", "/principal/app/paintEvalu/findClaSelListByCwId", this::classesOfCourse);
        s.on("GET", "/principal/app/paintEvalu/findBranchSelectList", r -> s.where("campuses", c -> s.school(r.user).contains(s(c, "id"))
                && s(c, "name").contains(r.opt("name", ""))).stream().map(c -> pick(c, "id", "name", "imgs")).toList());
        s.on("GET", "/principal/app/paintEvalu/findTeaSelListByCamId", r -> {
            String campusId = r.need("campusId"), name = r.opt("name", "");
            return s.where("users", u -> campusId.equals(s(u, "campusId")) && s(u, "nickname").contains(name)).stream().map(this::teacher).toList();
        });
        // school management
        s.on("GET", "/principal/app/class/findList", r -> page(r, s.schoolClasses(r.user).stream()
                .filter(c -> s(c, "name").contains(r.opt("name", ""))).map(c -> pick(c, "id", "name", "imgs")).toList()));
        s.on("GET", "/principal/app/teacher/findList", r -> page(r, teachers(r).stream()
                .filter(u -> s(u, "nickname").contains(r.opt("name", ""))).map(this::teacher).toList()));
        s.on("GET", "/principal/app/teacher/findCWListByTeaId", r -> {
            JsonObject teacher = teacherOf(r);
            List<String> granted = ids(teacher, "cwIds");
            return page(r, s.where("courses", c -> granted.contains(s(c, "id"))).stream().map(c -> t.course(c, teacher)).toList());
        });
        s.on("GET", "/principal/app/teacher/findCurPriCWList", r -> {
            JsonObject teacher = teacherOf(r);
            return page(r, s.where("courses", c -> !"training".equals(s(c, "kind")) && s(c, "name").contains(r.opt("name", "")))
                    .stream().map(c -> t.course(c, teacher)).toList());
        });
        s.on("PUT", "/principal/app/teacher/changeTeaCwPerm", r -> {
            JsonObject teacher = teacherOf(r);
            List<String> cwIds = split(r.opt("cwIds", ""));
            cwIds.forEach(id -> s.need("courses", id, "课件"));
            teacher.add("cwIds", array(cwIds));
            return null;
        });
        s.on("GET", "/principal/app/class/member/findList", r -> t.members(r, s.schoolClasses(r.user)));
        s.on("GET", "/principal/app/works/findList", t::worksList);
        s.on("GET", "/principal/app/class/schedule/findList", r -> page(r, t.schedules(r, inSchool(r))));
        s.on("GET", "/principal/app/class/schedule/findDateList", r -> t.dates(r, inSchool(r)));
        // opinions and files
        s.on("GET", "/principal/app/feedback/findList", this::opinions);
        s.on("GET", "/principal/app/feedback/findById", r -> {
            JsonObject o = s.need("opinions", r.need("id"), "意见");
            JsonObject v = pick(o, "id", "createTime", "content", "imgs", "state", "backTime", "backContent", "backImgs", "degree",
                    "exhibitType", "operType", "processTime", "processImgs", "processResult");
            v.addProperty("className", s(s.get("classes", s(o, "classId")), "name"));
            return v;
        });
        s.on("POST", "/principal/app/feedback/reply", this::answer);
        s.on("POST", "/principal/app/feedback/handle", this::handle);
        s.on("GET", "/principal/app/materialFile/findList", r -> page(r, s.where("sources", x -> s(x, "name").contains(r.opt("name", "")))
                .stream().map(x -> pick(x, "id", "name", "imgs", "brief", "downLink")).toList()));
    }

    private Predicate<JsonObject> inSchool(Req r) {
        Set<String> classes = new HashSet<>(s.schoolClasses(r.user).stream().map(c -> s(c, "id")).toList());
        return x -> classes.contains(s(x, "classId"));
    }

    // ---- messages ----

    /** Passes ("2") or fails ("0", with a reason) a class notice; the publisher gets the result. */
    private Object review(Req r) {
        JsonObject n = s.need("messages", r.need("id"), "通知");
        String state = r.need("checkState"), cause = r.opt("notpassCause", "");
        if (!state.equals("0") && !state.equals("2")) throw new Fail("400", "审核状态不正确: " + state);
        if (state.equals("0") && cause.isEmpty()) throw new Fail("400", "请填写不通过原因");
        if (n.get("checkState").getAsInt() != 1) throw new Fail("400", "该通知已审核");
        n.addProperty("checkState", Integer.parseInt(state));
        n.addProperty("notpassCause", state.equals("0") ? cause : "");
        for (JsonObject m : s.where("messages", m -> s(m, "jumpObjId").equals(s(n, "id")) && "principal".equals(s(m, "box")))) {
            m.addProperty("checkState", Integer.parseInt(state));
            if (!ids(m, "readBy").contains(r.uid())) m.getAsJsonArray("readBy").add(r.uid());
        }
        boolean pass = state.equals("2");
        s.add("messages", obj("box", "teacher", "kind", "4", "to", s(n, "publisherId"), "type", pass ? "17" : "16",
                "title", pass ? "班级通知审核通过" : "班级通知审核未通过",
                "content", "您发布的《" + s(n, "title") + "》" + (pass ? "已通过审核。" : "未通过审核：" + cause), "createTime", now(),
                "jumpObjId", s(n, "id"), "sendObjIds", "", "classIds", "", "imgs", "", "checkState", Integer.parseInt(state),
                "notpassCause", pass ? "" : cause, "publisherId", r.uid(), "readBy", array(List.of()), "readStuIds", array(List.of())));
        return null;
    }

    // ---- square ----

    private Object squareFilter(Req r) {
        Set<String> school = s.school(r.user);
        JsonObject main = s.where("campuses", c -> school.contains(s(c, "id")) && s(c, "parentId").isEmpty()).stream().findFirst().orElse(null);
        List<JsonObject> campuses = s.where("campuses", c -> school.contains(s(c, "id")));
        campuses.sort(Comparator.comparing((JsonObject c) -> !s(c, "parentId").isEmpty()));
        return obj("mainCampusId", s(main, "id"), "mainCampusName", s(main, "name"), "subCampusList", campuses.stream().map(c -> {
            JsonObject o = pick(c, "id", "name");
            o.add("classList", GSON.toJsonTree(s.where("classes", k -> s(k, "campusId").equals(s(c, "id"))).stream().map(k -> pick(k, "id", "name")).toList()));
            return o;
        }).toList());
    }

    /** Elected classes: "1" shown in the caller's school, "2" on the platform; by time, or by likes when sort is "2". */
    private List<JsonObject> shown(Req r, String electType) {
        Set<String> school = s.school(r.user);
        List<JsonObject> l = s.where("paintClasses", pc -> "1".equals(s(pc, "electState")) && electType.equals(s(pc, "electType"))
                && (electType.equals("2") || school.contains(s(s.get("classes", s(pc, "classId")), "campusId"))));
        Comparator<JsonObject> byTime = Comparator.comparing((JsonObject pc) -> s(pc, "electTime"));
        l.sort("2".equals(r.opt("sort")) ? Comparator.comparing((JsonObject pc) -> ids(pc, "likedBy").size()).thenComparing(byTime).reversed() : byTime.reversed());
        return l.stream().map(pc -> {
            JsonObject c = s.get("classes", s(pc, "classId"));
            return obj("id", s(pc, "id"), "className", s(c, "name"), "classImgs", s(c, "imgs"),
                    "classScore", String.format("%.1f", classScore(pc)), "likesNum", ids(pc, "likedBy").size(),
                    "likesState", ids(pc, "likedBy").contains(r.uid()) ? "1" : "0", "stuWorksList", works(pc));
        }).toList();
    }

    /** Likes or, a second time, unlikes. */
    private Object like(Req r) {
        JsonObject pc = s.need("paintClasses", r.need("id"), "作品");
        List<String> liked = ids(pc, "likedBy");
        if (!liked.remove(r.uid())) liked.add(r.uid());
        pc.add("likedBy", array(liked));
        return null;
    }

    private Object shownInfo(Req r) {
        JsonObject pc = s.need("paintClasses", r.need("id"), "作品");
        return obj("id", s(pc, "id"), "className", s(s.get("classes", s(pc, "classId")), "name"),
                "classScore", String.format("%.1f", classScore(pc)), "electReason", s(pc, "electReason"), "stuWorksList", works(pc));
    }

    /** Public opinions of the school, grouped by day, newest day first. */
    private Object opinionSquare(Req r) {
        Set<String> classes = new HashSet<>(s.schoolClasses(r.user).stream().map(c -> s(c, "id")).toList());
        String name = r.opt("className", "");
        Map<String, List<JsonObject>> days = new LinkedHashMap<>();
        s.where("opinions", o -> "1".equals(s(o, "exhibitType")) && classes.contains(s(o, "classId"))
                        && s(s.get("classes", s(o, "classId")), "name").contains(name)).stream()
                .sorted(Comparator.comparing((JsonObject o) -> s(o, "createTime")).reversed())
                .forEach(o -> days.computeIfAbsent(s(o, "createTime").split(" ")[0], d -> new ArrayList<>()).add(opinion(o)));
        return page(r, days.values().stream().map(l -> obj("feedbackList", l)).toList());
    }

    // ---- painting evaluations ----

    private boolean judge(JsonObject act, String uid) { return ids(act, "judgeIds").contains(uid); }

    /** Average of the judges' scores; with scoreMethod "2" the main judges weigh customValue percent. */
    private double classScore(JsonObject pc) {
        JsonObject act = s.get("paintActs", s(pc, "actId"));
        List<String> mains = ids(act, "mainJudgeIds");
        List<Double> main = new ArrayList<>(), other = new ArrayList<>();
        for (var e : pc.getAsJsonArray("scores")) {
            JsonObject x = e.getAsJsonObject();
            ("2".equals(s(act, "scoreMethod")) && mains.contains(s(x, "judgeId")) ? main : other).add(x.get("score").getAsDouble());
        }
        double m = main.stream().mapToDouble(d -> d).average().orElse(0), o = other.stream().mapToDouble(d -> d).average().orElse(0);
        if (main.isEmpty() || other.isEmpty()) return main.isEmpty() ? o : m;
        double w = Double.parseDouble(s(act, "customValue")) / 100;
        return m * w + o * (1 - w);
    }

    private static String level(double score) {
        return score < 60 ? "不合格" : score < 70 ? "合格" : score < 80 ? "良" : score < 90 ? "优" : "优+";
    }

    private JsonObject myScore(JsonObject pc, String uid) {
        for (var e : pc.getAsJsonArray("scores")) if (uid.equals(s(e.getAsJsonObject(), "judgeId"))) return e.getAsJsonObject();
        return null;
    }

    /** "1" for a judge who may score now, "2" once scored, else "0". */
    private String commentState(JsonObject pc, JsonObject act, String uid) {
        if (!judge(act, uid)) return "0";
        if (myScore(pc, uid) != null) return "2";
        return s(act, "startTime").compareTo(today()) <= 0 && s(act, "endTime").compareTo(today()) >= 0 ? "1" : "0";
    }

    /** The class's works on the activity's courseware (all its works when none), newest first. */
    private List<JsonObject> works(JsonObject pc) {
        JsonObject act = s.get("paintActs", s(pc, "actId"));
        List<String> chapters = s.where("chapters", ch -> s(ch, "cwId").equals(s(act, "cwId"))).stream().map(ch -> s(ch, "id")).toList();
        List<JsonObject> l = s.where("works", w -> s(w, "classId").equals(s(pc, "classId")));
        if (l.stream().anyMatch(w -> chapters.contains(s(w, "ctId")))) l.removeIf(w -> !chapters.contains(s(w, "ctId")));
        l.sort(Comparator.comparing((JsonObject w) -> s(w, "createTime")).reversed());
        return l.stream().map(w -> {
            JsonObject stu = s.get("students", s(w, "stuId"));
            return obj("id", s(w, "id"), "stuName", s(stu, "name"), "stuHeadImg", s(stu, "headImg"), "imgs", s(w, "imgs"));
        }).toList();
    }

    /** PaintingClassBean as the caller sees it. */
    private JsonObject paintClass(JsonObject pc, Req r) {
        JsonObject act = s.get("paintActs", s(pc, "actId")), c = s.get("classes", s(pc, "classId"));
        return obj("id", s(pc, "id"), "className", s(c, "name"), "classImgs", s(c, "imgs"),
                "commentState", commentState(pc, act, r.uid()), "ifSponsor", s(act, "sponsorId").equals(r.uid()) ? "1" : "0",
                "electState", s(pc, "electState"), "classScore", Double.parseDouble(dec(classScore(pc), 1)), "stuWorksList", works(pc));
    }

    /** Activities the caller runs, judges, or has classes in; newest first. */
    private Object acts(Req r) {
        Set<String> mine = new HashSet<>((r.principal() ? s.schoolClasses(r.user) : s.taught(r.user)).stream().map(c -> s(c, "id")).toList());
        return page(r, s.where("paintActs", a -> s(a, "sponsorId").equals(r.uid()) || judge(a, r.uid())
                        || s.where("paintClasses", pc -> s(pc, "actId").equals(s(a, "id")) && mine.contains(s(pc, "classId"))).size() > 0)
                .stream().sorted(Comparator.comparing((JsonObject a) -> s(a, "createTime")).reversed()).map(a -> {
                    JsonObject o = pick(a, "id", "name", "startTime", "endTime");
                    o.add("classList", GSON.toJsonTree(s.where("paintClasses", pc -> s(pc, "actId").equals(s(a, "id"))).stream()
                            .limit(2).map(pc -> paintClass(pc, r)).toList()));
                    return o;
                }).toList());
    }

    private Object paintInfo(Req r) {
        JsonObject pc = s.need("paintClasses", r.need("paintId"), "参评班级");
        JsonObject act = s.get("paintActs", s(pc, "actId")), mine = myScore(pc, r.uid());
        double score = classScore(pc);
        List<JsonObject> judges = new ArrayList<>();
        for (var e : pc.getAsJsonArray("scores")) {
            JsonObject x = e.getAsJsonObject(), u = s.user(s(x, "judgeId"));
            judges.add(obj("name", s(u, "nickname"), "headImg", s(u, "headImg"), "score", s(x, "score"),
                    "scoreText", level(x.get("score").getAsDouble()), "scoreReason", s(x, "scoreReason")));
        }
        return obj("actStartTime", s(act, "startTime"), "actEndTime", s(act, "endTime"), "worksList", works(pc),
                "classScore", dec(score, 1), "classScoreText", pc.getAsJsonArray("scores").size() == 0 ? "暂无评分" : level(score),
                "commentState", commentState(pc, act, r.uid()), "currentScore", s(mine, "score"),
                "currentScoreText", mine == null ? "" : level(mine.get("score").getAsDouble()), "currentScoreReason", s(mine, "scoreReason"),
                "scoredJudgeList", judges);
    }

    private Object comment(Req r) {
        JsonObject pc = s.need("paintClasses", r.need("paintId"), "参评班级");
        JsonObject act = s.get("paintActs", s(pc, "actId"));
        String state = commentState(pc, act, r.uid());
        if (!state.equals("1")) throw new Fail("400", state.equals("2") ? "您已评过分" : "当前不能评分");
        int score = num(r.need("score"));
        if (score < 0 || score > 100) throw new Fail("400", "分数应在0到100之间");
        pc.getAsJsonArray("scores").add(obj("judgeId", r.uid(), "score", score, "scoreReason", r.need("scoreReason"), "createTime", now()));
        return null;
    }

    private Object elect(Req r) {
        JsonObject pc = s.need("paintClasses", r.need("paintId"), "参评班级");
        JsonObject act = s.get("paintActs", s(pc, "actId"));
        String type = r.need("electType"), reason = r.need("electReason");
        if (!s(act, "sponsorId").equals(r.uid())) throw new Fail("400", "只有活动发起人可以推选");
        if (!type.equals("1") && !type.equals("2")) throw new Fail("400", "推选类型不正确: " + type);
        if (classScore(pc) <= 0) throw new Fail("400", "请等待别的老师评分完成后再推选");
        if ("1".equals(s(pc, "electState"))) throw new Fail("400", "该班级已推选");
        pc.addProperty("electState", "1");
        pc.addProperty("electType", type);
        pc.addProperty("electReason", reason);
        pc.addProperty("electTime", now());
        return null;
    }

    private Object release(Req r) {
        String name = r.need("name"), cwId = s(s.need("courses", r.need("cwId"), "课件"), "id");
        String start = r.need("startTime"), end = r.need("endTime"), method = r.need("scoreMethod");
        List<String> classIds = split(r.need("classIds")), judges = split(r.need("judgeIds")), mains = split(r.opt("mainJudgeIds", ""));
        try {
            if (LocalDate.parse(start).isAfter(LocalDate.parse(end))) throw new Fail("400", "开始时间不能晚于结束时间");
        } catch (DateTimeParseException e) {
            throw new Fail("400", "日期格式应为yyyy-MM-dd");
        }
        if (!method.equals("1") && !method.equals("2")) throw new Fail("400", "评分方式不正确: " + method);
        String custom = "";
        if (method.equals("2")) {
            if (mains.isEmpty()) throw new Fail("400", "缺少参数: mainJudgeIds");
            // the screen takes up to two decimals, e.g. 62.5
            double v;
            try {
                v = Double.parseDouble(r.need("customValue"));
            } catch (NumberFormatException e) {
                throw new Fail("400", "主评委占比不是数字: " + r.need("customValue"));
            }
            if (v < 0 || v > 100) throw new Fail("400", "主评委占比应在0到100之间");
            custom = dec(v, 2);
        }
        classIds.forEach(id -> s.need("classes", id, "班级"));
        judges.forEach(id -> s.need("users", id, "评委"));
        mains.forEach(id -> s.need("users", id, "评委"));
        List<String> all = new ArrayList<>(judges);
        mains.stream().filter(id -> !all.contains(id)).forEach(all::add);
        JsonObject act = s.add("paintActs", obj("name", name, "cwId", cwId, "startTime", start, "endTime", end, "sponsorId", r.uid(),
                "judgeIds", array(all), "mainJudgeIds", array(method.equals("2") ? mains : List.of()), "scoreMethod", method,
                "customValue", custom, "createTime", now()));
        for (String id : classIds)
            s.add("paintClasses", obj("actId", s(act, "id"), "classId", id, "electState", "0", "electType", "", "electReason", "",
                    "likedBy", array(List.of()), "scores", new JsonArray()));
        return act.get("id");
    }

    /** School classes that have lessons on the courseware. */
    private Object classesOfCourse(Req r) {
        String cwId = s(s.need("courses", r.need("cwId"), "课件"), "id");
        List<String> chapters = s.where("chapters", ch -> cwId.equals(s(ch, "cwId"))).stream().map(ch -> s(ch, "id")).toList();
        return s.schoolClasses(r.user).stream().filter(c -> s.where("schedules", x -> s(x, "classId").equals(s(c, "id"))
                && chapters.contains(s(x, "ctId"))).size() > 0).map(c -> pick(c, "id", "name", "imgs")).toList();
    }

    // ---- teachers ----

    private List<JsonObject> teachers(Req r) {
        Set<String> school = s.school(r.user);
        return s.where("users", u -> "teacher".equals(s(u, "userType")) && school.contains(s(u, "campusId")));
    }

    private JsonObject teacherOf(Req r) {
        String id = r.need("teacherId");
        return teachers(r).stream().filter(u -> s(u, "id").equals(id)).findFirst().orElseThrow(() -> new Fail("400", "老师不存在: " + id));
    }

    private JsonObject teacher(JsonObject u) {
        return obj("id", s(u, "id"), "name", s(u, "nickname"), "headImg", s(u, "headImg"), "techName", s(u, "techName"));
    }

    // ---- opinions ----

    /** OpinionBean. */
    private JsonObject opinion(JsonObject o) {
        JsonObject v = pick(o, "id", "content", "createTime", "operType", "degree", "state", "imgs");
        JsonObject c = s.get("classes", s(o, "classId"));
        v.addProperty("className", s(c, "name"));
        v.addProperty("classImgs", s(c, "imgs"));
        return v;
    }

    /** The school's opinions; degree "0" and absent filters mean all. */
    private Object opinions(Req r) {
        Set<String> classes = new HashSet<>(s.schoolClasses(r.user).stream().map(c -> s(c, "id")).toList());
        String degree = "0".equals(r.opt("degree")) ? null : r.opt("degree"), oper = r.opt("operType"), state = r.opt("state");
        return page(r, s.where("opinions", o -> classes.contains(s(o, "classId")) && (degree == null || degree.equals(s(o, "degree")))
                        && (oper == null || oper.equals(s(o, "operType"))) && (state == null || state.equals(s(o, "state"))))
                .stream().sorted(Comparator.comparing((JsonObject o) -> s(o, "createTime")).reversed()).map(this::opinion).toList());
    }

    /** The public ("1") or private reply to a new opinion; it is then being handled. */
    private Object answer(Req r) {
        JsonObject o = s.need("opinions", r.need("id"), "意见");
        String content = r.need("backContent"), exhibit = r.need("exhibitType");
        if (!exhibit.equals("0") && !exhibit.equals("1")) throw new Fail("400", "公示类型不正确: " + exhibit);
        if (!"0".equals(s(o, "state"))) throw new Fail("400", "该意见已回复");
        o.addProperty("backContent", content);
        o.addProperty("backImgs", r.opt("backImgs", ""));
        o.addProperty("backTime", now());
        o.addProperty("exhibitType", exhibit);
        o.addProperty("state", "1");
        return null;
    }

    private Object handle(Req r) {
        JsonObject o = s.need("opinions", r.need("id"), "意见");
        String result = r.need("processResult");
        if (!"1".equals(s(o, "state"))) throw new Fail("400", "0".equals(s(o, "state")) ? "请先回复该意见" : "该意见已处理");
        o.addProperty("processResult", result);
        o.addProperty("processImgs", r.opt("processImgs", ""));
        o.addProperty("processTime", now());
        o.addProperty("state", "2");
        return null;
    }
}
