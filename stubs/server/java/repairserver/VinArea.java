package repairserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车架号查询（按车架号的制造商代码、车辆说明部分和年款从存储的车型里查，按会员身份限每天的次数）、
 * 保养项目的图示、识别车架号用的临时凭证；以及车辆品牌下的车系。
 */
final class VinArea implements StandInServer.Area {

    /** 非会员每天可查次数；当天每成功分享一次车架号查询再加一次 */
    static final int FREE_PER_DAY = 3;

    /** 会员每天可查次数 */
    static final int VIP_PER_DAY = 30;

    /** 额度用完，开通会员可多查 */
    static final String VIP_QUOTA_USED = "30000003";

    /** 分享业务：车架号（BusinessType.VIN） */
    static final int SHARE_VIN = 5;

    /** 临时凭证有效期 */
    static final long TTL = 30 * 60 * 1000L;

    private static final String CHARS = "0123456789ABCDEFGHJKLMNPRSTUVWXYZ";
    private static final int[] WEIGHTS = {8, 7, 6, 5, 4, 3, 2, 10, 0, 9, 8, 7, 6, 5, 4, 3, 2};
    /** 第 10 位年款代码，从 2001 年起，30 年一轮 */
    private static final String YEARS = "123456789ABCDEFGHJKLMNPRSTVWXY";

    /** 存储的车型 */
    static final class Vehicle {
        String levelId;
        String wmi;
        String vds;
        List<Integer> years = new ArrayList<>();
        String brand;
        String series;
        String model;
        String engine;
        String displacement;
        String transmission;
        String fuel;
        List<MaintCategory> maintenance = new ArrayList<>();
    }

    /** 一类保养项目 */
    static final class MaintCategory {
        int categoryId;
        String categoryName;
        List<MaintField> fields = new ArrayList<>();
    }

    /** 一个保养项目；image 为数据目录里的图示 */
    static final class MaintField {
        int id;
        String label;
        String value;
        String image;
    }

    private final List<Vehicle> vehicles = new ArrayList<>();
    /** 用户到当天查过的车架号（"日期 车架号"） */
    private final Map<Long, List<String>> queries = new HashMap<>();

