package repairserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 维修资料：分类与子分类、分类下的品牌和车系、车系搜索、资料目录（含树形资料）、查看、收藏、
 * 确认订单与用余额购买、纠错。资料文件取自 stubs/server/data，凭查看时发的票据下载。
 */
final class DocumentArea implements StandInServer.Area {

    /** 收费方式（与 app 的 ChargeType 相同） */
    static final int FREE = 1;
    static final int CHARGE = 2;
    static final int VIP_MEMBER = 4;

    /** 文件夹（ClassifyType.Folder）；文档为 2 */
    static final int FOLDER = 1;

    /** 树形资料（DocumentStyle.PRO_TREE） */
    static final int PRO_TREE = 1;

    /** 分享业务：资料（BusinessType.DOCUMENT） */
    static final int SHARE_DOCUMENT = 1;

    static final String COLLECT = "collect-document";
    static final String BUY = "buy-document";

    /** 资料分类 */
    static final class Category {
        int id;
        int parentId;
        String name;
    }

    /** 有资料的车系 */
    static final class Series {
        int id;
        int categoryId;
        int brandId;
        String name;
    }

    /** 资料或文件夹 */
    static final class Doc {
        int id;
        int seriesId;
        int parentId;
        int classify = 2;
        Integer style;
        String name;
        int chargeType = FREE;
        int fee;
        int fileType;
        String file;
        int zoom = 10;
        int idx;
        long ctime;
    }

    /** 品牌，取自 app 的 vehicles.json */
    static final class Brand {
        int id;
        String name;
        String initial;
    }

    private final Map<Integer, Category> categories = new LinkedHashMap<>();
    private final Map<Integer, Series> series = new LinkedHashMap<>();
    private final Map<Integer, Doc> docs = new LinkedHashMap<>();
    private final Map<Integer, Brand> brands = new LinkedHashMap<>();
    private final List<JsonObject> corrections = new ArrayList<>();
    /** 下载票据到文件名 */
    private final Map<String, String> tickets = new HashMap<>();

