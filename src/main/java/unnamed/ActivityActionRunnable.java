/*
 * Runs one of many unrelated deferred actions, chosen by an integer code. The constructor stores
 * the code and a target object, and run() switches on the code, casts the target to the type that
 * branch expects and calls one action on it. Most branches call a single method on an activity or
 * fragment. Cases 2, 20, 24 and the default branch hide a content view, switch a status helper to
 * state 1 and enqueue an ApiClient request with a callback that holds the activity. Code 0 instead
 * blocks in a loop that drains a weak-value cache's reference queue.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralsavia.widget.steps.StepsView;
import com.ixvorix.repair.base.GenericListActivity;
import com.ixvorix.repair.ui.article.activity.ArticleDetailActivity;
import com.ixvorix.repair.ui.document.activity.DocSeriesSearchActivity;
import com.ixvorix.repair.ui.document.activity.DocumentBrandActivity;
import com.ixvorix.repair.ui.document.activity.DocumentBuyActivity;
import com.ixvorix.repair.ui.document.activity.DocumentTableActivity;
import com.ixvorix.repair.ui.document.activity.DocumentTreeActivity;
import com.ixvorix.repair.ui.document.activity.EcuPinDefinitionActivity;
import com.ixvorix.repair.ui.document.activity.MaintenanceManualActivity;
import com.ixvorix.repair.ui.document.fragment.DocumentHomeTabFragment;
import com.ixvorix.repair.ui.faultcode.activity.CarFaultCodeSearchActivity;
import com.ixvorix.repair.ui.faultcode.activity.TruckFaultCodeSearchActivity;
import com.ixvorix.repair.ui.issue.activity.IssueSearchActivity;
import com.ixvorix.repair.ui.my.activity.SpreadShareActivity;
import com.ixvorix.repair.ui.reapircase.activity.RepairCaseDetailActivity;
import com.ixvorix.repair.ui.setting.activity.PushProfileActivity;
import com.ixvorix.repair.ui.user.activity.UserOverviewActivity;
import com.ixvorix.repair.ui.vip.activity.MyVIPActivity;
import com.ixvorix.repair.ui.vip.activity.VIPGoodsActivity;
import com.ixvorix.repair.ui.vip.activity.VIPUpgradeActivity;
import com.ixvorix.repair.ui.vod.activity.FollowBrandActivity;
import com.ixvorix.repair.ui.vod.casevideo.CaseVideoSearchActivity;
import com.ixvorix.repair.ui.vod.course.CategoryCourseListActivity;
import com.ixvorix.repair.ui.vod.course.CourseListActivity;
import com.ixvorix.repair.ui.vod.fragment.CourseRecommendFragment;
import com.ixvorix.repair.ui.wallet.activity.BalanceWithdrawActivity;
import com.ixvorix.repair.ui.wallet.activity.TopupGoodsActivity;
import com.xiaomi.push.service.UploadLogSDKService;

public final class ActivityActionRunnable implements Runnable
{
	/**
	 * Codes 0 to 28 have their own branches and every other value takes the default branch. A code
	 * paired with a target of another type fails at the cast with ClassCastException.
	 */
	public final int actionId;
	/**
	 * The runtime type must match the cast done by the branch that actionId selects.
	 */
	public final Object target;

	public ActivityActionRunnable(int actionId, Object target)
	{
		this.actionId = actionId;
		this.target = target;
	}

	@Override
	public final void run()
	{
		int actionId = this.actionId;
		Object target = this.target;

		// Every branch ends with its own return, so none falls through into the next. Case 0
		// leaves only by interruption or by an exception.
		switch (actionId)
		{
			case 0:
			{
				// This branch never finishes by itself, so it suits a thread dedicated to it.
				WeakValueCache cache = (WeakValueCache) target;

				while (true)
				{
					try
					{
						// remove() blocks until a reference is enqueued. Each entry goes to
						// onEntryCollected in the order the queue delivers it.
						Object obj = cache.queue.remove();
						cache.onEntryCollected((WeakValueCache.WeakEntry) obj);
					}
					catch (InterruptedException e)
					{
						// Catching InterruptedException clears the thread's interrupt flag, so it
						// is set again here to keep the interruption visible to callers.
						Thread.currentThread().interrupt();
						return;
					}
				}
			}
			// Cases 1, 3 to 19, 21, 25 and 28 each call a single method on the target and return
			// at once.
			case 1:
			{
				ArticleDetailActivity activity = (ArticleDetailActivity) target;

				activity.fetchArticleDetail();
				return;
			}
			case 2:
			{
				BalanceWithdrawActivity activity = (BalanceWithdrawActivity) target;

				int defaultIndex = BalanceWithdrawActivity.DEFAULT_INDEX;

				// 8 is View.GONE, so the content is hidden from layout while status 1 is shown.
				// The response is handled only by the BalanceWithdrawCallback, which is given the
				// activity.
				activity.scrollContainer.setVisibility(8);
				activity.loadingHelper.switchStatus(1);

				ApiClient.getService().initiateWithdrawal().enqueue(new BalanceWithdrawCallback(activity));

				return;
			}
			case 3:
			{
				CarFaultCodeSearchActivity activity = (CarFaultCodeSearchActivity) target;

				int initialState = CarFaultCodeSearchActivity.INITIAL_STATE;

				activity.refreshFaultCode();
				return;
			}
			case 4:
			{
				CaseVideoSearchActivity activity = (CaseVideoSearchActivity) target;

				int defaultIndex = CaseVideoSearchActivity.DEFAULT_INDEX;

				activity.search();

				return;
			}
			case 5:
			{
				CategoryCourseListActivity activity = (CategoryCourseListActivity) target;

				int defaultIndex = CategoryCourseListActivity.DEFAULT_INDEX;

				activity.loadData();
				return;
			}
			case 6:
			{
				CourseListActivity activity = (CourseListActivity) target;

				int defaultValue = CourseListActivity.DEFAULT_VALUE;

				activity.loadCourses();
				return;
			}
			case 7:
			{
				CourseRecommendFragment fragment = (CourseRecommendFragment) target;

				fragment.loadData();
				return;
			}
			case 8:
			{
				DocSeriesSearchActivity activity = (DocSeriesSearchActivity) target;

				int defaultMode = DocSeriesSearchActivity.DEFAULT_MODE;

				activity.searchSeries();
				return;
			}
			case 9:
			{
				DocumentBrandActivity activity = (DocumentBrandActivity) target;

				int defaultMode = DocumentBrandActivity.DEFAULT_MODE;

				activity.loadBrands();

				return;
			}
			case 10:
			{
				DocumentBuyActivity activity = (DocumentBuyActivity) target;

				int defaultMode = DocumentBuyActivity.DEFAULT_MODE;

				activity.loadOrderConfirm();
				return;
			}
			case 11:
			{
				DocumentHomeTabFragment fragment = (DocumentHomeTabFragment) target;
				
				fragment.loadPreloadData();
				return;
			}
			case 12:
			{
				DocumentTableActivity activity = (DocumentTableActivity) target;
				
				int defaultValue = DocumentTableActivity.DEFAULT_VALUE;

				activity.loadDocumentTable();
				return;
			}
			case 13:
			{
				DocumentTreeActivity activity = (DocumentTreeActivity) target;

				int defaultValue3 = DocumentTreeActivity.defaultValue3;

				activity.loadDocumentTree();
				return;
			}
			case 14:
			{
				EcuPinDefinitionActivity activity = (EcuPinDefinitionActivity) target;
				
				int defaultValue = EcuPinDefinitionActivity.defaultValue;

				activity.loadSeries();

				return;
			}
			case 15:
			{
				FollowBrandActivity activity = (FollowBrandActivity) target;

				int defaultValue = FollowBrandActivity.DEFAULT_VALUE;

				activity.loadFollowedBrands();

				return;
			}
			case 16:
			{
				GenericListActivity activity = (GenericListActivity) target;

				activity.loadData();
				return;
			}
			case 17:
			{
				IssueSearchActivity activity = (IssueSearchActivity) target;
				
				int defaultValue = IssueSearchActivity.DEFAULT_VALUE;

				activity.searchIssues();
				return;
			}
			case 18:
			{
				MaintenanceManualActivity activity = (MaintenanceManualActivity) target;

				int defaultValue = MaintenanceManualActivity.defaultValue;

				activity.loadBrands();

				return;
			}
			case 19:
			{
				MyVIPActivity activity = (MyVIPActivity) target;

				int defaultEntry = MyVIPActivity.DEFAULT_ENTRY;

				activity.loadVipDetail();
				return;
			}
			case 20:
			{
				PushProfileActivity activity = (PushProfileActivity) target;

				int defaultValue = PushProfileActivity.DEFAULT_VALUE;

				// Same order as case 2, for the push profile request.
				activity.contentLayout.setVisibility(8);
				activity.statusBuilder.switchStatus(1);

				ApiClient.getService().fetchUserPushProfile().enqueue(new PushProfileCallback(activity));

				return;
			}
			case 21:
			{
				RepairCaseDetailActivity activity = (RepairCaseDetailActivity) target;

				int defaultIndex = RepairCaseDetailActivity.DEFAULT_INDEX;

				activity.loadDetail();

				return;
			}
			case 22:
			{
				SpreadShareActivity activity = (SpreadShareActivity) target;

				// Dismisses the progress dialog before showing a toast saying that downloading the
				// poster image failed.
				activity.progressDialog2.dismiss();

				activity.showToast("下载海报图片失败");

				return;
			}
			case 23:
			{
				StepsView view = (StepsView) target;

				int u = StepsView.u;

				// Returns without change if p is already set or m is None, so repeated runs add
				// the child views at most once.
				if (view.p != null || view.m == StepsView.a.None)
				{
					return;
				}
				float f = view.b.circleRadius;

				// Side length is the circle diameter. Example: circleRadius 12.5 gives i = (int)
				// 25.0 = 25 pixels.
				int i = (int) (2.0f * f);

				view.q = new LinearLayout(view.getContext());

				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(i, i);

				// Shifts the square up and left by one radius from circleCenterY and from the
				// circleCenterXList entry at index g, which centres the square on that circle.
				// That entry must exist, or get throws.
				view.q.setY(view.b.circleCenterY - f);

				View layout = view.q;
				StepsConfig config = view.b;
				int i2 = view.g;

				layout.setX((Float) config.circleCenterXList.get(i2) - f);

				view.q.setLayoutParams(layoutParams);

				view.addView(view.q);

				// p has the same i by i size as its parent q, so it fills q.
				view.p = new View(view.getContext());

				FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(i, i);

				view.p.setLayoutParams(layoutParams2);

				view.q.addView(view.p);

				GradientDrawable gradientDrawable = new GradientDrawable();

				int i3 = view.n;

				// Integer.MIN_VALUE in n is replaced by -1, which as an ARGB colour is opaque
				// white.
				if (i3 == Integer.MIN_VALUE)
				{
					i3 = -1;
				}

				gradientDrawable.setColor(i3);
				// A corner radius equal to the circle radius makes the square look round. The int
				// cast truncates, so 12.5 becomes 12.
				gradientDrawable.setCornerRadius((int) f);

				view.p.setBackgroundDrawable(gradientDrawable);

				view.c();

				return;
			}
			case 24:
			{
				TopupGoodsActivity activity = (TopupGoodsActivity) target;

				int defaultValue = TopupGoodsActivity.defaultValue;

				activity.scrollView.setVisibility(8);

				activity.statusLayout.switchStatus(1);

				ApiClient.getService().fetchTopupGoodsList().enqueue(new TopupGoodsCallback(activity));

				return;
			}
			case 25:
			{
				TruckFaultCodeSearchActivity activity =  (TruckFaultCodeSearchActivity)target;

				// The search runs through the click handler with a null View argument.
				activity.onClickSearch(null);

				return;
			}
			case 26:
			{
				// The timeout is logged before stopSelf stops the service.
				LogUtil.log("UploadLogSDKService", "Auto kill timer timeout, clean up resources and kill process");
				
				UploadLogSDKService service = (UploadLogSDKService)target;

				service.stopSelf();
				
				return;
			}
			case 27:
			{
				UserOverviewActivity activity =  (UserOverviewActivity)target;
				
				// Unlike cases 2, 20 and 24, no view is hidden here. Only the status switches to 1
				// before the request for activity.userId is enqueued.
				activity.tooltip.switchStatus(1);

				ApiClient.getService().fetchUserInfo(activity.userId).enqueue(new UserInfoCallback(activity));

				return;
			}
			case 28:
			{
				VIPGoodsActivity activity = (VIPGoodsActivity)target;

				int defaultFlag = VIPGoodsActivity.DEFAULT_FLAG;

				activity.loadVipGoods();
				
				return;
			}
			// Code 29 and any unmatched code land here and are cast to VIPUpgradeActivity. The
			// branch follows the same hide, status 1 and enqueue order as case 2.
			default:
			{
				VIPUpgradeActivity activity = (VIPUpgradeActivity)target;

				int defaultFlag = VIPUpgradeActivity.DEFAULT_FLAG;

				activity.scrollView.setVisibility(8);

				activity.statusLayout.switchStatus(1);

				ApiClient.getService().fetchVIPGoodsList().enqueue(new VipGoodsCallback(activity));
			}
		}
	}
}
