package repairserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.ToLongFunction;

/**
 * 内存中的全部状态，启动时从 seed.json 读入
 */
public final class Store {

    /** 每页条数 */
    public static final int PAGE_SIZE = 10;

    /** 验证码有效期（毫秒） */
    public static final long CODE_TTL = 5 * 60 * 1000L;

    public static final String FOLLOW = "follow";
    public static final String BLOCK = "block";
    public static final String COLLECT_ISSUE = "collect-issue";
    public static final String COLLECT_CASE = "collect-repaircase";
    public static final String COLLECT_ARTICLE = "collect-article";

    private static final SecureRandom RANDOM = new SecureRandom();

    /** 用户 */
    public static final class User {
        public long id;
        public String phoneNumber;
        public String password;
        public String nickname;
        public String headerImgUrl;
        public String introduction;
        public String province;
        public String city;
        public String cityText;
        public String invitationCode;
        public long inviterId;
        public int score;
        public boolean vip;
        public long ctime;
        public String accessKey;
        public boolean cancelled;
        public boolean messagePushEnable = true;
        public boolean customPushEnable = true;
        public String pushToken;
        public long noticeReadTime;
    }

    /** 问题或维修案例 */
    public static final class Post {
        public long id;
        public long userId;
        public String title;
        public String summary;
        public String description;
        public String detection;
        public String faultCode;
        public String analyzeText;
        public long seriesId;
        public List<String> pictureUrls = new ArrayList<>();
        public List<String> analyzePictureUrls = new ArrayList<>();
        public boolean reward;
        public int rewardAmount;
        public boolean closed;
        public boolean choice;
        public int viewTotal;
        public long ctime;
    }

    /** 文章 */
    public static final class Article {
        public long id;
        public String title;
        public String digest;
        public String thumbUrl;
        public String content;
        public int viewTotal;
        public long ctime;
    }

    /** 评论（问题的回答、案例和文章的评论） */
    public static final class Comment {
        public long id;
        public String kind;
        public long targetId;
        public long userId;
        public String content;
        public String pictureUrl;
        public boolean adopt;
        public List<Long> likes = new ArrayList<>();
        public List<Reply> replies = new ArrayList<>();
        public long ctime;
    }

    /** 回复 */
    public static final class Reply {
        public long id;
        public long userId;
        public long toUserId;
        public String content;
        public long ctime;
    }

    /** 关注、拉黑、收藏：一个用户到一个对象的关系 */
    public static final class Relation {
        public long id;
        public String type;
        public long userId;
        public long targetId;
        public long ctime;
    }

    /** 通知 */
    public static final class Notice {
        public long id;
        public long userId;
        public String content;
        public String sourceContent;
        public int sourceType;
        public long sourceId;
        public long ctime;
    }

    /** 意见反馈 */
    public static final class Feedback {
        public long id;
        public long userId;
        public int type;
        public String content;
        public String remark;
        public long operateTime;
        public boolean readed;
        public long ctime;
    }

    /** 举报 */
    public static final class Report {
        public long id;
        public long userId;
        public int type;
        public int sourceType;
        public long sourceId;
        public String content;
        public long ctime;
    }

    /** 车系 */
    public static final class Series {
        public long id;
        public String brand;
        public String name;
    }

    /** 带编号的名称（举报类型、反馈类型） */
    public static final class Named {
        public int id;
        public String name;
    }

    /** 短信验证码 */
    public static final class SmsCode {
        public String phoneNumber;
        public String purpose;
        public String code;
        public long expires;
        public boolean used;
    }

    /** 临时上传凭证 */
    public static final class Credential {
        public long userId;
        public String secretId;
        public String secretKey;
        public String token;
        public String bucketName;
        public List<String> objectNames = new ArrayList<>();
        public long expires;
    }

    /** 上传的对象 */
    public static final class StoredObject {
        public long ownerId;
        public String contentType;
        public byte[] bytes;
    }

