/*
 * Holds the recommendation fragment for the group adapter's more-click callback. The field is
 * typed as BaseFragment, but the constructor only accepts CaseVideoRecommendFragment.
 */
package unnamed;

import com.ixvorix.repair.ui.vod.adapter.CaseVideoGroupAdapter;
import com.ixvorix.repair.ui.vod.fragment.CaseVideoRecommendFragment;
import com.ralsavia.widget.fragment.BaseFragment;

/**
 * 案例视频分组“更多”：持有所在页面，供分组适配器打开案例视频列表
 */
public final class CaseVideoMoreClickListener implements CaseVideoGroupAdapter.MoreClickListener {
    public final BaseFragment fragment;

    public CaseVideoMoreClickListener(CaseVideoRecommendFragment fragment) {
        this.fragment = fragment;
    }
}
