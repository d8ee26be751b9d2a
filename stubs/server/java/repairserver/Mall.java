package repairserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 商城的状态：商品、分组、购物车、收货地址、订单和售后单，从 seed.json 的 mall 部分读入。金额以分计。
 */
public final class Mall {

    /** 订单状态 */
    public static final int UNPAID = 1;
    public static final int TO_SHIP = 2;
    public static final int TO_RECEIVE = 3;
    public static final int RECEIVED = 4;
    public static final int CANCELLED = 5;

    public static final String[] STATUS_TEXT = {"", "待付款", "待发货", "待收货", "已完成", "已取消"};

    /** 配送方式：1 快递，2 无需物流 */
    public static final int EXPRESS = 1;

    public static final class Goods {
        public int id;
        public int groupId;
        public String name;
        public String brief;
        public String description;
        public String mainPictureUrl;
        public List<String> pictureUrlList = new ArrayList<>();
        public int deliveryType = EXPRESS;
        public boolean unconditionalReturn;
        /** 不配送的省份 */
        public List<String> excludedProvinces = new ArrayList<>();
        public List<SkuProp> skuProps = new ArrayList<>();
        public List<Sku> skus = new ArrayList<>();
    }

    public static final class SkuProp {
        public int id;
        public String name;
        public String value;
        public String pictureUrl;
    }

    public static final class Sku {
        public int id;
        public String code;
        public int stock;
        public int volume;
        public int weight;
        public int originalPrice;
        public int salePrice;
        public List<Integer> skuPropIdList = new ArrayList<>();
        public int sequence;
        public int status = 1;
    }

    public static final class Group {
        public int id;
        public String name;
    }

    public static final class CartItem {
        public int id;
        public long userId;
        public int goodsId;
        public int skuId;
        public int number;
        public boolean selected = true;
    }

    public static final class Address {
        public int id;
        public long userId;
        public String contactName;
        public String contactTel;
        public String address;
        public boolean defaultAddr;
        public int areaId;
    }

    public static final class OrderSku {
        public int id;
        public int goodsId;
        public int skuId;
        public String goodsName;
        public String goodsSkuName;
        public String goodsPictureUrl;
        public int goodsPrice;
        public int goodsNum;
        public int refundedNum;
        public boolean unconditionalReturn;
        public int rate;
        public String comment;
        public List<String> commentPictureUrls = new ArrayList<>();
    }

    public static final class Track {
        public long ctime;
        public String message;
    }

    public static final class Order {
        public int id;
        public String orderNo;
        public long userId;
        public int status;
        public int deliveryType = EXPRESS;
        public List<OrderSku> skus = new ArrayList<>();
        public int freightFee;
        public int goodsTotalFee;
        public String remark;
        public String contactName;
        public String contactTel;
        public String addressText;
        public String cancelReason;
        public boolean commented;
        public List<Track> tracks = new ArrayList<>();
        public long ctime;
        public long payTime;
        public long deliveryTime;
        public long receivedTime;
        public long cancelTime;
    }

    public final List<Goods> goods;
    public final List<Group> groups;
    public final JsonArray banners;
    public final JsonObject notice;
    public final JsonObject listTemplate;
    public final JsonArray areas;
    public final int freeFreightFrom;
    public final int freightFee;
    public final long payTimeout;
    public final List<CartItem> cart;
    public final List<Address> addresses;
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final JsonArray logisticsCompanies;
    /** 售后单 */
    final List<AfterSaleArea.AfterSale> afterSales = new ArrayList<>();

    Mall(JsonObject seed) {
        JsonObject m = seed.has("mall") ? seed.getAsJsonObject("mall") : new JsonObject();
        goods = Shop.list(m, "goods", new TypeToken<List<Goods>>() { });
        groups = Shop.list(m, "groups", new TypeToken<List<Group>>() { });
        banners = m.has("banners") ? m.getAsJsonArray("banners") : new JsonArray();
        notice = m.has("notice") ? m.getAsJsonObject("notice") : null;
        listTemplate = m.has("listTemplate") ? m.getAsJsonObject("listTemplate") : new JsonObject();
        areas = m.has("areas") ? m.getAsJsonArray("areas") : new JsonArray();
        logisticsCompanies = m.has("logisticsCompanies") ? m.getAsJsonArray("logisticsCompanies") : new JsonArray();
        freeFreightFrom = m.has("freeFreightFrom") ? m.get("freeFreightFrom").getAsInt() : 0;
        freightFee = m.has("freightFee") ? m.get("freightFee").getAsInt() : 0;
        payTimeout = 30 * 60 * 1000L;
        cart = Shop.list(m, "cart", new TypeToken<List<CartItem>>() { });
        addresses = Shop.list(m, "addresses", new TypeToken<List<Address>>() { });
        for (Order o : Shop.list(m, "orders", new TypeToken<List<Order>>() { })) {
            orders.put(o.orderNo, o);
        }
    }

    public Goods goods(int id) {
        for (Goods g : goods) {
            if (g.id == id) {
                return g;
            }
        }
        throw ApiError.notFound("商品");
    }

    /** SKU 所属的商品 */
    public Goods goodsOfSku(int skuId) {
        for (Goods g : goods) {
            for (Sku s : g.skus) {
                if (s.id == skuId) {
                    return g;
                }
            }
        }
        throw ApiError.notFound("商品规格");
    }

    public static Sku sku(Goods g, int skuId) {
        for (Sku s : g.skus) {
            if (s.id == skuId) {
                return s;
            }
        }
        throw ApiError.notFound("商品规格");
    }

    /** 规格的文字：各属性值相连 */
    public static String skuName(Goods g, Sku s) {
        StringBuilder sb = new StringBuilder();
        for (int propId : s.skuPropIdList) {
            for (SkuProp p : g.skuProps) {
                if (p.id == propId) {
                    sb.append(sb.length() == 0 ? "" : " ").append(p.value);
                }
            }
        }
        return sb.toString();
    }

    /** 地区编号（区县）到 [省, 市, 区县]；没有为 null */
    public String[] area(int areaId) {
        String code = String.valueOf(areaId);
        for (JsonElement p : areas) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("city")) {
                for (JsonElement d : c.getAsJsonObject().getAsJsonArray("area")) {
                    if (code.equals(d.getAsJsonObject().get("code").getAsString())) {
                        return new String[] {p.getAsJsonObject().get("name").getAsString(),
                                c.getAsJsonObject().get("name").getAsString(), d.getAsJsonObject().get("name").getAsString()};
                    }
                }
            }
        }
        return null;
    }

    /** 本人的订单 */
    public Order order(long userId, String orderNo) {
        Order o = orderNo == null ? null : orders.get(orderNo);
        if (o == null || o.userId != userId) {
            throw ApiError.notFound("订单");
        }
        return o;
    }
}