    /** 分享结果 */
    public static final class Share {
        public long userId;
        public int business;
        public long businessId;
        public int platform;
        public int scene;
        public boolean succeed;
        public long ctime;
    }

    /** seed.json 的结构 */
    private static final class Seed {
        List<User> users = new ArrayList<>();
        List<Post> issues = new ArrayList<>();
        List<Post> repairCases = new ArrayList<>();
        List<Article> articles = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        List<Relation> relations = new ArrayList<>();
        List<Notice> notices = new ArrayList<>();
        List<Feedback> feedbacks = new ArrayList<>();
        List<Series> series = new ArrayList<>();
        List<Named> reportTypes = new ArrayList<>();
        List<Named> feedbackTypes = new ArrayList<>();
        String bucketName;
        String region;
    }

    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<Long, Post> issues = new LinkedHashMap<>();
    public final Map<Long, Post> repairCases = new LinkedHashMap<>();
    public final Map<Long, Article> articles = new LinkedHashMap<>();
    public final Map<Long, Comment> comments = new LinkedHashMap<>();
    public final List<Relation> relations = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    public final Map<Long, Feedback> feedbacks = new LinkedHashMap<>();
    public final List<Report> reports = new ArrayList<>();
    public final Map<Long, Series> series = new LinkedHashMap<>();
    public final List<Named> reportTypes = new ArrayList<>();
    public final List<Named> feedbackTypes = new ArrayList<>();
    public final List<Share> shares = new ArrayList<>();
    public final Map<String, Long> sessions = new HashMap<>();
    public final Map<String, SmsCode> smsCodes = new HashMap<>();
    public final Map<String, Credential> credentials = new HashMap<>();
    public final Map<String, StoredObject> objects = new HashMap<>();
    /** 推送令牌到用户（未登录为 0） */
    public final Map<String, Long> pushTokens = new HashMap<>();
    /** seed.json 的全部内容，供其它领域读取各自的部分 */
    public final JsonObject seed;
    public final String bucketName;
    public final String region;
    /** 第三部分的状态（钱包、会员、商城、视频） */
    public final Shop shop;

    private long nextId = 100000;

    private Store(JsonObject seed) {
        this.seed = seed;
        Seed s = gson().fromJson(seed, Seed.class);
        s.users.forEach(u -> users.put(u.id, u));
        s.issues.forEach(p -> issues.put(p.id, p));
        s.repairCases.forEach(p -> repairCases.put(p.id, p));
        s.articles.forEach(a -> articles.put(a.id, a));
        s.comments.forEach(c -> comments.put(c.id, c));
        relations.addAll(s.relations);
        notices.addAll(s.notices);
        s.feedbacks.forEach(f -> feedbacks.put(f.id, f));
        s.series.forEach(x -> series.put(x.id, x));
        reportTypes.addAll(s.reportTypes);
        feedbackTypes.addAll(s.feedbackTypes);
        bucketName = s.bucketName;
        region = s.region;
        shop = new Shop(this);
    }

