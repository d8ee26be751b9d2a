package repairserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 登录与账号：验证码登录、密码登录、微信登录（不可用）、绑定手机、设置/重置/修改密码、退出、账号详情
 */
final class AuthcArea implements StandInServer.Area {

    static final String LOGIN = "login";
    static final String REGISTER = "register";
    static final String RESET = "reset";

    @Override
    public void register(StandInServer s) {
        s.open("rest/v2/authc/fetchLoginVerificationCode.action", c -> {
            c.store.issueCode(phone(c), LOGIN);
            return null;
        });
        s.open("rest/v1/authc/verifyCodeLogin.action", c -> {
            String phone = phone(c);
            refuseCancelled(c.store, phone);
            c.store.useCode(phone, LOGIN, c.str("code"));
            Store.User u = c.store.userByPhone(phone);
            if (u == null) {
                u = c.store.newUser(phone);
            }
            return signIn(c, u);
        });
        s.open("rest/v1/authc/accountLogin.action", c -> {
            String account = c.required("请输入手机号", "account", "phoneNumber");
            String password = c.required("请输入密码", "password");
            refuseCancelled(c.store, account);
            Store.User u = c.store.userByPhone(account);
            if (u == null) {
                throw ApiError.fail("账号不存在");
            }
            if (u.password == null) {
                throw ApiError.fail("该账号还没有设置密码，请用验证码登录");
            }
            if (!u.password.equals(password)) {
                throw ApiError.fail("账号或密码错误");
            }
            return signIn(c, u);
        });
        s.open("rest/v1/authc/weixinOpenLogin.action", c -> {
            throw ApiError.fail("微信登录服务暂不可用，请使用手机号登录");
        });
        s.open("rest/v1/authc/fetchRegisterVerificationCode.action", c -> {
            String phone = phone(c);
            if (c.store.userByPhone(phone) != null) {
                throw ApiError.fail("该手机号已注册");
            }
            c.store.issueCode(phone, REGISTER);
            return null;
        });
        s.open("rest/v1/authc/bindPhoneNumber.action", c -> {
            Store.User u = c.viewer();
            if (u == null) {
                throw ApiError.unauthorized();
            }
            String phone = phone(c);
            Store.User other = c.store.userByPhone(phone);
            if (other != null && other != u) {
                throw ApiError.fail("该手机号已绑定其他账号");
            }
            c.store.useCode(phone, REGISTER, c.str("code"));
            u.phoneNumber = phone;
            return loginArgs(u);
        });
        s.signedIn("rest/v1/authc/bindUserPassword.action", c -> {
            Store.User u = c.user();
            if (u.password != null) {
                throw ApiError.fail("已经设置过密码");
            }
            String password = checkPassword(c.str("password"), c.str("confirmPassword"));
            String code = c.str("invitationCode");
            if (code != null) {
                Store.User inviter = null;
                for (Store.User x : c.store.users.values()) {
                    if (code.equals(x.invitationCode) && !x.cancelled) {
                        inviter = x;
                    }
                }
                if (inviter == null || inviter == u) {
                    throw ApiError.fail("邀请码不存在");
                }
                u.inviterId = inviter.id;
            }
            u.password = password;
            JsonObject o = new JsonObject();
            o.addProperty("welcomeMsg", "欢迎加入，" + u.nickname + "！");
            return o;
        });
        s.open("rest/v2/authc/fetchResetVerificationCode.action", c -> {
            String phone = phone(c);
            if (c.store.userByPhone(phone) == null) {
                throw ApiError.fail("该手机号还没有注册");
            }
            c.store.issueCode(phone, RESET);
            return null;
        });
        s.open("rest/v1/authc/resetPassword.action", c -> {
            String phone = phone(c);
            Store.User u = c.store.userByPhone(phone);
            if (u == null) {
                throw ApiError.fail("该手机号还没有注册");
            }
            String password = checkPassword(c.str("password"), c.str("confirmPassword"));
            c.store.useCode(phone, RESET, c.str("code"));
            u.password = password;
            c.store.signOutAll(u);
            return null;
        });
        s.signedIn("rest/v1/authc/modifyPassword.action", c -> {
            Store.User u = c.user();
            if (u.password == null || !u.password.equals(c.str("oldPassword"))) {
                throw ApiError.fail("原密码不正确");
            }
            u.password = checkPassword(c.str("newPassword"), c.str("newConfirmPassword"));
            return null;
        });
        s.signedIn("rest/v1/authc/logout.action", c -> {
            c.store.sessions.remove(c.header("X-Auth-Token"));
            return null;
        });
        s.signedIn("rest/v1/authc/fetchMyAccountDetail.action", c -> accountDetail(c.store, c.user()));
        s.raw("/sms/inbox", ex -> inbox(s, ex));
    }

