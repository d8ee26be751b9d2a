/*
 * Applies the outcome of a list request to a refresh layout, a status wrapper and an adapter,
 * according to the LoadMode that started the request. applyLoadResult handles returned data,
 * handleLoadError reports a failure with a message, and finishLoadWithError ends the loading
 * indicators without one.
 */
package unnamed;

import android.util.Log;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public final class ListStateUtils {

    public static <T> void applyLoadResult(SmartRefreshLayout refreshLayout, LoadMode loadMode, StatusLayoutManager.LoadService statusHelper,
                                           BaseRecyclerViewAdapter<T> adapter, List<T> results, String toastMessage) {
        // Null results are treated as an empty list in every mode.
        List<T> arrReturn = RepairHelper.nullToEmptyList(results);

        if (LoadMode.FirstToLoad.equals(loadMode)) {
            adapter.b(arrReturn);

            // An empty first load shows state 5, with the message set as the wrapper's tag.
            if (RepairHelper.isEmptyCollection(arrReturn)) {
                statusHelper.tag = toastMessage;
                statusHelper.switchStatus(5);
            } else {
                statusHelper.switchStatus(2);
            }
        } else if (LoadMode.PullDownToRefresh.equals(loadMode)) {
            adapter.b(arrReturn);

            refreshLayout.finishRefresh();
        } else if (LoadMode.PullUpToLoad.equals(loadMode)) {
            // An empty page marks no more data; otherwise the page is appended to adapter.e and
            // that list is passed back to adapter.b. finishLoadMore runs in both cases.
            if (RepairHelper.isEmptyCollection(arrReturn)) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                List<T> arrData = adapter.e;
                arrData.addAll(arrReturn);

                adapter.b(arrData);
            }

            refreshLayout.finishLoadMore();
        } else if (LoadMode.SilentRefreshLoad.equals(loadMode)) {
            // A silent refresh shows state 2 even when the results are empty.
            adapter.b(arrReturn);

            statusHelper.switchStatus(2);
        }
    }

    public static void handleLoadError(SmartRefreshLayout refreshLayout, LoadMode loadMode,
                                       StatusLayoutManager.LoadService statusHelper, String toastMessage) {
        // Only a first load shows the failed state; other modes keep the current content and show
        // the message as a toast.
        if (LoadMode.FirstToLoad.equals(loadMode)) {
            statusHelper.tag = toastMessage;
            statusHelper.switchStatus(3);
        } else {
            ToastUtils.show(refreshLayout, toastMessage);
        }
    }

    public static void finishLoadWithError(SmartRefreshLayout refreshLayout, LoadMode loadMode,
                                           StatusLayoutManager.LoadService statusHelper) {
        try {
            // SilentRefreshLoad matches no branch here, so nothing changes for it; errors while
            // updating are logged.
            if (LoadMode.FirstToLoad.equals(loadMode)) {
                statusHelper.switchStatus(3);
            } else if (LoadMode.PullDownToRefresh.equals(loadMode)) {
                refreshLayout.finishRefresh(false);
            } else if (LoadMode.PullUpToLoad.equals(loadMode)) {
                refreshLayout.finishLoadMore(false);
            }
        } catch (Throwable t) {
            Log.e("Repair", "Load unknown error failed.", t);
        }
    }

}
