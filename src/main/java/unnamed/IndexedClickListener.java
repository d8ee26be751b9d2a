/*
 * Routes a click, or a posted task, to one action on target chosen by index: most cases call a
 * reload or submit method on a page, and case 4 dismisses a dialog through BaseFragment. Both
 * onClick(View) and run() funnel into onClick(View, int), which subclasses can override. The only
 * state is the final index and target fixed at construction, and target must be of the class that
 * its index expects.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.ixvorix.repair.ui.mall.activity.AddressListActivity;
import com.ixvorix.repair.ui.mall.aftersale.AfterSaleListActivity;
import com.ixvorix.repair.ui.mall.aftersale.ConsultRecordListActivity;
import com.ixvorix.repair.ui.mall.aftersale.LogisticsInputActivity;
import com.ixvorix.repair.ui.mall.fragment.MallMainFragment;
import com.ixvorix.repair.ui.mall.fragment.OrderListFragment;
import com.ixvorix.repair.ui.mall.goods.GoodsListActivity;
import com.ixvorix.repair.ui.mall.order.LogisticsTrackActivity;
import com.ixvorix.repair.ui.mall.order.OrderConfirmActivity;
import com.ixvorix.repair.ui.vod.course.CourseDetailActivity;
import com.tencent.ocr.sdk.fragment.BaseFragment;

/**
 * 按序号分派的点击与任务：多为页面加载失败后的重试，4 为关闭弹窗。
 * 子类可覆盖 onClick(View, int) 自行处理。
 */
public class IndexedClickListener implements View.OnClickListener, Runnable {
    public final int index;
    public final Object target;

    public IndexedClickListener(int index) {
        this(index, null);
    }

    public IndexedClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    /**
     * Same as the (index, target) constructor with the arguments swapped, so both orders build an
     * identical listener.
     */
    public IndexedClickListener(Object target, int index) {
        this(index, target);
    }

    @Override
    public void onClick(View v) {
        onClick(v, index);
    }

    @Override
    public void run() {
        // As a Runnable there is no view, so v is null here and no case may read it.
        onClick(null, index);
    }

    public void onClick(View v, int index) {
        // CourseDetailActivity is tested before the switch because its index 0 means finishing the
        // page; falling through would cast it to AddressListActivity at case 0 and throw
        // ClassCastException.
        if (target instanceof CourseDetailActivity) {
            // 课程详情的返回键
            if (index == 0) {
                ((Activity) target).finish();
            }
            return;
        }
        // Any other target is cast to the class its index names, so a mismatched pair throws
        // ClassCastException; an index without a case does nothing.
        switch (index) {
            case 0:
                ((AddressListActivity) target).loadAddresses();
                return;
            case 1:
                ((AfterSaleListActivity) target).loadOrders();
                return;
            case 4:
                BaseFragment.dismissDialog((Dialog) target);
                return;
            case 9:
                ((ConsultRecordListActivity) target).loadRecords();
                return;
            case 11:
                ((GoodsListActivity) target).loadGoods();
                return;
            case 13:
                ((LogisticsInputActivity) target).createLogistics();
                return;
            case 14:
                ((LogisticsTrackActivity) target).loadTrack();
                return;
            case 15:
                ((MallMainFragment) target).loadData();
                return;
            case 19:
                OrderConfirmActivity orderConfirm = (OrderConfirmActivity) target;
                orderConfirm.confirmOrder2(0, orderConfirm.skuList);
                return;
            case 21:
                ((OrderListFragment) target).loadOrders();
                return;
            default:
        }
    }
}
