package repairserver;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 第三部分的状态：钱包、会员、返利、商城（商品、购物车、地址、订单、售后）和视频课程，
 * 启动时从 seed.json 的 wallets、vip、spread、mall、courses、caseVideos 部分读入。金额以分计。
 */
public final class Shop {

    /** 钱包 */
    public static final class Wallet {
        public long userId;
        public long available;
        public long frozen;
        public int realNameStatus;
        public String realname;
        public String idcard;
        public String idcardPictureUrl;
        public String payPassword;
        public String bankNo;
        public String bankName;
        public String bankBranch;
        public List<Long> boughtCourses = new ArrayList<>();
        public List<Long> boughtCaseVideos = new ArrayList<>();
    }

    /** 钱包流水：type 1 充值，2 消费，3 提现，4 收入（悬赏、返利），5 退款 */
    public static final class Txn {
        public long id;
        public long userId;
        public int type;
        public long amount;
        public String title;
        public long ctime;
    }

    /** 提现记录：status 1 审核中，2 已到账 */
    public static final class Withdraw {
        public long id;
        public long userId;
        public long amount;
        public int status;
        public long ctime;
    }

    /** 会员或充值商品 */
    public static final class Goods {
        public int id;
        public String title;
        public String remark;
        public String activityLabel;
        public int price;
        public int level;
        public int days;
    }

    /** 会员期限：level 1 铜牌，2 金牌，3 钻石 */
    public static final class VipRecord {
        public long id;
        public long userId;
        public int level;
        public String detail;
        public int fee;
        public String tradeNo;
        public String payChannelText;
        public long buyTime;
        public long startTime;
        public long endTime;
    }

    /** 会员活动 */
    public static final class Activity {
        public int id;
        public String adImageUrl;
        public String activityUrl;
        public long endTime;
        public List<Integer> goodsIds = new ArrayList<>();
    }

    /** 月度佣金：status 1 可提现，2 审核中，3 已发放 */
    public static final class Commission {
        public long id;
        public long userId;
        public String month;
        public long amount;
        public int status;
        public long applyTime;
    }

    /** 返利记录 */
    public static final class Rebate {
        public long id;
        public long commissionId;
        public long fromUserId;
        public long amount;
        public String detail;
        public long ctime;
    }

    /** 等待微信支付的单（会员、充值、商城订单） */
    public static final class PayOrder {
        public String tradeNo;
        public long userId;
        public String kind;
        public long businessId;
        public long fee;
        public long ctime;
    }

    public final Map<Long, Wallet> wallets = new HashMap<>();
    public final List<Txn> txns = new ArrayList<>();
    public final List<Withdraw> withdraws = new ArrayList<>();
    public final List<Goods> topupGoods;
    public final List<Integer> withdrawOptions;
    public final List<Goods> vipGoods;
    public final List<Goods> experientialVipGoods;
    public final List<VipRecord> vipRecords;
    public final List<Activity> activities;
    public final List<Commission> commissions;
    public final List<Rebate> rebates;
    public final Map<String, PayOrder> payOrders = new LinkedHashMap<>();
    public final Mall mall;
    public final Vod vod;

    private final Store store;

    Shop(Store store) {
        this.store = store;
        JsonObject seed = store.seed;
        for (Wallet w : list(seed, "wallets", new TypeToken<List<Wallet>>() { })) {
            wallets.put(w.userId, w);
        }
        JsonObject vip = seed.has("vip") ? seed.getAsJsonObject("vip") : new JsonObject();
        topupGoods = list(vip, "topupGoods", new TypeToken<List<Goods>>() { });
        withdrawOptions = list(vip, "withdrawOptions", new TypeToken<List<Integer>>() { });
        vipGoods = list(vip, "vipGoods", new TypeToken<List<Goods>>() { });
        experientialVipGoods = list(vip, "experientialVipGoods", new TypeToken<List<Goods>>() { });
        vipRecords = list(vip, "vipRecords", new TypeToken<List<VipRecord>>() { });
        activities = list(vip, "activities", new TypeToken<List<Activity>>() { });
        commissions = list(vip, "commissions", new TypeToken<List<Commission>>() { });
        rebates = list(vip, "rebates", new TypeToken<List<Rebate>>() { });
        mall = new Mall(seed);
        vod = new Vod(seed);
        refreshVip();
    }

