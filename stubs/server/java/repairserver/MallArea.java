package repairserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 商城：预加载、商品、购物车、收货地址和地区数据、确认与创建订单、订单列表与详情、取消、确认收货、物流、评价
 */
final class MallArea implements StandInServer.Area {

    @Override
    public void register(StandInServer s) {
        s.preload("banners", c -> c.store.shop.mall.banners.deepCopy());
        s.preload("notice", c -> {
            JsonObject n = c.store.shop.mall.notice;
            if (n == null) {
                return com.google.gson.JsonNull.INSTANCE;
            }
            JsonObject o = n.deepCopy();
            if (o.has("ctime")) {
                o.addProperty("ctime", Store.gson().fromJson(o.get("ctime"), long.class));
            }
            return o;
        });
        s.preload("listTemplate", c -> c.store.shop.mall.listTemplate.deepCopy());
        s.preload("goodsGroupList", c -> {
            Mall m = c.store.shop.mall;
            JsonArray a = new JsonArray();
            for (Mall.Group g : m.groups) {
                JsonObject o = new JsonObject();
                o.addProperty("id", g.id);
                o.addProperty("name", g.name);
                JsonArray list = new JsonArray();
                m.goods.stream().filter(x -> x.groupId == g.id).limit(4).forEach(x -> list.add(goods(x)));
                o.add("goodsList", list);
                a.add(o);
            }
            return a;
        });

        // 地区数据文件
        for (String path : new String[] {"/area-list.json", "/rest/v1/file/fetchAreaDataFile.action"}) {
            s.raw(path, ex -> {
                byte[] bytes = StandInServer.GSON.toJson(s.store().shop.mall.areas).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                ex.sendResponseHeaders(200, bytes.length);
                try (java.io.OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
            });
        }

        // 商品
        s.open("rest/v1/goods/fetchGroupGoodsList.action", c -> {
            int group = (int) c.lng("groupId");
            List<Mall.Goods> list = new ArrayList<>();
            c.store.shop.mall.goods.stream().filter(g -> g.groupId == group).forEach(list::add);
            return goodsPage(list, (int) c.lng("offset"));
        });
        s.open("rest/v1/goods/searchGoodsList.action", c -> {
            String name = c.str("name");
            List<Mall.Goods> list = new ArrayList<>();
            for (Mall.Goods g : c.store.shop.mall.goods) {
                if (name == null || g.name.contains(name) || (g.brief != null && g.brief.contains(name))) {
                    list.add(g);
                }
            }
            return goodsPage(list, (int) c.lng("offset"));
        });
        s.open("rest/v1/goods/fetchGoodsDetail.action", c -> {
            Mall.Goods g = c.store.shop.mall.goods((int) c.lng("id"));
            JsonObject o = goods(g);
            o.addProperty("deliveryTypeText", deliveryText(g.deliveryType));
            o.addProperty("description", g.description);
            o.add("pictureUrlList", Views.strings(g.pictureUrlList));
            return o;
        });

        // 购物车
        s.signedIn("rest/v1/cart/fetchCartItems.action", c -> cart(c));
        s.signedIn("rest/v1/cart/addCartItem.action", c -> {
            long me = c.user().id;
            Mall m = c.store.shop.mall;
            int skuId = (int) c.lng("skuId", "goodsSkuId");
            Mall.Goods g = m.goodsOfSku(skuId);
            Mall.Sku sku = Mall.sku(g, skuId);
            int number = c.has("number") ? (int) c.lng("number") : 1;
            Mall.CartItem item = null;
            for (Mall.CartItem i : m.cart) {
                if (i.userId == me && i.skuId == skuId) {
                    item = i;
                }
            }
            int total = number + (item == null ? 0 : item.number);
            if (number < 1) {
                throw ApiError.fail("数量不正确");
            }
            if (total > sku.stock) {
                throw ApiError.fail("库存不足");
            }
            if (item == null) {
                item = new Mall.CartItem();
                item.id = (int) c.store.newId();
                item.userId = me;
                item.goodsId = g.id;
                item.skuId = skuId;
                m.cart.add(item);
            }
            item.number = total;
            item.selected = true;
            return cart(c);
        });
        s.signedIn("rest/v1/cart/selectCartItem.action", c -> {
            boolean selected = c.bool("selected");
            List<Long> ids = c.longs("itemIds");
            for (Mall.CartItem i : myCart(c)) {
                if (ids.contains((long) i.id)) {
                    i.selected = selected;
                }
            }
            return null;
        });
        s.signedIn("rest/v1/cart/modifyCartItem.action", c -> {
            Mall.CartItem item = cartItem(c, (int) c.lng("id"));
            int number = (int) c.lng("number");
            Mall.Goods g = c.store.shop.mall.goods(item.goodsId);
            if (number < 1) {
                throw ApiError.fail("数量不正确");
            }
            if (number > Mall.sku(g, item.skuId).stock) {
                throw ApiError.fail("库存不足");
            }
            item.number = number;
            return null;
        });
        s.signedIn("rest/v1/cart/deleteCartItem.action", c -> {
            List<Long> ids = c.longs("ids");
            long me = c.user().id;
            c.store.shop.mall.cart.removeIf(i -> i.userId == me && ids.contains((long) i.id));
            return null;
        });

        // 收货地址
        s.signedIn("rest/v1/user/fetchUserAddrs.action", c -> {
            JsonArray a = new JsonArray();
            for (Mall.Address ad : myAddresses(c)) {
                a.add(address(c.store.shop.mall, ad));
            }
            JsonObject o = new JsonObject();
            o.add("list", a);
            return o;
        });
        s.signedIn("rest/v1/user/addUserAddr.action", c -> {
            Mall.Address ad = new Mall.Address();
            ad.id = (int) c.store.newId();
            ad.userId = c.user().id;
            fillAddress(c, ad);
            List<Mall.Address> mine = myAddresses(c);
            c.store.shop.mall.addresses.add(ad);
            if (mine.isEmpty()) {
                ad.defaultAddr = true;
            }
            return null;
        });
        s.signedIn("rest/v1/user/modifyUserAddr.action", c -> {
            fillAddress(c, myAddress(c, (int) c.lng("id")));
            return null;
        });
        s.signedIn("rest/v1/user/deleteUserAddr.action", c -> {
            Mall.Address ad = myAddress(c, (int) c.lng("id", "addressId"));
            c.store.shop.mall.addresses.remove(ad);
            List<Mall.Address> rest = myAddresses(c);
            if (ad.defaultAddr && !rest.isEmpty()) {
                rest.get(0).defaultAddr = true;
            }
            return null;
        });

        // 订单
        s.signedIn("rest/v1/order/confirmOrder.action", c -> confirm(c, lines(c), addressFor(c)));
        s.signedIn("rest/v1/order/createAPPOrder.action", c -> {
            Store.User me = c.user();
            Mall m = c.store.shop.mall;
            List<Line> lines = lines(c);
            Mall.Address ad = addressFor(c);
            JsonObject check = confirm(c, lines, ad);
            if (!check.get("canCreateOrder").getAsBoolean() || check.get("requireLogistics").getAsBoolean() && ad == null) {
                throw ApiError.fail(check.getAsJsonArray("unsupportedGoodsList").size() > 0
                        ? "部分商品不支持配送到该地址" : "请先选择收货地址");
            }
            Mall.Order o = new Mall.Order();
            o.id = (int) c.store.newId();
            o.userId = me.id;
            o.status = Mall.UNPAID;
            o.remark = c.str("remark");
            o.freightFee = check.get("freightFee").getAsInt();
            o.deliveryType = lines.get(0).goods.deliveryType;
            if (ad != null) {
                String[] area = m.area(ad.areaId);
                o.contactName = ad.contactName;
                o.contactTel = ad.contactTel;
                o.addressText = String.join(" ", area) + " " + ad.address;
            }
            for (Line l : lines) {
                l.sku.stock -= l.number;
                Mall.OrderSku os = new Mall.OrderSku();
                os.id = (int) c.store.newId();
                os.goodsId = l.goods.id;
                os.skuId = l.sku.id;
                os.goodsName = l.goods.name;
                os.goodsSkuName = Mall.skuName(l.goods, l.sku);
                os.goodsPictureUrl = l.goods.mainPictureUrl;
                os.goodsPrice = l.sku.salePrice;
                os.goodsNum = l.number;
                os.unconditionalReturn = l.goods.unconditionalReturn;
                o.skus.add(os);
                o.goodsTotalFee += l.sku.salePrice * l.number;
                if (l.cartItemId != 0) {
                    m.cart.removeIf(i -> i.userId == me.id && i.id == l.cartItemId);
                }
            }
            o.ctime = System.currentTimeMillis();
            JsonObject pay = c.store.shop.payOrder(me.id, "order", o.id, payFee(o));
            // 应用把支付单号当订单号查订单（详情、支付结果），新订单就用它作订单号
            o.orderNo = pay.get("tradeNo").getAsString();
            m.orders.put(o.orderNo, o);
            pay.addProperty("orderNo", o.orderNo);
            return pay;
        });
        s.signedIn("rest/v1/order/tryAPPPayOrder.action", c -> {
            Mall.Order o = order(c);
            if (o.status != Mall.UNPAID) {
                throw ApiError.fail("订单不是待付款状态");
            }
            JsonObject pay = c.store.shop.payOrder(o.userId, "order", o.id, payFee(o));
            pay.addProperty("orderNo", o.orderNo);
            return pay;
        });
        s.signedIn("rest/v1/order/fetchOrderPayResult.action", c -> {
            Mall.Order o = order(c);
            if (o.payTime == 0) {
                throw ApiError.fail("订单尚未支付");
            }
            return order(c.store.shop.mall, o);
        });
        s.signedIn("rest/v1/order/fetchOrders.action", c -> {
            int active = (int) c.lng("active");
            long me = c.user().id;
            List<Mall.Order> list = new ArrayList<>();
            for (Mall.Order o : c.store.shop.mall.orders.values()) {
                expire(c, o);
                boolean match = active == 0 || (active == 1 && o.status == Mall.UNPAID)
                        || (active == 2 && o.status == Mall.TO_SHIP) || (active == 3 && o.status == Mall.TO_RECEIVE)
                        || (active == 4 && o.status == Mall.RECEIVED && !o.commented);
                if (o.userId == me && match) {
                    list.add(o);
                }
            }
            Store.Page<Mall.Order> page = Store.page(list, c.lng("offset"), o -> o.id);
            JsonArray a = new JsonArray();
            page.items.forEach(o -> a.add(order(c.store.shop.mall, o)));
            return Views.page("list", a, page.noMoreData);
        });
        s.signedIn("rest/v1/order/fetchOrder.action", c -> order(c.store.shop.mall, order(c)));
        s.signedIn("rest/v1/order/fetchOrderDetail.action", c -> {
            Mall.Order o = order(c);
            JsonObject d = order(c.store.shop.mall, o);
            d.addProperty("deliveryTypeText", deliveryText(o.deliveryType));
            d.addProperty("statusDescription", description(o));
            d.addProperty("serverTime", System.currentTimeMillis());
            JsonObject receiver = new JsonObject();
            receiver.addProperty("contactName", o.contactName);
            receiver.addProperty("contactTel", o.contactTel);
            receiver.addProperty("address", o.addressText);
            d.add("receiver", receiver);
            JsonObject payment = new JsonObject();
            payment.addProperty("payTime", o.payTime);
            payment.addProperty("payChannelText", o.payTime == 0 ? null : "微信支付");
            d.add("orderPayment", payment);
            JsonObject steps = new JsonObject();
            JsonArray list = new JsonArray();
            String[] names = {"提交订单", "付款", "发货", "收货"};
            long[] times = {o.ctime, o.payTime, o.deliveryTime, o.receivedTime};
            int current = 0;
            for (int i = 0; i < names.length; i++) {
                JsonObject st = new JsonObject();
                st.addProperty("name", names[i]);
                st.addProperty("time", times[i]);
                list.add(st);
                if (times[i] > 0) {
                    current = i;
                }
            }
            steps.add("steps", list);
            steps.addProperty("current", current);
            d.add("orderSteps", steps);
            return d;
        });
        s.signedIn("rest/v1/order/cancelOrder.action", c -> {
            Mall.Order o = order(c);
            if (o.status != Mall.UNPAID) {
                throw ApiError.fail("只能取消待付款的订单");
            }
            cancel(c, o, "用户取消");
            return null;
        });
        s.signedIn("rest/v1/order/confirmReceive.action", c -> {
            Mall.Order o = order(c);
            if (o.status != Mall.TO_RECEIVE) {
                throw ApiError.fail("订单不是待收货状态");
            }
            o.status = Mall.RECEIVED;
            o.receivedTime = System.currentTimeMillis();
            return null;
        });
        s.signedIn("rest/v1/order/fetchOrderPackTrack.action", c -> {
            Mall.Order o = order(c);
            if (o.deliveryTime == 0) {
                throw ApiError.fail("订单还没有发货");
            }
            JsonObject r = new JsonObject();
            r.add("trackItems", tracks(o.tracks));
            return r;
        });
        s.signedIn("rest/v1/comment/fetchPictureCredential.action", c -> {
            Mall.Order o = commentable(c);
            return CosArea.credential(c, "comment/" + o.orderNo, (int) c.lng("pictureNum"), "jpg");
        });
        s.signedIn("rest/v1/comment/commentGoods.action", c -> {
            Mall.Order o = commentable(c);
            String bucket = c.str("bucketName");
            List<JsonObject> comments = skuComments(c);
            if (comments.isEmpty()) {
                throw ApiError.fail("请填写评价");
            }
            for (JsonObject sc : comments) {
                Mall.OrderSku os = null;
                for (Mall.OrderSku x : o.skus) {
                    if (x.id == sc.get("orderSkuId").getAsInt()) {
                        os = x;
                    }
                }
                if (os == null) {
                    throw ApiError.notFound("订单商品");
                }
                int rate = sc.has("rate") ? sc.get("rate").getAsInt() : 0;
                if (rate < 10 || rate > 50) { // 应用传星数乘以 10
                    throw ApiError.fail("请给商品打分");
                }
                os.rate = rate;
                os.comment = sc.has("content") && !sc.get("content").isJsonNull() ? sc.get("content").getAsString() : null;
                if (sc.has("objectNames") && sc.get("objectNames").isJsonArray()) {
                    for (JsonElement n : sc.getAsJsonArray("objectNames")) {
                        os.commentPictureUrls.add(CosArea.uploadedUrl(c, bucket, n.getAsString()));
                    }
                }
            }
            o.commented = true;
            return null;
        });
    }

    /** 请求里的 skuComments */
    static List<JsonObject> skuComments(Call c) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement e = c.json("skuComments");
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> list.add(x.getAsJsonObject()));
        }
        return list;
    }

    /** 一行下单商品 */
    static final class Line {
        int cartItemId;
        Mall.Goods goods;
        Mall.Sku sku;
        int number;
    }

    static List<Line> lines(Call c) {
        Mall m = c.store.shop.mall;
        List<Line> lines = new ArrayList<>();
        JsonElement e = c.json("skuRequests");
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                JsonObject r = x.getAsJsonObject();
                Line l = new Line();
                l.cartItemId = r.has("cartItemId") ? r.get("cartItemId").getAsInt() : 0;
                int skuId = r.has("goodsSkuId") ? r.get("goodsSkuId").getAsInt() : 0;
                l.number = r.has("number") ? r.get("number").getAsInt() : 0;
                if (l.cartItemId != 0) {
                    Mall.CartItem item = cartItem(c, l.cartItemId);
                    skuId = item.skuId;
                    l.number = l.number == 0 ? item.number : l.number;
                }
                l.goods = m.goodsOfSku(skuId);
                l.sku = Mall.sku(l.goods, skuId);
                if (l.number < 1) {
                    throw ApiError.fail("数量不正确");
                }
                if (l.number > l.sku.stock) {
                    throw ApiError.fail(l.goods.name + " 库存不足");
                }
                lines.add(l);
            }
        }
        if (lines.isEmpty()) {
            throw ApiError.fail("请选择商品");
        }
        for (Line l : lines) {
            if (l.goods.deliveryType != lines.get(0).goods.deliveryType) {
                throw ApiError.fail("不同配送方式的商品请分开下单");
            }
        }
        return lines;
    }

    /** 订单的收货地址：给出的，或默认地址 */
    static Mall.Address addressFor(Call c) {
        int id = (int) c.lng("addressId");
        if (id != 0) {
            return myAddress(c, id);
        }
        for (Mall.Address ad : myAddresses(c)) {
            if (ad.defaultAddr) {
                return ad;
            }
        }
        return null;
    }

    /** 确认订单：运费、不配送的商品、能否下单 */
    static JsonObject confirm(Call c, List<Line> lines, Mall.Address ad) {
        Mall m = c.store.shop.mall;
        boolean express = lines.get(0).goods.deliveryType == Mall.EXPRESS;
        int total = 0;
        JsonArray unsupported = new JsonArray();
        String[] area = ad == null ? null : m.area(ad.areaId);
        for (Line l : lines) {
            total += l.sku.salePrice * l.number;
            if (express && area != null && l.goods.excludedProvinces.contains(area[0])) {
                unsupported.add(goods(l.goods));
            }
        }
        JsonObject o = new JsonObject();
        o.add("unsupportedGoodsList", unsupported);
        o.add("unusedCoupons", new JsonArray());
        o.addProperty("requireLogistics", express);
        // 缺地址由应用自己先拦（“请选择收货人”），这里只看配送范围；下单时再查地址
        o.addProperty("canCreateOrder", unsupported.size() == 0);
        o.addProperty("deliveryTypeText", deliveryText(lines.get(0).goods.deliveryType));
        o.addProperty("freightFee", express && total < m.freeFreightFrom ? m.freightFee : 0);
        o.addProperty("goodsTotalFee", total);
        o.add("defaultAddr", ad == null ? com.google.gson.JsonNull.INSTANCE : address(m, ad));
        return o;
    }

    static String deliveryText(int type) {
        return type == Mall.EXPRESS ? "快递配送" : "无需物流";
    }

    static int payFee(Mall.Order o) {
        return o.goodsTotalFee + o.freightFee;
    }

    static Mall.Order order(Call c) {
        Mall.Order o = c.store.shop.mall.order(c.user().id, c.str("orderNo"));
        expire(c, o);
        return o;
    }

    /** 超时未付款的订单自动取消 */
    static void expire(Call c, Mall.Order o) {
        if (o.status == Mall.UNPAID && o.ctime + c.store.shop.mall.payTimeout < System.currentTimeMillis()) {
            cancel(c, o, "超时未付款");
        }
    }

    /** 取消订单，库存退回 */
    static void cancel(Call c, Mall.Order o, String reason) {
        Mall m = c.store.shop.mall;
        for (Mall.OrderSku os : o.skus) {
            Mall.Goods g = m.goods(os.goodsId);
            Mall.sku(g, os.skuId).stock += os.goodsNum;
        }
        o.status = Mall.CANCELLED;
        o.cancelReason = reason;
        o.cancelTime = System.currentTimeMillis();
    }

    static Mall.Order commentable(Call c) {
        Mall.Order o = order(c);
        if (o.status != Mall.RECEIVED) {
            throw ApiError.fail("确认收货后才能评价");
        }
        if (o.commented) {
            throw ApiError.fail("该订单已评价");
        }
        return o;
    }

    static String description(Mall.Order o) {
        switch (o.status) {
            case Mall.UNPAID:
                return "请在30分钟内完成付款，超时订单将自动取消";
            case Mall.TO_SHIP:
                return "商家正在备货，请耐心等待";
            case Mall.TO_RECEIVE:
                return "商品已发出，请注意查收";
            case Mall.RECEIVED:
                return "交易完成，感谢您的购买";
            default:
                return "订单已取消：" + o.cancelReason;
        }
    }

    /** 订单（列表和详情共用的字段） */
    static JsonObject order(Mall m, Mall.Order o) {
        JsonObject d = new JsonObject();
        d.addProperty("id", o.id);
        d.addProperty("orderNo", o.orderNo);
        d.addProperty("type", 1);
        d.addProperty("status", o.status);
        d.addProperty("statusText", Mall.STATUS_TEXT[o.status]);
        d.addProperty("deliveryType", o.deliveryType);
        d.addProperty("ctime", o.ctime);
        d.addProperty("expireTime", o.ctime + m.payTimeout);
        d.addProperty("deliveryTime", o.deliveryTime);
        d.addProperty("receivedTime", o.receivedTime);
        d.addProperty("cancelTime", o.cancelTime);
        d.addProperty("cancelReason", o.cancelReason);
        d.addProperty("remark", o.remark);
        d.addProperty("goodsTotalFee", o.goodsTotalFee);
        d.addProperty("freightFee", o.freightFee);
        d.addProperty("discountFee", 0);
        d.addProperty("payFee", payFee(o));
        boolean paid = o.payTime > 0;
        d.addProperty("paid", paid);
        d.addProperty("payStatus", paid ? 2 : 1);
        d.addProperty("commentStatus", o.commented ? 2 : 1);
        int number = 0;
        int refunded = 0;
        JsonArray skus = new JsonArray();
        boolean canAfterSale = false;
        for (Mall.OrderSku os : o.skus) {
            number += os.goodsNum;
            refunded += os.refundedNum;
            JsonObject x = new JsonObject();
            x.addProperty("id", os.id);
            x.addProperty("goodsId", os.goodsId);
            x.addProperty("goodsName", os.goodsName);
            x.addProperty("goodsSkuName", os.goodsSkuName);
            x.addProperty("goodsPictureUrl", os.goodsPictureUrl);
            x.addProperty("goodsPrice", os.goodsPrice);
            x.addProperty("goodsNum", os.goodsNum);
            x.addProperty("refundedNum", os.refundedNum);
            boolean can = AfterSaleArea.allowsAfterSale(o) && os.refundedNum < os.goodsNum;
            x.addProperty("canAfterSale", can);
            canAfterSale |= can;
            skus.add(x);
        }
        d.add("skus", skus);
        d.addProperty("number", number);
        d.addProperty("refundedNum", refunded);
        d.addProperty("canPayment", o.status == Mall.UNPAID);
        d.addProperty("canConfirmReceive", o.status == Mall.TO_RECEIVE);
        d.addProperty("canViewTrack", o.deliveryTime > 0);
        d.addProperty("canComment", o.status == Mall.RECEIVED && !o.commented);
        d.addProperty("canAfterSale", canAfterSale);
        d.addProperty("canBulkRefund", o.status == Mall.TO_SHIP && refunded == 0);
        d.addProperty("returnActionVisible", o.status == Mall.TO_RECEIVE || o.status == Mall.RECEIVED);
        d.addProperty("exhangeActionVisible", o.status == Mall.TO_RECEIVE || o.status == Mall.RECEIVED);
        d.addProperty("afterSaleStatus", AfterSaleArea.statusOf(m, o));
        return d;
    }

    static JsonArray tracks(List<Mall.Track> tracks) {
        JsonArray a = new JsonArray();
        for (int i = tracks.size() - 1; i >= 0; i--) {
            JsonObject t = new JsonObject();
            t.addProperty("ctime", tracks.get(i).ctime);
            t.addProperty("message", tracks.get(i).message);
            t.addProperty("active", i == tracks.size() - 1 ? 1 : 0);
            a.add(t);
        }
        return a;
    }

    static JsonObject goodsPage(List<Mall.Goods> list, int offset) {
        Store.Page<Mall.Goods> page = Store.pageAt(list, offset);
        JsonArray a = new JsonArray();
        page.items.forEach(g -> a.add(goods(g)));
        return Views.page("list", a, page.noMoreData);
    }

    /** 商品（GoodsItem） */
    static JsonObject goods(Mall.Goods g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("name", g.name);
        o.addProperty("brief", g.brief);
        o.addProperty("mainPictureUrl", g.mainPictureUrl);
        int min = Integer.MAX_VALUE;
        int max = 0;
        JsonArray skus = new JsonArray();
        for (Mall.Sku s : g.skus) {
            min = Math.min(min, s.salePrice);
            max = Math.max(max, s.salePrice);
            JsonObject x = new JsonObject();
            x.addProperty("id", s.id);
            x.addProperty("code", s.code);
            x.addProperty("stock", s.stock);
            x.addProperty("volume", s.volume);
            x.addProperty("weight", s.weight);
            x.addProperty("originalPrice", s.originalPrice);
            x.addProperty("salePrice", s.salePrice);
            JsonArray props = new JsonArray();
            s.skuPropIdList.forEach(props::add);
            x.add("skuPropIdList", props);
            x.addProperty("soldout", s.stock <= 0);
            x.addProperty("sequence", s.sequence);
            x.addProperty("status", s.status);
            x.addProperty("goodsId", g.id);
            skus.add(x);
        }
        o.addProperty("minSalePrice", g.skus.isEmpty() ? 0 : min);
        o.addProperty("maxSalePrice", max);
        o.addProperty("deliveryType", g.deliveryType);
        o.add("skus", skus);
        o.add("skuProps", StandInServer.GSON.toJsonTree(g.skuProps));
        o.addProperty("multiSku", g.skus.size() > 1);
        o.addProperty("unconditionalReturn", g.unconditionalReturn);
        return o;
    }

    static List<Mall.CartItem> myCart(Call c) {
        long me = c.user().id;
        List<Mall.CartItem> list = new ArrayList<>();
        c.store.shop.mall.cart.stream().filter(i -> i.userId == me).forEach(list::add);
        return list;
    }

    static Mall.CartItem cartItem(Call c, int id) {
        for (Mall.CartItem i : myCart(c)) {
            if (i.id == id) {
                return i;
            }
        }
        throw ApiError.notFound("购物车商品");
    }

    static JsonObject cart(Call c) {
        JsonArray a = new JsonArray();
        for (Mall.CartItem i : myCart(c)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i.id);
            o.addProperty("skuId", i.skuId);
            o.addProperty("number", i.number);
            o.addProperty("selected", i.selected);
            o.add("goods", goods(c.store.shop.mall.goods(i.goodsId)));
            a.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("items", a);
        return o;
    }

    static List<Mall.Address> myAddresses(Call c) {
        long me = c.user().id;
        List<Mall.Address> list = new ArrayList<>();
        c.store.shop.mall.addresses.stream().filter(a -> a.userId == me).forEach(list::add);
        return list;
    }

    static Mall.Address myAddress(Call c, int id) {
        for (Mall.Address a : myAddresses(c)) {
            if (a.id == id) {
                return a;
            }
        }
        throw ApiError.notFound("收货地址");
    }

    static void fillAddress(Call c, Mall.Address ad) {
        String name = c.required("请填写收货人", "contactName");
        String tel = c.required("请填写手机号码", "contactTel");
        if (!tel.matches("1\\d{10}")) {
            throw ApiError.fail("手机号码格式不正确");
        }
        int areaId = (int) c.lng("areaId");
        if (c.store.shop.mall.area(areaId) == null) {
            throw ApiError.fail("请选择所在地区");
        }
        ad.contactName = name;
        ad.contactTel = tel;
        ad.areaId = areaId;
        ad.address = c.required("请填写详细地址", "address");
        if (c.bool("defaultAddr")) {
            myAddresses(c).forEach(a -> a.defaultAddr = false);
            ad.defaultAddr = true;
        }
    }

    static JsonObject address(Mall m, Mall.Address ad) {
        JsonObject o = new JsonObject();
        o.addProperty("id", ad.id);
        o.addProperty("contactName", ad.contactName);
        o.addProperty("contactTel", ad.contactTel);
        o.addProperty("address", ad.address);
        o.addProperty("defaultAddr", ad.defaultAddr);
        o.addProperty("areaId", ad.areaId);
        String[] area = m.area(ad.areaId);
        JsonObject a = new JsonObject();
        a.addProperty("province", area == null ? null : area[0]);
        a.addProperty("city", area == null ? null : area[1]);
        a.addProperty("county", area == null ? null : area[2]);
        o.add("area", a);
        return o;
    }
}
