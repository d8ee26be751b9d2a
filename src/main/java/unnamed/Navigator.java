/*
 * Static helpers that build explicit intents for the app's screens and start them. Each group has
 * one method that does the work and several aliases that only delegate to it. Extras go in under
 * fixed keys such as documentCate, series and folder, which the receiving screens must read under
 * the same names. Most methods take a Context; the account helpers take an Activity, which
 * openLogin(Activity, int) needs to start for a result and finish the caller.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ixvorix.repair.ui.account.activity.PasswordRegisterActivity;
import com.ixvorix.repair.ui.account.activity.PhoneRegisterActivity;
import com.ixvorix.repair.ui.common.activity.StaticWebViewActivity;
import com.ixvorix.repair.ui.document.activity.DocSeriesSearchActivity;
import com.ixvorix.repair.ui.document.activity.DocumentBrandActivity;
import com.ixvorix.repair.ui.document.activity.DocumentCorrectActivity;
import com.ixvorix.repair.ui.document.activity.DocumentTableActivity;
import com.ixvorix.repair.ui.issue.activity.IssueDetailActivity;
import com.ixvorix.repair.ui.main.activity.MainActivity;
import com.ixvorix.repair.ui.reapircase.activity.RepairCaseDetailActivity;
import com.ixvorix.repair.ui.user.activity.UserOverviewActivity;
import com.ixvorix.repair.ui.vip.activity.VIPOrderPayActivity;
import com.ixvorix.repair.ui.vip.activity.VIPGoodsActivity;
import com.ixvorix.repair.ui.wallet.activity.TopupGoodsActivity;
import com.ixvorix.repair.ui.wallet.activity.WalletActivity;

/**
 * 页面跳转：按名字和参数打开对应的页面
 */
public final class Navigator {

    // ---------------------------------------------------------------- 主页

