/*
 * Opens the case video detail screen when a child in the recommendation fragment's grouped list is
 * tapped. The group argument is cast to VideoGroup and the child position indexes its items.
 * Groups handed to this listener's adapter must therefore be VideoGroup instances.
 */
package unnamed;

import com.ixvorix.repair.ui.vod.casevideo.CaseVideoDetailActivity;
import com.ixvorix.repair.ui.vod.fragment.CaseVideoRecommendFragment;
import com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter;
import com.ralsavia.widget.groupedadapter.HelperRecyclerViewHolder;

/**
 * 案例首页分组里点一个案例视频：打开案例视频详情
 */
public final class CaseVideoChildClickListener implements GroupedRecyclerViewAdapter.OnChildClickListener {
    public final CaseVideoRecommendFragment fragment;

    public CaseVideoChildClickListener(CaseVideoRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChildClick(GroupedRecyclerViewAdapter adapter, HelperRecyclerViewHolder holder, int groupPosition, int childPosition, Object group) {
        CaseVideoItem video = ((VideoGroup) group).items.get(childPosition);
        CaseVideoDetailActivity.launch(fragment.activity, video);
    }
}
