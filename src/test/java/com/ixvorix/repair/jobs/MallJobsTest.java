/*
 * Robolectric tests of the mall: home tab, goods detail with its SKU chooser, cart, search, buying
 * up to a WeChat payment, order list, addresses and reviews. Helpers build each path from a fresh
 * launch and sign-in, and each test goes through screens in the order they start. Results are read
 * from views and from AppStart.store().shop.mall, whose cart, orders and addresses are compared
 * before and after an action. Cart reads that race with requests go through readCart, which locks
 * the store. idleUntil calls whose condition is always false serve only as pauses, so sheets and
 * dialogs appear before the next click.
 */
package com.ixvorix.repair.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixvorix.repair.AppStart;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.mall.activity.AddressListActivity;
import com.ixvorix.repair.ui.mall.activity.AddressNewActivity;
import com.ixvorix.repair.ui.mall.activity.CartGoodsListActivity;
import com.ixvorix.repair.ui.mall.fragment.MallMainFragment;
import com.ixvorix.repair.ui.mall.goods.GoodsListActivity;
import com.ixvorix.repair.ui.mall.goods.GoodsSearchActivity;
import com.ixvorix.repair.ui.mall.order.OrderConfirmActivity;
import com.ixvorix.repair.ui.mall.order.LogisticsTrackActivity;
import com.ixvorix.repair.ui.mall.order.OrderDetailActivity;
import com.ixvorix.repair.ui.mall.order.OrderListActivity;
import com.ixvorix.repair.ui.main.activity.MainActivity;
import com.ixvorix.repair.ui.mall.goods.GoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import repairserver.Mall;