    /**
     * 打开主页的第 index 个标签页（0 社区、1 资料、2 商城、3 视频、4 我的）
     */
    public static void openMainTab(Context context, int index) {
        Intent intent = new Intent(context, MainActivity.class);
        // The index is passed on without a range check.
        intent.putExtra(MainActivity.EXTRA_TAB, index);
        // CLEAR_TOP with SINGLE_TOP removes screens above an existing MainActivity and hands it
        // this intent instead of creating a second one, so the tab switch reaches the running
        // instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Alias of openMainTab with identical behavior.
     */
    public static void openTab(Context context, int index) {
        openMainTab(context, index);
    }

    // ---------------------------------------------------------------- 网页

    /**
     * 打开网页（标题和地址取自 link）
     */
    public static void openWebPage(Context context, BannerLink link) {
        Intent intent = new Intent(context, StaticWebViewActivity.class);
        // The whole BannerLink goes in under the key webView; putExtra accepts it only because its
        // type is serializable or parcelable.
        intent.putExtra("webView", link);
        context.startActivity(intent);
    }

    /**
     * Delegates to openWebPage unchanged.
     */
    public static void openLink(Context context, BannerLink link) {
        openWebPage(context, link);
    }

    /**
     * Delegates to openWebPage unchanged.
     */
    public static void openBanner(Context context, BannerLink link) {
        openWebPage(context, link);
    }

    /**
     * Delegates to openWebPage unchanged.
     */
    public static void openBannerLink(Context context, BannerLink link) {
        openWebPage(context, link);
    }

    /**
     * Delegates to openWebPage unchanged.
     */
    public static void navigateWebActivity(Context context, BannerLink link) {
        openWebPage(context, link);
    }

    // ---------------------------------------------------------------- 用户

    /**
     * 打开用户主页
     */
    public static void openUserHome(Context context, long userId) {
        Intent intent = new Intent(context, UserOverviewActivity.class);
        // userId is stored as a long, so the profile screen must read it with getLongExtra; an int
        // read would not find it.
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /**
     * Alias of openUserHome.
     */
    public static void openUser(Context context, long userId) {
        openUserHome(context, userId);
    }

    /**
     * Alias of openUserHome.
     */
    public static void openUserProfile(Context context, long userId) {
        openUserHome(context, userId);
    }

    /**
     * Alias of openUserHome.
     */
    public static void openUserPage(Context context, long userId) {
        openUserHome(context, userId);
    }

    /**
     * Alias of openUserHome.
     */
    public static void navigateUserActivity(Context context, long userId) {
        openUserHome(context, userId);
    }

    // ---------------------------------------------------------------- 账号

    /**
     * 已登录但未绑定手机号的用户（ID 为 0）：先去绑定手机号
     */
    public static void openProfileSetup(Activity activity) {
        // No extras are passed, so the phone registration screen starts from its own state.
        activity.startActivity(new Intent(activity, PhoneRegisterActivity.class));
    }

    /**
     * Alias of openProfileSetup.
     */
    public static void handleGuestUser(Activity activity) {
        openProfileSetup(activity);
    }

    /**
     * Alias of openProfileSetup.
     */
    public static void handleIncompleteUser(Activity activity) {
        openProfileSetup(activity);
    }

    /**
     * Alias of openProfileSetup.
     */
    public static void openCompleteProfile(Activity activity) {
        openProfileSetup(activity);
    }

    /**
     * Alias of openProfileSetup.
     */
    public static void promptUserInfo(Activity activity) {
        openProfileSetup(activity);
    }

    /**
     * 设置密码（带登录结果参数）
     */
    public static void openPasswordSetup(Activity activity, LoginArgs loginArgs) {
        Intent intent = new Intent(activity, PasswordRegisterActivity.class);
        // The login result goes in under LOGIN_STATUS_ARG, the key the receiving screen has to
        // use.
        intent.putExtra("LOGIN_STATUS_ARG", loginArgs);
        activity.startActivity(intent);
    }

    /**
     * Alias of openPasswordSetup.
     */
    public static void startPasswordRegister(Activity activity, LoginArgs loginArgs) {
        openPasswordSetup(activity, loginArgs);
    }

    /**
     * Alias of openPasswordSetup.
     */
    public static void startSetPassword(Activity activity, LoginArgs loginArgs) {
        openPasswordSetup(activity, loginArgs);
    }

    /**
     * 服务器要求绑定密码时（/pages/account/password-bind/index）
     */
    public static void openLogin(Activity activity, LoginArgs loginArgs) {
        // The LoginArgs parameter selects this overload, which opens password setup rather than
        // the login screen and keeps the current page open.
        openPasswordSetup(activity, loginArgs);
    }

    /**
     * 重新登录：打开登录页（requestCode 为请求码），关闭当前页
     */
    public static void openLogin(Activity activity, int requestCode) {
        // The login screen is started before finish, so the current page leaves the back stack and
        // pressing back from login does not return to it.
        activity.startActivityForResult(new Intent(activity, AccountLoginActivity.class), requestCode);
        activity.finish();
    }

    /**
     * “我的”页的钱包
     */
    public static void openFromMenu(Activity activity) {
        // Starts WalletActivity with no extras.
        activity.startActivity(new Intent(activity, WalletActivity.class));
    }

    // ---------------------------------------------------------------- 社区

    public static void openIssue(Context context, Issue issue) {
        Intent intent = new Intent(context, IssueDetailActivity.class);
        // The Issue object goes in under the key issue, which the detail screen must read back
        // under that name.
        intent.putExtra("issue", issue);
        context.startActivity(intent);
    }

    /**
     * Alias of openIssue.
     */
    public static void openIssueDetail(Context context, Issue issue) {
        openIssue(context, issue);
    }

    public static void openRepairCase(Context context, RepairCase repairCase) {
        Intent intent = new Intent(context, RepairCaseDetailActivity.class);
        // The RepairCase object goes in under the key repairCase.
        intent.putExtra("repairCase", repairCase);
        context.startActivity(intent);
    }

    /**
     * Alias of openRepairCase.
     */
    public static void openRepairCaseDetail(Context context, RepairCase repairCase) {
        openRepairCase(context, repairCase);
    }

    // ---------------------------------------------------------------- 资料

    /**
     * 打开资料分类：选品牌和车系
     */
    public static void openCategory(Context context, CategoryItem category) {
        Intent intent = new Intent(context, DocumentBrandActivity.class);
        // The category goes in under documentCate, the same key the search and document list
        // methods below use.
        intent.putExtra("documentCate", category);
        context.startActivity(intent);
    }

    /**
     * 在分类中搜索车系
     */
    public static void openSeriesSearch(Context context, CategoryItem category, String keyword) {
        Intent intent = new Intent(context, DocSeriesSearchActivity.class);
        intent.putExtra("documentCate", category);
        // The keyword goes in under content beside the category; a null keyword is stored as a
        // null extra.
        intent.putExtra("content", keyword);
        context.startActivity(intent);
    }

    /**
     * Alias of openSeriesSearch.
     */
    public static void openDocumentSearch(Context context, CategoryItem category, String keyword) {
        openSeriesSearch(context, category, keyword);
    }

    /**
     * 打开车系下的资料目录（folder 为所在文件夹）
     */
    public static void openDocumentList(Context context, VehicleSeries series, CategoryItem category, ProductItem folder) {
        Intent intent = new Intent(context, DocumentTableActivity.class);
        // Series, category and folder each go in under their own key, so the screen receives all
        // three in one intent.
        intent.putExtra("series", series);
        intent.putExtra("documentCate", category);
        intent.putExtra("folder", folder);
        context.startActivity(intent);
    }

    /**
     * Alias of openDocumentList.
     */
    public static void navigate(Context context, VehicleSeries series, CategoryItem category, ProductItem folder) {
        openDocumentList(context, series, category, folder);
    }

    /**
     * Alias of openDocumentList.
     */
    public static void openDrawing(Context context, VehicleSeries series, CategoryItem category, ProductItem folder) {
        openDocumentList(context, series, category, folder);
    }

    /**
     * 资料纠错
     */
    public static void openCorrection(Context context, ProductItem document) {
        Intent intent = new Intent(context, DocumentCorrectActivity.class);
        // The document goes in under the key document.
        intent.putExtra("document", document);
        context.startActivity(intent);
    }

    /**
     * Alias of openCorrection.
     */
    public static void correctFault(Context context, ProductItem document) {
        openCorrection(context, document);
    }

    // ---------------------------------------------------------------- 会员与钱包

    /**
     * 会员订单支付
     */
    public static void openPayOrder(Context context, VipGoods vipGoods, VipOrderRequest orderRequest) {
        Intent intent = new Intent(context, VIPOrderPayActivity.class);
        // Goods and order request go in as separate extras, vipGoods and orderRequest, and the pay
        // screen reads both under these exact keys.
        intent.putExtra("vipGoods", vipGoods);
        intent.putExtra("orderRequest", orderRequest);
        context.startActivity(intent);
    }

    /**
     * Alias of openPayOrder.
     */
    public static void toPayOrder(Context context, VipGoods vipGoods, VipOrderRequest orderRequest) {
        openPayOrder(context, vipGoods, orderRequest);
    }

    /**
     * 开通或续费会员：会员商品页
     */
    public static void toUpgradePage(Context context) {
        // Starts the membership goods screen with no extras; MembershipDialog opens the same
        // screen.
        context.startActivity(new Intent(context, VIPGoodsActivity.class));
    }

    /**
     * 余额充值
     */
    public static void openTopup(Context context) {
        // Starts the top-up goods screen with no extras.
        context.startActivity(new Intent(context, TopupGoodsActivity.class));
    }

    /**
     * Alias of openTopup.
     */
    public static void startTopup(Context context) {
        openTopup(context);
    }

    /**
     * Alias of openTopup.
     */
    public static void startRecharge(Context context) {
        openTopup(context);
    }
}
