/*
 * Runnable that performs one retry or cleanup action on a screen or dialog, chosen by an integer
 * kind code given at construction. run casts the target to the class that kind expects and calls
 * its load, search or dismiss method. Kind and target type must therefore match, or the cast
 * throws ClassCastException. Most kinds reissue a screen's data request; a few first show a
 * loading state and then enqueue a network call with their own callback.
 */
package unnamed;

import android.app.Dialog;
import android.util.Log;

import com.ixvorix.repair.base.GenericListFragment;
import com.ixvorix.repair.ui.document.activity.DocumentPDFFileViewActivity;
import com.ixvorix.repair.ui.document.activity.EcuPinDefinitionActivity;
import com.ixvorix.repair.ui.document.activity.MaintenanceManualActivity;
import com.ixvorix.repair.ui.issue.activity.IssueDetailActivity;
import com.ixvorix.repair.ui.reapircase.activity.RepairCaseDetailActivity;
import com.ixvorix.repair.ui.reapircase.activity.RepairCaseSearchActivity;
import com.ixvorix.repair.ui.vip.activity.MemberActivityActivity;
import com.ixvorix.repair.ui.vip.activity.VIPExperientialGoodsActivity;
import com.ixvorix.repair.ui.vod.casevideo.CaseVideoBuyActivity;
import com.ixvorix.repair.ui.vod.casevideo.CaseVideoListActivity;
import com.ixvorix.repair.ui.vod.course.CategoryCourseListActivity;
import com.ixvorix.repair.ui.vod.course.CourseBuyActivity;
import com.ixvorix.repair.ui.vod.course.CourseSearchActivity;
import com.ixvorix.repair.ui.vod.fragment.CaseVideoRecommendFragment;
import com.ixvorix.repair.ui.vod.mylearn.MyLearnOverviewActivity;
import com.ixvorix.repair.ui.wallet.activity.BankCardActivity;
import com.ixvorix.repair.ui.wallet.activity.WalletActivity;


public final class ReloadListener implements Runnable {
    /**
     * Selects the branch of run; each value from 0 to 19 pairs with exactly one target class.
     */
    public final int kind;
    public final Object target;

