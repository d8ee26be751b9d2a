package repairserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * 问答：最新/悬赏/已解决列表、搜索、详情、提问、回答、回复、采纳、点赞、收藏、我的和他人的问题
 */
final class IssueArea implements StandInServer.Area {

    static final String KIND = "issue";

    /** 回答被采纳加的积分 */
    static final int ADOPT_SCORE = 10;

    @Override
    public void register(StandInServer s) {
        s.open("rest/v1/issue/fetchMoreLatestIssues.action", c -> list(c, p -> true));
        s.open("rest/v1/issue/fetchMoreRewardIssues.action", c -> list(c, p -> p.reward && !p.closed));
        s.open("rest/v1/issue/fetchMoreClosedIssues.action", c -> list(c, p -> p.closed));
        s.open("rest/v1/issue/searchMoreIssues.action", c -> {
            String title = c.required("请输入搜索内容", "title", "keyword");
            Set<Long> blocked = new HashSet<>(c.longs("blockedUserIds"));
            return list(c, p -> !blocked.contains(p.userId) && matches(p, title));
        });
        s.open("rest/v1/user/fetchUserMoreIssues.action", c -> {
            long userId = c.store.requireUser(c.lng("userId")).id;
            return list(c, p -> p.userId == userId);
        });
        s.signedIn("rest/v1/user/fetchMyMoreIssues.action", c -> {
            long userId = c.user().id;
            return list(c, p -> p.userId == userId);
        });
        s.signedIn("rest/v1/user/fetchMyMoreIssueCollections.action", c -> {
            Store.User me = c.user();
            List<Store.Relation> rel = new ArrayList<>();
            for (Store.Relation r : c.store.relationsOf(Store.COLLECT_ISSUE, me.id)) {
                if (c.store.issues.containsKey(r.targetId)) {
                    rel.add(r);
                }
            }
            Store.Page<Store.Relation> page = Store.page(rel, c.lng("offsetId"), r -> r.id);
            JsonArray a = new JsonArray();
            page.items.forEach(r -> a.add(issue(c.store, c.store.issues.get(r.targetId), me, r.id)));
            return Views.page("issues", a, page.noMoreData);
        });
        s.open("rest/v1/issue/fetchIssueDetail.action", c -> {
            Store.Post p = require(c.store, c.lng("id", "issueId"));
            Store.User viewer = c.viewer();
            p.viewTotal++;
            JsonObject o = issue(c.store, p, viewer, p.id);
            o.addProperty("collected", viewer != null && c.store.has(Store.COLLECT_ISSUE, viewer.id, p.id));
            Store.Page<Store.Comment> page = Views.commentPage(c.store, KIND, p.id, viewer, 0);
            o.add("issueComments", Views.comments(c.store, page.items, viewer));
            o.addProperty("noMoreComments", page.noMoreData);
            return o;
        });
        s.open("rest/v1/issue/fetchMoreIssueComments.action", c -> {
            Store.Post p = require(c.store, c.lng("issueId"));
            Store.Page<Store.Comment> page = Views.commentPage(c.store, KIND, p.id, c.viewer(), c.lng("offsetId"));
            return Views.page("issueComments", Views.comments(c.store, page.items, c.viewer()), page.noMoreData);
        });
        s.signedIn("rest/v1/issue/fetchIssueImageUploadTempCredential.action", c ->
                CosArea.credential(c, "issue/" + c.user().id, (int) c.lng("size"), "jpg"));
        s.signedIn("rest/v1/issue/fetchIssueCommentImageUploadTempCredential.action", c -> {
            require(c.store, c.lng("issueId"));
            return CosArea.credential(c, "issue-comment/" + c.user().id, 1, "jpg");
        });
        s.signedIn("rest/v1/issue/addIssue.action", c -> {
            Store.User me = c.user();
            Store.Post p = new Store.Post();
            p.title = c.required("请填写问题标题", "title");
            p.description = c.required("请描述问题", "description");
            p.detection = c.str("detection");
            p.seriesId = c.lng("seriesId");
            if (p.seriesId != 0 && !c.store.series.containsKey(p.seriesId)) {
                throw ApiError.notFound("车系");
            }
            p.reward = c.bool("reward");
            if (p.reward) {
                p.rewardAmount = (int) c.lng("bounty", "rewardAmount");
                if (p.rewardAmount <= 0) {
                    throw ApiError.fail("请填写悬赏金额");
                }
            }
            String bucket = c.str("bucketName");
            for (String name : c.strings("objectNames")) {
                p.pictureUrls.add(CosArea.uploadedUrl(c, bucket == null ? c.store.bucketName : bucket, name));
            }
            if (p.reward) {
                // 悬赏金提问时从余额扣下，余额不够不能提问；采纳时付给回答者
                c.store.shop.book(me.id, 2, -p.rewardAmount, "悬赏提问：" + p.title);
            }
            p.id = c.store.newId();
            p.userId = me.id;
            p.ctime = System.currentTimeMillis();
            c.store.issues.put(p.id, p);
            me.score += 2;
            return null;
        });
        s.signedIn("rest/v1/issue/addIssueComment.action", c -> {
            Store.User me = c.user();
            Store.Post p = require(c.store, c.lng("issueId"));
            Store.Comment comment = newComment(c, KIND, p.id, p.userId, me);
            String name = c.str("objectName");
            if (name != null) {
                String bucket = c.str("bucketName");
                comment.pictureUrl = CosArea.uploadedUrl(c, bucket == null ? c.store.bucketName : bucket, name);
            }
            if (p.userId != me.id) {
                c.store.notify(p.userId, me.nickname + " 回答了你的问题", p.title, 2, p.id);
            }
            me.score += 1;
            return null;
        });
        s.signedIn("rest/v1/issue/addIssueReply.action", c -> {
            Store.Comment comment = requireAnswer(c.store, c.lng("commentId"));
            Store.Reply r = addReply(c, comment);
            Store.Post p = c.store.issues.get(comment.targetId);
            if (r.toUserId != r.userId) {
                c.store.notify(r.toUserId, c.user().nickname + " 回复了你", p.title, 2, p.id);
            }
            return null;
        });
        s.signedIn("rest/v1/issue/adoptComment.action", c -> {
            Store.User me = c.user();
            Store.Comment comment = requireAnswer(c.store, c.lng("commentId"));
            Store.Post p = c.store.issues.get(comment.targetId);
            if (c.has("issueId") && c.lng("issueId") != p.id) {
                throw ApiError.fail("该回答不属于这个问题");
            }
            if (p.userId != me.id) {
                throw ApiError.fail("只有提问者可以采纳回答");
            }
            if (p.closed) {
                throw ApiError.fail("该问题已采纳过回答");
            }
            if (comment.userId == me.id) {
                throw ApiError.fail("不能采纳自己的回答");
            }
            comment.adopt = true;
            p.closed = true;
            Store.User answerer = c.store.users.get(comment.userId);
            answerer.score += ADOPT_SCORE;
            if (p.reward && p.rewardAmount > 0) {
                c.store.shop.book(answerer.id, 4, (long) p.rewardAmount, "悬赏问题被采纳：" + p.title);
            }
            c.store.notify(answerer.id, me.nickname + " 采纳了你的回答", p.title, 2, p.id);
            return null;
        });
        s.signedIn("rest/v1/issue/voteComment.action", c -> {
            Store.User me = c.user();
            Store.Comment comment = requireAnswer(c.store, c.lng("commentId"));
            boolean like = !c.has("like") || c.bool("like");
            comment.likes.remove(Long.valueOf(me.id));
            if (like) {
                comment.likes.add(me.id);
            }
            return null;
        });
        s.signedIn("rest/v1/issue/collectIssue.action", c -> {
            Store.User me = c.user();
            Store.Post p = require(c.store, c.lng("issueId", "id"));
            c.store.setRelation(Store.COLLECT_ISSUE, me.id, p.id, !c.has("collected") || c.bool("collected"));
            return null;
        });
    }

