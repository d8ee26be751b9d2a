/*
 * Lists the courses the user bought. GenericListFragment handles loading and paging, while
 * createCall sends a CourseFilter whose offsetId is the extend id of an already loaded course.
 * createCall and getDataName are left non-final so that the collected and internal-purchase lists
 * can subclass this one and change only those two. Tapping a row opens CourseDetailActivity for
 * that course.
 */
package com.ixvorix.repair.ui.vod.mylearn;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ixvorix.repair.base.GenericListFragment;
import com.ixvorix.repair.ui.vod.adapter.CourseAdapter;
import com.ixvorix.repair.ui.vod.course.CourseDetailActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.CourseItem;
import unnamed.CoursePage;
import unnamed.CollectionUtils;
import unnamed.LoadMode;
import unnamed.RepairHelper;
import unnamed.CourseFilter;

/**
 * 我购买的课程
 */
public class MyBuyCourseListFragment extends GenericListFragment<CourseItem, CoursePage> {
    @Override
    public final BaseRecyclerViewAdapter<CourseItem> createAdapter() {
        return new CourseAdapter(getContext(), new ArrayList<>(0));
    }

    @Override
    public final void onItemClick(int position) {
        CourseItem courseItem = adapter.getItem(position);
        // The tapped CourseItem itself is passed to the detail activity.
        CourseDetailActivity.start(activity, courseItem);
    }

    @Override
    public final boolean isNestedScrollEnabled() {
        // Reports to the base list that nested scrolling is enabled.
        return true;
    }

    @Override
    public Call<ApiResponse<CoursePage>> createCall() {
        int offset = 0;
        // A pull-up pages by cursor: it sends the extend id of the item that getFromEnd(1, ...)
        // returns from the end of the loaded courses. A first load, a refresh or an empty list
        // send 0.
        if (LoadMode.PullUpToLoad.equals(loadType) && !RepairHelper.isEmptyCollection(adapter.items)) {
            offset = ((CourseItem) CollectionUtils.getFromEnd(1, adapter.items)).getExtendId();
        }

        CourseFilter query = new CourseFilter();
        query.setOffsetId(offset);

        return ApiClient.getService().fetchMoreBuies(query);
    }

    @Override
    public final RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public String getDataName() {
        return "暂无购买的课程";
    }

    @Override
    public final List<CourseItem> parseList(CoursePage data) {
        return data.getCourses();
    }
}
