package repairserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 各领域共用的 JSON 形状：用户信息、回复、分页
 */
public final class Views {

    private Views() {
    }

    public static JsonArray strings(List<String> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    /** 用户头像地址：没有时为 null */
    public static String headerUrl(Store.User u) {
        return u.headerImgUrl;
    }

    /** 达人榜：按被采纳数、积分排序 */
    public static List<Store.User> masters(Store store) {
        List<Store.User> list = new ArrayList<>();
        for (Store.User u : store.users.values()) {
            if (!u.cancelled) {
                list.add(u);
            }
        }
        list.sort(Comparator.comparingInt((Store.User u) -> adoptedTotal(store, u.id))
                .thenComparingInt(u -> u.score).reversed().thenComparingLong(u -> u.id));
        return list;
    }

    public static int adoptedTotal(Store store, long userId) {
        int n = 0;
        for (Store.Comment c : store.comments.values()) {
            if (c.userId == userId && c.adopt) {
                n++;
            }
        }
        return n;
    }

    /** 简短的用户信息（评论、回复里的 user） */
    public static JsonObject user2(Store store, Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("nickname", u.nickname);
        o.addProperty("headerUrl", headerUrl(u));
        o.addProperty("vip", u.vip);
        o.addProperty("rankText", Store.rankText(u.score));
        int comments = 0;
        int liked = 0;
        for (Store.Comment c : store.comments.values()) {
            if (c.userId == u.id) {
                comments++;
                liked += c.likes.size();
            }
        }
        int issues = 0;
        int adoptions = 0;
        for (Store.Post p : store.issues.values()) {
            if (p.userId == u.id) {
                issues++;
                if (p.closed) {
                    adoptions++;
                }
            }
        }
        o.addProperty("likedTotal", liked);
        o.addProperty("issueTotal", issues);
        o.addProperty("commentTotal", comments);
        o.addProperty("adoptionTotal", adoptions);
        o.addProperty("adoptedTotal", adoptedTotal(store, u.id));
        return o;
    }

    /** 用户信息：在 user2 之上加上 viewer 是否关注、排名、简介等 */
    public static JsonObject userInfo(Store store, Store.User u, Store.User viewer, long extendId) {
        JsonObject o = user2(store, u);
        o.addProperty("follow", viewer != null && store.has(Store.FOLLOW, viewer.id, u.id));
        o.addProperty("ranking", masters(store).indexOf(u) + 1);
        o.addProperty("extendId", extendId);
        o.addProperty("introduction", u.introduction);
        o.addProperty("cityText", u.cityText);
        o.addProperty("followerTotal", store.relationsTo(Store.FOLLOW, u.id).size());
        o.addProperty("attentionTotal", store.relationsOf(Store.FOLLOW, u.id).size());
        o.addProperty("repairCaseTotal", store.repairCases.values().stream().filter(p -> p.userId == u.id).count());
        return o;
    }

    /** 一条回复 */
    public static JsonObject reply(Store store, Store.Reply r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("content", r.content);
        o.addProperty("ctime", r.ctime);
        o.add("user", user2(store, store.users.get(r.userId)));
        Store.User to = store.users.get(r.toUserId);
        if (to != null) {
            o.add("toUser", user2(store, to));
            o.add("targetUser", user2(store, to));
        }
        return o;
    }

    public static JsonArray replies(Store store, Store.Comment c, Store.User viewer) {
        JsonArray a = new JsonArray();
        for (Store.Reply r : c.replies) {
            if (!store.hiddenFor(viewer, r.userId)) {
                a.add(reply(store, r));
            }
        }
        return a;
    }

    /** 一条评论（问题的回答、案例或文章的评论） */
    public static JsonObject comment(Store store, Store.Comment c, Store.User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("content", c.content);
        o.addProperty("pictureUrl", c.pictureUrl);
        o.addProperty("ctime", Store.timeText(c.ctime));
        o.addProperty("ctimeTs", c.ctime);
        o.add("user", user2(store, store.users.get(c.userId)));
        o.addProperty("adopt", c.adopt);
        o.addProperty("like", viewer != null && c.likes.contains(viewer.id));
        o.addProperty("likeNum", c.likes.size());
        o.add("replies", replies(store, c, viewer));
        return o;
    }

    /** 某对象下的评论，新的在前 */
    public static List<Store.Comment> commentsOf(Store store, String kind, long targetId, Store.User viewer) {
        List<Store.Comment> list = new ArrayList<>();
        for (Store.Comment c : store.comments.values()) {
            if (c.kind.equals(kind) && c.targetId == targetId && !store.hiddenFor(viewer, c.userId)) {
                list.add(c);
            }
        }
        return list;
    }

    /** 一页评论 */
    public static Store.Page<Store.Comment> commentPage(Store store, String kind, long targetId, Store.User viewer, long offsetId) {
        return Store.page(commentsOf(store, kind, targetId, viewer), offsetId, c -> c.id);
    }

    public static JsonArray comments(Store store, List<Store.Comment> list, Store.User viewer) {
        JsonArray a = new JsonArray();
        list.forEach(c -> a.add(comment(store, c, viewer)));
        return a;
    }

    /** 列表页：{name: [...], noMoreData} */
    public static JsonObject page(String name, JsonArray items, boolean noMoreData) {
        JsonObject o = new JsonObject();
        o.add(name, items);
        o.addProperty("noMoreData", noMoreData);
        return o;
    }
}
