/*
 * Supplies one centered TextView per keyword to a TagFlowLayout; tags is public and is replaced by
 * other code, such as the clear-history listener.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ralsavia.widget.tag.TagAdapter;
import com.ralsavia.widget.tag.TagFlowLayout;

import java.util.List;

/**
 * 搜索历史标签：每个关键词一个标签
 */
public final class SearchHistoryTagAdapter extends TagAdapter {
    public final Context context;
    public List<String> tags;

    public SearchHistoryTagAdapter(Context context, List<String> tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public View getView(TagFlowLayout parent, int position) {
        // A new view is built for every position, and none is reused.
        TextView textView = new TextView(context);
        // Horizontal padding is 8dp and vertical padding is half that. If 8dp is 24 px, the view
        // gets 24 px left and right and 12 px top and bottom.
        int padding = DeviceUtils.dpToPx(context, 8.0F);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setGravity(Gravity.CENTER);
        textView.setText(tags.get(position));
        return textView;
    }
}
