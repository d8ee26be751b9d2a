/*
 * Holds the video-course state read once from the vod section of the seed object, each list loaded
 * through Shop.list, with lookups by id that raise a not-found error when no course or case video
 * matches.
 */
package repairserver;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频课堂的状态：课程、案例视频、分类、品牌、评论、学习记录、证书和视频挂载，从 seed.json 的 vod 部分读入
 */
public final class Vod {

    /** 收费方式（ChargeType）：免费、付费、会员免费 */
    public static final int FREE = 1;
    public static final int CHARGE = 2;
    public static final int VIP_MEMBER = 4;

    /** 课程和案例视频共用的字段 */
    public static class Video {
        public int id;
        public String name;
        public String brief;
        public String coverUrl;
        public int brandId;
        public int categoryId;
        public String categoryName;
        public int charge = FREE;
        public int fee;
        public int viewTotal;
        public boolean choice;
        public long ctime;
    }

    public static final class Lesson {
        public int id;
        public String name;
        public int duration;
        public boolean trial;
        public int videoId;
        public String videoUrl;
    }

    public static final class Chapter {
        public int id;
        public String name;
        public List<Lesson> lessons = new ArrayList<>();
    }

    public static final class Lecturer {
        public String name;
        public String brief;
        public String pictureUrl;
    }

    public static final class LessonDocument {
        public int id;
        public String name;
        public List<JsonObject> documents = new ArrayList<>();
    }

    public static final class Course extends Video {
        /** 1 线上购买，2 内部购买（PurchaseType） */
        public int type = 1;
        public int classificationId;
        public String brandName;
        public String introduceUrl;
        public String phoneNumber;
        public List<Long> internalUserIds = new ArrayList<>();
        public List<Lecturer> lecturers = new ArrayList<>();
        public List<Chapter> chapters = new ArrayList<>();
        public List<LessonDocument> lessonDocuments = new ArrayList<>();
    }

    public static final class CaseVideo extends Video {
        public int videoId;
        public Lecturer lecturer;
    }

    public static final class Classification {
        public int id;
        public int parentId;
        public String name;
    }

    public static final class Brand {
        public int id;
        public String name;
        public String initial;
        public String logoUrl;
        public List<Integer> categoryIds = new ArrayList<>();
    }

    /** 课程或案例视频的评论：scene 1 课程，2 案例视频（ResourceType） */
    public static final class Comment {
        public int id;
        public int scene;
        public int businessId;
        public long userId;
        public int starValue;
        public String content;
        public long ctime;
        public List<Store.Reply> replies = new ArrayList<>();
    }

    /** 一次学习 */
    public static final class Learn {
        public long userId;
        public int scene;
        public int businessId;
        public int lessonId;
        public int duration;
        public long ctime;
    }

    public static final class Certificate {
        public int id;
        public long userId;
        public String certName;
        public String certSerial;
        public String certPictureUrl;
        public String courseName;
        public String issueAt;
    }

    public static final class Mount {
        public int id;
        public int videoId;
        public String title;
        public String pictureUrl;
        public String linkUrl;
        public int showTotal;
        public int clickTotal;
    }

    public final List<Course> courses;
    public final List<CaseVideo> caseVideos;
    public final List<Classification> classifications;
    public final List<Brand> brands;
    public final List<Comment> comments;
    public final List<Learn> learns;
    public final List<Certificate> certificates;
    public final List<Mount> mounts;

    Vod(JsonObject seed) {
        JsonObject v = seed.has("vod") ? seed.getAsJsonObject("vod") : new JsonObject();
        courses = Shop.list(v, "courses", new TypeToken<List<Course>>() { });
        caseVideos = Shop.list(v, "caseVideos", new TypeToken<List<CaseVideo>>() { });
        classifications = Shop.list(v, "classifications", new TypeToken<List<Classification>>() { });
        brands = Shop.list(v, "brands", new TypeToken<List<Brand>>() { });
        comments = Shop.list(v, "comments", new TypeToken<List<Comment>>() { });
        learns = Shop.list(v, "learns", new TypeToken<List<Learn>>() { });
        certificates = Shop.list(v, "certificates", new TypeToken<List<Certificate>>() { });
        mounts = Shop.list(v, "mounts", new TypeToken<List<Mount>>() { });
    }

    public Course course(long id) {
        for (Course c : courses) {
            if (c.id == id) {
                return c;
            }
        }
        throw ApiError.notFound("课程");
    }

    public CaseVideo caseVideo(long id) {
        for (CaseVideo c : caseVideos) {
            if (c.id == id) {
                return c;
            }
        }
        throw ApiError.notFound("案例视频");
    }
}