@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

    /** The mall tab of a freshly started app, signed in as the seed's first user, with its goods loaded. */
    private static MainActivity mallTab() throws Exception {
        return mallTab("13800000001");
    }

    private static MainActivity mallTab(String phone) throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        AppStart.signIn(phone, "repair123");
        main.tabs[2].performClick();
        // A 300 ms pause; callers wait for the goods they need themselves.
        AppStart.idleUntil(() -> false, 300);
        return main;
    }

    /** Taps a goods of the mall home's groups and waits for its detail */
    private static GoodsDetailActivity openGoods(String name) throws Exception {
        return openGoods("13800000001", name);
    }

    private static GoodsDetailActivity openGoods(String phone, String name) throws Exception {
        MainActivity main = mallTab(phone);
        // The goods name must be on screen before the click by text can find it.
        assertTrue(AppStart.idleUntil(() -> AppStart.visibleTexts(main.getWindow().getDecorView()).contains(name), 10000));
        AppStart.click(main, name);
        GoodsDetailActivity detail = (GoodsDetailActivity) AppStart.followStarted(main);
        // detail.goods is set once the detail has loaded; callers use it right away.
        assertTrue(AppStart.idleUntil(() -> detail.goods != null, 10000));
        return detail;
    }

    @Test
    public void mallHomeShowsTheNoticeGroupsAndTheirGoods() throws Exception {
        MainActivity main = mallTab();
        View root = main.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.visibleTexts(root).contains("满99元包邮，新疆地区部分商品暂不配送。"), 10000));
        assertTrue(AppStart.visibleTexts(root).contains("解码器"));
        assertTrue(AppStart.visibleTexts(root).containsAll(java.util.List.of("保养配件", "全合成机油 4L", "检测工具", "汽修专用数字万用表")));
        // all eight categories are laid out; the group header takes a whole row
        MallMainFragment mall = (MallMainFragment) main.fragments[2];
        assertTrue(AppStart.visibleTexts(mall.groupRecyclerView).contains("其他"));
        assertEquals(mall.goodsRecyclerView.getWidth(), mall.goodsRecyclerView.getChildAt(0).getWidth());
    }

    @Test
    public void goodsDetailAddsTheChosenSkuToTheCartAndRefusesASoldOutOne() throws Exception {
        GoodsDetailActivity detail = openGoods("全合成机油 4L");
        java.util.List<Mall.CartItem> cart = AppStart.store().shop.mall.cart;
        // Quantity of SKU 9401 summed over every cart line, whoever owns it; later sums are
        // compared with this value.
        int before = cart.stream().filter(i -> i.skuId == 9401).mapToInt(i -> i.number).sum();
        // A colour int of 0 is fully transparent, so this checks the SKU row's extra text has a
        // visible colour.
        assertTrue(detail.skuItem.extraTextView.getCurrentTextColor() != 0);
        AppStart.click(detail, "加入购物车");
        // Pause for the chooser sheet before reading its option list.
        AppStart.idleUntil(() -> false, 300);
        // the option header takes a whole row, an option cell is its chip alone
        androidx.recyclerview.widget.RecyclerView options = detail.findViewById(R.id.groupsRecyclerView);
        assertEquals(options.getWidth(), options.getChildAt(0).getWidth());
        assertEquals(R.id.container_layout, options.getChildAt(1).getId());
        AppStart.click(detail, "0W-20");
        AppStart.click(detail, "确认");
        // 0W-20 is refused with a stock toast, and the SKU 9401 total must stay at before.
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(before, cart.stream().filter(i -> i.skuId == 9401).mapToInt(i -> i.number).sum());

        AppStart.click(detail, "加入购物车");
        AppStart.idleUntil(() -> false, 300);
        AppStart.click(detail, "5W-30");
        AppStart.click(detail, "确认");
        // 5W-30 must succeed and raise the SKU 9401 total by one; for example, 2 becomes 3.
        assertTrue(AppStart.idleUntil(() -> readCart(c -> c.stream().filter(i -> i.skuId == 9401).mapToInt(i -> i.number).sum()) == before + 1, 10000));
        // The detail's badge must show the summed quantity of every line in the store, e.g. lines
        // of 3 and 1 show 4.
        assertTrue(AppStart.idleUntil(() -> readCart(c -> String.valueOf(c.stream().mapToInt(i -> i.number).sum())).equals(detail.cartCountText.getText().toString()), 10000));
    }

    @Test
    public void cartSelectsChangesQuantityDeletesAndSettlesOnlyWhatIsSelected() throws Exception {
        MainActivity main = mallTab();
        MallMainFragment mall = (MallMainFragment) main.fragments[2];
        // the cart count sits by the cart button
        assertTrue(AppStart.idleUntil(() -> mall.cartCountView.isShown() && mall.cartCountView.getRight() == mall.moreButton.getLeft(), 10000));
        // On this screen moreButton opens the cart list.
        mall.moreButton.performClick();
        CartGoodsListActivity cart = (CartGoodsListActivity) AppStart.followStarted(main);
        // Waits until the cart shows as many rows as the store has lines.
        assertTrue(AppStart.idleUntil(() -> cart.cartRecycler.getChildCount() == readCart(java.util.List::size), 10000));
        // 底部的“删除”只在编辑时出现
        assertEquals(View.GONE, cart.deleteButton.getVisibility());
        // item is the store's live first line, so its number and selected fields change as
        // requests are answered.
        Mall.CartItem item = AppStart.store().shop.mall.cart.get(0);
        int before = item.number;
        View row = cart.cartRecycler.getChildAt(0);

        // Unchecking row 0 must clear selection in the adapter item and in the store line.
        row.findViewById(R.id.iv_cart_goods_checkbox).performClick();
        assertTrue(AppStart.idleUntil(() -> !((unnamed.CartItem) cart.cartAdapter.items.get(0)).isSelected(), 10000));
        assertTrue(!item.selected);
        AppStart.click(cart, "结算");
        // With nothing selected, settling is refused with a toast.
        assertEquals("请勾选要购买的商品", ShadowToast.getTextOfLatestToast());

        ((com.ralsavia.widget.text.InputNumber) row.findViewById(R.id.edit_input_num)).addButton.performClick();
        // After the row's plus button, the quantity must rise by one in the store line and then in
        // the adapter item.
        assertTrue(AppStart.idleUntil(() -> item.number == before + 1, 10000));
        assertTrue(AppStart.idleUntil(() -> ((unnamed.CartItem) cart.cartAdapter.items.get(0)).getNumber() == before + 1, 10000));
        cart.cartRecycler.getChildAt(0).findViewById(R.id.iv_cart_goods_checkbox).performClick();
        assertTrue(AppStart.idleUntil(() -> ((unnamed.CartItem) cart.cartAdapter.items.get(0)).isSelected(), 10000));
        AppStart.click(cart, "结算");
        OrderConfirmActivity confirm = (OrderConfirmActivity) AppStart.followStarted(cart);
        assertTrue(AppStart.idleUntil(() -> confirm.confirmResult != null, 10000));
        // The confirm screen shows the contact line and the new quantity, e.g. before 2 shows x3.
        assertTrue(AppStart.visibleTexts(confirm.getWindow().getDecorView()).containsAll(java.util.List.of("张建国 13800000001", "x" + (before + 1))));
        assertTrue(confirm.addressItem.titleTextView.getCurrentTextColor() != 0);

        // Back on the cart list, 编辑 brings out deleteButton, and deleting must leave the store's
        // cart empty.
        AppStart.click(cart, "编辑");
        cart.deleteButton.performClick();
        assertTrue(AppStart.idleUntil(() -> AppStart.store().shop.mall.cart.isEmpty(), 10000));
    }

    @Test
    public void aCartLineIsRemovedByItsDeleteButton() throws Exception {
        GoodsDetailActivity detail = openGoods("13800000002", "汽修专用数字万用表");
        AppStart.click(detail, "加入购物车");
        AppStart.idleUntil(() -> false, 300);
        // a single-SKU chooser shows its price, picture and close button
        View chooser = (View) detail.findViewById(R.id.ivCancel).getParent();
        assertTrue(AppStart.visibleTexts(chooser).contains("¥129.0") && chooser.findViewById(R.id.skuImage).isShown());
        AppStart.click(detail, "确认");
        // Waits, reading under the lock, until the store has a line of user 1002.
        assertTrue(AppStart.idleUntil(() -> readCart(c -> c.stream().anyMatch(i -> i.userId == 1002)), 10000));
        AppStart.click(detail, "购物车");
        CartGoodsListActivity lines = (CartGoodsListActivity) AppStart.followStarted(detail);
        assertTrue(AppStart.idleUntil(() -> lines.cartRecycler.getChildCount() == 1, 10000));
        assertTrue(!AppStart.visibleTexts(lines.getWindow().getDecorView()).contains("移入收藏"));
        // Tapping the row's right part must remove the line from the store and from the adapter.
        lines.cartRecycler.getChildAt(0).findViewById(R.id.rl_cart_goods_right).performClick();
        assertTrue(AppStart.idleUntil(() -> readCart(c -> c.stream().noneMatch(i -> i.userId == 1002)) && lines.cartAdapter.items.isEmpty(), 10000));
        // getNextStartedActivity returns null, so the tap started no screen.
        assertEquals(null, org.robolectric.Shadows.shadowOf(lines).getNextStartedActivity());
    }

    /** Reads the stand-in's cart under the store's lock, which the stand-in holds while it answers a request */
    private static <T> T readCart(java.util.function.Function<java.util.List<Mall.CartItem>, T> read) {
        synchronized (AppStart.store()) {
            // read runs inside the lock, but its result is used after the lock is released, so it
            // should return a computed value rather than the live list.
            return read.apply(AppStart.store().shop.mall.cart);
        }
    }

    /** My tab → my orders, as this seed user */
    private static OrderListActivity openOrders(String phone) throws Exception {
        MainActivity main = AppStart.myTab(phone);
        // The shop image on the My tab opens the order list.
        main.findViewById(R.id.my_home_shop_image).performClick();
        return (OrderListActivity) AppStart.followStarted(main);
    }

    @Test
    public void orderToReceiveOpensWithItsTrackingAndIsConfirmedReceived() throws Exception {
        OrderListActivity orders = openOrders("13800000001");
        AppStart.click(orders, "待收货");
        // fragments index 3 holds the 待收货 list; three orders are expected, and the second row
        // (index 1) is opened.
        androidx.recyclerview.widget.RecyclerView toReceive = orders.fragments.get(3).orderRecyclerView;
        assertTrue(AppStart.idleUntil(() -> toReceive.getChildCount() == 3, 10000));
        assertTrue(AppStart.visibleTexts(toReceive).contains("汽修专用数字万用表"));
        toReceive.getChildAt(1).performClick();
        OrderDetailActivity detail = (OrderDetailActivity) AppStart.followStarted(orders);
        assertTrue(AppStart.idleUntil(() -> AppStart.visibleTexts(detail.getWindow().getDecorView()).contains("确认收货"), 10000));
        java.util.List<String> actions = AppStart.visibleTexts(detail.getWindow().getDecorView());
        // A to-receive order offers tracking, but no pay, cancel or review action.
        assertTrue(actions.contains("查看物流") && !actions.contains("去支付") && !actions.contains("取消订单") && !actions.contains("评价"));
        // the goods row has no option chip; the order number has a colour
        assertEquals(null, detail.goodsList.getChildAt(0).findViewById(R.id.container_layout));
        assertTrue(detail.orderNoItem.extraTextView.getCurrentTextColor() != 0);
        // the step bar shows the four steps, the flashing dot on 发货
        com.ralsavia.widget.steps.StepsView steps = detail.stepsView;
        assertTrue(AppStart.idleUntil(() -> steps.p != null, 10000));
        assertTrue(steps.getHeight() > 0);
        assertEquals(4, steps.b.circleCenterXList.size());
        assertEquals("发货", steps.steps.get(2).getName());
        assertEquals(steps.b.circleCenterXList.get(2) - steps.b.circleRadius, steps.q.getX(), 0.5f);

        AppStart.click(detail, "确认收货");
        // Pause for the confirm dialog before tapping 确定.
        AppStart.idleUntil(() -> false, 1000);
        AppStart.click(detail, "确定");
        // The store's order under this number must become RECEIVED.
        Mall.Order order = AppStart.store().shop.mall.orders.get("202611200930001002");
        assertTrue(AppStart.idleUntil(() -> order.status == Mall.RECEIVED, 10000));

        AppStart.click(detail, "查看物流");
        LogisticsTrackActivity track = (LogisticsTrackActivity) AppStart.followStarted(detail);
        assertTrue(AppStart.idleUntil(() -> AppStart.visibleTexts(track.getWindow().getDecorView()).contains("【广州天河】快件已到达，派送中"), 10000));
    }

    /** The address list from the My tab, loaded */
    private static AddressListActivity openAddresses(MainActivity main, int count) {
        main.findViewById(R.id.ll_my_home_tab_address).performClick();
        AddressListActivity list = (AddressListActivity) AppStart.followStarted(main);
        assertTrue(AppStart.idleUntil(() -> list.addressRecycler.getChildCount() == count, 10000));
        return list;
    }

    @Test
    public void addressesAreAddedWithTheAreaPickerEditedAndDeleted() throws Exception {
        MainActivity main = AppStart.myTab("13800000001");
        java.util.List<Mall.Address> held = AppStart.store().shop.mall.addresses;
        int all = held.size();
        int n = (int) held.stream().filter(a -> a.userId == 1001).count();
        AddressListActivity list = openAddresses(main, n);
        list.addAddressView.performClick();
        AddressNewActivity add = (AddressNewActivity) AppStart.followStarted(list);
        add.nameInput.setText("李师傅");
        add.phoneInput.setText("13900000009");
        add.addressInput.setText("长安街 1 号");
        add.areaLayout.performClick();
        assertTrue(AppStart.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.ralsavia.widget.address.CustomAddressPicker, 10000));
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Confirms only after the picker's loading view is gone; no wheel is moved, so the entries
        // it shows first are taken.
        assertTrue(AppStart.idleUntil(() -> ((com.ralsavia.widget.address.CustomAddressPicker) picker).addressView.loadingView.getVisibility() == android.view.View.GONE, 10000));
        picker.findViewById(R.id.wheel_picker_address_confirm).performClick();
        assertEquals("北京市 / 北京市 / 东城区", add.areaText.getText().toString());
        AppStart.click(add, "保存");
        assertTrue(AppStart.idleUntil(() -> held.size() == all + 1, 10000));
        // The new address is appended at index all, the old end of the shared list, and must carry
        // area id 110101.
        Mall.Address added = held.get(all);
        assertEquals(110101, added.areaId);

        list = openAddresses(main, n + 1);
        // The first row is edited and held.get(0) is checked, so the first row and the store's
        // first address must be the same; only the street changes and area id 440106 must remain.
        list.addressRecycler.getChildAt(0).findViewById(R.id.tv_edit).performClick();
        AddressNewActivity edit = (AddressNewActivity) AppStart.followStarted(list);
        edit.addressInput.setText("科韵路 20 号");
        AppStart.click(edit, "保存");
        assertTrue(AppStart.idleUntil(() -> "科韵路 20 号".equals(held.get(0).address), 10000));
        assertEquals(440106, held.get(0).areaId);

        AddressListActivity last = openAddresses(main, n + 1);
        // Row n is the last of n + 1 rows: the address added above.
        last.addressRecycler.getChildAt(n).findViewById(R.id.tv_delete).performClick();
        // Pause for the delete confirmation dialog.
        AppStart.idleUntil(() -> false, 1000);
        AppStart.click(last, "确定");
        assertTrue(AppStart.idleUntil(() -> !held.contains(added), 10000));
    }

    @Test
    public void aGroupListsItsGoods() throws Exception {
        MainActivity main = mallTab();
        AppStart.click(main, "解码器");
        GoodsListActivity list = (GoodsListActivity) AppStart.followStarted(main);
        // The group lists both of its goods and not the multimeter.
        assertTrue(AppStart.idleUntil(() -> AppStart.visibleTexts(list.recyclerView).containsAll(java.util.List.of("铱金火花塞 4支装", "全合成机油 4L")), 10000));
        assertTrue(!AppStart.visibleTexts(list.recyclerView).contains("汽修专用数字万用表"));
    }

    @Test
    public void searchFindsGoodsAndKeepsTheKeywordInTheHistory() throws Exception {
        MainActivity main = mallTab();
        // Once preloadData has arrived, cartButton reads 搜索 and opens the search screen.
        assertTrue(AppStart.idleUntil(() -> ((MallMainFragment) main.fragments[2]).preloadData != null, 10000));
        assertEquals("搜索", ((MallMainFragment) main.fragments[2]).cartButton.getText().toString());
        ((MallMainFragment) main.fragments[2]).cartButton.performClick();
        GoodsSearchActivity search = (GoodsSearchActivity) AppStart.followStarted(main);
        search.searchInput.setText("万用表");
        // Triggers the search the way the keyboard's search action does.
        search.searchInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppStart.idleUntil(() -> AppStart.visibleTexts(search.recyclerView).contains("汽修专用数字万用表"), 10000));
        // Exactly one row matches the keyword.
        assertEquals(1, search.recyclerView.getChildCount());
        assertTrue(AppStart.visibleTexts(search.historyTagLayout).contains("万用表"));
    }

    /**
     * Buys a goods at once as this user, up to the priced confirm screen. WeChat is installed as the SDK checks it
     * (host setup): package com.tencent.mm signed with the certificate the SDK holds.
     */
    private static OrderConfirmActivity buyNow(String phone, String goods) throws Exception {
        GoodsDetailActivity detail = openGoods(phone, goods);
        // Reads the SDK's private static WX_APP_SIGNATURE and installs a com.tencent.mm package
        // signed with it in Robolectric's package manager, so the SDK finds WeChat installed.
        java.lang.reflect.Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new android.content.pm.Signature[] {new android.content.pm.Signature((String) cert.get(null))};
        org.robolectric.Shadows.shadowOf(detail.getPackageManager()).installPackage(weChat);
        // Clears the static wxApi so one kept from an earlier test is not reused.
        unnamed.WXApiManager.wxApi = null;
        AppStart.click(detail, "立即购买");
        AppStart.idleUntil(() -> false, 300);
        // confirmText confirms the chooser; it starts the confirm screen.
        detail.findViewById(R.id.confirmText).performClick();
        OrderConfirmActivity confirm = (OrderConfirmActivity) AppStart.followStarted(detail);
        assertTrue(AppStart.idleUntil(() -> confirm.confirmResult != null, 10000));
        return confirm;
    }

    /** Submits a confirmed order of one spark-plug set; WeChat answers unpaid, and coming back opens the order */
    private static OrderDetailActivity orderUnpaid() throws Exception {
        OrderConfirmActivity confirm = buyNow("13800000001", "铱金火花塞 4支装");
        assertTrue(AppStart.visibleTexts(confirm.getWindow().getDecorView()).contains("张建国 13800000001"));
        confirm.remarkInput.setText("周五前送到");
        confirm.submitButton.performClick();
        // pendingTradeNo is static and is set when the order is submitted for payment; tests use
        // it as the order's key in the store.
        assertTrue(AppStart.idleUntil(() -> OrderConfirmActivity.pendingTradeNo != null, 10000));
        android.app.Instrumentation host = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // A pause and resume acts as the return from WeChat with no payment; the resume starts the
        // order detail.
        host.callActivityOnPause(confirm);
        host.callActivityOnResume(confirm);
        return (OrderDetailActivity) AppStart.followStarted(confirm);
    }

    @Test
    public void anOrderWithAnAddressIsCreatedAndLeftUnpaidByWeChat() throws Exception {
        OrderDetailActivity detail = orderUnpaid();
        Mall.Order order = AppStart.store().shop.mall.orders.get(OrderConfirmActivity.pendingTradeNo);
        assertEquals(Mall.UNPAID, order.status);
        assertEquals("周五前送到", order.remark);
        assertEquals("张建国", order.contactName);
        assertTrue(AppStart.idleUntil(() -> AppStart.visibleTexts(detail.getWindow().getDecorView()).contains("铱金火花塞 4支装"), 10000));
        // the receiver block keeps its title, the status shows once and the amount to pay has its title
        java.util.List<String> texts = AppStart.visibleTexts(detail.getWindow().getDecorView());
        assertTrue(texts.contains("收货人") && texts.stream().filter("待付款"::equals).count() == 1
                && texts.stream().anyMatch(t -> t.startsWith("需付款：¥")));

        // A pay-result screen built for this trade number must report 订单尚未支付 through statusView's
        // tag.
        android.content.Intent paid = new android.content.Intent().putExtra("trade_no", order.orderNo);
        com.ixvorix.repair.ui.mall.order.OrderPayResultActivity result = org.robolectric.Robolectric
                .buildActivity(com.ixvorix.repair.ui.mall.order.OrderPayResultActivity.class, paid).setup().get();
        assertTrue(AppStart.idleUntil(() -> "订单尚未支付".equals(result.statusView.tag), 10000));
    }

    @Test
    public void anOrderNeedingDeliveryIsRefusedWithoutAnAddress() throws Exception {
        int orders = AppStart.store().shop.mall.orders.size();
        OrderConfirmActivity confirm = buyNow("13800000002", "铱金火花塞 4支装");
        // For user 1002 the confirm screen has no address, so submitting is refused with a toast.
        assertTrue(confirm.address == null);
        confirm.submitButton.performClick();
        assertEquals("请选择收货人", ShadowToast.getTextOfLatestToast());
        // Pause, then the store's order count must be unchanged.
        AppStart.idleUntil(() -> false, 500);
        assertEquals(orders, AppStart.store().shop.mall.orders.size());
    }

    @Test
    public void anUnpaidOrderIsCancelled() throws Exception {
        OrderDetailActivity detail = orderUnpaid();
        Mall.Order order = AppStart.store().shop.mall.orders.get(OrderConfirmActivity.pendingTradeNo);
        assertTrue(AppStart.idleUntil(() -> AppStart.visibleTexts(detail.getWindow().getDecorView()).contains("取消订单"), 10000));
        java.util.List<String> actions = AppStart.visibleTexts(detail.getWindow().getDecorView());
        // An unpaid order offers pay and cancel, but no receipt, review or tracking.
        assertTrue(actions.contains("去支付") && !actions.contains("确认收货") && !actions.contains("评价") && !actions.contains("查看物流"));
        AppStart.click(detail, "取消订单");
        AppStart.idleUntil(() -> false, 1000);
        AppStart.click(detail, "确定");
        assertTrue(AppStart.idleUntil(() -> order.status == Mall.CANCELLED, 10000));
    }

    @Test
    public void eachGoodsOfAReceivedOrderIsReviewedOneWithAPicture() throws Exception {
        OrderListActivity orders = openOrders("13800000004");
        AppStart.click(orders, "待评价");
        // fragments index 4 holds the 待评价 list.
        androidx.recyclerview.widget.RecyclerView toReview = orders.fragments.get(4).orderRecyclerView;
        assertTrue(AppStart.idleUntil(() -> toReview.getChildCount() > 0, 10000));
        // the order's footer, with 评价, is below its three goods
        toReview.scrollToPosition(toReview.getAdapter().getItemCount() - 1);
        AppStart.idleUntil(() -> false, 300);
        // Clicks the first visible comment action among the rows now laid out.
        for (int i = 0; i < toReview.getChildCount(); i++) {
            View comment = toReview.getChildAt(i).findViewById(R.id.action_comment);
            if (comment != null && comment.getVisibility() == View.VISIBLE) {
                comment.performClick();
                break;
            }
        }
        com.ixvorix.repair.ui.mall.goods.GoodsCommentActivity review =
                (com.ixvorix.repair.ui.mall.goods.GoodsCommentActivity) AppStart.followStarted(orders);
        AppStart.idleUntil(() -> false, 300);
        // the seed order's three goods are each a row, within the scrolling list
        assertEquals(3, review.recyclerView.getChildCount());
        View row = review.recyclerView.getChildAt(0);
        assertTrue(row.findViewById(R.id.ratingStarView).getHeight() > 0);
        androidx.recyclerview.widget.RecyclerView pictures = row.findViewById(R.id.choosePicList);
        // pickPicture supplies the given PNG when the first goods' first grid cell and then the
        // popup's album entry are tapped.
        CommunityJobsTest.pickPicture(review, () -> {
            pictures.getChildAt(0).findViewById(R.id.iv_grid_image).performClick();
            review.popupWindow.getContentView().findViewById(R.id.tv_album).performClick();
        }, "stubs/server/data/cabin-filter.png");
        AppStart.click(review, "提交");
        // Submitting without text is refused with a toast that names the first goods.
        assertEquals("请输入" + review.order.getSkus().get(0).getGoodsName() + "评价内容", ShadowToast.getTextOfLatestToast());

        String[] said = {"点火很稳", "读数准", "读码很快"};
        for (int i = 0; i < 3; i++) {
            // Each row gets 4 stars and its own text; the store must then hold the rating as 40
            // and the text per goods.
            View goods = review.recyclerView.getChildAt(i);
            ((com.ralsavia.widget.ratingstar.RatingStarView) goods.findViewById(R.id.ratingStarView)).setRating(4);
            ((android.widget.EditText) goods.findViewById(R.id.goodsCommentContentText)).setText(said[i]);
        }
        AppStart.click(review, "提交");
        Mall.Order order = AppStart.store().shop.mall.orders.get(review.order.getOrderNo());
        // order.commented is set once the review has been stored.
        assertTrue(AppStart.idleUntil(() -> order.commented, 10000));
        for (int i = 0; i < 3; i++) {
            assertEquals(40, order.skus.get(i).rate);
            assertEquals(said[i], order.skus.get(i).comment);
        }
        // Only the first goods was given a picture, so it holds exactly one URL.
        assertEquals(1, order.skus.get(0).commentPictureUrls.size());
    }
}
