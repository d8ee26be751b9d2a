package repairserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * 视频课堂：课程、案例视频、分类与品牌、评论与回复、收藏、用余额购买、学习记录、学习概况、排行、证书和视频挂载。
 * 看课的规则：免费的人人可看；付费的买过（内部购买的课程在名单上）才能看；会员免费的会员或买过的可看；试看课时人人可看。
 */
final class VideoArea implements StandInServer.Area {

    static final int COURSE = 1;
    static final int CASE_VIDEO = 2;

    static final String COLLECT_COURSE = "collect-course";
    static final String COLLECT_CASE_VIDEO = "collect-casevideo";
    static final String FOLLOW_BRAND = "follow-brand";

    @Override
    public void register(StandInServer s) {
        s.preload("latestCourses", c -> courses(c, latest(vod(c).courses, x -> true)));
        s.preload("choiceVIPCourses", c -> courses(c, latest(vod(c).courses, x -> x.choice && x.charge == Vod.VIP_MEMBER)));
        s.preload("choiceFreeCourses", c -> courses(c, latest(vod(c).courses, x -> x.choice && x.charge == Vod.FREE)));
        s.preload("latestCaseVideos", c -> caseVideos(latest(vod(c).caseVideos, x -> true)));
        s.preload("choiceVIPCaseVideos", c -> caseVideos(latest(vod(c).caseVideos, x -> x.choice && x.charge == Vod.VIP_MEMBER)));
        s.preload("choiceFreeCaseVideos", c -> caseVideos(latest(vod(c).caseVideos, x -> x.choice && x.charge == Vod.FREE)));

        // 课程
        s.open("rest/v1/course/fetchCourseTable.action", c -> {
            Store.Page<Vod.Course> page = Store.pageAt(filter(c, vod(c).courses), (int) c.lng("offset"));
            return brands(c, Views.page("courses", courses(c, page.items), page.noMoreData), vod(c).courses);
        });
        s.open("rest/v1/course/fetchClassificationCourses.action", c -> {
            int parent = (int) c.lng("parentCateId");
            int selected = (int) c.lng("classificationId");
            JsonArray cls = new JsonArray();
            List<Integer> ids = new ArrayList<>();
            for (Vod.Classification x : vod(c).classifications) {
                if (x.parentId == parent) {
                    ids.add(x.id);
                    JsonObject o = new JsonObject();
                    o.addProperty("id", x.id);
                    o.addProperty("name", x.name);
                    o.addProperty("selected", x.id == selected);
                    cls.add(o);
                }
            }
            List<Vod.Course> list = new ArrayList<>();
            for (Vod.Course x : filter(c, vod(c).courses)) {
                if (selected != 0 ? x.classificationId == selected : ids.contains(x.classificationId)) {
                    list.add(x);
                }
            }
            Store.Page<Vod.Course> page = Store.pageAt(list, (int) c.lng("offset"));
            JsonObject o = Views.page("courses", courses(c, page.items), page.noMoreData);
            o.add("classifications", cls);
            return o;
        });
        s.open("rest/v1/course/fetchCourseDetail.action", c -> {
            Vod.Course x = vod(c).course(c.lng("id"));
            Store.User me = c.viewer();
            boolean viewable = viewable(c, me, x);
            x.viewTotal++;
            JsonObject o = video(c, x, COURSE, viewable);
            o.addProperty("brandName", x.brandName);
            o.addProperty("introduceUrl", x.introduceUrl);
            o.addProperty("phoneNumber", x.phoneNumber);
            o.addProperty("type", x.type);
            int lessonNum = 0;
            JsonArray chapters = new JsonArray();
            JsonArray lessons = new JsonArray();
            for (Vod.Chapter ch : x.chapters) {
                JsonObject co = new JsonObject();
                co.addProperty("id", ch.id);
                co.addProperty("name", ch.name);
                JsonArray ls = new JsonArray();
                for (Vod.Lesson l : ch.lessons) {
                    JsonObject lo = new JsonObject();
                    lo.addProperty("id", l.id);
                    lo.addProperty("name", l.name);
                    lo.addProperty("durationText", String.format("%02d:%02d", l.duration / 60, l.duration % 60));
                    lo.addProperty("trial", l.trial);
                    lo.addProperty("viewable", viewable || l.trial);
                    ls.add(lo);
                    lessons.add(lo.deepCopy());
                    lessonNum++;
                }
                co.add("lessons", ls);
                chapters.add(co);
            }
            o.addProperty("saleLessonNum", lessonNum);
            o.add("chapters", chapters);
            o.add("lessons", lessons);
            o.add("lecturers", StandInServer.GSON.toJsonTree(x.lecturers));
            JsonArray docs = new JsonArray();
            for (Vod.LessonDocument d : x.lessonDocuments) {
                JsonObject dob = new JsonObject();
                dob.addProperty("id", d.id);
                dob.addProperty("name", d.name);
                JsonArray items = new JsonArray();
                d.documents.forEach(doc -> items.add(withoutUrl(doc)));
                dob.add("documents", items);
                docs.add(dob);
            }
            o.add("lessonDocuments", docs);
            return o;
        });
        s.signedIn("rest/v1/course/fetchCourseLessonDetail.action", c -> {
            int id = (int) c.lng("id");
            for (Vod.Course x : vod(c).courses) {
                for (Vod.Chapter ch : x.chapters) {
                    for (Vod.Lesson l : ch.lessons) {
                        if (l.id == id) {
                            if (!l.trial) {
                                requireViewable(c, x);
                            }
                            JsonObject o = new JsonObject();
                            o.addProperty("name", l.name);
                            o.addProperty("videoUrl", l.videoUrl);
                            o.addProperty("videoId", l.videoId);
                            o.addProperty("screenPortrait", false);
                            return o;
                        }
                    }
                }
            }
            throw ApiError.notFound("课时");
        });
        s.signedIn("rest/v1/course/fetchDocumentDetail.action", c -> {
            long id = c.lng("id", "documentId");
            for (Vod.Course x : vod(c).courses) {
                for (Vod.LessonDocument d : x.lessonDocuments) {
                    for (JsonObject doc : d.documents) {
                        if (doc.get("id").getAsLong() == id) {
                            requireViewable(c, x);
                            JsonObject o = new JsonObject();
                            o.addProperty("downloadUrl", doc.get("url").getAsString());
                            return o;
                        }
                    }
                }
            }
            throw ApiError.notFound("资料");
        });
        s.open("rest/v1/course/fetchMoreCourseComments.action",
                c -> comments(c, COURSE, (int) c.lng("courseId"), c.lng("offsetId")));
        s.signedIn("rest/v1/course/addLearnResult.action", c -> {
            Vod.Course x = vod(c).course(c.lng("courseId"));
            int lessonId = (int) c.lng("lessonId");
            boolean trial = false;
            boolean found = false;
            for (Vod.Chapter ch : x.chapters) {
                for (Vod.Lesson l : ch.lessons) {
                    if (l.id == lessonId) {
                        found = true;
                        trial = l.trial;
                    }
                }
            }
            if (!found) {
                throw ApiError.notFound("课时");
            }
            if (!trial) {
                requireViewable(c, x);
            }
            learn(c, COURSE, x.id, lessonId);
            return null;
        });
        s.signedIn("rest/v1/course/collectCourse.action", c -> {
            Vod.Course x = vod(c).course(c.lng("courseId"));
            c.store.setRelation(COLLECT_COURSE, c.user().id, x.id, !c.has("collected") || c.bool("collected"));
            return null;
        });
        s.signedIn("rest/v1/course/fetchMoreCollections.action",
                c -> myPage(c, vod(c).courses, x -> c.store.has(COLLECT_COURSE, c.user().id, x.id), true));
        s.signedIn("rest/v1/course/fetchMoreBuies.action",
                c -> myPage(c, vod(c).courses, x -> c.store.shop.wallet(c.user().id).boughtCourses.contains((long) x.id), true));
        s.signedIn("rest/v1/course/fetchMoreInternals.action", c -> {
            long user = c.has("userId") && c.lng("userId") != 0 ? c.lng("userId") : c.user().id;
            return myPage(c, vod(c).courses, x -> x.type == 2 && x.internalUserIds.contains(user), true);
        });
        s.open("rest/v1/course/searchMoreCourses.action", c -> {
            String name = c.required("请输入关键词", "name");
            return myPage(c, vod(c).courses, x -> x.name.contains(name) || (x.brief != null && x.brief.contains(name)), true);
        });
        s.signedIn("rest/v1/course/confirmCourseOrder.action", c -> {
            Vod.Course x = vod(c).course(c.lng("courseId"));
            checkBuyable(c, x, x.type == 2 ? "该课程请联系客服线下购买" : null);
            JsonObject o = balance(c, x.fee);
            o.add("course", course(c, x));
            return o;
        });
        s.signedIn("rest/v1/course/buyCourse.action", c -> {
            Vod.Course x = vod(c).course(c.lng("courseId"));
            checkBuyable(c, x, x.type == 2 ? "该课程请联系客服线下购买" : null);
            Store.User me = c.user();
            c.store.shop.book(me.id, 2, -x.fee, "购买课程：" + x.name);
            c.store.shop.wallet(me.id).boughtCourses.add((long) x.id);
            return null;
        });

        // 案例视频
        s.open("rest/v1/casevideo/fetchCaseVideoTable.action", c -> {
            Store.Page<Vod.CaseVideo> page = Store.pageAt(filter(c, vod(c).caseVideos), (int) c.lng("offset"));
            return brands(c, Views.page("caseVideos", caseVideos(page.items), page.noMoreData), vod(c).caseVideos);
        });
        s.open("rest/v1/casevideo/fetchCaseVideoDetail.action", c -> {
            Vod.CaseVideo x = vod(c).caseVideo(c.lng("id"));
            boolean viewable = viewable(c, c.viewer(), x);
            x.viewTotal++;
            JsonObject o = video(c, x, CASE_VIDEO, viewable);
            o.addProperty("videoId", viewable ? x.videoId : 0);
            vod(c).brands.stream().filter(b -> b.id == x.brandId).findFirst().ifPresent(b -> o.addProperty("brandName", b.name));
            o.add("lecturer", StandInServer.GSON.toJsonTree(x.lecturer));
            return o;
        });
        s.signedIn("rest/v1/casevideo/addLearnResult.action", c -> {
            Vod.CaseVideo x = vod(c).caseVideo(c.lng("caseId"));
            requireViewable(c, x);
            learn(c, CASE_VIDEO, x.id, 0);
            return null;
        });
        s.signedIn("rest/v1/casevideo/collectCaseVideo.action", c -> {
            Vod.CaseVideo x = vod(c).caseVideo(c.lng("caseId"));
            c.store.setRelation(COLLECT_CASE_VIDEO, c.user().id, x.id, !c.has("collected") || c.bool("collected"));
            return null;
        });
        s.open("rest/v1/casevideo/fetchMoreCaseVideoComments.action",
                c -> comments(c, CASE_VIDEO, (int) c.lng("caseId"), c.lng("offsetId")));
        s.signedIn("rest/v1/casevideo/fetchMoreCollections.action",
                c -> myPage(c, vod(c).caseVideos, x -> c.store.has(COLLECT_CASE_VIDEO, c.user().id, x.id), false));
        s.signedIn("rest/v1/casevideo/fetchMoreBuies.action",
                c -> myPage(c, vod(c).caseVideos, x -> c.store.shop.wallet(c.user().id).boughtCaseVideos.contains((long) x.id), false));
        s.open("rest/v1/casevideo/searchMoreCaseVideos.action", c -> {
            String name = c.required("请输入关键词", "name");
            return myPage(c, vod(c).caseVideos, x -> x.name.contains(name) || (x.brief != null && x.brief.contains(name)), false);
        });
        s.signedIn("rest/v1/casevideo/confirmCaseVideoOrder.action", c -> {
            Vod.CaseVideo x = vod(c).caseVideo(c.lng("caseId"));
            checkBuyable(c, x, null);
            JsonObject o = balance(c, x.fee);
            o.add("caseVideo", caseVideo(x));
            return o;
        });
        s.signedIn("rest/v1/casevideo/buyCaseVideo.action", c -> {
            Vod.CaseVideo x = vod(c).caseVideo(c.lng("caseId"));
            checkBuyable(c, x, null);
            Store.User me = c.user();
            c.store.shop.book(me.id, 2, -x.fee, "购买案例视频：" + x.name);
            c.store.shop.wallet(me.id).boughtCaseVideos.add((long) x.id);
            return null;
        });

        // 评论与回复
        s.signedIn("rest/v1/classroom/addComment.action", c -> {
            Store.User me = c.user();
            int scene = (int) c.lng("scene");
            int businessId = (int) c.lng("businessId");
            if (scene == COURSE) {
                vod(c).course(businessId);
            } else if (scene == CASE_VIDEO) {
                vod(c).caseVideo(businessId);
            } else {
                throw ApiError.fail("参数不正确");
            }
            int star = (int) c.lng("starValue");
            if (star < 10 || star > 50) {
                throw ApiError.fail("请打分");
            }
            Vod.Comment x = new Vod.Comment();
            x.id = (int) c.store.newId();
            x.scene = scene;
            x.businessId = businessId;
            x.userId = me.id;
            x.starValue = star;
            x.content = c.required("请输入评论内容", "content");
            x.ctime = System.currentTimeMillis();
            vod(c).comments.add(x);
            return null;
        });
        s.signedIn("rest/v1/classroom/addReply.action", c -> {
            Store.User me = c.user();
            int id = (int) c.lng("commentId");
            Vod.Comment x = vod(c).comments.stream().filter(m -> m.id == id).findFirst()
                    .orElseThrow(() -> ApiError.notFound("评论"));
            long to = x.userId;
            int replyId = (int) c.lng("replyId");
            if (replyId != 0) {
                to = x.replies.stream().filter(r -> r.id == replyId).findFirst()
                        .orElseThrow(() -> ApiError.notFound("回复")).userId;
            }
            if (c.store.has(Store.BLOCK, to, me.id)) {
                throw ApiError.fail("对方已将你拉黑，无法回复");
            }
            Store.Reply r = new Store.Reply();
            r.id = c.store.newId();
            r.userId = me.id;
            r.toUserId = to;
            r.content = c.required("请输入回复内容", "content");
            r.ctime = System.currentTimeMillis();
            x.replies.add(r);
            return null;
        });

        // 学习
        s.signedIn("rest/v1/classroom/fetchLearnOverview.action", c -> {
            Store.User me = c.user();
            long now = System.currentTimeMillis();
            java.text.SimpleDateFormat day = Store.format("yyyy-MM-dd");
            Map<String, Integer> byDay = new HashMap<>();
            int total = 0;
            for (Vod.Learn l : vod(c).learns) {
                if (l.userId == me.id) {
                    total += l.duration;
                    byDay.merge(day.format(l.ctime), l.duration, Integer::sum);
                }
            }
            int continueDays = 0;
            long t = byDay.containsKey(day.format(now)) ? now : now - 86_400_000L;
            while (byDay.containsKey(day.format(t))) {
                continueDays++;
                t -= 86_400_000L;
            }
            JsonArray daily = new JsonArray();
            for (int i = 6; i >= 0; i--) {
                long d = now - i * 86_400_000L;
                JsonObject o = new JsonObject();
                o.addProperty("dateText", Store.format("MM-dd").format(d));
                o.addProperty("duration", byDay.getOrDefault(day.format(d), 0));
                daily.add(o);
            }
            Shop.Wallet w = c.store.shop.wallet(me.id);
            JsonObject o = new JsonObject();
            o.addProperty("totalDuration", total);
            o.addProperty("todayDuration", byDay.getOrDefault(day.format(now), 0));
            o.addProperty("continueDays", continueDays);
            o.addProperty("courseCollectCount", c.store.relationsOf(COLLECT_COURSE, me.id).size());
            o.addProperty("caseCollectCount", c.store.relationsOf(COLLECT_CASE_VIDEO, me.id).size());
            o.addProperty("courseBuyCount", w.boughtCourses.size());
            o.addProperty("caseBuyCount", w.boughtCaseVideos.size());
            o.add("dailyLearnTimes", daily);
            return o;
        });
        s.open("rest/v1/classroom/fetchMoreLearnRanking.action", c -> {
            int type = (int) c.lng("rankingType");
            long days = type == 3 ? 365 : type == 2 ? 30 : 7;
            long from = System.currentTimeMillis() - days * 86_400_000L;
            Map<Long, Integer> sum = new HashMap<>();
            for (Vod.Learn l : vod(c).learns) {
                if (l.ctime >= from && c.store.users.containsKey(l.userId) && !c.store.users.get(l.userId).cancelled) {
                    sum.merge(l.userId, l.duration, Integer::sum);
                }
            }
            List<Long> users = new ArrayList<>(sum.keySet());
            users.sort(Comparator.comparingInt((Long u) -> sum.get(u)).reversed().thenComparingLong(u -> u));
            Store.Page<Long> page = Store.pageAt(users, (int) c.lng("offset"));
            JsonArray a = new JsonArray();
            for (long u : page.items) {
                JsonObject o = new JsonObject();
                o.addProperty("userId", u);
                o.addProperty("duration", sum.get(u));
                o.add("user", Views.user2(c.store, c.store.users.get(u)));
                a.add(o);
            }
            return Views.page("rankings", a, page.noMoreData);
        });
        s.signedIn("rest/v1/classroom/fetchMoreTrainCerts.action", c -> {
            long me = c.user().id;
            List<Vod.Certificate> mine = new ArrayList<>();
            vod(c).certificates.stream().filter(x -> x.userId == me).forEach(mine::add);
            Store.Page<Vod.Certificate> page = Store.page(mine, c.lng("offsetId"), x -> x.id);
            JsonArray a = new JsonArray();
            page.items.forEach(x -> a.add(StandInServer.GSON.toJsonTree(x)));
            return Views.page("certificates", a, page.noMoreData);
        });

        // 品牌
        // 关注品牌页取分类下的全部品牌，已关注的带选中，好在其中勾选
        s.open("rest/v1/brand/fetchCategoryBrands.action", c -> brands(c));
        s.signedIn("rest/v1/brand/fetchFollowedBrands.action", c -> brands(c));
        s.signedIn("rest/v1/brand/followBrands.action", c -> {
            long me = c.user().id;
            List<Long> ids = c.longs("brandIds", "ids");
            int category = (int) c.lng("categoryId");
            for (Vod.Brand b : vod(c).brands) {
                if (category == 0 || b.categoryIds.contains(category)) {
                    c.store.setRelation(FOLLOW_BRAND, me, b.id, ids.contains((long) b.id));
                }
            }
            return null;
        });

        // 视频挂载
        s.open("rest/v1/videomount/fetchVideoMountList.action", c -> {
            int videoId = (int) c.lng("videoId");
            JsonArray a = new JsonArray();
            for (Vod.Mount m : vod(c).mounts) {
                if (m.videoId == videoId) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", m.id);
                    o.addProperty("title", m.title);
                    o.addProperty("pictureUrl", m.pictureUrl);
                    o.addProperty("linkUrl", m.linkUrl);
                    a.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.add("mounts", a);
            return o;
        });
        s.open("rest/v1/videomount/showVideoMount.action", c -> {
            mount(c).showTotal++;
            return null;
        });
        s.open("rest/v1/videomount/clickVideoMount.action", c -> {
            mount(c).clickTotal++;
            return null;
        });
    }

    static Vod vod(Call c) {
        return c.store.shop.vod;
    }

    static Vod.Mount mount(Call c) {
        int id = (int) c.lng("id");
        return vod(c).mounts.stream().filter(m -> m.id == id).findFirst().orElseThrow(() -> ApiError.notFound("挂载"));
    }

    /** 最新的几个 */
    static <T extends Vod.Video> List<T> latest(List<T> all, Predicate<T> p) {
        List<T> list = new ArrayList<>();
        all.stream().filter(p).forEach(list::add);
        list.sort(Comparator.comparingLong((T x) -> x.ctime).reversed());
        return list.subList(0, Math.min(4, list.size()));
    }

    /** 按 CourseQuery 筛选（精选 1 精选、2 普通；课程类型 1 普通、2 内购）和排序（sortType 即排序弹窗的选项） */
    static <T extends Vod.Video> List<T> filter(Call c, List<T> all) {
        int brand = (int) c.lng("brandId");
        int category = (int) c.lng("categoryId");
        int charge = (int) c.lng("charge");
        int choice = (int) c.lng("choiceFilter");
        int type = (int) c.lng("type");
        List<T> list = new ArrayList<>();
        for (T x : all) {
            if ((brand == 0 || x.brandId == brand) && (category == 0 || x.categoryId == category)
                    && (charge == 0 || x.charge == charge) && (choice == 0 || x.choice == (choice == 1))
                    && (type == 0 || !(x instanceof Vod.Course) || ((Vod.Course) x).type == type)) {
                list.add(x);
            }
        }
        // 0 按时间，1 价格最低，2 价格最高，3 好评率，4 人气
        int sort = (int) c.lng("sortType");
        Comparator<T> order = sort == 1 ? Comparator.comparingInt((T x) -> x.fee)
                : sort == 2 ? Comparator.comparingInt((T x) -> -x.fee)
                : sort == 3 ? Comparator.comparingDouble((T x) -> -stars(c, x))
                : sort == 4 ? Comparator.comparingInt((T x) -> -x.viewTotal)
                : Comparator.comparingLong((T x) -> -x.ctime);
        list.sort(order);
        return list;
    }

    /** 平均评分，没有评论的为 0 */
    static double stars(Call c, Vod.Video x) {
        int scene = x instanceof Vod.Course ? COURSE : CASE_VIDEO;
        return vod(c).comments.stream().filter(m -> m.scene == scene && m.businessId == x.id)
                .mapToInt(m -> m.starValue).average().orElse(0);
    }

    /** 我的收藏、购买、内部课程和搜索：按编号从大到小，offsetId 之后 */
    static <T extends Vod.Video> JsonObject myPage(Call c, List<T> all, Predicate<T> p, boolean courses) {
        List<T> list = new ArrayList<>();
        all.stream().filter(p).forEach(list::add);
        Store.Page<T> page = Store.page(list, c.lng("offsetId"), x -> x.id);
        JsonArray a = new JsonArray();
        for (T x : page.items) {
            a.add(courses ? course(c, (Vod.Course) x) : caseVideo((Vod.CaseVideo) x));
        }
        return Views.page(courses ? "courses" : "caseVideos", a, page.noMoreData);
    }

    /** 能否看：免费；买过（内部课程在名单上）；会员免费的会员 */
    static boolean viewable(Call c, Store.User u, Vod.Video x) {
        if (x.charge == Vod.FREE) {
            return true;
        }
        if (u == null) {
            return false;
        }
        Shop.Wallet w = c.store.shop.wallet(u.id);
        if (x instanceof Vod.Course) {
            Vod.Course course = (Vod.Course) x;
            if (w.boughtCourses.contains((long) x.id) || course.internalUserIds.contains(u.id)) {
                return true;
            }
        } else if (w.boughtCaseVideos.contains((long) x.id)) {
            return true;
        }
        return x.charge == Vod.VIP_MEMBER && c.store.shop.isVip(u.id);
    }

    static void requireViewable(Call c, Vod.Video x) {
        if (!viewable(c, c.user(), x)) {
            if (x.charge == Vod.VIP_MEMBER) {
                throw ApiError.fail("开通会员后可观看", ApiError.NEED_VIP);
            }
            throw ApiError.fail("购买后可观看", ApiError.NEED_BUY);
        }
    }

    /** 能否购买：收费或会员免费的、还不能看的 */
    static void checkBuyable(Call c, Vod.Video x, String offline) {
        if (offline != null) {
            throw ApiError.fail(offline);
        }
        if (x.charge == Vod.FREE || x.fee <= 0) {
            throw ApiError.fail("免费内容无需购买");
        }
        if (viewable(c, c.user(), x)) {
            throw ApiError.fail("已经可以观看，无需购买");
        }
    }

    /** 余额是否够付 */
    static JsonObject balance(Call c, int fee) {
        Shop.Wallet w = c.store.shop.wallet(c.user().id);
        JsonObject o = new JsonObject();
        o.addProperty("balanceText", Shop.yuan(w.available));
        o.addProperty("needTopup", w.available < fee);
        return o;
    }

    static void learn(Call c, int scene, int businessId, int lessonId) {
        int duration = (int) c.lng("duration");
        if (duration <= 0) {
            return;
        }
        Vod.Learn l = new Vod.Learn();
        l.userId = c.user().id;
        l.scene = scene;
        l.businessId = businessId;
        l.lessonId = lessonId;
        l.duration = duration;
        l.ctime = System.currentTimeMillis();
        vod(c).learns.add(l);
    }

    static String chargeText(Vod.Video x) {
        return x.charge == Vod.FREE ? "免费" : x.charge == Vod.VIP_MEMBER ? "会员免费" : "¥" + Shop.yuan(x.fee);
    }

    /** 列表项（CourseItem） */
    static JsonObject course(Call c, Vod.Course x) {
        JsonObject o = item(x);
        int lessons = 0;
        for (Vod.Chapter ch : x.chapters) {
            lessons += ch.lessons.size();
        }
        o.addProperty("saleLessonNum", lessons);
        return o;
    }

    static JsonArray courses(Call c, List<Vod.Course> list) {
        JsonArray a = new JsonArray();
        list.forEach(x -> a.add(course(c, x)));
        return a;
    }

    static JsonObject caseVideo(Vod.CaseVideo x) {
        return item(x);
    }

    static JsonArray caseVideos(List<Vod.CaseVideo> list) {
        JsonArray a = new JsonArray();
        list.forEach(x -> a.add(caseVideo(x)));
        return a;
    }

    static JsonObject item(Vod.Video x) {
        JsonObject o = new JsonObject();
        o.addProperty("id", x.id);
        o.addProperty("extendId", x.id);
        o.addProperty("name", x.name);
        o.addProperty("brief", x.brief);
        o.addProperty("coverUrl", x.coverUrl);
        o.addProperty("chargeText", chargeText(x));
        o.addProperty("viewTotal", x.viewTotal);
        return o;
    }

    /** 详情共用的字段：收费、能否看、收藏、评分分布和最新评论 */
    static JsonObject video(Call c, Vod.Video x, int scene, boolean viewable) {
        JsonObject o = item(x);
        Store.User me = c.viewer();
        o.addProperty("categoryName", x.categoryName);
        o.addProperty("charge", x.charge);
        o.addProperty("viewable", viewable);
        o.addProperty("lockView", false);
        o.addProperty("collected", me != null
                && c.store.has(scene == COURSE ? COLLECT_COURSE : COLLECT_CASE_VIDEO, me.id, x.id));
        int[] stars = new int[6];
        for (Vod.Comment m : vod(c).comments) {
            if (m.scene == scene && m.businessId == x.id) {
                stars[Math.max(1, Math.min(5, m.starValue / 10))]++;
            }
        }
        for (int i = 1; i <= 5; i++) {
            o.addProperty("star" + i + "Num", stars[i]);
        }
        JsonObject multi = comments(c, scene, x.id, 0);
        o.add("multiComment", multi);
        return o;
    }

    /** 一页评论：{comments, noMoreData} */
    static JsonObject comments(Call c, int scene, int businessId, long offsetId) {
        Store.User viewer = c.viewer();
        List<Vod.Comment> list = new ArrayList<>();
        for (Vod.Comment m : vod(c).comments) {
            if (m.scene == scene && m.businessId == businessId && !c.store.hiddenFor(viewer, m.userId)) {
                list.add(m);
            }
        }
        Store.Page<Vod.Comment> page = Store.page(list, offsetId, m -> m.id);
        JsonArray a = new JsonArray();
        for (Vod.Comment m : page.items) {
            JsonObject o = new JsonObject();
            o.addProperty("id", m.id);
            o.addProperty("content", m.content);
            o.addProperty("ctime", m.ctime);
            o.addProperty("starValue", m.starValue);
            o.add("user", Views.user2(c.store, c.store.users.get(m.userId)));
            JsonArray replies = new JsonArray();
            for (Store.Reply r : m.replies) {
                if (!c.store.hiddenFor(viewer, r.userId)) {
                    replies.add(Views.reply(c.store, r));
                }
            }
            o.add("replies", replies);
            a.add(o);
        }
        return Views.page("comments", a, page.noMoreData);
    }

    static JsonElement withoutUrl(JsonObject doc) {
        JsonObject o = doc.deepCopy();
        o.remove("url");
        return o;
    }

    static JsonObject brand(Vod.Brand b, boolean selected) {
        JsonObject o = new JsonObject();
        o.addProperty("id", b.id);
        o.addProperty("name", b.name);
        o.addProperty("initial", b.initial);
        o.addProperty("logoUrl", b.logoUrl);
        o.addProperty("categoryId", b.categoryIds.isEmpty() ? 0 : b.categoryIds.get(0));
        o.addProperty("selected", selected);
        return o;
    }

    /** 列表页加上可筛选的品牌（有视频的品牌）和看的人关注的品牌 */
    static JsonObject brands(Call c, JsonObject o, List<? extends Vod.Video> videos) {
        JsonArray filterBrands = new JsonArray();
        JsonArray followed = new JsonArray();
        Store.User me = c.viewer();
        for (Vod.Brand b : vod(c).brands) {
            if (videos.stream().anyMatch(v -> v.brandId == b.id)) {
                filterBrands.add(brand(b, b.id == c.lng("brandId")));
            }
            if (me != null && c.store.has(FOLLOW_BRAND, me.id, b.id)) {
                followed.add(brand(b, false));
            }
        }
        o.add("filterBrands", filterBrands);
        o.add("followedBrands", followed);
        return o;
    }

    static JsonObject brands(Call c) {
        int category = (int) c.lng("categoryId");
        Store.User me = c.viewer();
        JsonArray a = new JsonArray();
        for (Vod.Brand b : vod(c).brands) {
            boolean followed = me != null && c.store.has(FOLLOW_BRAND, me.id, b.id);
            if (category == 0 || b.categoryIds.contains(category)) {
                a.add(brand(b, followed));
            }
        }
        JsonObject o = new JsonObject();
        o.add("brands", a);
        return o;
    }
}