    /**
     * 读 seed.json（类路径上的 repairserver/seed.json）。其中的 {cos} 换成替身桶的下载地址前缀，
     * images 里列出的对象各生成一张纯色图片放进桶里。
     */
    static Store seeded(String baseUrl) throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("repairserver/seed.json not on the class path");
            }
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            String bucket = com.google.gson.JsonParser.parseString(text).getAsJsonObject().get("bucketName").getAsString();
            text = text.replace("{cos}", baseUrl + "cos/" + bucket + "/");
            Store store = new Store(com.google.gson.JsonParser.parseString(text).getAsJsonObject());
            if (store.seed.has("images")) {
                for (com.google.gson.JsonElement e : store.seed.getAsJsonArray("images")) {
                    JsonObject img = e.getAsJsonObject();
                    StoredObject o = new StoredObject();
                    o.contentType = "image/png";
                    o.bytes = solidPng(Integer.parseInt(img.get("color").getAsString().replace("#", ""), 16));
                    store.objects.put(img.get("name").getAsString(), o);
                }
            }
            return store;
        }
    }

    /** 一张纯色的 PNG */
    static byte[] solidPng(int rgb) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(300, 200, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(rgb));
        g.fillRect(0, 0, 300, 200);
        g.dispose();
        java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", buf);
        return buf.toByteArray();
    }

    /** 读种子用的 Gson：时间可写成 "yyyy-MM-dd HH:mm" */
    public static Gson gson() {
        JsonDeserializer<Long> time = (json, type, ctx) -> {
            String s = json.getAsString();
            if (s.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")) {
                try {
                    return format("yyyy-MM-dd HH:mm").parse(s).getTime();
                } catch (ParseException e) {
                    throw new IllegalArgumentException(s, e);
                }
            }
            return Long.parseLong(s);
        };
        return new GsonBuilder().registerTypeAdapter(long.class, time).registerTypeAdapter(Long.class, time).create();
    }

    static SimpleDateFormat format(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f;
    }

    /** 时间的文字形式 */
    public static String timeText(long ms) {
        return format("yyyy-MM-dd HH:mm").format(ms);
    }

    public long newId() {
        return nextId++;
    }

    public static String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    public static String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    // ---- 用户与登录 ----

    public User userByToken(String token) {
        Long id = sessions.get(token);
        User u = id == null ? null : users.get(id);
        return u == null || u.cancelled ? null : u;
    }

    public User userByPhone(String phone) {
        for (User u : users.values()) {
            if (phone.equals(u.phoneNumber) && !u.cancelled) {
                return u;
            }
        }
        return null;
    }

    public User requireUser(long id) {
        User u = users.get(id);
        if (u == null || u.cancelled) {
            throw ApiError.notFound("用户");
        }
        return u;
    }

    /** 发一个会话令牌 */
    public String signIn(User user) {
        String token = randomToken(24);
        sessions.put(token, user.id);
        return token;
    }

    public void signOutAll(User user) {
        sessions.values().removeIf(id -> id == user.id);
    }

    /** 新注册的用户 */
    public User newUser(String phone) {
        User u = new User();
        u.id = newId();
        u.phoneNumber = phone;
        u.nickname = "用户" + phone.substring(phone.length() - 4);
        u.invitationCode = randomInvitationCode();
        u.accessKey = randomToken(16);
        u.ctime = System.currentTimeMillis();
        users.put(u.id, u);
        return u;
    }

    private String randomInvitationCode() {
        while (true) {
            String code = randomDigits(6);
            if (users.values().stream().noneMatch(u -> code.equals(u.invitationCode))) {
                return code;
            }
        }
    }

    /** 为手机号发一个验证码；打印出来，并可从 /sms/inbox 读到（替身短信网关） */
    public SmsCode issueCode(String phone, String purpose) {
        String key = purpose + ":" + phone;
        SmsCode old = smsCodes.get(key);
        long now = System.currentTimeMillis();
        if (old != null && !old.used && old.expires - CODE_TTL + 60_000 > now) {
            throw ApiError.fail("验证码发送太频繁，请一分钟后再试");
        }
        SmsCode c = new SmsCode();
        c.phoneNumber = phone;
        c.purpose = purpose;
        c.code = randomDigits(6);
        c.expires = now + CODE_TTL;
        smsCodes.put(key, c);
        // The code is only printed to standard output and kept in smsCodes; no text message is
        // sent to the phone.
        System.out.println("[SMS] " + phone + " " + purpose + " code " + c.code);
        return c;
    }

    /** 核对验证码：只认最近发出的那个，只用一次，过期作废 */
    public void useCode(String phone, String purpose, String code) {
        SmsCode c = smsCodes.get(purpose + ":" + phone);
        if (code == null) {
            throw ApiError.fail("请输入验证码");
        }
        if (c == null || c.used || !c.code.equals(code)) {
            throw ApiError.fail("验证码不正确");
        }
        if (c.expires < System.currentTimeMillis()) {
            throw ApiError.fail("验证码已过期，请重新获取");
        }
        c.used = true;
    }

    /** 等级称号，由积分算出 */
    public static String rankText(int score) {
        if (score >= 5000) {
            return "专家技师";
        } else if (score >= 2000) {
            return "高级技师";
        } else if (score >= 500) {
            return "中级技师";
        } else if (score >= 100) {
            return "初级技师";
        }
        return "见习技师";
    }

    // ---- 关系 ----

    public Relation relation(String type, long userId, long targetId) {
        for (Relation r : relations) {
            if (r.type.equals(type) && r.userId == userId && r.targetId == targetId) {
                return r;
            }
        }
        return null;
    }

    public boolean has(String type, long userId, long targetId) {
        return relation(type, userId, targetId) != null;
    }

    /** 建立或解除一个关系，返回是否有变化 */
    public boolean setRelation(String type, long userId, long targetId, boolean on) {
        Relation r = relation(type, userId, targetId);
        if (on && r == null) {
            r = new Relation();
            r.id = newId();
            r.type = type;
            r.userId = userId;
            r.targetId = targetId;
            r.ctime = System.currentTimeMillis();
            relations.add(r);
            return true;
        } else if (!on && r != null) {
            relations.remove(r);
            return true;
        }
        return false;
    }

    public List<Relation> relationsOf(String type, long userId) {
        List<Relation> list = new ArrayList<>();
        for (Relation r : relations) {
            if (r.type.equals(type) && r.userId == userId) {
                list.add(r);
            }
        }
        return list;
    }

    public List<Relation> relationsTo(String type, long targetId) {
        List<Relation> list = new ArrayList<>();
        for (Relation r : relations) {
            if (r.type.equals(type) && r.targetId == targetId) {
                list.add(r);
            }
        }
        return list;
    }

    /** viewer 拉黑的人的内容不给他看 */
    public boolean hiddenFor(User viewer, long authorId) {
        return viewer != null && has(BLOCK, viewer.id, authorId);
    }

    // ---- 通知 ----

    public void notify(long userId, String content, String sourceContent, int sourceType, long sourceId) {
        Notice n = new Notice();
        n.id = newId();
        n.userId = userId;
        n.content = content;
        n.sourceContent = sourceContent;
        n.sourceType = sourceType;
        n.sourceId = sourceId;
        n.ctime = System.currentTimeMillis();
        notices.add(n);
    }

    // ---- 分页 ----

    /** 一页：按键从大到小，取键小于 offset 的（offset 为 0 从头取） */
    public static <T> Page<T> page(List<T> items, long offset, ToLongFunction<T> key) {
        List<T> sorted = new ArrayList<>(items);
        sorted.sort(Comparator.comparingLong(key).reversed());
        List<T> rest = new ArrayList<>();
        for (T t : sorted) {
            if (offset <= 0 || key.applyAsLong(t) < offset) {
                rest.add(t);
            }
        }
        return new Page<>(rest.subList(0, Math.min(PAGE_SIZE, rest.size())), rest.size() <= PAGE_SIZE);
    }

    /** 一页：按已排好的顺序，从第 offset 个起 */
    public static <T> Page<T> pageAt(List<T> sorted, int offset) {
        int from = Math.min(Math.max(offset, 0), sorted.size());
        int to = Math.min(from + PAGE_SIZE, sorted.size());
        return new Page<>(new ArrayList<>(sorted.subList(from, to)), to >= sorted.size());
    }

    /** 分页结果 */
    public static final class Page<T> {
        public final List<T> items;
        public final boolean noMoreData;

        Page(List<T> items, boolean noMoreData) {
            this.items = items;
            this.noMoreData = noMoreData;
        }
    }
}
