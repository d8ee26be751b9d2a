/*
 * Tag adapter that turns each search keyword string into a TextView inflated from the keyword item
 * layout.
 */
package unnamed;

import android.widget.TextView;

import com.ixvorix.repair.R;

import com.ixvorix.repair.ui.vod.casevideo.CaseVideoSearchActivity;

import java.util.ArrayList;

public final class CaseVideoSearchAdapter extends TagListAdapter<String> {
    public final CaseVideoSearchActivity activity;

    public CaseVideoSearchAdapter(CaseVideoSearchActivity activity, ArrayList<String> stringArrayList) {
        super(stringArrayList);
        this.activity = activity;
    }

    @Override
    public final TextView getView(String str) {
        final int DEFAULT_INDEX = CaseVideoSearchActivity.DEFAULT_INDEX;

        // Passing the flow layout as parent with attachToRoot false lets the item's layout params
        // resolve against it, while adding the view is left to the caller.
        TextView tv = (TextView) activity.getLayoutInflater().inflate(R.layout.item_case_video_search_keyword,
                activity.tagFlowLayout, false);
        tv.setText(str);
        return tv;
    }
}
