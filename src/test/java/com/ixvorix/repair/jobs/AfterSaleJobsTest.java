/*
 * Drives the mall's after-sale flows through the real screens under Robolectric: refund, return
 * and exchange requests made from an order, cancelling a request, confirming receipt, entering and
 * editing return shipping, and viewing packages and consult records. Each test signs in with
 * AppStart, clicks its way forward, takes over each started activity with followStarted, and waits
 * with idleUntil before it checks toasts, shown text or the server store. openOrder and
 * afterSaleList reach lists from the "My" tab, and groupOf and clickFirstGoods click into a
 * grouped RecyclerView. pickMenu taps popup menu items, and fill and submitForBoth hold the form
 * steps shared by the bulk return, bulk refund and exchange forms.
 */
package com.ixvorix.repair.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.ixvorix.repair.AppStart;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.main.activity.MainActivity;
import com.ixvorix.repair.ui.mall.adapter.AfterSaleOrderSectionAdapter;
import com.ixvorix.repair.ui.mall.adapter.OrderSectionAdapter;
import com.ixvorix.repair.ui.mall.activity.AddressListActivity;
import com.ixvorix.repair.ui.mall.aftersale.AfsGoodsSelectActivity;
import com.ixvorix.repair.ui.mall.aftersale.AfsServiceSelectActivity;
import com.ixvorix.repair.ui.mall.aftersale.AfterSaleDetailActivity;
import com.ixvorix.repair.ui.mall.aftersale.AfterSaleListActivity;
import com.ixvorix.repair.ui.mall.aftersale.AfterSalePackListActivity;
import com.ixvorix.repair.ui.mall.aftersale.ConsultRecordListActivity;
import com.ixvorix.repair.ui.mall.aftersale.LogisticsEditActivity;
import com.ixvorix.repair.ui.mall.aftersale.LogisticsInputActivity;
import com.ixvorix.repair.ui.mall.aftersale.RequestBulkRefundActivity;
import com.ixvorix.repair.ui.mall.aftersale.RequestBulkReturnActivity;
import com.ixvorix.repair.ui.mall.aftersale.RequestExchangeActivity;
import com.ixvorix.repair.ui.mall.aftersale.RequestRefundActivity;
import com.ixvorix.repair.ui.mall.order.OrderDetailActivity;
import com.ixvorix.repair.ui.mall.order.OrderListActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter;
import com.ralsavia.widget.list.ListItemView;
import com.ralsavia.widget.text.InputNumber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import java.util.function.Predicate;

import repairserver.Mall;
import retrofit2.Response;
import unnamed.AfterSaleConsultRecordList;
import unnamed.AfterSaleOrder;
import unnamed.ApiResponse;
import unnamed.ConsultRecordCallback;

@RunWith(RobolectricTestRunner.class)
public class AfterSaleJobsTest {

    /** 从启动以李师傅（种子里有售后订单和售后单）登录，进“我的”页 */
    private static MainActivity myTab() throws Exception {
        // Every order and after-sale number used below must exist in this account's seed data,
        // since all tests start here.
        return AppStart.myTab("13800000003");
    }

    /** “我的订单”里点这个订单号的订单，等详情出来 */
    private static OrderDetailActivity openOrder(MainActivity main, String orderNo) {
        // The shop image on the "My" page opens the order list; the cast on the next line fails
        // with ClassCastException if the click started some other screen.
        main.findViewById(R.id.my_home_shop_image).performClick();
        OrderListActivity list = (OrderListActivity) AppStart.followStarted(main);
        // 其他状态页的列表可能先到，所以等“全部”页里有这个订单
        assertTrue(AppStart.idleUntil(() -> list.fragments.get(0).orderAdapter != null && list.fragments.get(0).orderAdapter.groups
                .stream().anyMatch(o -> orderNo.equals(o.getOrderNo())), 10000));
        // Index 0 is the "All" tab the wait above checked, so the adapter read here already holds
        // the order.
        OrderSectionAdapter orders = list.fragments.get(0).orderAdapter;
        // findFirst().get() would throw if the order were absent, but the wait above has already
        // proved it is there.
        clickFirstGoods(list.fragments.get(0).orderRecyclerView, orders,
                orders.groups.indexOf(orders.groups.stream().filter(o -> orderNo.equals(o.getOrderNo())).findFirst().get()));
        OrderDetailActivity detail = (OrderDetailActivity) AppStart.followStarted(list);
        // The detail screen loads its order asynchronously, so the test waits up to 10 s for the
        // order field before anyone reads it.
        assertTrue(AppStart.idleUntil(() -> detail.order != null, 10000));
        return detail;
    }

