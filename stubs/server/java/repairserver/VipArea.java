/*
 * Registers the membership and referral-commission endpoints on the server, reading and changing
 * the shared shop state: goods lists, the caller's membership expiry times and purchase records,
 * pay-order creation after the upgrade, invitation-code and activity checks, and monthly
 * commissions with their rebate records and withdrawal requests.
 */
package repairserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员（我的会员、会员商品、体验会员、开通记录、会员活动）和推广返利（月度佣金、返利记录、佣金提现）
 */
final class VipArea implements StandInServer.Area {

    static final String[] LEVELS = {"", "铜牌会员", "金牌会员", "钻石会员"};

    static final String[] COMMISSION_STATUS = {"", "可提现", "审核中", "已发放"};

    @Override
    public void register(StandInServer s) {
        s.open("rest/v1/vip/fetchVIPGoodsList.action", c -> goodsList(c, c.store.shop.vipGoods));
        s.open("rest/v1/vip/fetchExperientialVIPGoodsList.action", c -> {
            Store.User me = c.viewer();
            boolean had = me != null && c.store.shop.vipRecords.stream().anyMatch(r -> r.userId == me.id);
            return goodsList(c, had ? new ArrayList<>() : c.store.shop.experientialVipGoods);
        });
        s.signedIn("rest/v1/user/fetchMyVIPDetail.action", c -> {
            Store.User me = c.user();
            Shop shop = c.store.shop;
            shop.refreshVip();
            JsonObject o = new JsonObject();
            o.addProperty("vip", me.vip);
            o.addProperty("bronzeExpireTime", shop.vipExpire(me.id, 1));
            o.addProperty("goldExpireTime", shop.vipExpire(me.id, 2));
            o.addProperty("diamondExpireTime", shop.vipExpire(me.id, 3));
            o.addProperty("allowUpgradeVip", topLevel(shop, me.id) > 0 && topLevel(shop, me.id) < 3);
            JsonObject multi = new JsonObject();
            JsonArray acts = new JsonArray();
            for (Shop.Activity a : shop.activities) {
                if (a.endTime > System.currentTimeMillis()) {
                    acts.add(activity(a));
                }
            }
            multi.add("activities", acts);
            o.add("multiActivity", multi);
            return o;
        });
        s.signedIn("rest/v1/user/fetchMoreVIPRecords.action", c -> {
            long me = c.user().id;
            List<Shop.VipRecord> mine = new ArrayList<>();
            c.store.shop.vipRecords.stream().filter(r -> r.userId == me).forEach(mine::add);
            Store.Page<Shop.VipRecord> page = Store.page(mine, c.lng("offsetId"), r -> r.id);
            JsonArray a = new JsonArray();
            for (Shop.VipRecord r : page.items) {
                JsonObject o = new JsonObject();
                o.addProperty("id", r.id);
                o.addProperty("detail", r.detail);
                o.addProperty("feeText", Shop.yuan(r.fee));
                o.addProperty("tradeNo", r.tradeNo);
                o.addProperty("payChannelText", r.payChannelText);
                o.addProperty("payFromText", "App");
                o.addProperty("payTypeText", LEVELS[r.level]);
                o.addProperty("buyTimeTs", r.buyTime);
                o.addProperty("startTimeTs", r.startTime);
                o.addProperty("endTimeTs", r.endTime);
                o.addProperty("refund", false);
                a.add(o);
            }
            return Views.page("records", a, page.noMoreData);
        });
        s.signedIn("rest/v1/vip/createVIPPayOrder.action", c -> {
            Store.User me = c.user();
            Shop shop = c.store.shop;
            Shop.Goods g = goods(shop, (int) c.lng("vipGoodsId"));
            if (c.bool("upgradeVip")) {
                int top = topLevel(shop, me.id);
                if (top == 0 || g.level <= top) {
                    throw ApiError.fail("当前会员不能升级到该等级");
                }
            }
            String code = c.str("invitationCode");
            if (code != null && (code.equals(me.invitationCode)
                    || c.store.users.values().stream().noneMatch(u -> code.equals(u.invitationCode)))) {
                throw ApiError.fail("邀请码不正确");
            }
            if (c.lng("activityId") != 0) {
                Shop.Activity a = activity(shop, (int) c.lng("activityId"));
                if (!a.goodsIds.contains(g.id)) {
                    throw ApiError.fail("该商品不参加此活动");
                }
            }
            return shop.payOrder(me.id, "vip", g.id, g.price * 100L);
        });
        s.open("rest/v1/activity/fetchMemberActivityDetail.action", c -> {
            Shop.Activity a = activity(c.store.shop, (int) c.lng("id"));
            JsonObject o = activity(a);
            o.addProperty("activityUrl", a.activityUrl);
            o.addProperty("over", a.endTime <= System.currentTimeMillis());
            List<Shop.Goods> list = new ArrayList<>();
            for (int id : a.goodsIds) {
                list.add(goods(c.store.shop, id));
            }
            o.add("goodsList", goodsList(c, list).get("vipGoodsList"));
            return o;
        });

        // 推广返利
        s.signedIn("rest/v1/spread/fetchMoreMonthlyCommissions.action", c -> {
            long me = c.user().id;
            List<Shop.Commission> mine = new ArrayList<>();
            c.store.shop.commissions.stream().filter(m -> m.userId == me).forEach(mine::add);
            Store.Page<Shop.Commission> page = Store.page(mine, c.lng("offsetId"), m -> m.id);
            JsonArray a = new JsonArray();
            for (Shop.Commission m : page.items) {
                JsonObject o = new JsonObject();
                o.addProperty("id", m.id);
                o.addProperty("month", m.month);
                o.addProperty("amountText", Shop.yuan(m.amount));
                o.addProperty("statusText", COMMISSION_STATUS[m.status]);
                o.addProperty("applyTimeTs", m.applyTime);
                o.addProperty("withdrawable", m.status == 1 && m.amount > 0);
                a.add(o);
            }
            return Views.page("commissions", a, page.noMoreData);
        });
        s.signedIn("rest/v1/spread/fetchMoreRebateRecords.action", c -> {
            // 不带月份时是全部返佣记录
            long me = c.user().id;
            Shop.Commission m = c.lng("monthlyCommissionId") == 0 ? null : commission(c);
            List<Shop.Rebate> list = new ArrayList<>();
            c.store.shop.rebates.stream().filter(r -> m != null ? r.commissionId == m.id : c.store.shop.commissions
                    .stream().anyMatch(x -> x.id == r.commissionId && x.userId == me)).forEach(list::add);
            Store.Page<Shop.Rebate> page = Store.page(list, c.lng("offsetId"), r -> r.id);
            JsonArray a = new JsonArray();
            for (Shop.Rebate r : page.items) {
                JsonObject o = new JsonObject();
                o.addProperty("id", r.id);
                o.addProperty("rebateFee", Shop.yuan(r.amount));
                o.addProperty("detail", r.detail);
                o.addProperty("orderTime", r.ctime);
                Store.User from = c.store.users.get(r.fromUserId);
                if (from != null) {
                    o.add("buyUser", Views.user2(c.store, from));
                }
                a.add(o);
            }
            return Views.page("rebateRecords", a, page.noMoreData);
        });
        s.signedIn("rest/v1/spread/applyWithdrawMonthlyCommission.action", c -> {
            Shop.Commission m = commission(c);
            if (m.status != 1 || m.amount <= 0) {
                throw ApiError.fail("该月佣金不可提现");
            }
            if (c.store.shop.wallet(m.userId).realNameStatus != WalletArea.AUTHC_SUCCEED) {
                throw ApiError.fail("请先完成实名认证");
            }
            m.status = 2;
            m.applyTime = System.currentTimeMillis();
            return null;
        });
    }