    /** 替身短信网关的收件箱：GET /sms/inbox?phoneNumber=...，列出发给该号码的有效验证码 */
    private static void inbox(StandInServer s, HttpExchange ex) throws IOException {
        String q = ex.getRequestURI().getQuery();
        String phone = q == null ? "" : q.replaceFirst("^.*phoneNumber=([0-9]+).*$", "$1");
        JsonArray a = new JsonArray();
        synchronized (s.store()) {
            for (Store.SmsCode c : s.store().smsCodes.values()) {
                if (c.phoneNumber.equals(phone) && !c.used && c.expires > System.currentTimeMillis()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("purpose", c.purpose);
                    o.addProperty("code", c.code);
                    a.add(o);
                }
            }
        }
        byte[] b = a.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    /** 请求里的手机号，须是 11 位 1 开头的数字 */
    static String phone(Call c) {
        String phone = c.required("请输入手机号", "phoneNumber", "account");
        if (!phone.matches("1\\d{10}")) {
            throw ApiError.fail("手机号格式不正确");
        }
        return phone;
    }

    /** 已注销的号码不能再登录 */
    private static void refuseCancelled(Store store, String phone) {
        if (store.userByPhone(phone) != null) {
            return;
        }
        for (Store.User u : store.users.values()) {
            if (u.cancelled && phone.equals(u.phoneNumber)) {
                throw ApiError.fail("该账号已注销，无法登录", ApiError.LOGIN_REFUSED);
            }
        }
    }

    /** 两次输入一致、6 到 20 位 */
    static String checkPassword(String password, String confirm) {
        if (password == null) {
            throw ApiError.fail("请输入密码");
        }
        if (password.length() < 6 || password.length() > 20) {
            throw ApiError.fail("密码须为6到20位");
        }
        if (!password.equals(confirm)) {
            throw ApiError.fail("两次输入的密码不一致");
        }
        return password;
    }

    private static JsonObject signIn(Call c, Store.User u) {
        c.responseHeader("X-Auth-Token", c.store.signIn(u));
        return loginArgs(u);
    }

    static JsonObject loginArgs(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("accessKey", u.accessKey);
        o.addProperty("passwordEmpty", u.password == null);
        o.addProperty("phoneNumberEmpty", u.phoneNumber == null);
        o.addProperty("spreadRegUser", u.inviterId != 0);
        return o;
    }

    /** 我的账号详情（UserStats） */
    static JsonObject accountDetail(Store store, Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("nickname", u.nickname);
        o.addProperty("headerImgUrl", u.headerImgUrl);
        o.addProperty("introduction", u.introduction);
        o.addProperty("city", u.city);
        o.addProperty("cityText", u.cityText);
        o.addProperty("invitationCode", u.invitationCode);
        o.addProperty("score", u.score);
        o.addProperty("rankText", Store.rankText(u.score));
        o.addProperty("vip", u.vip);
        o.addProperty("attentionTotal", store.relationsOf(Store.FOLLOW, u.id).size());
        o.addProperty("followerTotal", store.relationsTo(Store.FOLLOW, u.id).size());
        o.addProperty("issueCollTotal", store.relationsOf(Store.COLLECT_ISSUE, u.id).size());
        o.addProperty("repairCaseCollTotal", store.relationsOf(Store.COLLECT_CASE, u.id).size());
        o.addProperty("articleCollTotal", store.relationsOf(Store.COLLECT_ARTICLE, u.id).size());
        o.addProperty("docCollTotal", store.relationsOf(DocumentArea.COLLECT, u.id).size());
        o.addProperty("buyDocTotal", store.relationsOf(DocumentArea.BUY, u.id).size());
        o.addProperty("bronzeExpireTime", store.shop.vipExpire(u.id, 1));
        o.addProperty("goldExpireTime", store.shop.vipExpire(u.id, 2));
        o.addProperty("diamondExpireTime", store.shop.vipExpire(u.id, 3));
        return o;
    }
}
