package unnamed;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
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

import java.util.List;

public final class ReloadListener implements Runnable {
    public final int kind;
    public final Object target;

    public ReloadListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public ReloadListener(RetrofitCallbackHandler retrofitCallbackHandler, Throwable error) {
        this.kind = 17;
        this.target = retrofitCallbackHandler;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int type = 1;
        Object target = this.target;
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
                if (!documentPDFFileViewActivity.isDestroyed() && !documentPDFFileViewActivity.isFinishing()) {
                    documentPDFFileViewActivity.loadingDialog.dismiss();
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
                vIPExperientialGoodsActivity.scrollView.setVisibility(8);
                vIPExperientialGoodsActivity.statusLayout.switchStatus(1);
                ApiClient.getApiService().fetchExperientialVIPGoodsList().enqueue(new ExperientialGoodsCallback(vIPExperientialGoodsActivity));
                return;
            case 19:
                WalletActivity walletActivity = (WalletActivity) target;
                int walletValue = WalletActivity.defaultValue;
                walletActivity.loadWalletDetail();
                return;
            case 20:
                List<String> list = (List<String>) target;
                boolean reachable = NetworkUtils.isReachable("www.baidu.com:80");
                for (String host : list) {
                    if (!reachable && !NetworkUtils.isReachable(host)) {
                        reachable = false;
                        continue;
                    }
                    reachable = true;
                }
                if (!reachable) {
                    type = 2;
                }
                PushClientProvider pushClientProvider = PushClientProvider.Holder.INSTANCE;
                PushConfig config = pushClientProvider.getConfig();
                config.setTimeout(8000);
                config.setType(type);
                pushClientProvider.setConfig(config);
                return;
            case 21:
                ContextHolder contextHolder = (ContextHolder) target;
                Context context = contextHolder.context;
                ScheduleManager scheduleManager = ScheduleManager.getInstance(context);
                PushPreferences preferences = PushPreferences.getInstance(context);
                SharedPreferences sharedPreferences = context.getSharedPreferences("mipush_extra", 0);
                long currentTimeMillis = System.currentTimeMillis();
                long firstTryTs = sharedPreferences.getLong("first_try_ts", currentTimeMillis);
                if (firstTryTs == currentTimeMillis) {
                    sharedPreferences.edit().putLong("first_try_ts", currentTimeMillis).commit();
                }
                if (Math.abs(currentTimeMillis - firstTryTs) < 172800000) {
                    return;
                }
                contextHolder.initServices(preferences, scheduleManager, false);
                if (preferences.getBoolean(87, true)) {
                    int interval = Math.max(60, preferences.getInt(88, 86400));
                    IntervalJob job = new PeriodicJob();
                    job.interval = interval;
                    job.context = context;
                    scheduleManager.scheduleRepeating(job, interval, 0);
                }
                ManifestHelper.prepare(context);
                if (preferences.getBoolean(68, false)) {
                    try {
                        Application application = context instanceof Application ? (Application) context : (Application) context.getApplicationContext();
                        String sessionId = String.valueOf(System.currentTimeMillis() / 1000);
                        ActivityLifecycleTracker activityLifecycleTracker = new ActivityLifecycleTracker();
                        activityLifecycleTracker.context = context;
                        activityLifecycleTracker.sessionId = sessionId;
                        application.registerActivityLifecycleCallbacks(activityLifecycleTracker);
                    } catch (Exception e) {
                        LogUtil.logException(e);
                    }
                }
                contextHolder.initServices(preferences, scheduleManager, true);
                return;
            default:
                try {
                    Context packageContext = (Context) target;
                    PackageInfo packageInfo = packageContext.getPackageManager().getPackageInfo(packageContext.getPackageName(), 4612);
                    ManifestChecker.checkManifest(packageContext);
                    ManifestChecker.checkReceivers(packageContext, packageInfo);
                    ManifestChecker.checkServices(packageContext, packageInfo);
                    return;
                } catch (Throwable e) {
                    Log.e("ManifestChecker", "", e);
                    return;
                }
        }
    }
}
