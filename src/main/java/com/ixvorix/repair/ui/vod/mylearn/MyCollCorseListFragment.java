/*
 * Collected courses. This class reuses the purchased course list and replaces only the request,
 * which goes to fetchMoreCollections, and the empty-data text.
 */
package com.ixvorix.repair.ui.vod.mylearn;

import retrofit2.Call;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.CollectionCourseRequest;
import unnamed.CollectionUtils;
import unnamed.CourseItem;
import unnamed.CoursePage;
import unnamed.LoadMode;
import unnamed.RepairHelper;

/**
 * 我收藏的课程
 */
public class MyCollCorseListFragment extends MyBuyCourseListFragment {
    @Override
    public final Call<ApiResponse<CoursePage>> createCall() {
        int offset = 0;
        // A pull-up sends the extend id of the item that getFromEnd(1, ...) returns from the
        // loaded courses as the cursor. A first load, a refresh or an empty list send 0.
        if (LoadMode.PullUpToLoad.equals(loadType) && !RepairHelper.isEmptyCollection(adapter.items)) {
            offset = ((CourseItem) CollectionUtils.getFromEnd(1, adapter.items)).getExtendId();
        }

        CollectionCourseRequest request = new CollectionCourseRequest();
        request.setOffsetId(offset);

        return ApiClient.getService().fetchMoreCollections(request);
    }

    @Override
    public final String getDataName() {
        return "暂无收藏的课程";
    }
}