    @Override
    public void register(StandInServer s) {
        s.store().seed.getAsJsonArray("vinVehicles").forEach(e -> vehicles.add(Store.gson().fromJson(e, Vehicle.class)));

        s.signedIn("rest/v1/vin/fetchVinData.action", c -> {
            Store.User me = c.user();
            String vin = vin(c);
            Vehicle v = find(vin);
            String key = Store.format("yyyy-MM-dd").format(System.currentTimeMillis()) + " " + vin;
            List<String> mine = queries.computeIfAbsent(me.id, k -> new ArrayList<>());
            if (!mine.contains(key)) {
                String today = key.substring(0, 10);
                long used = mine.stream().filter(q -> q.startsWith(today)).count();
                if (me.vip && used >= VIP_PER_DAY) {
                    throw ApiError.fail("今天查询车架号次数已用完（会员每天" + VIP_PER_DAY + "次），升级会员可获得更多次数", VIP_QUOTA_USED);
                }
                if (!me.vip && used >= FREE_PER_DAY + sharesToday(c, me, today)) {
                    throw ApiError.fail("您今天查询车架号额度已用完", ApiError.NEED_VIP);
                }
                mine.add(key);
            }
            JsonObject o = new JsonObject();
            o.addProperty("vin", vin);
            JsonArray attrs = new JsonArray();
            attr(attrs, "品牌", v.brand);
            attr(attrs, "车系", v.series);
            attr(attrs, "车型", v.model);
            attr(attrs, "年款", year(vin) + "款");
            attr(attrs, "发动机型号", v.engine);
            attr(attrs, "排量", v.displacement);
            attr(attrs, "变速箱", v.transmission);
            attr(attrs, "燃油类型", v.fuel);
            attr(attrs, "制造商代码", vin.substring(0, 3));
            attr(attrs, "生产序号", vin.substring(11));
            o.add("attributes", attrs);
            JsonArray items = new JsonArray();
            for (MaintCategory m : v.maintenance) {
                items.add(category(c, v, m, null));
            }
            o.add("items", items);
            return o;
        });
        s.signedIn("rest/v1/vin/fetchVinMaintItemFields.action", c -> {
            c.user();
            String vin = vin(c);
            Vehicle v = find(vin);
            if (!v.levelId.equals(c.str("levelId"))) {
                throw ApiError.fail("车型与车架号不符");
            }
            for (MaintCategory m : v.maintenance) {
                if (m.categoryId == c.lng("categoryId")) {
                    for (MaintField f : m.fields) {
                        if (f.id == c.lng("fieldId")) {
                            return category(c, v, m, f);
                        }
                    }
                }
            }
            throw ApiError.notFound("保养项目");
        });
        s.signedIn("rest/v1/vin/fetchTempCredential.action", c -> {
            Store.Credential cred = new Store.Credential();
            cred.userId = c.user().id;
            cred.secretId = "AKID" + Store.randomToken(12);
            cred.secretKey = Store.randomToken(16);
            cred.token = Store.randomToken(24);
            cred.expires = System.currentTimeMillis() + TTL;
            c.store.credentials.put(cred.secretId, cred);
            JsonObject o = new JsonObject();
            o.addProperty("secretId", cred.secretId);
            o.addProperty("secretKey", cred.secretKey);
            o.addProperty("token", cred.token);
            return o;
        });
        s.open("rest/v1/vehicle/fetchVehicleSeries.action", c -> {
            long brandId = c.lng("brandId");
            DocumentArea.Brand brand = null;
            for (DocumentArea.Brand b : DocumentArea.vehicleBrands()) {
                brand = b.id == brandId ? b : brand;
            }
            if (brand == null) {
                throw ApiError.notFound("品牌");
            }
            JsonArray list = new JsonArray();
            for (Store.Series x : c.store.series.values()) {
                if (x.brand.equals(brand.name)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", x.id);
                    o.addProperty("name", x.name);
                    o.addProperty("brandId", brand.id);
                    list.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.add("series", list);
            return o;
        });
        s.raw("/vin/image/", ex -> {
            String name = ex.getRequestURI().getPath().substring("/vin/image/".length());
            boolean known;
            synchronized (s.store()) {
                known = vehicles.stream().anyMatch(v -> v.maintenance.stream()
                        .anyMatch(m -> m.fields.stream().anyMatch(f -> name.equals(f.image))));
            }
            DocumentArea.send(ex, known ? name : null);
        });
    }

    /** 请求里的车架号：17 位，不含 I、O、Q，第 9 位校验位正确 */
    static String vin(Call c) {
        String vin = c.required("请输入车架号", "vin").toUpperCase();
        if (vin.length() != 17 || !vin.chars().allMatch(ch -> CHARS.indexOf(ch) >= 0) || YEARS.indexOf(vin.charAt(9)) < 0) {
            throw ApiError.fail("请输入正确的17位车架号");
        }
        if (vin.charAt(8) != checkDigit(vin)) {
            throw ApiError.fail("车架号校验位不正确，请核对后重新输入");
        }
        return vin;
    }

    /** 车架号的校验位 */
    static char checkDigit(String vin) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char ch = vin.charAt(i);
            int value;
            if (Character.isDigit(ch)) {
                value = ch - '0';
            } else {
                // 字母按 A-H=1..8，J-R=1..9（无 O、Q），S-Z=2..9
                value = "ABCDEFGH".indexOf(ch) >= 0 ? ch - 'A' + 1
                        : ch <= 'R' ? "JKLMN P R".indexOf(ch) + 1 : ch - 'S' + 2;
            }
            sum += value * WEIGHTS[i];
        }
        int r = sum % 11;
        return r == 10 ? 'X' : (char) ('0' + r);
    }

    /** 第 10 位的年款：取 2010 年以后最近的一轮 */
    static int year(String vin) {
        int y = 2001 + YEARS.indexOf(vin.charAt(9));
        return y < 2010 ? y + 30 : y;
    }

    private Vehicle find(String vin) {
        for (Vehicle v : vehicles) {
            if (vin.startsWith(v.wmi) && vin.substring(3, 8).startsWith(v.vds) && v.years.contains(year(vin))) {
                return v;
            }
        }
        throw ApiError.fail("未查询到该车架号对应的车型");
    }

    private static long sharesToday(Call c, Store.User me, String today) {
        return c.store.shares.stream().filter(x -> x.userId == me.id && x.succeed && x.business == SHARE_VIN
                && Store.format("yyyy-MM-dd").format(x.ctime).equals(today)).count();
    }

    private static void attr(JsonArray a, String label, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("label", label);
        o.addProperty("value", value);
        a.add(o);
    }

    /** 一类保养项目（CategoryInfo）；only 不为 null 时只含这一项并带上图示地址 */
    private static JsonObject category(Call c, Vehicle v, MaintCategory m, MaintField only) {
        JsonObject o = new JsonObject();
        o.addProperty("categoryId", m.categoryId);
        o.addProperty("categoryName", m.categoryName);
        o.addProperty("levelId", v.levelId);
        JsonArray fields = new JsonArray();
        for (MaintField f : m.fields) {
            if (only != null && f != only) {
                continue;
            }
            JsonObject x = new JsonObject();
            x.addProperty("id", f.id);
            x.addProperty("label", f.label);
            x.addProperty("link", f.image != null);
            x.addProperty("value", f.image != null ? "查看图示" : f.value);
            x.addProperty("loaded", f.image == null || only != null);
            x.addProperty("imgLinkUrl", f.image != null && only != null ? c.server.baseUrl() + "vin/image/" + f.image : null);
            fields.add(x);
        }
        o.add("fields", fields);
        return o;
    }
}
