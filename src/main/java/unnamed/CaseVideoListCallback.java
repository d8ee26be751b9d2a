/*
 * Handles the result of a case-video list request for its activity. A successful, okay response
 * updates the list through ListStateUtils. On the first load of a query it also shows the filter
 * tabs and, for a real category, fills the followed-brand row and the brand filter popup.
 * Okay-false bodies, login redirects and other failures each take their own branch, and network
 * failures end the load in an error state.
 */
package unnamed;

import android.util.Log;
import android.widget.LinearLayout;

import com.ralsavia.widget.filtertab.popupwindow.BasePopupWindow;
import com.ixvorix.repair.ui.vod.casevideo.CaseVideoListActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CaseVideoListCallback implements Callback<ApiResponse<CaseVideoList>> {
   public final CaseVideoListActivity activity;

   public CaseVideoListCallback(CaseVideoListActivity var1) {
      this.activity = var1;
   }

   @Override
   public final void onFailure(Call<ApiResponse<CaseVideoList>> call, Throwable th) {
      Log.e("Repair", "Load data failed.", th);
      CaseVideoListActivity activity = this.activity;
      ListStateUtils.finishLoadWithError(activity.refreshLayout, activity.loadType, activity.loadingHelper);
   }

   @Override
   public final void onResponse(Call<ApiResponse<CaseVideoList>> call, Response<ApiResponse<CaseVideoList>> response) {
      CaseVideoListActivity activity;
      if (response.isSuccessful() && response.body().isOkey()) {
         CaseVideoList data = response.body().getData();
         activity = this.activity;
         // The one-time setup runs only on the first load. Clearing the flag here keeps later
         // pages from rebuilding the brand UI.
         if (activity.findMoreRequest.isFirstFind()) {
            activity.findMoreRequest.setFirstFind(false);
            activity.filterTabView.setVisibility(0);
            // A category id of -1 skips the brand row and the brand filter entirely.
            if (-1 != activity.category.id) {
               activity.brandRecyclerView.setVisibility(0);
               List items = RepairHelper.nullToEmptyList(data == null ? null : data.getFollowedBrands());
               // An empty VehicleBrand is appended after the followed brands, so the adapter
               // always gets at least one item, even when data is null.
               items.add(new VehicleBrand());
               activity.followedBrandAdapter.b(items);
               List parameters = RepairHelper.nullToEmptyList(data == null ? null : data.getFilterBrands());
               // Only the second popup of the filter tab view is checked; if it is not a
               // BrandFilterPopup, no brand filter is filled.
               BasePopupWindow popupWindow = (BasePopupWindow) activity.filterTabView.getPopupWs().get(1);
               if (popupWindow instanceof BrandFilterPopup) {
                  if (parameters.isEmpty()) {
                     BrandFilterPopup filterPopup = (BrandFilterPopup) popupWindow;
                     filterPopup.stateLayout.switchStatus(4);
                     filterPopup.stateLayout.container.setLayoutParams(new LinearLayout.LayoutParams(-1, DimenUtils.dpToPx(filterPopup.context, 273)));
                  } else {
                     // Capacity is one more than the brand count to hold the leading fixed entry
                     // with id 0 and an empty logo; for example, 3 brands give a list of 4.
                     ArrayList<VideoFilter> items1 = new ArrayList<>(parameters.size() + 1);
                     items1.add(new VideoFilter("全部", 0, "", "全部"));
                     for (VehicleBrand parameter : (List<VehicleBrand>) parameters) {
                        items1.add(new VideoFilter(parameter.getName(), parameter.getId(), parameter.getLogoUrl(), parameter.getInitial()));
                     }
                     ((BrandFilterPopup) popupWindow).setBrands(items1);
                  }
               }
            }
         }

         // Runs on every okay response, including the first, after the setup above; a null data
         // object passes null videos on.
         List caseVideos = data == null ? null : data.getCaseVideos();
         activity = this.activity;
         ListStateUtils.applyLoadResult(activity.refreshLayout, activity.loadType, activity.loadingHelper, activity.caseVideoAdapter, caseVideos, "暂无相关数据");
      } else if (response.isSuccessful() && !response.body().isOkey()) {
         activity = this.activity;
         ListStateUtils.handleLoadError(activity.refreshLayout, activity.loadType, activity.loadingHelper, response.body().getError());
      } else if (RepairHelper.isLoginRedirect(response)) {
         RepairHelper.handleHttpRedirect(response, this.activity, true);
      } else {
         activity = this.activity;
         ListStateUtils.finishLoadWithError(activity.refreshLayout, activity.loadType, activity.loadingHelper);
      }
   }
}
