/*
 * Internally purchased courses. This class reuses the purchased course list and replaces only the
 * request, which goes to fetchMoreInternals, and the empty-data text.
 */
package com.ixvorix.repair.ui.vod.mylearn;

import retrofit2.Call;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.CollectionUtils;
import unnamed.CourseItem;
import unnamed.CoursePage;
import unnamed.InternalCourseRequest;
import unnamed.LoadMode;
import unnamed.RepairHelper;

/**
 * 我内购的课程
 */
public class MyInternalCourseListFragment extends MyBuyCourseListFragment {
    @Override
    public final Call<ApiResponse<CoursePage>> createCall() {
        int offset = 0;
        // Cursor paging as in the parent list: a pull-up uses the extend id of the item that
        // getFromEnd(1, ...) returns, and every other case sends 0.
        if (LoadMode.PullUpToLoad.equals(loadType) && !RepairHelper.isEmptyCollection(adapter.items)) {
            offset = ((CourseItem) CollectionUtils.getFromEnd(1, this.adapter.items)).getExtendId();
        }

        InternalCourseRequest request = new InternalCourseRequest();
        request.setOffsetId(offset);

        return ApiClient.getService().fetchMoreInternals(request);
    }

    @Override
    public final String getDataName() {
        return "暂无内购课程";
    }
}
