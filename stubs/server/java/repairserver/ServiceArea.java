package repairserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报、意见反馈、消息通知、推送、分享结果、更换手机号、注销账号、预加载数据
 */
final class ServiceArea implements StandInServer.Area {

    static final String CHANGE_PHONE = "change-phone";
    static final String CANCEL = "cancel";

    @Override
    public void register(StandInServer s) {
        // 举报
        s.open("rest/v1/report/newReport.action", c -> {
            JsonArray a = new JsonArray();
            for (Store.Named t : c.store.reportTypes) {
                JsonObject o = new JsonObject();
                o.addProperty("id", t.id);
                o.addProperty("name", t.name);
                o.addProperty("selected", false);
                a.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("reportTypes", a);
            return o;
        });
        s.signedIn("rest/v1/report/addReport.action", c -> {
            Store.User me = c.user();
            int type = (int) c.lng("type");
            if (c.store.reportTypes.stream().noneMatch(t -> t.id == type)) {
                throw ApiError.fail("请选择举报类型");
            }
            long sourceId = c.lng("sourceId");
            if (!exists(c.store, sourceId)) {
                throw ApiError.notFound("举报的内容");
            }
            for (Store.Report r : c.store.reports) {
                if (r.userId == me.id && r.sourceId == sourceId && r.sourceType == c.lng("sourceType")) {
                    throw ApiError.fail("你已经举报过该内容，请等待处理");
                }
            }
            Store.Report r = new Store.Report();
            r.id = c.store.newId();
            r.userId = me.id;
            r.type = type;
            r.sourceType = (int) c.lng("sourceType");
            r.sourceId = sourceId;
            r.content = c.str("content");
            r.ctime = System.currentTimeMillis();
            c.store.reports.add(r);
            return null;
        });

        // 意见反馈
        s.signedIn("rest/v1/feedback/addFeedback.action", c -> {
            Store.User me = c.user();
            int type = (int) c.lng("type");
            if (typeText(c.store, type) == null) {
                throw ApiError.fail("请选择反馈类型");
            }
            String content = c.required("请填写反馈内容", "content");
            if (content.length() > 500) {
                throw ApiError.fail("反馈内容不能超过500字");
            }
            Store.Feedback f = new Store.Feedback();
            f.id = c.store.newId();
            f.userId = me.id;
            f.type = type;
            f.content = content;
            f.ctime = System.currentTimeMillis();
            c.store.feedbacks.put(f.id, f);
            return null;
        });
        s.signedIn("rest/v1/feedback/fetchMoreFeedbacks.action", c -> {
            Store.User me = c.user();
            List<Store.Feedback> mine = new ArrayList<>();
            for (Store.Feedback f : c.store.feedbacks.values()) {
                if (f.userId == me.id) {
                    mine.add(f);
                }
            }
            Store.Page<Store.Feedback> page = Store.page(mine, c.lng("offsetId"), f -> f.id);
            JsonArray a = new JsonArray();
            page.items.forEach(f -> a.add(feedback(c.store, f)));
            JsonObject o = Views.page("feedbacks", a, page.noMoreData);
            o.add("notification", badges(c.store, me));
            return o;
        });
        s.signedIn("rest/v1/feedback/fetchFeedbackDetail.action", c -> {
            Store.Feedback f = c.store.feedbacks.get(c.lng("id"));
            if (f == null || f.userId != c.user().id) {
                throw ApiError.notFound("反馈");
            }
            if (f.remark != null) {
                f.readed = true;
            }
            JsonObject o = feedback(c.store, f);
            o.addProperty("remark", f.remark);
            o.addProperty("operateTime", f.operateTime);
            return o;
        });

        // 消息通知：取列表即为已读
        s.signedIn("rest/v1/message/fetchMoreUserNotices.action", c -> {
            Store.User me = c.user();
            List<Store.Notice> mine = new ArrayList<>();
            for (Store.Notice n : c.store.notices) {
                if (n.userId == me.id) {
                    mine.add(n);
                }
            }
            Store.Page<Store.Notice> page = Store.page(mine, c.lng("offsetId"), n -> n.id);
            JsonArray a = new JsonArray();
            for (Store.Notice n : page.items) {
                JsonObject o = new JsonObject();
                o.addProperty("id", n.id);
                o.addProperty("content", n.content);
                o.addProperty("sourceContent", n.sourceContent);
                o.addProperty("sourceType", n.sourceType);
                o.addProperty("sourceId", n.sourceId);
                o.addProperty("ctime", n.ctime);
                o.addProperty("readed", n.ctime <= me.noticeReadTime);
                a.add(o);
            }
            me.noticeReadTime = System.currentTimeMillis();
            return Views.page("notices", a, page.noMoreData);
        });

        // 推送
        s.open("rest/v1/push/addPushToken.action", c -> {
            String token = c.required("缺少推送令牌", "token");
            Store.User me = c.viewer();
            c.store.pushTokens.put(token, me == null ? 0L : me.id);
            if (me != null) {
                me.pushToken = token;
            }
            return null;
        });
        s.signedIn("rest/v1/push/fetchUserPushProfile.action", c -> pushProfile(c.user()));
        s.signedIn("rest/v1/push/modifyUserPushProfile.action", c -> {
            Store.User me = c.user();
            if (c.has("messagePushEnable")) {
                me.messagePushEnable = c.bool("messagePushEnable");
            }
            if (c.has("customPushEnable")) {
                me.customPushEnable = c.bool("customPushEnable");
            }
            return null;
        });

        // 分享结果
        s.open("rest/v1/share/addShareResult.action", c -> {
            Store.Share share = new Store.Share();
            Store.User me = c.viewer();
            share.userId = me == null ? 0 : me.id;
            share.business = (int) c.lng("business");
            share.businessId = c.lng("businessId");
            share.platform = (int) c.lng("platform");
            share.scene = (int) c.lng("scene");
            share.succeed = c.bool("succeed");
            share.ctime = System.currentTimeMillis();
            c.store.shares.add(share);
            return null;
        });

        // 更换手机号：验证码发到新号码，成功后旧的登录全部失效
        s.signedIn("rest/v1/account/fetchChangePhoneNumberCode.action", c -> {
            Store.User me = c.user();
            checkOldPhone(c, me);
            checkPassword(c, me);
            c.store.issueCode(newPhone(c, me), CHANGE_PHONE);
            return null;
        });
        s.signedIn("rest/v1/account/changePhoneNumber.action", c -> {
            Store.User me = c.user();
            checkOldPhone(c, me);
            checkPassword(c, me);
            String phone = newPhone(c, me);
            c.store.useCode(phone, CHANGE_PHONE, c.str("code"));
            me.phoneNumber = phone;
            c.store.signOutAll(me);
            return null;
        });

        // 注销账号
        s.signedIn("rest/v1/cancellation/fetchCancellationVerifyResult.action", c -> cancellationCheck(c.store, c.user()));
        s.signedIn("rest/v1/cancellation/fetchCancellationVerificationCode.action", c -> {
            Store.User me = c.user();
            if (!cancellationCheck(c.store, me).get("okey").getAsBoolean()) {
                throw ApiError.fail("账号暂不满足注销条件");
            }
            c.store.issueCode(me.phoneNumber, CANCEL);
            return null;
        });
        s.signedIn("rest/v1/cancellation/requestCancellation.action", c -> {
            Store.User me = c.user();
            if (!cancellationCheck(c.store, me).get("okey").getAsBoolean()) {
                throw ApiError.fail("账号暂不满足注销条件");
            }
            c.store.useCode(me.phoneNumber, CANCEL, c.str("code"));
            me.cancelled = true;
            c.store.signOutAll(me);
            return null;
        });

        // 预加载
        s.open("rest/v1/preload/fetchPreloadData.action", c -> {
            JsonObject preload = c.store.seed.getAsJsonObject("preload");
            JsonObject o = new JsonObject();
            o.add("documentBannerAds", preload.get("documentBannerAds").deepCopy());
            o.add("videoBannerAds", preload.get("videoBannerAds").deepCopy());
            for (String name : new String[] {"latestCourses", "choiceVIPCourses", "choiceFreeCourses",
                    "latestCaseVideos", "choiceVIPCaseVideos", "choiceFreeCaseVideos",
                    "banners", "goodsGroupList", "listTemplate", "notice"}) {
                StandInServer.Action part = c.server.preloadPart(name);
                o.add(name, part == null ? new JsonArray() : part.handle(c));
            }
            o.add("configData", preload.get("configData").deepCopy());
            return o;
        });
    }

    /** 任何一个编号的对象（用户、问题、案例、文章、评论、回复） */
    static boolean exists(Store store, long id) {
        if (store.users.containsKey(id) || store.issues.containsKey(id) || store.repairCases.containsKey(id)
                || store.articles.containsKey(id) || store.comments.containsKey(id)) {
            return true;
        }
        for (Store.Comment c : store.comments.values()) {
            for (Store.Reply r : c.replies) {
                if (r.id == id) {
                    return true;
                }
            }
        }
        for (Vod.Comment c : store.shop.vod.comments) {
            if (c.id == id || c.replies.stream().anyMatch(r -> r.id == id)) {
                return true;
            }
        }
        return false;
    }

    static String typeText(Store store, int type) {
        for (Store.Named t : store.feedbackTypes) {
            if (t.id == type) {
                return t.name;
            }
        }
        return null;
    }

    static JsonObject feedback(Store store, Store.Feedback f) {
        JsonObject o = new JsonObject();
        o.addProperty("id", f.id);
        o.addProperty("type", f.type);
        o.addProperty("typeText", typeText(store, f.type));
        o.addProperty("content", f.content);
        o.addProperty("ctime", f.ctime);
        o.addProperty("replied", f.remark != null);
        o.addProperty("readed", f.readed);
        o.addProperty("statusText", f.remark != null ? "已回复" : "待处理");
        return o;
    }

    /** 未读角标：未读通知，和已回复未读的反馈 */
    static JsonObject badges(Store store, Store.User me) {
        int notices = 0;
        long noticeTime = 0;
        for (Store.Notice n : store.notices) {
            if (n.userId == me.id && n.ctime > me.noticeReadTime) {
                notices++;
                noticeTime = Math.max(noticeTime, n.ctime);
            }
        }
        int feedbacks = 0;
        long feedbackTime = 0;
        for (Store.Feedback f : store.feedbacks.values()) {
            if (f.userId == me.id && f.remark != null && !f.readed) {
                feedbacks++;
                feedbackTime = Math.max(feedbackTime, f.operateTime);
            }
        }
        JsonObject o = new JsonObject();
        o.add("userNoticeBadge", badge(notices, noticeTime));
        o.add("feedbackBadge", badge(feedbacks, feedbackTime));
        o.addProperty("pushTime", System.currentTimeMillis());
        o.addProperty("latestAccessTime", me.noticeReadTime);
        return o;
    }

    private static JsonObject badge(int count, long time) {
        JsonObject o = new JsonObject();
        o.addProperty("count", count);
        o.addProperty("readed", count == 0);
        o.addProperty("updateTime", time);
        return o;
    }

    static JsonElement pushProfile(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("messagePushEnable", u.messagePushEnable);
        o.addProperty("customPushEnable", u.customPushEnable);
        return o;
    }

    /** 填的原手机号须是账号现在的手机号 */
    private static void checkOldPhone(Call c, Store.User me) {
        if (me.phoneNumber == null || !me.phoneNumber.equals(c.str("phoneNumber"))) {
            throw ApiError.fail("原手机号不正确");
        }
    }

    private static void checkPassword(Call c, Store.User me) {
        if (me.password == null || !me.password.equals(c.str("password"))) {
            throw ApiError.fail("登录密码不正确");
        }
    }

    private static String newPhone(Call c, Store.User me) {
        String phone = c.required("请输入新手机号", "newPhoneNumber");
        if (!phone.matches("1\\d{10}")) {
            throw ApiError.fail("手机号格式不正确");
        }
        if (phone.equals(me.phoneNumber)) {
            throw ApiError.fail("新手机号与原手机号相同");
        }
        if (c.store.userByPhone(phone) != null) {
            throw ApiError.fail("该手机号已注册");
        }
        return phone;
    }

    /** 能否注销（ValidationResult）：有未结束的悬赏问题时不能 */
    static JsonObject cancellationCheck(Store store, Store.User me) {
        JsonArray causes = new JsonArray();
        for (Store.Post p : store.issues.values()) {
            if (p.userId == me.id && p.reward && !p.closed) {
                JsonObject cause = new JsonObject();
                cause.addProperty("cause", "你有未结束的悬赏问题：" + p.title);
                cause.addProperty("solution", "采纳一个回答后再申请注销");
                causes.add(cause);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("okey", causes.isEmpty());
        o.add("rejectCauses", causes);
        return o;
    }
}