    static Shop.Commission commission(Call c) {
        long me = c.user().id;
        long id = c.lng("monthlyCommissionId");
        for (Shop.Commission m : c.store.shop.commissions) {
            if (m.id == id && m.userId == me) {
                return m;
            }
        }
        throw ApiError.notFound("佣金记录");
    }

    /** 用户当前有效的最高会员等级（没有为 0） */
    static int topLevel(Shop shop, long userId) {
        for (int level = 3; level >= 1; level--) {
            if (shop.vipExpire(userId, level) > System.currentTimeMillis()) {
                return level;
            }
        }
        return 0;
    }

    static Shop.Goods goods(Shop shop, int id) {
        for (List<Shop.Goods> list : List.of(shop.vipGoods, shop.experientialVipGoods)) {
            for (Shop.Goods g : list) {
                if (g.id == id) {
                    return g;
                }
            }
        }
        throw ApiError.notFound("会员商品");
    }

    static Shop.Activity activity(Shop shop, int id) {
        for (Shop.Activity a : shop.activities) {
            if (a.id == id) {
                return a;
            }
        }
        throw ApiError.notFound("活动");
    }

    static JsonObject activity(Shop.Activity a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("adImageUrl", a.adImageUrl);
        return o;
    }

    static JsonObject goodsList(Call c, List<Shop.Goods> list) {
        JsonArray a = new JsonArray();
        boolean first = true;
        for (Shop.Goods g : list) {
            JsonObject o = new JsonObject();
            o.addProperty("id", g.id);
            o.addProperty("title", g.title);
            o.addProperty("moneyText", "¥" + g.price);
            o.addProperty("remark", g.remark);
            o.addProperty("activityLabel", g.activityLabel);
            o.addProperty("price", g.price);
            o.addProperty("selected", first);
            first = false;
            a.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("loggedIn", c.viewer() != null);
        o.add("vipGoodsList", a);
        return o;
    }
}