    /** “我的”页的“退款/售后”，等列表里有这样的售后单 */
    private static AfterSaleListActivity afterSaleList(MainActivity main, Predicate<AfterSaleOrder> which) {
        main.findViewById(R.id.ll_my_home_tab_refund).performClick();
        AfterSaleListActivity list = (AfterSaleListActivity) AppStart.followStarted(main);
        // The predicate runs against the adapter's groups on each poll, so the list may refill
        // several times before a match shows up.
        assertTrue(AppStart.idleUntil(() -> list.orderAdapter.groups.stream().anyMatch(which), 10000));
        return list;
    }

    /** 列表里第一张这样的售后单是第几组 */
    private static int groupOf(AfterSaleOrderSectionAdapter sales, Predicate<AfterSaleOrder> which) {
        // Callers wait with afterSaleList first, because get() throws NoSuchElementException when
        // no group matches.
        return sales.groups.indexOf(sales.groups.stream().filter(which).findFirst().get());
    }

    /** “我的”页的“退款/售后”，在列表里点这张售后单，等详情出来 */
    private static AfterSaleDetailActivity openAfterSale(MainActivity main, String afterSaleNo) {
        // Opens the list, waits for this after-sale number, then hands off to the overload that
        // clicks it.
        return openAfterSale(afterSaleList(main, a -> afterSaleNo.equals(a.getAfterSaleNo())), afterSaleNo);
    }

    /** 在售后列表里点这张售后单，等详情出来 */
    private static AfterSaleDetailActivity openAfterSale(AfterSaleListActivity list, String afterSaleNo) {
        Predicate<AfterSaleOrder> which = a -> afterSaleNo.equals(a.getAfterSaleNo());
        // The group index is computed after the wait, so it points at the group as the list holds
        // it now.
        clickFirstGoods(list.orderList, list.orderAdapter, groupOf(list.orderAdapter, which));
        AfterSaleDetailActivity detail = (AfterSaleDetailActivity) AppStart.followStarted(list);
        // The detail screen counts as open only once its detail field has loaded, up to 10 s.
        assertTrue(AppStart.idleUntil(() -> detail.detail != null, 10000));
        return detail;
    }