    public ReloadListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The error is not stored and the kind is always 17. When run, this listener dismisses the
     * object in the handler's holder field, which must therefore be a Dialog or the cast fails.
     */
    public ReloadListener(RetrofitCallbackHandler retrofitCallbackHandler, Throwable error) {
        this.kind = 17;
        this.target = retrofitCallbackHandler;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int type = 1;
        Object target = this.target;
        // Every branch returns, so nothing falls through. A kind with no case, such as 20 or -1,
        // leaves the switch, and run returns having done nothing.
        switch (kind) {
            case 0:
                BankCardActivity bankCardActivity = (BankCardActivity) target;
                int bankCardIndex = BankCardActivity.DEFAULT_INDEX;
                bankCardActivity.loadBankCard();
                return;
            case 1:
                ((CaseVideoBuyActivity) target).confirmOrder();
                return;
            case 2:
                CaseVideoListActivity caseVideoListActivity = (CaseVideoListActivity) target;
                int caseVideoListIndex = CaseVideoListActivity.DEFAULT_INDEX;
                caseVideoListActivity.loadData();
                return;
            case 3:
                ((CaseVideoRecommendFragment) target).loadPreloadData();
                return;
            case 4:
                CategoryCourseListActivity categoryCourseListActivity = (CategoryCourseListActivity) target;
                int categoryCourseIndex = CategoryCourseListActivity.DEFAULT_INDEX;
                categoryCourseListActivity.loadData();
                return;
            case 5:
                CourseBuyActivity courseBuyActivity = (CourseBuyActivity) target;
                int courseBuyIndex = CourseBuyActivity.DEFAULT_INDEX;
                courseBuyActivity.loadOrder();
                return;
            case 6:
                CourseSearchActivity courseSearchActivity = (CourseSearchActivity) target;
                int courseSearchValue = CourseSearchActivity.DEFAULT_VALUE;
                courseSearchActivity.searchCourses();
                return;
            case 7:
                DocumentPDFFileViewActivity documentPDFFileViewActivity = (DocumentPDFFileViewActivity) target;
                // The dialog is dismissed and the toast shown only while the activity is neither
                // destroyed nor finishing; otherwise this kind does nothing.
                if (!documentPDFFileViewActivity.isDestroyed() && !documentPDFFileViewActivity.isFinishing()) {
                    documentPDFFileViewActivity.loadingDialog.dismiss();
                    // The toast says that loading the material failed.
                    documentPDFFileViewActivity.showToast("加载资料失败");
                    return;
                }
                return;
            case 8:
                EcuPinDefinitionActivity ecuPinDefinitionActivity = (EcuPinDefinitionActivity) target;
                int ecuPinValue = EcuPinDefinitionActivity.defaultValue;
                ecuPinDefinitionActivity.loadBrands();
                return;
            case 9:
                ((GenericListFragment) target).loadData();
                return;
            case 10:
                IssueDetailActivity issueDetailActivity = (IssueDetailActivity) target;
                int issueReloadCode = IssueDetailActivity.DEFAULT_STATE;
                issueDetailActivity.loadIssueDetail();
                return;
            case 11:
                MaintenanceManualActivity maintenanceManualActivity = (MaintenanceManualActivity) target;
                int manualValue = MaintenanceManualActivity.defaultValue;
                maintenanceManualActivity.loadSeries();
                return;
            case 12:
                MemberActivityActivity memberActivityActivity = (MemberActivityActivity) target;
                int memberEntry = MemberActivityActivity.DEFAULT_ENTRY;
                memberActivityActivity.loadActivityDetail();
                return;
            case 13:
                MyLearnOverviewActivity myLearnOverviewActivity = (MyLearnOverviewActivity) target;
                int learnOverviewIndex = MyLearnOverviewActivity.DEFAULT_INDEX;
                // Status 1 is set before the request is enqueued, and LearnOverviewCallback
                // receives the activity so it can act on the reply.
                myLearnOverviewActivity.loadingHelper.switchStatus(1);
                ApiClient.getApiService().fetchLearnOverview().enqueue(new LearnOverviewCallback(myLearnOverviewActivity));
                return;
            case 14:
                RepairCaseDetailActivity repairCaseDetailActivity = (RepairCaseDetailActivity) target;
                int repairCaseIndex = RepairCaseDetailActivity.DEFAULT_INDEX;
                repairCaseDetailActivity.reloadComments();
                return;
            case 15:
                RepairCaseSearchActivity repairCaseSearchActivity = (RepairCaseSearchActivity) target;
                int repairSearchCode = RepairCaseSearchActivity.defaultCode;
                repairCaseSearchActivity.searchRepairCases();
                return;
            case 16:
                // An Exception from the cast or the dismiss is logged under the "Androidx Widget"
                // tag and swallowed, so this kind does not throw.
                try {
                    AnimatedBottomDialog.dismissWithoutAnimation((AnimatedBottomDialog) target);
                    return;
                } catch (Exception e) {
                    Log.e("Androidx Widget", "Dismiss failed.", e);
                    return;
                }
            case 17:
                ((Dialog) ((RetrofitCallbackHandler) target).holder).dismiss();
                return;
            case 18:
                VIPExperientialGoodsActivity vIPExperientialGoodsActivity = (VIPExperientialGoodsActivity) target;
                int experientialFlag = VIPExperientialGoodsActivity.DEFAULT_FLAG;
                // 8 is View.GONE: the scroll view is hidden, the status layout switches to status
                // 1, and the goods list is fetched again.
                vIPExperientialGoodsActivity.scrollView.setVisibility(8);
                vIPExperientialGoodsActivity.statusLayout.switchStatus(1);
                ApiClient.getApiService().fetchExperientialVIPGoodsList().enqueue(new ExperientialGoodsCallback(vIPExperientialGoodsActivity));
                return;
            case 19:
                WalletActivity walletActivity = (WalletActivity) target;
                int walletValue = WalletActivity.defaultValue;
                walletActivity.loadWalletDetail();
                return;
        }
    }
}
