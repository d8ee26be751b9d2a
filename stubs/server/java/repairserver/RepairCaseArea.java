package repairserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * 维修案例：最新/热门/精选列表、搜索、详情、发布、评论、回复、收藏、我的和他人的案例
 */
final class RepairCaseArea implements StandInServer.Area {

    static final String KIND = "repaircase";

    @Override
    public void register(StandInServer s) {
        s.open("rest/v1/repaircase/fetchMoreLatestRepairCases.action", c -> list(c, p -> true));
        s.open("rest/v1/repaircase/fetchMoreChoiceRepairCases.action", c -> list(c, p -> p.choice));
        s.open("rest/v1/repaircase/fetchMoreHotRepairCases.action", c -> {
            Store.User viewer = c.viewer();
            List<Store.Post> all = visible(c, p -> true);
            all.sort(Comparator.comparingInt((Store.Post p) -> p.viewTotal).reversed().thenComparingLong(p -> -p.id));
            Store.Page<Store.Post> page = Store.pageAt(all, (int) c.lng("offset"));
            JsonArray a = new JsonArray();
            page.items.forEach(p -> a.add(repairCase(c.store, p, viewer, p.id)));
            return Views.page("repairCases", a, page.noMoreData);
        });
        s.open("rest/v1/repaircase/searchMoreRepairCases.action", c -> {
            String title = c.required("请输入搜索内容", "title", "keyword");
            Set<Long> blocked = new HashSet<>(c.longs("blockedUserIds"));
            return list(c, p -> !blocked.contains(p.userId) && IssueArea.matches(p, title));
        });
        s.open("rest/v1/user/fetchUserMoreRepairCases.action", c -> {
            long userId = c.store.requireUser(c.lng("userId")).id;
            return list(c, p -> p.userId == userId);
        });
        s.signedIn("rest/v1/user/fetchMyMoreRepairCases.action", c -> {
            long userId = c.user().id;
            return list(c, p -> p.userId == userId);
        });
        s.signedIn("rest/v1/user/fetchMyMoreRepairCaseCollections.action", c -> {
            Store.User me = c.user();
            List<Store.Relation> rel = new ArrayList<>();
            for (Store.Relation r : c.store.relationsOf(Store.COLLECT_CASE, me.id)) {
                if (c.store.repairCases.containsKey(r.targetId)) {
                    rel.add(r);
                }
            }
            Store.Page<Store.Relation> page = Store.page(rel, c.lng("offsetId"), r -> r.id);
            JsonArray a = new JsonArray();
            page.items.forEach(r -> a.add(repairCase(c.store, c.store.repairCases.get(r.targetId), me, r.id)));
            return Views.page("repairCases", a, page.noMoreData);
        });
        s.open("rest/v1/repaircase/fetchRepairCaseDetail.action", c -> {
            Store.Post p = require(c.store, c.lng("id", "caseId"));
            Store.User viewer = c.viewer();
            p.viewTotal++;
            JsonObject o = repairCase(c.store, p, viewer, p.id);
            o.addProperty("collected", viewer != null && c.store.has(Store.COLLECT_CASE, viewer.id, p.id));
            Store.Page<Store.Comment> page = Views.commentPage(c.store, KIND, p.id, viewer, 0);
            o.add("caseComments", Views.comments(c.store, page.items, viewer));
            o.addProperty("noMoreComments", page.noMoreData);
            return o;
        });
        s.open("rest/v1/repaircase/fetchMoreRepairCaseComments.action", c -> {
            Store.Post p = require(c.store, c.lng("caseId"));
            Store.Page<Store.Comment> page = Views.commentPage(c.store, KIND, p.id, c.viewer(), c.lng("offsetId"));
            return Views.page("caseComments", Views.comments(c.store, page.items, c.viewer()), page.noMoreData);
        });
        s.signedIn("rest/v1/repaircase/fetchRepairCaseImageUploadTempCredential.action", c ->
                CosArea.credential(c, "repaircase/" + c.user().id, (int) c.lng("size"), "jpg"));
        s.signedIn("rest/v1/repaircase/addRepairCase.action", c -> {
            Store.User me = c.user();
            Store.Post p = new Store.Post();
            p.title = c.required("请填写案例标题", "title");
            p.summary = c.str("summary");
            p.description = c.required("请填写故障现象", "description");
            p.faultCode = c.str("faultCode");
            p.analyzeText = c.required("请填写故障分析", "analyzeText");
            p.seriesId = c.lng("seriesId");
            if (p.seriesId != 0 && !c.store.series.containsKey(p.seriesId)) {
                throw ApiError.notFound("车系");
            }
            String bucket = c.str("bucketName");
            for (String name : c.strings("descObjectNames")) {
                p.pictureUrls.add(CosArea.uploadedUrl(c, bucket == null ? c.store.bucketName : bucket, name));
            }
            for (String name : c.strings("analyzeObjectNames")) {
                p.analyzePictureUrls.add(CosArea.uploadedUrl(c, bucket == null ? c.store.bucketName : bucket, name));
            }
            p.id = c.store.newId();
            p.userId = me.id;
            p.ctime = System.currentTimeMillis();
            c.store.repairCases.put(p.id, p);
            me.score += 5;
            return null;
        });
        s.signedIn("rest/v1/repaircase/addRepairCaseComment.action", c -> {
            Store.User me = c.user();
            Store.Post p = require(c.store, c.lng("caseId", "id"));
            IssueArea.newComment(c, KIND, p.id, p.userId, me);
            if (p.userId != me.id) {
                c.store.notify(p.userId, me.nickname + " 评论了你的维修案例", p.title, 3, p.id);
            }
            me.score += 1;
            return null;
        });
        s.signedIn("rest/v1/repaircase/addRepairCaseReply.action", c -> {
            Store.Comment comment = IssueArea.requireComment(c.store, c.lng("commentId"));
            if (!KIND.equals(comment.kind)) {
                throw ApiError.notFound("评论");
            }
            Store.Reply r = IssueArea.addReply(c, comment);
            Store.Post p = c.store.repairCases.get(comment.targetId);
            if (r.toUserId != r.userId) {
                c.store.notify(r.toUserId, c.user().nickname + " 回复了你", p.title, 3, p.id);
            }
            return null;
        });
        s.signedIn("rest/v1/repaircase/collectRepairCase.action", c -> {
            Store.User me = c.user();
            Store.Post p = require(c.store, c.lng("caseId", "id"));
            c.store.setRelation(Store.COLLECT_CASE, me.id, p.id, !c.has("collected") || c.bool("collected"));
            return null;
        });
    }

