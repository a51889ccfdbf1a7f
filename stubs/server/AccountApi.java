/*
 * Backend stand-in, account area: server time and SMS codes, the two logins, profile, phone and
 * password changes, system codes, customer service, app feedback, OSS credentials and deletes, video
 * play info, bank cards, balance and withdrawals.
 */
package server;

import static server.BackendServer.*;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URI;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

final class AccountApi {
    private static final String SALT = "YOUR_SECRET_SALT";
    private static final long STAMP_LIFE = 10 * 60 * 1000;
    private final BackendServer s;
    private final SecureRandom random = new SecureRandom();

    AccountApi(BackendServer s) {
        this.s = s;
        s.on("GET", "/teacher/common/getCurSysTimestamp", this::timestamp);
        s.on("GET", "/teacher/common/getMsgCode", this::msgCode);
        s.on("POST", "/teacher/v2/userLogin/passLoginApp", this::passLogin);
        s.on("POST", "/teacher/v2/userLogin/verCodeLoginApp", this::codeLogin);
        s.on("POST", "/teacher/v2/userLogin/exitLoginApp", r -> {
            s.tokens.remove(r.token);
            return null;
        });
        s.on("GET", "/teacher/app/my/getCurUser", r -> userBean(r.user, r.token));
        s.on("POST", "/teacher/app/my/identityFilling", this::identity);
        s.on("POST", "/teacher/app/my/changeMobilePhone", this::changePhone);
        s.on("POST", "/teacher/common/updatePwd", r -> password(r, true));
        s.on("POST", "/teacher/common/updateForgetPwd", r -> password(r, false));
        s.on("GET", "/teacher/v2/code/find", this::sysCode);
        s.on("GET", "/teacher/v2/customerService/findPlatformList", r -> s.db.get("customerService"));
        s.on("POST", "/teacher/app/feedback/change", r -> s.add("appFeedbacks",
                obj("userId", r.uid(), "content", r.need("content"), "imgs", r.opt("imgs", ""), "createTime", now())).get("id"));
        // These keys are random hex strings rather than credentials issued by an OSS service, and
        // a new set is made on every call; uploads go to the in-memory object store on this same
        // port, which never checks them.
        s.on("GET", "/teacher/common/getOSSInfo", r -> obj("accessKeyId", "STS." + hex(8), "accessKeySecret", hex(16),
                "securityToken", hex(32)));
        s.on("DELETE", "/teacher/common/delOSSFile", this::delOss);
        s.on("GET", "/teacher/common/getVideoPlayInfo", this::playInfo);
        s.on("GET", "/teacher/app/my/bankCard/findList", r -> s.where("bankCards", c -> s(c, "userId").equals(r.uid()))
                .stream().map(c -> pick(c, "id", "bankName", "bankInfo", "bankAccount", "bankFullname")).toList());
        s.on("POST", "/teacher/app/my/bankCard/change", r -> {
            JsonObject c = card(r);
            c.addProperty("userId", r.uid());
            return s.add("bankCards", c).get("id");
        });
        s.on("PUT", "/teacher/app/my/bankCard/change", r -> {
            JsonObject c = myCard(r, r.need("id"));
            card(r).entrySet().forEach(e -> c.add(e.getKey(), e.getValue()));
            return c.get("id");
        });
        s.on("DELETE", "/teacher/app/my/bankCard/change", r -> {
            s.remove("bankCards", myCard(r, r.need("id")));
            return null;
        });
        s.on("GET", "/teacher/app/my/findBalance", r -> obj("balance", balance(r.uid()).setScale(2).toPlainString()));
        s.on("GET", "/teacher/app/my/findWithdrawalMessage", this::balanceList);
        s.on("POST", "/teacher/app/my/withdrawal", this::withdraw);
    }

