/*
 * Serves the signed-in after-sale endpoints from state shared in the store's mall: seeded
 * addresses, orders and after-sale records, and each order sku's refundedNum. Form and create
 * first check the order's status. Create also checks each requested quantity against what
 * non-cancelled records have not yet claimed. It then opens a record already in refunding (refund)
 * or to-send-back (return, exchange). The buyer moves the record on by adding logistics, by
 * cancelling, which gives back the refunded counts, or by confirming a received exchange. Each of
 * these steps appends a consult record, which the consult list shows newest first and from which
 * packs read their times.
 */
package repairserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后：仅退款、退货退款、换货（AfterSaleType 1、3、5），寄回物流、协商记录和包裹。
 * 替身按规则直接受理：退款进入退款中，退货和换货等买家寄回；退款要走微信原路退回，替身不做。
 */
final class AfterSaleArea implements StandInServer.Area {

    static final int REFUND = 1;
    static final int RETURN = 3;
    static final int EXCHANGE = 5;

    /** 售后状态 */
    static final int TO_SEND_BACK = 20;
    static final int MERCHANT_RECEIVING = 30;
    static final int REFUNDING = 35;
    static final int EXCHANGE_SENT = 40;
    static final int SUCCEED = 50;
    static final int CANCELLED = 60;

    /** 一张售后单 */
    static final class AfterSale {
        String afterSaleNo;
        int id;
        long userId;
        String orderNo;
        int type;
        int status;
        String reason;
        String description;
        List<String> pictureUrls = new ArrayList<>();
        List<int[]> skus = new ArrayList<>();
        String logisticsNo;
        String logisticsCode;
        /** 商家发出换货的物流单号 */
        String exchangeLogisticsNo;
        List<Mall.Track> consults = new ArrayList<>();
        long ctime;
    }