    static <T> List<T> list(JsonObject o, String name, TypeToken<List<T>> type) {
        if (o == null || !o.has(name)) {
            return new ArrayList<>();
        }
        return Store.gson().fromJson(o.get(name), type.getType());
    }

    /** 用户的钱包，没有时建一个空的 */
    public Wallet wallet(long userId) {
        return wallets.computeIfAbsent(userId, id -> {
            Wallet w = new Wallet();
            w.userId = id;
            return w;
        });
    }

    /** 记一笔流水并改余额（amount 正为收入，负为支出） */
    public void book(long userId, int type, long amount, String title) {
        Wallet w = wallet(userId);
        if (w.available + amount < 0) {
            throw ApiError.fail("余额不足");
        }
        w.available += amount;
        Txn t = new Txn();
        t.id = store.newId();
        t.userId = userId;
        t.type = type;
        t.amount = amount;
        t.title = title;
        t.ctime = System.currentTimeMillis();
        txns.add(t);
    }

    /** 核对支付密码 */
    public void checkPayPassword(long userId, String password) {
        Wallet w = wallet(userId);
        if (w.payPassword == null) {
            throw ApiError.fail("请先设置支付密码", ApiError.NO_PAY_PASSWORD);
        }
        if (password == null || !w.payPassword.equals(password)) {
            throw ApiError.fail("支付密码不正确");
        }
    }

    /** 某一级会员的到期时间（没有为 0） */
    public long vipExpire(long userId, int level) {
        long end = 0;
        for (VipRecord r : vipRecords) {
            if (r.userId == userId && r.level == level) {
                end = Math.max(end, r.endTime);
            }
        }
        return end;
    }

    /** 当前有效的会员 */
    public boolean isVip(long userId) {
        long now = System.currentTimeMillis();
        for (int level = 1; level <= 3; level++) {
            if (vipExpire(userId, level) > now) {
                return true;
            }
        }
        return false;
    }

    /** 按会员记录更新用户的 vip 标志 */
    public void refreshVip() {
        for (Store.User u : store.users.values()) {
            u.vip = isVip(u.id);
        }
    }

    /** 元的文字形式 */
    public static String yuan(long fen) {
        return String.format("%.2f", fen / 100.0);
    }

    /**
     * 一个待支付的微信支付单：返回 app 交给微信的字段。微信支付是拿不到的计费服务，
     * 这些单永远停在未支付。
     */
    public JsonObject payOrder(long userId, String kind, long businessId, long fee) {
        PayOrder p = new PayOrder();
        p.tradeNo = Store.format("yyyyMMddHHmmss").format(System.currentTimeMillis()) + Store.randomDigits(6);
        p.userId = userId;
        p.kind = kind;
        p.businessId = businessId;
        p.fee = fee;
        p.ctime = System.currentTimeMillis();
        payOrders.put(p.tradeNo, p);
        JsonObject o = new JsonObject();
        o.addProperty("tradeNo", p.tradeNo);
        o.addProperty("appId", "wx-standin");
        o.addProperty("partnerId", "standin");
        // Unlike WeChat Pay, where prepayId comes back from WeChat's own order call and sign is
        // computed over the other payment fields, this method fills both (and nonceStr) with
        // random hex tokens, so none of these values can be checked against WeChat.
        o.addProperty("prepayId", "prepay-" + Store.randomToken(8));
        o.addProperty("nonceStr", Store.randomToken(8));
        o.addProperty("timeStamp", String.valueOf(p.ctime / 1000));
        o.addProperty("packageValue", "Sign=WXPay");
        o.addProperty("sign", Store.randomToken(16));
        return o;
    }
}