    static boolean matches(Store.Post p, String keyword) {
        for (String word : keyword.split("\\s+")) {
            if (!(contains(p.title, word) || contains(p.description, word) || contains(p.summary, word))) {
                return false;
            }
        }
        return true;
    }

    private static boolean contains(String text, String word) {
        return text != null && text.toLowerCase().contains(word.toLowerCase());
    }

    static Store.Post require(Store store, long id) {
        Store.Post p = store.issues.get(id);
        if (p == null) {
            throw ApiError.notFound("问题");
        }
        return p;
    }

    static Store.Comment requireComment(Store store, long id) {
        Store.Comment comment = store.comments.get(id);
        if (comment == null) {
            throw ApiError.notFound("评论");
        }
        return comment;
    }

    /** 问题下的回答 */
    static Store.Comment requireAnswer(Store store, long id) {
        Store.Comment comment = store.comments.get(id);
        if (comment == null || !KIND.equals(comment.kind)) {
            throw ApiError.notFound("评论");
        }
        return comment;
    }

    /** 新评论；被作者（authorId，没有作者为 0）拉黑的人不能评论 */
    static Store.Comment newComment(Call c, String kind, long targetId, long authorId, Store.User me) {
        if (c.store.has(Store.BLOCK, authorId, me.id)) {
            throw ApiError.fail("对方已将你拉黑，无法评论");
        }
        Store.Comment comment = new Store.Comment();
        comment.content = c.required("请填写内容", "content");
        if (comment.content.length() > 1000) {
            throw ApiError.fail("内容不能超过1000字");
        }
        comment.id = c.store.newId();
        comment.kind = kind;
        comment.targetId = targetId;
        comment.userId = me.id;
        comment.ctime = System.currentTimeMillis();
        c.store.comments.put(comment.id, comment);
        return comment;
    }

