/*
 * Handles a tap on a category in the course recommendation fragment by reading the CategoryItem at
 * that adapter position and opening a page for it. Two fixed ids open dedicated pages, and every
 * other id opens the course list with the category and a query filtered to it.
 */
package unnamed;

import android.os.Bundle;

import com.ixvorix.repair.ui.vod.course.CategoryCourseListActivity;
import com.ixvorix.repair.ui.vod.course.CourseListActivity;
import com.ixvorix.repair.ui.vod.fragment.CourseRecommendFragment;
import com.ixvorix.repair.ui.vod.mylearn.MyLearnOverviewActivity;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;

/**
 * 课程首页的分类：“分类课程”打开分类课程页，“我的课程”打开学习概况，其余打开该分类的课程列表
 */
public final class ItemClickHandler implements OnItemClickListener {
    public final int kind;
    public final CourseRecommendFragment fragment;
    public final BaseRecyclerViewAdapter adapter;

    public ItemClickHandler(int kind, CourseRecommendFragment fragment, BaseRecyclerViewAdapter adapter) {
        this.kind = kind;
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(int position) {
        // The adapter must hold CategoryItem entries, or this cast throws.
        CategoryItem category = (CategoryItem) adapter.getItem(position);
        if (category.id == 408) {
            RepairHelper.startActivityWithExtras(fragment.activity, CategoryCourseListActivity.class, new Bundle(), false);
        } else if (category.id == -3) {
            RepairHelper.startActivityWithExtras(fragment.activity, MyLearnOverviewActivity.class, new Bundle(), false);
        } else {
            CourseQuery query = CourseRecommendFragment.createQuery(0, 0);
            query.setCategoryId(category.id);
            Bundle bundle = new Bundle();
            bundle.putSerializable("category", category);
            // CourseListActivity gets both values under the keys "category" and "findMoreRequest"
            // and must read them by the same names.
            bundle.putSerializable("findMoreRequest", query);
            RepairHelper.startActivityWithExtras(fragment.activity, CourseListActivity.class, bundle, false);
        }
    }
}