    static Store.Post require(Store store, long id) {
        Store.Post p = store.repairCases.get(id);
        if (p == null) {
            throw ApiError.notFound("维修案例");
        }
        return p;
    }

    /** 案例的列表项 */
    static JsonObject repairCase(Store store, Store.Post p, Store.User viewer, long extendId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("title", p.title);
        o.addProperty("summary", p.summary);
        o.addProperty("description", p.description);
        o.addProperty("faultCode", p.faultCode);
        o.addProperty("analyzeText", p.analyzeText);
        Store.Series series = store.series.get(p.seriesId);
        o.addProperty("brand", series == null ? null : series.brand);
        o.addProperty("series", series == null ? null : series.name);
        o.add("descPictureUrls", Views.strings(p.pictureUrls));
        o.add("analyzePictureUrls", Views.strings(p.analyzePictureUrls));
        o.addProperty("choice", p.choice);
        o.addProperty("viewTotal", p.viewTotal);
        o.addProperty("commentTotal", Views.commentsOf(store, KIND, p.id, null).size());
        o.addProperty("ctime", Store.timeText(p.ctime));
        o.addProperty("ctimeTs", p.ctime);
        o.addProperty("extendId", extendId);
        o.add("userInfo", Views.userInfo(store, store.users.get(p.userId), viewer, p.userId));
        return o;
    }

    private static List<Store.Post> visible(Call c, Predicate<Store.Post> filter) {
        Store.User viewer = c.viewer();
        List<Store.Post> list = new ArrayList<>();
        for (Store.Post p : c.store.repairCases.values()) {
            if (filter.test(p) && !c.store.hiddenFor(viewer, p.userId)) {
                list.add(p);
            }
        }
        return list;
    }

    private static JsonObject list(Call c, Predicate<Store.Post> filter) {
        Store.Page<Store.Post> page = Store.page(visible(c, filter), c.lng("offsetId"), p -> p.id);
        JsonArray a = new JsonArray();
        page.items.forEach(p -> a.add(repairCase(c.store, p, c.viewer(), p.id)));
        return Views.page("repairCases", a, page.noMoreData);
    }
}