    /** 给评论加一条回复；toUserId 缺省为评论者 */
    static Store.Reply addReply(Call c, Store.Comment comment) {
        Store.User me = c.user();
        Store.Reply r = new Store.Reply();
        r.content = c.required("请填写回复内容", "content");
        r.toUserId = c.has("toUserId") && c.lng("toUserId") != 0 ? c.store.requireUser(c.lng("toUserId")).id : comment.userId;
        if (c.store.has(Store.BLOCK, r.toUserId, me.id)) {
            throw ApiError.fail("对方已将你拉黑，无法回复");
        }
        r.id = c.store.newId();
        r.userId = me.id;
        r.ctime = System.currentTimeMillis();
        comment.replies.add(r);
        return r;
    }

    /** 问题的列表项 */
    static JsonObject issue(Store store, Store.Post p, Store.User viewer, long extendId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("title", p.title);
        o.addProperty("description", p.description);
        o.addProperty("detection", p.detection);
        Store.Series series = store.series.get(p.seriesId);
        o.addProperty("brand", series == null ? null : series.brand);
        o.addProperty("series", series == null ? null : series.name);
        o.add("pictureUrls", Views.strings(p.pictureUrls));
        o.addProperty("reward", p.reward);
        o.addProperty("rewardAmount", p.rewardAmount);
        o.addProperty("closed", p.closed);
        o.addProperty("viewTotal", p.viewTotal);
        o.addProperty("commentTotal", Views.commentsOf(store, KIND, p.id, null).size());
        o.addProperty("ctime", Store.timeText(p.ctime));
        o.addProperty("ctimeTs", p.ctime);
        o.addProperty("extendId", extendId);
        o.add("userInfo", Views.userInfo(store, store.users.get(p.userId), viewer, p.userId));
        return o;
    }

    private static JsonObject list(Call c, Predicate<Store.Post> filter) {
        Store.User viewer = c.viewer();
        List<Store.Post> list = new ArrayList<>();
        for (Store.Post p : c.store.issues.values()) {
            if (filter.test(p) && !c.store.hiddenFor(viewer, p.userId)) {
                list.add(p);
            }
        }
        Store.Page<Store.Post> page = Store.page(list, c.lng("offsetId"), p -> p.id);
        JsonArray a = new JsonArray();
        page.items.forEach(p -> a.add(issue(c.store, p, viewer, p.id)));
        return Views.page("issues", a, page.noMoreData);
    }
}
