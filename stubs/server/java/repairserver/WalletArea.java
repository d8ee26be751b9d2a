/*
 * Registers the wallet endpoints over the shared shop state. They cover balance and transaction
 * pages, and withdrawals that book a negative transaction and freeze the amount. Bank cards can
 * only be bound after real-name verification, and verification checks an 18-digit ID number with
 * its check digit. Pay passwords are set through one-time codes, and top-up orders are never
 * reported as paid.
 */
package repairserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包：余额、流水、提现、银行卡、实名认证、支付密码和充值
 */
final class WalletArea implements StandInServer.Area {

    static final String PAY_SET = "paypwd-set";
    static final String PAY_MODIFY = "paypwd-modify";
    static final String PAY_FORGET = "paypwd-forget";

    /** 实名认证状态：认证中、已认证（RealNameStatus） */
    static final int AUTHCING = 1;
    static final int AUTHC_SUCCEED = 2;

    static final String[] TXN_TYPES = {"全部", "充值", "消费", "提现", "收入", "退款"};

    @Override
    public void register(StandInServer s) {
        s.signedIn("rest/v1/wallet/fetchWalletDetail.action", c -> {
            Shop.Wallet w = c.store.shop.wallet(c.user().id);
            JsonObject o = new JsonObject();
            o.addProperty("availableAmountText", Shop.yuan(w.available));
            o.addProperty("frozenAmountText", Shop.yuan(w.frozen));
            o.addProperty("status", w.realNameStatus);
            o.addProperty("realname", w.realname);
            o.addProperty("idcard", mask(w.idcard));
            o.addProperty("payPasswordSet", w.payPassword != null);
            return o;
        });
        s.signedIn("rest/v1/wallet/fetchTransactions.action", c -> {
            long me = c.user().id;
            int type = (int) c.lng("type");
            List<Shop.Txn> mine = new ArrayList<>();
            for (Shop.Txn t : c.store.shop.txns) {
                if (t.userId == me && (type == 0 || t.type == type)) {
                    mine.add(t);
                }
            }
            Store.Page<Shop.Txn> page = Store.page(mine, c.lng("offsetId"), t -> t.id);
            JsonArray a = new JsonArray();
            for (Shop.Txn t : page.items) {
                JsonObject o = new JsonObject();
                o.addProperty("id", t.id);
                o.addProperty("type", t.type);
                o.addProperty("title", t.title);
                o.addProperty("amountText", (t.amount >= 0 ? "+" : "-") + Shop.yuan(Math.abs(t.amount)));
                o.addProperty("ctime", t.ctime);
                a.add(o);
            }
            JsonObject o = Views.page("transactions", a, page.noMoreData);
            JsonArray filters = new JsonArray();
            for (int i = 0; i < TXN_TYPES.length; i++) {
                JsonObject f = new JsonObject();
                f.addProperty("type", i);
                f.addProperty("name", TXN_TYPES[i]);
                f.addProperty("selected", i == type);
                filters.add(f);
            }
            o.add("typeFilters", filters);
            return o;
        });

        // 提现
        s.signedIn("rest/v1/wallet/initiateWithdrawal.action", c -> {
            Shop.Wallet w = c.store.shop.wallet(c.user().id);
            JsonArray options = new JsonArray();
            boolean first = true;
            for (int amount : c.store.shop.withdrawOptions) {
                JsonObject o = new JsonObject();
                o.addProperty("amount", amount);
                boolean enough = amount * 100L <= w.available;
                o.addProperty("selected", enough && first);
                first &= !enough;
                options.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("options", options);
            o.addProperty("availableAmountText", Shop.yuan(w.available));
            return o;
        });
        s.signedIn("rest/v1/wallet/requestWithdrawBalance.action", c -> {
            Store.User me = c.user();
            Shop.Wallet w = c.store.shop.wallet(me.id);
            long amount = c.lng("amount");
            if (w.realNameStatus != AUTHC_SUCCEED) {
                throw ApiError.fail("请先完成实名认证");
            }
            if (w.bankNo == null) {
                throw ApiError.fail("请先绑定银行卡");
            }
            if (!c.store.shop.withdrawOptions.contains((int) amount)) {
                throw ApiError.fail("请选择提现金额");
            }
            if (amount * 100 > w.available) {
                throw ApiError.fail("余额不足");
            }
            c.store.shop.book(me.id, 3, -amount * 100, "余额提现");
            w.frozen += amount * 100;
            Shop.Withdraw r = new Shop.Withdraw();
            r.id = c.store.newId();
            r.userId = me.id;
            r.amount = amount * 100;
            r.status = 1;
            r.ctime = System.currentTimeMillis();
            c.store.shop.withdraws.add(r);
            return null;
        });
        s.signedIn("rest/v1/wallet/fetchBalWithdrawRecords.action", c -> {
            long me = c.user().id;
            List<Shop.Withdraw> mine = new ArrayList<>();
            c.store.shop.withdraws.stream().filter(r -> r.userId == me).forEach(mine::add);
            Store.Page<Shop.Withdraw> page = Store.page(mine, c.lng("offsetId"), r -> r.id);
            JsonArray a = new JsonArray();
            for (Shop.Withdraw r : page.items) {
                JsonObject o = new JsonObject();
                o.addProperty("id", r.id);
                o.addProperty("amountText", Shop.yuan(r.amount));
                o.addProperty("status", r.status);
                o.addProperty("statusText", r.status == 1 ? "审核中" : "已到账");
                o.addProperty("ctime", r.ctime);
                a.add(o);
            }
            return Views.page("withdrawRecords", a, page.noMoreData);
        });

        // 银行卡
        s.signedIn("rest/v1/wallet/fetchBankCard.action", c -> {
            Shop.Wallet w = c.store.shop.wallet(c.user().id);
            if (w.bankNo == null) {
                return null;
            }
            JsonObject o = new JsonObject();
            o.addProperty("realname", w.realname);
            o.addProperty("idcard", mask(w.idcard));
            o.addProperty("bankNo", w.bankNo);
            o.addProperty("bankName", w.bankName);
            o.addProperty("bankBranch", w.bankBranch);
            return o;
        });
        s.signedIn("rest/v1/wallet/addBankCard.action", c -> {
            Shop.Wallet w = c.store.shop.wallet(c.user().id);
            if (w.realNameStatus != AUTHC_SUCCEED) {
                throw ApiError.fail("请先完成实名认证");
            }
            String bankNo = c.required("请输入银行卡号", "bankNo").replace(" ", "");
            if (!bankNo.matches("\\d{12,19}")) {
                throw ApiError.fail("银行卡号格式不正确");
            }
            String name = c.str("realname");
            if (name != null && !name.equals(w.realname)) {
                throw ApiError.fail("持卡人须与实名认证的姓名一致");
            }
            w.bankNo = bankNo;
            w.bankName = c.required("请输入开户银行", "bankName");
            w.bankBranch = c.str("bankBranch");
            return null;
        });
        s.signedIn("rest/v1/wallet/deleteBankCard.action", c -> {
            Shop.Wallet w = c.store.shop.wallet(c.user().id);
            if (w.bankNo == null) {
                throw ApiError.fail("还没有绑定银行卡");
            }
            w.bankNo = null;
            w.bankName = null;
            w.bankBranch = null;
            return null;
        });

        // 实名认证
        s.signedIn("rest/v1/wallet/fetchIdcardImageUploadTempCredential.action",
                c -> CosArea.credential(c, "idcard/" + c.user().id, 1, "jpg"));
        s.signedIn("rest/v1/wallet/authentication.action", c -> {
            Shop.Wallet w = c.store.shop.wallet(c.user().id);
            if (w.realNameStatus == AUTHC_SUCCEED) {
                throw ApiError.fail("已完成实名认证");
            }
            String name = c.required("请输入真实姓名", "realname");
            String idcard = c.required("请输入身份证号", "idcard").toUpperCase();
            if (!validIdcard(idcard)) {
                throw ApiError.fail("身份证号不正确");
            }
            w.idcardPictureUrl = CosArea.uploadedUrl(c, c.required("请上传身份证照片", "bucketName"),
                    c.required("请上传身份证照片", "objectName"));
            w.realname = name;
            w.idcard = idcard;
            w.realNameStatus = AUTHC_SUCCEED;
            JsonObject o = new JsonObject();
            o.addProperty("realname", name);
            o.addProperty("idcard", mask(idcard));
            return o;
        });
        s.signedIn("rest/v1/wallet/checkIdcard.action", c -> {
            checkIdcard(c, c.store.shop.wallet(c.user().id));
            return null;
        });

        // 支付密码
        s.signedIn("rest/v1/wallet/fetchPasswdSetVerificationCode.action", c -> sendCode(c, PAY_SET));
        s.signedIn("rest/v1/wallet/fetchPasswdModifyVerificationCode.action", c -> sendCode(c, PAY_MODIFY));
        s.signedIn("rest/v1/wallet/fetchPayPasswdForgetVerificationCode.action", c -> sendCode(c, PAY_FORGET));
        s.signedIn("rest/v1/wallet/setPayPassword.action", c -> {
            Store.User me = c.user();
            Shop.Wallet w = c.store.shop.wallet(me.id);
            if (w.payPassword != null) {
                throw ApiError.fail("已设置支付密码");
            }
            String password = payPassword(c, "password");
            c.store.useCode(me.phoneNumber, PAY_SET, c.str("code"));
            w.payPassword = password;
            return null;
        });
        s.signedIn("rest/v1/wallet/checkOldPayPassword.action", c -> {
            c.store.shop.checkPayPassword(c.user().id, c.str("password"));
            return null;
        });
        s.signedIn("rest/v1/wallet/modifyPayPassword.action", c -> {
            Store.User me = c.user();
            c.store.shop.checkPayPassword(me.id, c.str("oldPassword"));
            String password = payPassword(c, "newPassword");
            c.store.useCode(me.phoneNumber, PAY_MODIFY, c.str("code"));
            c.store.shop.wallet(me.id).payPassword = password;
            return null;
        });
        s.signedIn("rest/v1/wallet/forgetPayPassword.action", c -> {
            Store.User me = c.user();
            Shop.Wallet w = c.store.shop.wallet(me.id);
            checkIdcard(c, w);
            String password = payPassword(c, "password");
            c.store.useCode(me.phoneNumber, PAY_FORGET, c.str("code"));
            w.payPassword = password;
            return null;
        });

        // 充值：微信支付拿不到，充值单停在未支付
        s.open("rest/v1/wallet/fetchTopupGoodsList.action", c -> {
            JsonArray a = new JsonArray();
            boolean first = true;
            for (Shop.Goods g : c.store.shop.topupGoods) {
                JsonObject o = new JsonObject();
                o.addProperty("id", g.id);
                o.addProperty("price", g.price);
                o.addProperty("selected", first);
                first = false;
                a.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("goodsList", a);
            return o;
        });
        s.signedIn("rest/v1/wallet/createRechargeOrder.action", c -> {
            long id = c.lng("goodsId");
            for (Shop.Goods g : c.store.shop.topupGoods) {
                if (g.id == id) {
                    return c.store.shop.payOrder(c.user().id, "topup", g.id, g.price * 100L);
                }
            }
            throw ApiError.notFound("充值商品");
        });
        s.signedIn("rest/v1/pay/fetchOrderPaymentResult.action", c -> {
            Shop.PayOrder p = c.store.shop.payOrders.get(c.str("tradeNo"));
            if (p == null || p.userId != c.user().id) {
                throw ApiError.notFound("订单");
            }
            throw ApiError.fail("订单尚未支付");
        });
    }

    /** 发支付密码用的验证码到本人手机，回答发到的号码 */
    static com.google.gson.JsonElement sendCode(Call c, String purpose) {
        Store.User me = c.user();
        c.store.issueCode(me.phoneNumber, purpose);
        return new com.google.gson.JsonPrimitive("验证码已发送至 " + me.phoneNumber.substring(0, 3) + "****"
                + me.phoneNumber.substring(me.phoneNumber.length() - 4));
    }

    /** 六位数字的支付密码 */
    static String payPassword(Call c, String name) {
        String p = c.str(name);
        if (p == null || !p.matches("\\d{6}")) {
            throw ApiError.fail("支付密码为6位数字");
        }
        return p;
    }

    /** 姓名和身份证号须与实名认证一致 */
    static void checkIdcard(Call c, Shop.Wallet w) {
        if (w.realNameStatus != AUTHC_SUCCEED) {
            throw ApiError.fail("请先完成实名认证");
        }
        String idcard = c.str("idcard");
        if (!w.realname.equals(c.str("realname")) || idcard == null || !w.idcard.equalsIgnoreCase(idcard)) {
            throw ApiError.fail("姓名或身份证号与实名认证不一致");
        }
    }

    /** 十八位身份证号：出生日期和校验位（GB 11643） */
    static boolean validIdcard(String id) {
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        char check = "10X98765432".charAt(sum % 11);
        int month = Integer.parseInt(id.substring(10, 12));
        int day = Integer.parseInt(id.substring(12, 14));
        return check == id.charAt(17) && month >= 1 && month <= 12 && day >= 1 && day <= 31;
    }

    static String mask(String idcard) {
        return idcard == null ? null : idcard.substring(0, 3) + "***********" + idcard.substring(14);
    }
}
