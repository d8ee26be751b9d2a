/*
 * Runs one action on the stored target, picked by an integer type code. Most codes cast target to
 * a particular screen and call its load or request method, one shows a Dialog, and one cleans up
 * an OkHttp connection pool. The caller must pair each code with a target of the matching class,
 * or run() throws ClassCastException. Codes with no case, such as 2 or 4, do nothing.
 */
package unnamed;

import android.app.Dialog;


import com.tencent.ocr.sdk.fragment.BaseFragment;
import com.ixvorix.repair.ui.article.activity.ArticleDetailActivity;
import com.ixvorix.repair.ui.common.activity.ReportActivity;
import com.ixvorix.repair.ui.issue.activity.IssueDetailActivity;
import com.ixvorix.repair.ui.mall.activity.CartGoodsListActivity;
import com.ixvorix.repair.ui.mall.aftersale.AfterSaleDetailActivity;
import com.ixvorix.repair.ui.mall.aftersale.AfterSalePackListActivity;
import com.ixvorix.repair.ui.mall.aftersale.LogisticsEditActivity;
import com.ixvorix.repair.ui.mall.aftersale.RequestBulkRefundActivity;
import com.ixvorix.repair.ui.mall.aftersale.RequestBulkReturnActivity;
import com.ixvorix.repair.ui.mall.aftersale.RequestExchangeActivity;
import com.ixvorix.repair.ui.mall.aftersale.RequestRefundActivity;
import com.ixvorix.repair.ui.mall.goods.GoodsDetailActivity;
import com.ixvorix.repair.ui.mall.goods.GoodsSearchActivity;
import com.ixvorix.repair.ui.my.activity.FeedbackDetailActivity;
import com.ixvorix.repair.ui.my.fragment.MyHomeTabFragment;
import com.ixvorix.repair.ui.vod.course.CourseDetailActivity;

import okhttp3.internal.connection.RealConnectionPool;

public final class CommentRetryListener implements Runnable {
    public final Object target;
    public final int type;

    /**
     * Nothing here checks that type and target agree; a mismatch only shows up when run() casts.
     */
    public CommentRetryListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // type selects the action that is run on target
        switch (this.type) {
            case 0:
                ((AfterSaleDetailActivity) this.target).loadDetail();
                break;
            case 1:
                ((AfterSalePackListActivity) this.target).loadPackList();
                break;
            case 3:
                ((ArticleDetailActivity) this.target).fetchComments();
                break;
            // For this code the target is a Dialog, not an activity, and it is shown through
            // BaseFragment's static helper.
            case 6:
                BaseFragment.showDialog((Dialog) this.target);
                break;
            case 8:
                ((CartGoodsListActivity) this.target).loadCart();
                break;
            case 11:
                // Reloads with the course the activity already holds, so the retry repeats the
                // same course request.
                CourseDetailActivity courseDetailActivity = (CourseDetailActivity) this.target;
                courseDetailActivity.loadCourseDetail(courseDetailActivity.course);
                break;
            case 13:
                ((FeedbackDetailActivity) this.target).loadDetail();
                break;
            case 14:
                ((GoodsDetailActivity) this.target).loadGoodsDetail();
                break;
            case 15:
                ((GoodsSearchActivity) this.target).searchGoods();
                break;
            case 16:
                ((IssueDetailActivity) this.target).reloadComments();
                break;
            case 17:
                ((LogisticsEditActivity) this.target).loadLogistics();
                break;
            case 19:
                // Switches the loading helper to status 1 before starting the async account fetch.
                // MyAccountCallback gets the fragment so it can act on it when the response
                // arrives.
                MyHomeTabFragment myHomeTabFragment = (MyHomeTabFragment) this.target;
                myHomeTabFragment.loadingHelper.switchStatus(1);
                ApiClient.getApi().fetchMyAccountDetail().enqueue(new MyAccountCallback(myHomeTabFragment));
                break;
            case 20:
                ((RealConnectionPool) this.target).cleanup(System.nanoTime());
                break;
            case 22:
                ReportActivity reportActivity = (ReportActivity) this.target;
                // 8 is View.GONE, so the form container is hidden and the status dialog is set to
                // state 1 before the new-report request is queued. NewReportCallback receives the
                // activity.
                reportActivity.container.setVisibility(8);
                reportActivity.statusDialog.switchStatus(1);
                ApiClient.getApiService().newReport().enqueue(new NewReportCallback(reportActivity));
                break;
            case 23:
                ((RequestBulkRefundActivity) this.target).loadRefundData();
                break;
            case 24:
                ((RequestBulkReturnActivity) this.target).requestReturn();
                break;
            case 25:
                ((RequestExchangeActivity) this.target).requestExchange();
                break;
            case 26:
                ((RequestRefundActivity) this.target).requestRefund();
                break;
        }
    }
}
