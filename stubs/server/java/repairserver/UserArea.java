package repairserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户：资料、关注与粉丝、好友（邀请的人）、黑名单、昵称/简介/城市/头像、分享海报、达人榜
 */
final class UserArea implements StandInServer.Area {

    @Override
    public void register(StandInServer s) {
        s.open("rest/v1/user/fetchUserInfo.action", c -> {
            Store.User u = c.store.requireUser(c.lng("userId", "id"));
            return Views.userInfo(c.store, u, c.viewer(), u.id);
        });
        s.signedIn("rest/v1/user/followUser.action", c -> {
            Store.User me = c.user();
            Store.User other = c.store.requireUser(c.lng("userId", "followUserId", "id"));
            if (other == me) {
                throw ApiError.fail("不能关注自己");
            }
            boolean follow = !c.has("follow") || c.bool("follow");
            if (follow && c.store.has(Store.BLOCK, other.id, me.id)) {
                throw ApiError.fail("对方已将你拉黑，无法关注");
            }
            if (c.store.setRelation(Store.FOLLOW, me.id, other.id, follow) && follow) {
                c.store.notify(other.id, me.nickname + " 关注了你", me.nickname + " 关注了你", 1, me.id);
            }
            return null;
        });
        s.open("rest/v1/user/fetchUserMoreFollowings.action", c -> {
            Store.User u = c.store.requireUser(c.lng("userId"));
            return users(c, c.store.relationsOf(Store.FOLLOW, u.id), true);
        });
        s.open("rest/v1/user/fetchUserMoreFollowers.action", c -> {
            Store.User u = c.store.requireUser(c.lng("userId"));
            return users(c, c.store.relationsTo(Store.FOLLOW, u.id), false);
        });
        s.open("rest/v1/user/fetchMoreRankingMasters.action", c -> {
            Store.Page<Store.User> page = Store.pageAt(Views.masters(c.store), (int) c.lng("offset"));
            JsonArray a = new JsonArray();
            page.items.forEach(u -> a.add(Views.userInfo(c.store, u, c.viewer(), u.id)));
            return Views.page("userInfos", a, page.noMoreData);
        });
        s.signedIn("rest/v1/user/fetchUserMoreFriends.action", c -> {
            Store.User me = c.user();
            boolean active = c.bool("isActivate");
            List<Store.User> friends = new ArrayList<>();
            int activeTotal = 0;
            int inactiveTotal = 0;
            for (Store.User u : c.store.users.values()) {
                if (u.inviterId == me.id && !u.cancelled) {
                    boolean a = activated(u);
                    if (a) {
                        activeTotal++;
                    } else {
                        inactiveTotal++;
                    }
                    if (a == active) {
                        friends.add(u);
                    }
                }
            }
            Store.Page<Store.User> page = Store.page(friends, c.lng("offsetId"), u -> u.id);
            JsonArray a = new JsonArray();
            for (Store.User u : page.items) {
                JsonObject o = new JsonObject();
                o.addProperty("id", u.id);
                o.addProperty("tid", u.id);
                o.addProperty("nickname", u.nickname);
                o.addProperty("headerUrl", u.headerImgUrl);
                o.addProperty("rankText", Store.rankText(u.score));
                o.addProperty("vip", u.vip);
                o.addProperty("ctime", u.ctime);
                a.add(o);
            }
            JsonObject o = Views.page("friends", a, page.noMoreData);
            o.addProperty("activeTotalNum", activeTotal);
            o.addProperty("inactiveTotalNum", inactiveTotal);
            return o;
        });
        s.signedIn("rest/v1/user/addBlockedUser.action", c -> {
            Store.User me = c.user();
            Store.User other = c.store.requireUser(c.lng("userId", "blockedUserId", "id"));
            if (other == me) {
                throw ApiError.fail("不能拉黑自己");
            }
            if (!c.store.setRelation(Store.BLOCK, me.id, other.id, true)) {
                throw ApiError.fail("已在黑名单中");
            }
            c.store.setRelation(Store.FOLLOW, me.id, other.id, false);
            c.store.setRelation(Store.FOLLOW, other.id, me.id, false);
            return null;
        });
        s.signedIn("rest/v1/user/deleteBlockedUser.action", c -> {
            Store.User me = c.user();
            if (!c.store.setRelation(Store.BLOCK, me.id, c.lng("id", "userId"), false)) {
                throw ApiError.fail("该用户不在黑名单中");
            }
            return null;
        });
        s.signedIn("rest/v1/user/fetchBlockedUserMoreList.action", c -> {
            Store.User me = c.user();
            List<Store.Relation> list = c.store.relationsOf(Store.BLOCK, me.id);
            // 黑名单项的 id 即被拉黑用户的 id，也按它分页
            Store.Page<Store.Relation> page = Store.page(list, c.lng("offsetId"), r -> r.targetId);
            JsonArray a = new JsonArray();
            for (Store.Relation r : page.items) {
                JsonObject o = new JsonObject();
                o.addProperty("id", r.targetId);
                o.addProperty("ctime", r.ctime);
                o.add("user", Views.user2(c.store, c.store.users.get(r.targetId)));
                a.add(o);
            }
            return Views.page("list", a, page.noMoreData);
        });
        s.signedIn("rest/v1/user/modifyNickname.action", c -> {
            Store.User me = c.user();
            String nickname = c.required("请输入昵称", "nickname");
            if (nickname.length() < 2 || nickname.length() > 16) {
                throw ApiError.fail("昵称须为2到16个字");
            }
            for (Store.User u : c.store.users.values()) {
                if (u != me && nickname.equals(u.nickname)) {
                    throw ApiError.fail("该昵称已被使用");
                }
            }
            me.nickname = nickname;
            return null;
        });
        s.signedIn("rest/v1/user/modifyIntroduction.action", c -> {
            String intro = c.str("introduction");
            if (intro != null && intro.length() > 100) {
                throw ApiError.fail("简介不能超过100个字");
            }
            c.user().introduction = intro;
            return null;
        });
        s.signedIn("rest/v1/user/modifyCity.action", c -> {
            Store.User me = c.user();
            String province = c.required("请选择省份", "province");
            String city = c.required("请选择城市", "city");
            me.province = province;
            // 账号详情的 city 是 App 存的"省份id-城市id"，它据此找出省市名
            me.city = province + "-" + city;
            me.cityText = province.equals(city) ? city : province + " " + city;
            return null;
        });
        s.signedIn("rest/v1/user/modifyHeaderImg.action", c -> {
            Store.User me = c.user();
            String bucket = c.required("缺少存储桶", "bucketName");
            String name = c.required("请先上传头像", "objectName");
            me.headerImgUrl = CosArea.uploadedUrl(c, bucket, name);
            return null;
        });
        s.signedIn("rest/v1/user/fetchHeaderImgUploadTempCredential.action", c -> {
            String ext = c.str("fileExtension");
            if (ext == null || !ext.replace(".", "").matches("(?i)jpg|jpeg|png|gif|webp")) {
                throw ApiError.fail("不支持的图片格式");
            }
            return CosArea.credential(c, "header/" + c.user().id, 1, ext.replace(".", ""));
        });
        s.signedIn("rest/v1/user/fetchMySharePoster.action", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("posterUrl", c.server.baseUrl() + "poster/" + c.user().invitationCode + ".png");
            o.addProperty("invitationCode", c.user().invitationCode);
            return o;
        });
    }

    /** 被邀请的好友设置了密码、完成注册即为已激活 */
    static boolean activated(Store.User u) {
        return u.password != null;
    }

    /** 关注列表（following 为真时列出被关注的人，否则列出关注者），extendId 为关系的 id */
    private static JsonObject users(Call c, List<Store.Relation> relations, boolean following) {
        Store.User viewer = c.viewer();
        List<Store.Relation> visible = new ArrayList<>();
        for (Store.Relation r : relations) {
            long other = following ? r.targetId : r.userId;
            Store.User u = c.store.users.get(other);
            if (u != null && !u.cancelled && !c.store.hiddenFor(viewer, other)) {
                visible.add(r);
            }
        }
        Store.Page<Store.Relation> page = Store.page(visible, c.lng("offsetId"), r -> r.id);
        JsonArray a = new JsonArray();
        for (Store.Relation r : page.items) {
            Store.User u = c.store.users.get(following ? r.targetId : r.userId);
            a.add(Views.userInfo(c.store, u, viewer, r.id));
        }
        return Views.page("userInfos", a, page.noMoreData);
    }
}