    /** 点分组列表里第 group 组的第一件商品 */
    private static void clickFirstGoods(RecyclerView view, GroupedRecyclerViewAdapter<?> adapter, int group) {
        // The group's first adapter position plus one is taken as its first goods row; for a group
        // starting at position 8 the click goes to position 9.
        int position = adapter.getPositionForGroup(group) + 1;
        // RecyclerView returns no view holder for positions that are not laid out, so the row is
        // scrolled into view before the lookup.
        view.scrollToPosition(position);
        AppStart.idleUntil(() -> view.findViewHolderForAdapterPosition(position) != null, 3000);
        // If the row is still not bound after 3 s, this throws a NullPointerException rather than
        // failing an assertion.
        view.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** 点弹出菜单（DialogX）里的这一项 */
    private static void pickMenu(Activity activity, String text) {
        // The condition never holds, so this waits the full 300 ms and lets the menu appear before
        // it is searched.
        AppStart.idleUntil(() -> false, 300);
        CommunityJobsTest.tap(activity.getWindow().getDecorView(), text);
        // A second full wait lets the picked item take effect before the caller checks the form.
        AppStart.idleUntil(() -> false, 300);
    }

    @Test
    public void wholeOrderRefundThenCancelledFromTheList() throws Exception {
        MainActivity main = myTab();
        OrderDetailActivity order = openOrder(main, "202612050930001011");
        // This control on the order detail opens the whole-order refund form, not the goods
        // picker.
        order.exchangeText.performClick();
        RequestRefundActivity refund = (RequestRefundActivity) AppStart.followStarted(order);
        assertTrue(AppStart.idleUntil(() -> refund.afterSaleDetail != null, 10000));
        // Submitting before a reason is picked must be refused with the "select a refund reason"
        // toast.
        AppStart.click(refund, "提交");
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        refund.reasonItem.performClick();
        pickMenu(refund, "拍错了");
        // The chosen reason counts as shown only if its extra text is laid out with a height and
        // has a non-zero text color.
        assertTrue(refund.reasonItem.extraTextView.getHeight() > 0 && refund.reasonItem.extraTextView.getCurrentTextColor() != 0);
        refund.descriptionInput.setText("型号拍错了");
        AppStart.click(refund, "提交");
        // A successful submit finishes the form, and the success toast is checked after that.
        assertTrue(AppStart.idleUntil(refund::isFinishing, 10000));
        assertEquals("申请退款成功", ShadowToast.getTextOfLatestToast());
        // held is read again after the cancellation, so the check there relies on this being the
        // store's live order object.
        Mall.Order held = AppStart.store().shop.mall.orders.get("202612050930001011");
        assertEquals(1, held.skus.get(0).refundedNum);
        // A whole-order refund raises the refunded count of both SKUs, each to 1.
        assertEquals(1, held.skus.get(1).refundedNum);

        // isCanCancel picks the new request out of any older after-sale records for the same
        // order.
        Predicate<AfterSaleOrder> refunding = a -> "202612050930001011".equals(a.getOrderNo()) && a.isCanCancel();
        AfterSaleListActivity list = afterSaleList(main, refunding);
        int group = groupOf(list.orderAdapter, refunding);
        // The cancel button lives in the group's last row: position of group plus its item count
        // minus one, so a group at 8 with 4 items gives 11.
        int footer = list.orderAdapter.getPositionForGroup(group) + list.orderAdapter.countGroupItem(group) - 1;
        list.orderList.scrollToPosition(footer);
        AppStart.idleUntil(() -> list.orderList.findViewHolderForAdapterPosition(footer) != null, 3000);
        // The cancel button sits inside the footer row and is clicked directly instead of the row
        // itself.
        list.orderList.findViewHolderForAdapterPosition(footer).itemView.findViewById(R.id.tv_after_sale_order_cancel_button).performClick();
        AppStart.idleUntil(() -> false, 300);
        // Cancelling asks for confirmation, and the earlier 300 ms wait lets that dialog show
        // first.
        AppStart.click(list, "确定");
        // The group index from before is reused, which assumes a refresh keeps the groups in the
        // same order.
        assertTrue(AppStart.idleUntil(() -> "已撤销".equals(list.orderAdapter.groups.get(group).getStatusText()), 10000));
        // Cancelling hands the first SKU's refunded quantity back, so its count drops to 0.
        assertEquals(0, held.skus.get(0).refundedNum);
    }

    @Test
    public void refundRequestCancelled() throws Exception {
        String afterSaleNo = "AS2026111509300010139522";
        AfterSaleListActivity list = afterSaleList(myTab(), a -> afterSaleNo.equals(a.getAfterSaleNo()));
        AfterSaleDetailActivity detail = openAfterSale(list, afterSaleNo);
        detail.cancelButton.performClick();
        AppStart.idleUntil(() -> false, 300);
        AppStart.click(detail, "确定");
        assertTrue(AppStart.idleUntil(() -> "已撤销".equals(detail.statusText.getText().toString()), 10000));
        // After the cancel the order still shows 1 refunded on its first SKU, which other
        // after-sale records of the same order still hold.
        assertEquals(1, AppStart.store().shop.mall.orders.get("202611150930001013").skus.get(0).refundedNum);
        // 列表里变的是这张售后单的那一行：同一订单的其他售后单各自还在
        assertTrue(AppStart.idleUntil(() -> list.orderAdapter.groups.stream()
                .anyMatch(a -> afterSaleNo.equals(a.getAfterSaleNo()) && "已撤销".equals(a.getStatusText())), 10000));
        // If the refresh had appended the list again, some after-sale numbers would show up twice
        // and the distinct count would fall below the group count.
        assertEquals(list.orderAdapter.groups.size(), list.orderAdapter.groups.stream().map(AfterSaleOrder::getAfterSaleNo).distinct().count());
    }

    @Test
    public void exchangedGoodsReceiptConfirmed() throws Exception {
        AfterSaleDetailActivity detail = openAfterSale(myTab(), "AS2026111509300010139523");
        // Confirming receipt also asks for confirmation, and only after that does the status text
        // turn to "Completed".
        detail.confirmReceiveButton.performClick();
        AppStart.idleUntil(() -> false, 300);
        AppStart.click(detail, "确定");
        assertTrue(AppStart.idleUntil(() -> "已完成".equals(detail.statusText.getText().toString()), 10000));
    }

    @Test
    public void goodsSentBackThenLogisticsEdited() throws Exception {
        AfterSaleDetailActivity detail = openAfterSale(myTab(), "AS2026111509300010139521");
        // The return-shipping form loads its own data, so the test waits for logisticsData before
        // filling it in.
        detail.inputLogisticsButton.performClick();
        LogisticsInputActivity input = (LogisticsInputActivity) AppStart.followStarted(detail);
        assertTrue(AppStart.idleUntil(() -> input.logisticsData != null, 10000));
        input.logisticsCompanyItem.performClick();
        pickMenu(input, "中通快递");
        assertTrue(input.logisticsCompanyItem.extraTextView.getHeight() > 0);
        input.logisticsNoInput.setText("ZT2026121800001");
        AppStart.click(input, "提交");
        // The carrier and tracking number alone are not enough; submit is refused until a proof
        // picture has been added.
        assertEquals("请上传物流单号凭证", ShadowToast.getTextOfLatestToast());
        // The first cell of the picture grid opens the source popup that pickPicture clicks
        // through.
        input.pictureList.getChildAt(0).findViewById(R.id.iv_grid_image).performClick();
        CommunityJobsTest.pickPicture(input, () -> input.popupWindow.getContentView().findViewById(R.id.tv_album).performClick(),
                "stubs/server/data/cabin-filter.png");
        AppStart.click(input, "提交");
        assertTrue(AppStart.idleUntil(input::isFinishing, 10000));
        // Robolectric does not pass a finished activity's result back by itself, so the input
        // form's code and data are handed to the detail screen here.
        shadowOf(detail).receiveResult(input.getIntent(), shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        // With the result handed back, the detail screen refreshes to "awaiting merchant receipt".
        assertTrue(AppStart.idleUntil(() -> "商家待收货".equals(detail.statusText.getText().toString()), 10000));
        detail.editLogisticsButton.performClick();
        LogisticsEditActivity edit = (LogisticsEditActivity) AppStart.followStarted(detail);
        assertTrue(AppStart.idleUntil(() -> edit.logisticsData != null, 10000));
        edit.logisticsCompanyItem.performClick();
        pickMenu(edit, "顺丰速运");
        assertTrue(edit.logisticsCompanyItem.extraTextView.getHeight() > 0);
        edit.logisticsNoInput.setText("SF2026121800002");
        AppStart.click(edit, "提交");
        assertTrue(AppStart.idleUntil(edit::isFinishing, 10000));
        // The consult record must list both the first tracking number and the edited one.
        AppStart.click(detail, "协商记录");
        Activity consults = AppStart.followStarted(detail);
        assertTrue(AppStart.idleUntil(() -> AppStart.visibleTexts(consults.getWindow().getDecorView())
                .containsAll(java.util.List.of("买家已寄回商品，物流单号 ZT2026121800001", "买家修改了物流单号 SF2026121800002")), 10000));
    }

    /** 订单 1012（已发货，火花塞 3 件、万用表 2 件）的“申请售后”：全选两件商品，选这种服务 */
    private static Activity serviceForBothGoods(String service) throws Exception {
        OrderDetailActivity order = openOrder(myTab(), "202611250930001012");
        order.refundText.performClick();
        AfsGoodsSelectActivity goods = (AfsGoodsSelectActivity) AppStart.followStarted(order);
        // Order 1012 has two goods, so the selection screen must lay out exactly two rows.
        assertTrue(AppStart.idleUntil(() -> goods.recyclerView.getChildCount() == 2, 5000));
        AppStart.click(goods, "下一步");
        // Next with nothing selected must be refused with the "select goods" toast.
        assertEquals("请选择售后商品", ShadowToast.getTextOfLatestToast());
        AppStart.click(goods, "全选");
        AppStart.click(goods, "下一步");
        AfsServiceSelectActivity select = (AfsServiceSelectActivity) AppStart.followStarted(goods);
        AppStart.click(select, service);
        // The caller casts the returned form to the type the chosen service opens.
        return AppStart.followStarted(select);
    }

    /** 每件商品的数量减到 1，选原因、写描述、从相册选一张凭证，提交 */
    private static void fill(Activity form, RecyclerView skus, ListItemView reasonItem, String reason,
            android.widget.EditText description, RecyclerView pictures, java.util.function.Supplier<android.widget.PopupWindow> popup) throws Exception {
        // getChildCount counts only the rows laid out now, which is why callers wait for the exact
        // row count before calling this.
        for (int i = 0; i < skus.getChildCount(); i++) {
            InputNumber number = skus.getChildAt(i).findViewById(R.id.in_after_sale_sku_input_number);
            // Each click on the minus button lowers the quantity by one, so a SKU of 3 takes two
            // clicks to reach 1.
            while (number.getValue() > 1) {
                number.subtractButton.performClick();
            }
        }
        reasonItem.performClick();
        pickMenu(form, reason);
        assertTrue(reasonItem.extraTextView.getHeight() > 0);
        description.setText("收到的和描述不符");
        AppStart.click(form, "提交");
        // The first submit has no picture yet and must be refused, so a form that already holds a
        // picture would fail this check.
        assertEquals("请上传售后凭证", ShadowToast.getTextOfLatestToast());
        pictures.getChildAt(0).findViewById(R.id.iv_grid_image).performClick();
        CommunityJobsTest.pickPicture(form, () -> popup.get().getContentView().findViewById(R.id.tv_album).performClick(),
                "stubs/server/data/cabin-filter.png");
        // This second submit, with the picture in place, is the one that can go through; callers
        // check its outcome.
        AppStart.click(form, "提交");
    }

    /** 填好申请提交，等成功；订单 1012 的两件商品各多 1 件退了 */
    private static void submitForBoth(Activity form, RecyclerView skus, ListItemView reasonItem, String reason,
            android.widget.EditText description, RecyclerView pictures, java.util.function.Supplier<android.widget.PopupWindow> popup, String done) throws Exception {
        Mall.Order held = AppStart.store().shop.mall.orders.get("202611250930001012");
        // Counts are taken before submitting, so the checks below hold whatever earlier tests left
        // in the store.
        int plugs = held.skus.get(0).refundedNum, meters = held.skus.get(1).refundedNum;
        fill(form, skus, reasonItem, reason, description, pictures, popup);
        assertTrue(AppStart.idleUntil(form::isFinishing, 10000));
        assertEquals(done, ShadowToast.getTextOfLatestToast());
        // fill set each quantity to 1, so each SKU's refunded count rises by exactly one.
        assertEquals(plugs + 1, held.skus.get(0).refundedNum);
        assertEquals(meters + 1, held.skus.get(1).refundedNum);
    }

    @Test
    public void twoGoodsReturnedTogether() throws Exception {
        RequestBulkReturnActivity form = (RequestBulkReturnActivity) serviceForBothGoods("退货退款");
        // The return form must show the "Request return" heading.
        assertTrue(AppStart.visibleTexts(form.getWindow().getDecorView()).contains("申请退货"));
        assertTrue(AppStart.idleUntil(() -> form.skuRecyclerView.getChildCount() == 2, 10000));
        AppStart.click(form, "提交");
        // Submitting with no reason is refused before fill ever runs.
        assertEquals("请选择售后原因", ShadowToast.getTextOfLatestToast());
        submitForBoth(form, form.skuRecyclerView, form.reasonItem, "质量问题", form.descriptionInput, form.pictureRecyclerView, () -> form.popupWindow, "申请退货成功");
    }

    @Test
    public void twoGoodsRefundedTogether() throws Exception {
        RequestBulkRefundActivity form = (RequestBulkRefundActivity) serviceForBothGoods("仅退款");
        assertTrue(AppStart.idleUntil(() -> form.skuList.getChildCount() == 2, 10000));
        submitForBoth(form, form.skuList, form.reasonItem, "商家缺货", form.descriptionInput, form.pictureList, () -> form.popupWindow, "申请退款成功");
    }

    @Test
    public void oneGoodsExchangedToAPickedAddress() throws Exception {
        OrderDetailActivity order = openOrder(myTab(), "202611250930001012");
        // The after-sale button on the first goods row skips the goods picker, so the exchange
        // form holds a single SKU.
        order.goodsList.getChildAt(0).findViewById(R.id.tvAfterSale).performClick();
        AfsServiceSelectActivity select = (AfsServiceSelectActivity) AppStart.followStarted(order);
        AppStart.click(select, "换货");
        RequestExchangeActivity form = (RequestExchangeActivity) AppStart.followStarted(select);
        assertTrue(AppStart.idleUntil(() -> form.skuRecyclerView.getChildCount() == 1, 10000));
        fill(form, form.skuRecyclerView, form.reasonItem, "尺寸或型号不合适", form.descriptionInput, form.pictureRecyclerView, () -> form.popupWindow);
        // The exchange form also needs an address, so fill's final submit is refused with the
        // "select an address" toast.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        form.consigneeItem.performClick();
        AddressListActivity addresses = (AddressListActivity) AppStart.followStarted(form);
        assertTrue(AppStart.idleUntil(() -> addresses.addressRecycler.getChildCount() == 1, 10000));
        // Clicking the row's operation area selects the only seeded address and finishes the
        // address list.
        addresses.addressRecycler.getChildAt(0).findViewById(R.id.ll_operation).performClick();
        // The chosen address goes back to the form by hand, as with the shipping form earlier.
        shadowOf(form).receiveResult(addresses.getIntent(), shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("济南市历下区工业北路 66 号 重卡维修站", form.addressText.getText().toString());
        AppStart.click(form, "提交");
        assertTrue(AppStart.idleUntil(form::isFinishing, 10000));
        assertEquals("申请换货成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exchangePackagesAndTheirTracks() throws Exception {
        AfterSaleDetailActivity detail = openAfterSale(myTab(), "AS2026111509300010139523");
        detail.viewPackButton.performClick();
        AfterSalePackListActivity packs = (AfterSalePackListActivity) AppStart.followStarted(detail);
        // This exchange has two packages: the goods sent back and the replacement goods.
        assertTrue(AppStart.idleUntil(() -> packs.packList.getChildCount() == 2, 10000));
        assertTrue(AppStart.visibleTexts(packs.packList).containsAll(java.util.List.of("寄回商品", "换货商品", "物流单号：SF2000000002")));
        // Only the timestamp's date prefix is checked, so the time of day shown does not matter.
        assertTrue(AppStart.visibleTexts(packs.packList).stream().anyMatch(t -> t.startsWith("签收时间：2026-11-24 ")));
        // Clicking the replacement package opens its tracking screen, which is read after a 300 ms
        // wait.
        AppStart.click(packs, "换货商品");
        Activity track = AppStart.followStarted(packs);
        AppStart.idleUntil(() -> false, 300);
        java.util.List<String> shown = AppStart.visibleTexts(track.getWindow().getDecorView());
        assertTrue(shown.contains("快件已揽收"));
        assertTrue(shown.stream().anyMatch(t -> t.startsWith("2026-11-25 ")));
    }

    @Test
    public void consultRecordsOfAnAfterSaleWithoutAnySaySo() throws Exception {
        AfterSaleDetailActivity detail = openAfterSale(myTab(), "AS2026111509300010139521");
        AppStart.click(detail, "协商记录");
        ConsultRecordListActivity consults = (ConsultRecordListActivity) AppStart.followStarted(detail);
        // The seed holds two consult records for this after-sale.
        assertTrue(AppStart.idleUntil(() -> consults.recordAdapter.getItemCount() == 2, 10000));
        // Feeds the screen's callback an empty but successful reply directly, with no call object,
        // so the empty state can be checked without changing the seed.
        new ConsultRecordCallback(consults).onResponse(null, Response.success(new Gson().fromJson(
                "{\"okey\":true,\"data\":{\"list\":[]}}", new TypeToken<ApiResponse<AfterSaleConsultRecordList>>() { }.getType())));
        // An empty list must bring up the "no consult records" text.
        assertTrue(AppStart.idleUntil(() -> AppStart.visibleTexts(consults.getWindow().getDecorView()).contains("暂无协商记录"), 3000));
    }
}