    @Override
    public void register(StandInServer s) {
        Store store = s.store();
        JsonObject seed = store.seed;
        com.google.gson.Gson gson = Store.gson();
        seed.getAsJsonArray("documentCategories").forEach(e -> {
            Category x = gson.fromJson(e, Category.class);
            categories.put(x.id, x);
        });
        seed.getAsJsonArray("documentSeries").forEach(e -> {
            Series x = gson.fromJson(e, Series.class);
            series.put(x.id, x);
        });
        seed.getAsJsonArray("documents").forEach(e -> {
            Doc x = gson.fromJson(e, Doc.class);
            docs.put(x.id, x);
        });
        for (Brand b : vehicleBrands()) {
            brands.put(b.id, b);
        }
        seed.getAsJsonArray("documentPurchases").forEach(e -> store.setRelation(BUY,
                e.getAsJsonObject().get("userId").getAsLong(), e.getAsJsonObject().get("documentId").getAsLong(), true));

        s.open("rest/v1/document/fetchDocumentBrands.action", c -> {
            Category cat = category(c);
            List<Integer> ids = withChildren(cat.id);
            JsonArray list = new JsonArray();
            for (Brand b : sortedBrands()) {
                if (series.values().stream().anyMatch(x -> x.brandId == b.id && ids.contains(x.categoryId))) {
                    list.add(brand(b, cat.id));
                }
            }
            JsonArray classes = new JsonArray();
            int parent = cat.parentId != 0 ? cat.parentId : cat.id;
            for (Category x : categories.values()) {
                if (x.parentId == parent) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", x.id);
                    o.addProperty("name", x.name);
                    o.addProperty("selected", x.id == cat.id);
                    classes.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.add("brands", list);
            o.add("classifications", classes);
            return o;
        });
        s.open("rest/v1/document/fetchDocumentSeries.action", c -> {
            Category cat = category(c);
            int brandId = (int) c.lng("brandId");
            JsonObject o = new JsonObject();
            o.addProperty("brandId", brandId);
            o.addProperty("categoryId", cat.id);
            o.add("serieses", seriesOf(brandId, withChildren(cat.id), null));
            return o;
        });
        s.open("rest/v1/document/searchDocumentSeries.action", c -> {
            Category cat = category(c);
            String word = c.required("请输入车系名称", "content");
            JsonArray list = new JsonArray();
            for (Brand b : sortedBrands()) {
                JsonArray found = seriesOf(b.id, withChildren(cat.id), b.name.contains(word) ? null : word);
                if (found.size() > 0) {
                    JsonObject o = brand(b, cat.id);
                    o.add("seriesList", found);
                    list.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.add("brands", list);
            return o;
        });
        s.open("rest/v2/document/fetchDocumentTable.action", c -> table(c, 0));
        s.open("rest/v2/document/fetchDocumentList.action", c -> table(c, (int) c.lng("offset")));
        s.open("rest/v1/document/fetchDocumentChildren.action", c -> {
            Doc root = requireDoc(c);
            if (root.classify != FOLDER) {
                throw ApiError.fail("不是资料目录");
            }
            JsonArray list = new JsonArray();
            addChildren(c, root.id, 1, list);
            JsonObject o = new JsonObject();
            o.add("documents", list);
            o.addProperty("expandedLevel", 1);
            return o;
        });
        s.signedIn("rest/v2/document/fetchDocumentDetail.action", c -> {
            Doc d = requireDoc(c);
            Store.User me = c.user();
            checkPermission(c, d, me);
            String ticket = Store.randomToken(12);
            tickets.put(ticket, d.file);
            JsonObject o = new JsonObject();
            o.addProperty("downloadUrl", c.server.baseUrl() + "document/file/" + ticket + "/" + d.file);
            o.addProperty("collected", c.store.has(COLLECT, me.id, d.id));
            return o;
        });
        s.signedIn("rest/v2/document/collectDocument.action", c -> {
            Doc d = requireDoc(c);
            c.store.setRelation(COLLECT, c.user().id, d.id, !c.has("collected") || c.bool("collected"));
            return null;
        });
        s.signedIn("rest/v2/document/confirmDocumentOrder.action", c -> {
            Doc d = requireDoc(c);
            Store.User me = c.user();
            checkBuyable(c, d, me);
            JsonObject o = new JsonObject();
            o.add("document", product(c, d, me, 0, d.id));
            long balance = c.store.shop.wallet(me.id).available;
            o.addProperty("balanceText", "余额：" + money((int) balance));
            o.addProperty("needTopup", balance < d.fee);
            return o;
        });
        s.signedIn("rest/v2/document/buyDocument.action", c -> {
            Doc d = requireDoc(c);
            Store.User me = c.user();
            checkBuyable(c, d, me);
            if (c.store.shop.wallet(me.id).available < d.fee) {
                throw ApiError.fail("余额不足，请先充值");
            }
            c.store.shop.book(me.id, 2, -d.fee, "购买资料：" + d.name);
            c.store.setRelation(BUY, me.id, d.id, true);
            return null;
        });
        s.signedIn("rest/v2/document/correctDocument.action", c -> {
            Doc d = requireDoc(c);
            JsonObject o = new JsonObject();
            o.addProperty("userId", c.user().id);
            o.addProperty("documentId", d.id);
            o.addProperty("type", c.lng("type"));
            o.addProperty("content", c.required("请填写纠错内容", "content"));
            o.addProperty("ctime", System.currentTimeMillis());
            corrections.add(o);
            return null;
        });
        s.signedIn("rest/v1/user/fetchMyMoreDocumentCollections.action", c -> mine(c, COLLECT));
        s.signedIn("rest/v1/user/fetchMyMoreBuyDocuments.action", c -> mine(c, BUY));
        s.raw("/document/file/", ex -> {
            String[] parts = ex.getRequestURI().getPath().substring("/document/file/".length()).split("/", 2);
            String file;
            synchronized (store) {
                file = tickets.get(parts[0]);
            }
            send(ex, parts.length == 2 && parts[1].equals(file) ? file : null);
        });
    }

    /** app 自带的品牌表（src/main/assets/vehicles.json，构建时复制到类路径的 repairserver/ 下） */
    static List<Brand> vehicleBrands() {
        try (InputStream in = DocumentArea.class.getResourceAsStream("vehicles.json")) {
            String text = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            return new com.google.gson.Gson().fromJson(text, new com.google.gson.reflect.TypeToken<List<Brand>>() { }.getType());
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("vehicles.json not on the class path", e);
        }
    }

    private List<Brand> sortedBrands() {
        List<Brand> list = new ArrayList<>(brands.values());
        list.sort(Comparator.comparing((Brand b) -> b.initial).thenComparingInt(b -> b.id));
        return list;
    }

    private static JsonObject brand(Brand b, int categoryId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", b.id);
        o.addProperty("name", b.name);
        o.addProperty("initial", b.initial);
        o.addProperty("categoryId", categoryId);
        return o;
    }

    private Category category(Call c) {
        Category cat = categories.get((int) c.lng("categoryId"));
        if (cat == null) {
            throw ApiError.notFound("资料分类");
        }
        return cat;
    }

    /** 分类本身和它的子分类 */
    private List<Integer> withChildren(int id) {
        List<Integer> ids = new ArrayList<>();
        ids.add(id);
        categories.values().stream().filter(x -> x.parentId == id).forEach(x -> ids.add(x.id));
        return ids;
    }

    /** 品牌在这些分类下的车系，word 不为 null 时只取名称含它的 */
    private JsonArray seriesOf(int brandId, List<Integer> categoryIds, String word) {
        JsonArray a = new JsonArray();
        for (Series x : series.values()) {
            if (x.brandId == brandId && categoryIds.contains(x.categoryId) && (word == null || x.name.contains(word))) {
                a.add(Store.gson().toJsonTree(x));
            }
        }
        return a;
    }

    private Doc requireDoc(Call c) {
        Doc d = docs.get((int) c.lng("documentId", "id"));
        if (d == null) {
            throw ApiError.notFound("资料");
        }
        return d;
    }

    /** 一个文件夹下的资料，按序号排 */
    private List<Doc> childrenOf(int seriesId, int folderId) {
        List<Doc> list = new ArrayList<>();
        for (Doc d : docs.values()) {
            if (d.seriesId == seriesId && d.parentId == folderId) {
                list.add(d);
            }
        }
        list.sort(Comparator.comparingInt((Doc d) -> d.idx).thenComparingInt(d -> d.id));
        return list;
    }

    /** 资料目录的一页：车系根目录（folderId 为 0）或某个文件夹 */
    private JsonObject table(Call c, int offset) {
        Series sr = series.get((int) c.lng("seriesId"));
        if (sr == null) {
            throw ApiError.notFound("车系");
        }
        int folderId = (int) c.lng("folderId");
        Doc folder = docs.get(folderId);
        if (folderId != 0 && (folder == null || folder.seriesId != sr.id || folder.classify != FOLDER)) {
            throw ApiError.notFound("资料目录");
        }
        String name = c.str("name");
        List<Doc> list = new ArrayList<>();
        for (Doc d : childrenOf(sr.id, folderId)) {
            if (name == null || d.name.contains(name) || name.equals(folder == null ? sr.name : folder.name)) {
                list.add(d);
            }
        }
        Store.User viewer = c.viewer();
        Store.Page<Doc> page = Store.pageAt(list, offset);
        JsonArray items = new JsonArray();
        for (int i = 0; i < page.items.size(); i++) {
            items.add(product(c, page.items.get(i), viewer, 0, page.items.get(i).id));
        }
        JsonArray folders = new JsonArray();
        for (Doc f = folder; f != null; f = docs.get(f.parentId)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", f.id);
            o.addProperty("name", f.name);
            folders.add(o);
        }
        JsonArray path = new JsonArray();
        for (int i = folders.size() - 1; i >= 0; i--) {
            path.add(folders.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("brandId", sr.brandId);
        o.addProperty("categoryId", sr.categoryId);
        o.addProperty("seriesId", sr.id);
        o.addProperty("folderId", folderId);
        o.addProperty("folderName", folder == null ? sr.name : folder.name);
        o.addProperty("documentHeaderTitle", "<font color='#1E88E5'>" + sr.name + "</font> 共 " + list.size() + " 项");
        o.add("folders", path);
        o.add("documents", items);
        o.add("interstitialAds", new JsonArray());
        o.addProperty("noMoreData", page.noMoreData);
        o.addProperty("vipExperientialVisible", (viewer == null || !viewer.vip) && docs.values().stream().anyMatch(d -> d.seriesId == sr.id && d.chargeType == VIP_MEMBER));
        o.addProperty("vipFreeTrialVisible", false);
        return o;
    }

    /** 树形资料：文件夹下全部层级，平铺，folderId 为上级 */
    private void addChildren(Call c, int folderId, int level, JsonArray out) {
        Doc folder = docs.get(folderId);
        for (Doc d : childrenOf(folder.seriesId, folderId)) {
            out.add(product(c, d, c.viewer(), level, d.id));
            if (d.classify == FOLDER) {
                addChildren(c, d.id, level + 1, out);
            }
        }
    }

    /** 一条资料（ProductItem） */
    private JsonObject product(Call c, Doc d, Store.User viewer, int level, long extendId) {
        Series sr = series.get(d.seriesId);
        Brand b = sr == null ? null : brands.get(sr.brandId);
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id);
        o.addProperty("name", d.name);
        o.addProperty("brand", b == null ? null : b.name);
        o.addProperty("brandId", sr == null ? null : sr.brandId);
        o.addProperty("series", sr == null ? null : sr.name);
        o.addProperty("categoryId", sr == null ? 0 : sr.categoryId);
        o.addProperty("classify", d.classify);
        o.addProperty("style", d.style);
        o.addProperty("chargeType", d.chargeType);
        o.addProperty("chargeText", d.chargeType == FREE ? "免费" : d.chargeType == VIP_MEMBER ? "VIP专享" : money(d.fee));
        o.addProperty("fee", d.fee);
        o.addProperty("fileType", d.fileType);
        o.addProperty("folderId", d.parentId);
        o.addProperty("idx", d.idx);
        o.addProperty("level", level);
        o.addProperty("zoom", d.zoom);
        o.addProperty("bought", viewer != null && c.store.has(BUY, viewer.id, d.id));
        o.addProperty("ctime", d.ctime);
        o.addProperty("ctimeText", d.ctime == 0 ? null : Store.timeText(d.ctime));
        o.addProperty("extendId", extendId);
        return o;
    }

    static String money(int fen) {
        return String.format("¥%d.%02d", fen / 100, fen % 100);
    }

    /** 在树形资料（风格为 PRO_TREE 的文件夹）里 */
    private boolean inTree(Doc d) {
        for (Doc f = docs.get(d.parentId); f != null; f = docs.get(f.parentId)) {
            if (f.style != null && f.style == PRO_TREE) {
                return true;
            }
        }
        return false;
    }

    /** 查看权限：免费、已购买、VIP 看 VIP 专享、黄金钻石会员看收费、树形资料分享过可看 */
    private void checkPermission(Call c, Doc d, Store.User me) {
        if (d.classify == FOLDER) {
            throw ApiError.fail("请选择要查看的资料");
        }
        if (d.chargeType == FREE || c.store.has(BUY, me.id, d.id)) {
            return;
        }
        if (d.chargeType == VIP_MEMBER) {
            if (!me.vip) {
                throw ApiError.fail("资料只允许VIP会员看，购买会员可查看所有资料。", ApiError.NEED_VIP);
            }
            return;
        }
        if (d.chargeType != CHARGE) {
            throw ApiError.fail("你没有权限看资料。");
        }
        // 黄金、钻石会员不买也能看收费资料，app 的 checkContentPermission 对他们直接打开
        long now = System.currentTimeMillis();
        if (c.store.shop.vipExpire(me.id, 2) > now || c.store.shop.vipExpire(me.id, 3) > now) {
            return;
        }
        if (!inTree(d)) {
            throw ApiError.fail("请先购买该资料", ApiError.NEED_BUY);
        }
        boolean shared = c.store.shares.stream().anyMatch(x -> x.userId == me.id && x.succeed
                && x.business == SHARE_DOCUMENT && x.businessId == d.id);
        if (!shared) {
            throw ApiError.fail("分享该资料给好友后即可免费查看", ApiError.NEED_BUY);
        }
    }

    private void checkBuyable(Call c, Doc d, Store.User me) {
        if (d.classify == FOLDER || d.chargeType != CHARGE) {
            throw ApiError.fail(d.chargeType == VIP_MEMBER ? "该资料为VIP专享，开通会员即可查看" : "该资料无需购买");
        }
        if (c.store.has(BUY, me.id, d.id)) {
            throw ApiError.fail("你已购买过该资料");
        }
    }

    /** 我收藏或购买的资料，新的在前 */
    private JsonObject mine(Call c, String type) {
        Store.User me = c.user();
        List<Store.Relation> rel = new ArrayList<>();
        for (Store.Relation r : c.store.relationsOf(type, me.id)) {
            if (docs.containsKey((int) r.targetId)) {
                rel.add(r);
            }
        }
        Store.Page<Store.Relation> page = Store.page(rel, c.lng("offsetId"), r -> r.id);
        JsonArray a = new JsonArray();
        page.items.forEach(r -> a.add(product(c, docs.get((int) r.targetId), me, 0, r.id)));
        return Views.page("documents", a, page.noMoreData);
    }

    /** 送出数据目录（类路径 repairserver/data/）里的一个文件；name 为 null 时 404 */
    static void send(HttpExchange ex, String name) throws IOException {
        InputStream in = name == null || name.contains("..") ? null : DocumentArea.class.getResourceAsStream("data/" + name);
        byte[] body = in == null ? "not found".getBytes() : in.readAllBytes();
        if (in != null) {
            in.close();
        }
        String type = name == null ? "text/plain" : name.endsWith(".pdf") ? "application/pdf"
                : name.endsWith(".png") ? "image/png" : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", in == null ? "text/plain" : type);
        ex.sendResponseHeaders(in == null ? 404 : 200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