    /** UserBean with the token the app stores. */
    JsonObject userBean(JsonObject u, String token) {
        JsonObject o = pick(u, "id", "userType", "account", "nickname", "techName", "headImg", "pxcwPermission");
        JsonObject campus = s.get("campuses", s(u, "campusId"));
        o.addProperty("token", token);
        o.addProperty("campusName", s(campus, "name"));
        o.addProperty("campusImgs", s(campus, "imgs"));
        o.addProperty("classSchHasData", s.where("schedules", x -> s(x, "teacherId").equals(s(u, "id"))).isEmpty() ? "0" : "1");
        return o;
    }

    private JsonObject byAccount(String account) {
        for (JsonObject u : s.all("users")) if (account.equals(s(u, "account"))) return u;
        return null;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ---- time, codes, logins ----

    private Object timestamp(Req r) {
        long now = System.currentTimeMillis();
        List<Long> issued = s.stamps.computeIfAbsent(r.opt("account", ""), k -> new ArrayList<>());
        issued.removeIf(t -> now - t > STAMP_LIFE);
        issued.add(now);
        return String.valueOf(now);
    }

    /** secret = md5hex(account + timestamp + salt) for a timestamp this server issued, as the app computes it. */
    private Object msgCode(Req r) {
        String account = r.need("account"), secret = r.need("secret");
        List<Long> issued = s.stamps.getOrDefault(account, new ArrayList<>());
        long now = System.currentTimeMillis();
        Long stamp = issued.stream().filter(t -> now - t <= STAMP_LIFE && md5(account + t + SALT).equals(secret)).findFirst().orElse(null);
        if (stamp == null) throw new Fail("400", "签名校验失败，请重新获取验证码");
        issued.remove(stamp);
        JsonObject u = byAccount(account);
        if ("2".equals(r.opt("verifState"))) {
            if (u != null) throw new Fail("400", "该手机号已被使用");
        } else {
            if (u == null) throw new Fail("400", "该手机号未注册");
            if (r.opt("port") != null && !split(r.opt("port")).contains(s(u, "userType"))) throw new Fail("400", "该账号无权登录本端");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        s.codes.put(account, code);
        // No SMS is sent here. The code is only printed and kept in codes, where sentCode reads it
        // for runs and tests.
        System.out.println("SMS to " + account + ": " + code);
        return obj("isExist", u == null ? "0" : "1");
    }

    private void checkCode(String account, String code) {
        if (!code.equals(s.codes.get(account))) throw new Fail("400", "验证码错误");
        s.codes.remove(account);
    }

    /** A fresh token; the user's earlier tokens stop working (single login). */
    private Object login(JsonObject u) {
        s.tokens.values().removeIf(id -> id.equals(s(u, "id")));
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, s(u, "id"));
        return obj("user", userBean(u, token));
    }

    private Object passLogin(Req r) {
        JsonObject u = byAccount(r.need("account"));
        if (u == null || !s(u, "password").equals(r.need("password"))) throw new Fail("400", "账号或密码错误");
        return login(u);
    }

    private Object codeLogin(Req r) {
        JsonObject u = byAccount(r.need("account"));
        if (u == null) throw new Fail("400", "该手机号未注册");
        checkCode(r.need("account"), r.need("msgCode"));
        return login(u);
    }

    // ---- profile ----

    private Object identity(Req r) {
        if (r.opt("headImg") != null) r.user.addProperty("headImg", r.opt("headImg"));
        if (r.opt("nickname") != null) r.user.addProperty("nickname", r.opt("nickname"));
        return userBean(r.user, r.token);
    }

    private Object changePhone(Req r) {
        String account = r.need("account");
        if (byAccount(account) != null) throw new Fail("400", "该手机号已被使用");
        String old = r.need("oldAccount");
        if (!old.equals(s(r.user, "account"))) throw new Fail("400", "原手机号与当前账号不一致");
        if (!r.need("oldMsgCode").equals(s.codes.get(old))) throw new Fail("400", "原手机号验证码错误");
        checkCode(account, r.need("msgCode"));
        s.codes.remove(old);
        r.user.addProperty("account", account);
        s.tokens.values().removeIf(id -> id.equals(r.uid()));
        return null;
    }

    private Object password(Req r, boolean loggedIn) {
        String account = r.need("account"), password = r.need("password");
        JsonObject u = byAccount(account);
        if (u == null) throw new Fail("400", "该手机号未注册");
        if (loggedIn && u != r.user) throw new Fail("400", "手机号与当前账号不一致");
        checkCode(account, r.need("msgCode"));
        u.addProperty("password", password);
        s.tokens.values().removeIf(id -> id.equals(s(u, "id")));
        return null;
    }

    private Object sysCode(Req r) {
        JsonObject codes = s.db.getAsJsonObject("sysCodes");
        String id = r.need("id");
        if (!codes.has(id)) throw new Fail("400", "系统配置不存在: " + id);
        return obj("codeValue", codes.get(id).getAsString());
    }

    // ---- files ----

    private Object delOss(Req r) {
        int removed = 0;
        for (String url : split(r.need("ossUrls"))) {
            String key = s.object(URI.create(url).getPath().substring(1));
            if (key != null && s.objects.remove(key) != null) removed++;
        }
        if (removed == 0) throw new Fail("400", "文件不存在");
        return null;
    }

    private Object playInfo(Req r) {
        String id = r.need("videoId");
        for (JsonObject v : s.all("videos"))
            if (id.equals(s(v, "videoId"))) return obj("playInfoList", List.of(pick(v, "playURL")));
        throw new Fail("400", "视频不存在: " + id);
    }

    // ---- wallet ----

    private JsonObject myCard(Req r, String id) {
        JsonObject c = s.need("bankCards", id, "银行卡");
        if (!s(c, "userId").equals(r.uid())) throw new Fail("400", "银行卡不存在: " + id);
        return c;
    }

    /** The card fields of an add or edit. */
    private JsonObject card(Req r) {
        String account = r.need("bankAccount");
        if (!account.replace(" ", "").matches("\\d{12,19}")) throw new Fail("400", "银行卡号不正确");
        return obj("bankName", r.need("bankName"), "bankInfo", r.need("bankInfo"), "bankFullname", r.need("bankFullname"),
                "bankAccount", account);
    }

    /** Income ("2") less expenses ("1"). */
    private BigDecimal balance(String uid) {
        BigDecimal b = BigDecimal.ZERO;
        for (JsonObject x : s.where("balanceRecords", x -> s(x, "userId").equals(uid))) {
            BigDecimal m = new BigDecimal(s(x, "money"));
            b = "1".equals(s(x, "state")) ? b.subtract(m) : b.add(m);
        }
        return b;
    }

    private Object balanceList(Req r) {
        String month = r.opt("yearMonth", ""), state = r.opt("state");
        List<JsonObject> l = s.where("balanceRecords", x -> s(x, "userId").equals(r.uid()) && s(x, "createTime").startsWith(month)
                && (state == null || state.equals(s(x, "state"))));
        l.sort(Comparator.comparing((JsonObject x) -> s(x, "createTime")).reversed());
        return page(r, l.stream().map(x -> pick(x, "id", "state", "money", "createTime")).toList());
    }

    private Object withdraw(Req r) {
        JsonObject card = myCard(r, r.need("bankId"));
        BigDecimal money;
        try {
            money = new BigDecimal(r.need("money"));
        } catch (NumberFormatException e) {
            throw new Fail("400", "提现金额不正确");
        }
        if (money.signum() <= 0 || money.scale() > 2) throw new Fail("400", "提现金额不正确");
        if (money.compareTo(balance(r.uid())) > 0) throw new Fail("400", "余额不足");
        return s.add("balanceRecords", obj("userId", r.uid(), "state", "1", "money", money.setScale(2).toPlainString(),
                "createTime", now(), "bankId", s(card, "id"))).get("id");
    }
}