    @Override
    public void register(StandInServer s) {
        // 种子里售后的部分：买家的收货地址、订单和已有的售后单
        Store store = s.store();
        JsonObject seed = store.seed.has("afterSale") ? store.seed.getAsJsonObject("afterSale") : new JsonObject();
        store.shop.mall.addresses.addAll(Shop.list(seed, "addresses", new TypeToken<List<Mall.Address>>() { }));
        for (Mall.Order o : Shop.list(seed, "orders", new TypeToken<List<Mall.Order>>() { })) {
            store.shop.mall.orders.put(o.orderNo, o);
        }
        all(store).addAll(Shop.list(seed, "afterSales", new TypeToken<List<AfterSale>>() { }));
        s.signedIn("rest/v1/aftersale/fetchPictureCredential.action", c -> {
            MallArea.order(c);
            return CosArea.credential(c, "aftersale/" + c.user().id, (int) c.lng("pictureNum"), "jpg");
        });
        s.signedIn("rest/v1/aftersale/fetchLogisticsPictureCredential.action", c -> {
            afterSale(c);
            return CosArea.credential(c, "aftersale/" + c.user().id, (int) c.lng("pictureNum"), "jpg");
        });
        s.signedIn("rest/v1/aftersale/requestRefund.action", c -> form(c, REFUND));
        s.signedIn("rest/v1/aftersale/requestReturn.action", c -> form(c, RETURN));
        s.signedIn("rest/v1/aftersale/requestExchange.action", c -> form(c, EXCHANGE));
        s.signedIn("rest/v1/aftersale/createRefundOrder.action", c -> create(c, REFUND));
        s.signedIn("rest/v1/aftersale/createReturnOrder.action", c -> create(c, RETURN));
        s.signedIn("rest/v1/aftersale/createExchangeOrder.action", c -> create(c, EXCHANGE));
        s.signedIn("rest/v1/aftersale/fetchAfterSaleOrders.action", c -> {
            long me = c.user().id;
            List<AfterSale> mine = new ArrayList<>();
            all(c.store).stream().filter(a -> a.userId == me).forEach(mine::add);
            Store.Page<AfterSale> page = Store.page(mine, c.lng("offset"), a -> a.id);
            JsonArray list = new JsonArray();
            page.items.forEach(a -> list.add(item(c.store.shop.mall, a)));
            return Views.page("list", list, page.noMoreData);
        });
        s.signedIn("rest/v1/aftersale/fetchAfterSaleOrder.action", c -> item(c.store.shop.mall, afterSale(c)));
        s.signedIn("rest/v1/aftersale/fetchAfterSaleOrderDetail.action", c -> {
            AfterSale a = afterSale(c);
            JsonObject o = item(c.store.shop.mall, a);
            o.addProperty("typeText", typeText(a.type));
            o.addProperty("status", a.status);
            o.addProperty("statusDescription", description(a));
            o.addProperty("remindVisible", a.status == TO_SEND_BACK);
            o.addProperty("reason", a.reason);
            o.addProperty("refundFreight", 0);
            o.addProperty("canInputLogistics", a.status == TO_SEND_BACK);
            o.addProperty("canEditLogistics", a.status == MERCHANT_RECEIVING);
            o.addProperty("canViewPack", a.logisticsNo != null || a.status == EXCHANGE_SENT);
            o.addProperty("canConfirmReceive", a.status == EXCHANGE_SENT);
            JsonObject merchant = c.store.seed.getAsJsonObject("mall").getAsJsonObject("merchant");
            JsonObject ext = new JsonObject();
            ext.addProperty("mchRecipient", merchant.get("recipient").getAsString());
            ext.addProperty("mchPhone", merchant.get("phone").getAsString());
            ext.addProperty("mchAddress", merchant.get("address").getAsString());
            ext.addProperty("description", a.description);
            ext.add("pictureList", Views.strings(a.pictureUrls));
            o.add("orderExtend", ext);
            return o;
        });
        s.signedIn("rest/v1/aftersale/cancelAfterSaleOrder.action", c -> {
            AfterSale a = afterSale(c);
            if (a.status != TO_SEND_BACK && a.status != REFUNDING) {
                throw ApiError.fail("当前状态不能撤销申请");
            }
            release(c.store.shop.mall, a);
            a.status = CANCELLED;
            consult(a, "买家撤销了售后申请");
            return null;
        });
        s.signedIn("rest/v1/aftersale/newAfterSaleLogistics.action", c -> {
            afterSale(c);
            return companies(c);
        });
        s.signedIn("rest/v1/aftersale/editAfterSaleLogistics.action", c -> {
            AfterSale a = afterSale(c);
            JsonObject o = companies(c);
            o.addProperty("logisticsNo", a.logisticsNo);
            o.addProperty("logisticsCode", a.logisticsCode);
            return o;
        });
        s.signedIn("rest/v1/aftersale/addAfterSaleLogistics.action", c -> {
            AfterSale a = afterSale(c);
            if (a.status != TO_SEND_BACK) {
                throw ApiError.fail("当前状态不能填写物流");
            }
            logistics(c, a);
            a.status = MERCHANT_RECEIVING;
            consult(a, "买家已寄回商品，物流单号 " + a.logisticsNo);
            return null;
        });
        s.signedIn("rest/v1/aftersale/modifyAfterSaleLogistics.action", c -> {
            AfterSale a = afterSale(c);
            if (a.status != MERCHANT_RECEIVING) {
                throw ApiError.fail("当前状态不能修改物流");
            }
            logistics(c, a);
            consult(a, "买家修改了物流单号 " + a.logisticsNo);
            return null;
        });
        s.signedIn("rest/v1/aftersale/confirmReceive.action", c -> {
            AfterSale a = afterSale(c);
            if (a.status != EXCHANGE_SENT) {
                throw ApiError.fail("商家还没有发出换货");
            }
            a.status = SUCCEED;
            consult(a, "买家确认收到换货，售后完成");
            return null;
        });
        s.signedIn("rest/v1/aftersale/fetchAfterSaleConsultRecordList.action", c -> {
            JsonObject o = new JsonObject();
            JsonArray list = new JsonArray();
            List<Mall.Track> records = afterSale(c).consults;
            for (int i = records.size() - 1; i >= 0; i--) {
                JsonObject r = new JsonObject();
                r.addProperty("ctime", records.get(i).ctime);
                r.addProperty("description", records.get(i).message);
                list.add(r);
            }
            o.add("list", list);
            return o;
        });
        s.signedIn("rest/v1/aftersale/fetchAfterSalePackList.action", c -> {
            AfterSale a = afterSale(c);
            JsonArray list = new JsonArray();
            if (a.logisticsNo != null) {
                list.add(pack(a, a.logisticsNo, c.user().nickname, "商家", a.status == MERCHANT_RECEIVING, "寄回商品", "买家已寄回", "商家已签收"));
            }
            if (a.exchangeLogisticsNo != null) {
                list.add(pack(a, a.exchangeLogisticsNo, "商家", c.user().nickname, a.status != SUCCEED, "换货商品", "商家已发出", "买家确认收到"));
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
    }

    /** 一个包裹：揽收时间是协商记录里最后一条以 sentBy 开头的记录的时间，签收时间是以 signedBy 开头的那条的（没有时为 0） */
    static JsonObject pack(AfterSale a, String logisticsNo, String consigner, String consignee, boolean moving, String type, String sentBy, String signedBy) {
        JsonObject p = new JsonObject();
        p.addProperty("logisticsNo", logisticsNo);
        p.addProperty("consigner", consigner);
        p.addProperty("consignee", consignee);
        p.addProperty("statusText", moving ? "运输中" : "已签收");
        p.addProperty("typeText", type);
        Mall.Track signed = new Mall.Track();
        a.consults.stream().filter(x -> x.message.startsWith(signedBy)).forEach(x -> signed.ctime = x.ctime);
        p.addProperty("signTime", signed.ctime);
        Mall.Track t = new Mall.Track();
        t.ctime = a.consults.get(a.consults.size() - 1).ctime;
        a.consults.stream().filter(x -> x.message.startsWith(sentBy)).forEach(x -> t.ctime = x.ctime);
        t.message = "快件已揽收";
        p.add("trackItems", MallArea.tracks(List.of(t)));
        return p;
    }

    /** 全部售后单，放在商城状态里 */
    static List<AfterSale> all(Store store) {
        return store.shop.mall.afterSales;
    }

    /** 订单的状态允许售后：已付款 */
    static boolean allowsAfterSale(Mall.Order o) {
        return o.status == Mall.TO_SHIP || o.status == Mall.TO_RECEIVE || o.status == Mall.RECEIVED;
    }

    /** 订单的售后状态：0 无，1 处理中，2 已完成 */
    static int statusOf(Mall m, Mall.Order o) {
        int status = 0;
        for (AfterSale a : m.afterSales) {
            if (a.orderNo.equals(o.orderNo) && a.status != CANCELLED) {
                if (a.status != SUCCEED) {
                    return 1;
                }
                status = 2;
            }
        }
        return status;
    }

    static String typeText(int type) {
        return type == REFUND ? "仅退款" : type == RETURN ? "退货退款" : "换货";
    }

    /** 某种售后对订单状态的要求 */
    static void checkType(Mall.Order o, int type) {
        if (!allowsAfterSale(o)) {
            throw ApiError.fail("该订单不能申请售后");
        }
        if (type != REFUND && o.status == Mall.TO_SHIP) {
            throw ApiError.fail("商品还没有发货，请申请仅退款");
        }
    }

    /** 订单商品还能申请售后的数量 */
    static int remaining(Store store, Mall.Order o, Mall.OrderSku os) {
        int used = 0;
        for (AfterSale a : all(store)) {
            if (a.orderNo.equals(o.orderNo) && a.status != CANCELLED) {
                for (int[] x : a.skus) {
                    if (x[0] == os.id) {
                        used += x[1];
                    }
                }
            }
        }
        return os.goodsNum - used;
    }

    /** 申请页：订单、可选原因和可申请的商品 */
    static JsonObject form(Call c, int type) {
        Mall.Order o = MallArea.order(c);
        checkType(o, type);
        List<Long> ids = c.longs("orderSkuIds");
        JsonArray skus = new JsonArray();
        for (Mall.OrderSku os : o.skus) {
            if ((ids.isEmpty() || ids.contains((long) os.id)) && remaining(c.store, o, os) > 0) {
                JsonObject x = new JsonObject();
                x.addProperty("id", os.id);
                x.addProperty("goodsId", os.goodsId);
                x.addProperty("goodsName", os.goodsName);
                x.addProperty("goodsSkuName", os.goodsSkuName);
                x.addProperty("goodsPictureUrl", os.goodsPictureUrl);
                x.addProperty("goodsPrice", os.goodsPrice);
                x.addProperty("goodsNum", os.goodsNum);
                x.addProperty("refundedNum", os.goodsNum - remaining(c.store, o, os));
                x.addProperty("canAfterSale", true);
                skus.add(x);
            }
        }
        if (skus.size() == 0) {
            throw ApiError.fail("没有可申请售后的商品");
        }
        JsonObject r = new JsonObject();
        r.add("order", MallArea.order(c.store.shop.mall, o));
        r.add("skus", skus);
        JsonArray reasons = new JsonArray();
        JsonObject all = c.store.seed.getAsJsonObject("mall").getAsJsonObject("afterSaleReasons");
        all.getAsJsonArray(String.valueOf(type)).forEach(reasons::add);
        r.add("reasons", reasons);
        return r;
    }

    static JsonElement create(Call c, int type) {
        Mall.Order o = MallArea.order(c);
        checkType(o, type);
        AfterSale a = new AfterSale();
        a.reason = c.required("请选择原因", "reason");
        a.description = c.str("description");
        JsonElement reqs = c.json("skuRequests");
        if (reqs == null || !reqs.isJsonArray() || reqs.getAsJsonArray().size() == 0) {
            throw ApiError.fail("请选择商品");
        }
        for (JsonElement e : reqs.getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject();
            int skuId = r.get("skuId").getAsInt();
            int num = r.has("afterSaleNum") ? r.get("afterSaleNum").getAsInt() : 0;
            Mall.OrderSku os = null;
            for (Mall.OrderSku x : o.skus) {
                if (x.id == skuId || x.skuId == skuId) {
                    os = x;
                }
            }
            if (os == null) {
                throw ApiError.notFound("订单商品");
            }
            if (num < 1 || num > remaining(c.store, o, os)) {
                throw ApiError.fail("申请数量超过可售后的数量");
            }
            a.skus.add(new int[] {os.id, num});
        }
        if (type == EXCHANGE) {
            MallArea.myAddress(c, (int) c.lng("addressId"));
        }
        String bucket = c.str("bucketName");
        for (String name : c.strings("objectNames")) {
            a.pictureUrls.add(CosArea.uploadedUrl(c, bucket, name));
        }
        a.id = (int) c.store.newId();
        a.afterSaleNo = "AS" + o.orderNo + a.id;
        a.userId = o.userId;
        a.orderNo = o.orderNo;
        a.type = type;
        a.status = type == REFUND ? REFUNDING : TO_SEND_BACK;
        a.ctime = System.currentTimeMillis();
        if (type != EXCHANGE) {
            for (int[] x : a.skus) {
                sku(o, x[0]).refundedNum += x[1];
            }
        }
        all(c.store).add(a);
        consult(a, "买家申请" + typeText(type) + "，原因：" + a.reason);
        consult(a, type == REFUND ? "商家同意退款，款项将原路退回" : "商家同意申请，请将商品寄回");
        JsonObject r = new JsonObject();
        r.addProperty("afterSaleNo", a.afterSaleNo);
        return r;
    }

    static Mall.OrderSku sku(Mall.Order o, int orderSkuId) {
        for (Mall.OrderSku x : o.skus) {
            if (x.id == orderSkuId) {
                return x;
            }
        }
        throw ApiError.notFound("订单商品");
    }

    /** 撤销时退回占用的数量 */
    static void release(Mall m, AfterSale a) {
        if (a.type != EXCHANGE) {
            Mall.Order o = m.orders.get(a.orderNo);
            for (int[] x : a.skus) {
                sku(o, x[0]).refundedNum -= x[1];
            }
        }
    }

    static void consult(AfterSale a, String text) {
        Mall.Track t = new Mall.Track();
        t.ctime = System.currentTimeMillis();
        t.message = text;
        a.consults.add(t);
    }

    static void logistics(Call c, AfterSale a) {
        String code = c.required("请选择物流公司", "logisticsCode");
        boolean known = false;
        for (JsonElement e : c.store.shop.mall.logisticsCompanies) {
            known |= code.equals(e.getAsJsonObject().get("code").getAsString());
        }
        if (!known) {
            throw ApiError.fail("请选择物流公司");
        }
        a.logisticsNo = c.required("请填写物流单号", "logisticsNo");
        a.logisticsCode = code;
    }

    static JsonObject companies(Call c) {
        JsonObject o = new JsonObject();
        o.add("logisticsCompanyList", c.store.shop.mall.logisticsCompanies.deepCopy());
        return o;
    }

    static AfterSale afterSale(Call c) {
        long me = c.user().id;
        String no = c.str("afterSaleNo");
        for (AfterSale a : all(c.store)) {
            if (a.afterSaleNo.equals(no) && a.userId == me) {
                return a;
            }
        }
        throw ApiError.notFound("售后单");
    }

    static String description(AfterSale a) {
        switch (a.status) {
            case TO_SEND_BACK:
                return "商家已同意，请在7天内寄回商品并填写物流单号";
            case MERCHANT_RECEIVING:
                return "等待商家收货";
            case REFUNDING:
                return "退款处理中，款项将原路退回";
            case EXCHANGE_SENT:
                return "商家已发出换货，请注意查收";
            case SUCCEED:
                return "售后已完成";
            default:
                return "售后申请已撤销";
        }
    }

    /** 售后单（列表项） */
    static JsonObject item(Mall m, AfterSale a) {
        Mall.Order o = m.orders.get(a.orderNo);
        JsonObject r = new JsonObject();
        r.addProperty("id", a.id);
        r.addProperty("afterSaleNo", a.afterSaleNo);
        r.addProperty("orderNo", a.orderNo);
        r.addProperty("type", a.type);
        r.addProperty("statusText", statusText(a.status));
        r.addProperty("ctime", a.ctime);
        int num = 0;
        int fee = 0;
        JsonArray skus = new JsonArray();
        for (int[] x : a.skus) {
            Mall.OrderSku os = sku(o, x[0]);
            num += x[1];
            int skuFee = a.type == EXCHANGE ? 0 : os.goodsPrice * x[1];
            fee += skuFee;
            JsonObject s = new JsonObject();
            s.addProperty("id", os.id);
            s.addProperty("afterSaleNo", a.afterSaleNo);
            s.addProperty("orderNo", a.orderNo);
            s.addProperty("orderSkuId", os.id);
            s.addProperty("goodsId", os.goodsId);
            s.addProperty("goodsSkuId", os.skuId);
            s.addProperty("goodsName", os.goodsName);
            s.addProperty("goodsSkuName", os.goodsSkuName);
            s.addProperty("goodsPictureUrl", os.goodsPictureUrl);
            s.addProperty("afterSaleNum", x[1]);
            s.addProperty("refundFee", skuFee);
            skus.add(s);
        }
        r.addProperty("afterSaleNum", num);
        r.addProperty("refundFee", fee);
        r.addProperty("afterSaleSucceed", a.status == SUCCEED);
        r.addProperty("canCancel", a.status == TO_SEND_BACK || a.status == REFUNDING);
        r.add("skus", skus);
        return r;
    }

    static String statusText(int status) {
        switch (status) {
            case TO_SEND_BACK:
                return "待寄回";
            case MERCHANT_RECEIVING:
                return "商家待收货";
            case REFUNDING:
                return "退款中";
            case EXCHANGE_SENT:
                return "换货已发出";
            case SUCCEED:
                return "已完成";
            default:
                return "已撤销";
        }
    }
}
