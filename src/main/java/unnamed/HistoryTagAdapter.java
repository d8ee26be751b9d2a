/*
 * Tag adapter for search history that builds a new padded TextView for each keyword, in list
 * order.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvorix.repair.R;
import com.ralsavia.widget.tag.TagAdapter;
import com.ralsavia.widget.tag.TagFlowLayout;

import java.util.List;

/**
 * 搜索历史标签
 */
public final class HistoryTagAdapter extends TagAdapter
{
    public final Context context;

    // 历史关键字
    public List<String> tags;

    public final int type;

    public HistoryTagAdapter(Context context, List<String> tags, int type)
    {
        this.context = context;
        this.tags = tags;
        this.type = type;
    }

    @Override
    public int getCount()
    {
        // tags is public and not final, so it can be swapped; this method and getView read it on
        // every call and fail if it is null.
        return tags.size();
    }

    @Override
    public View getView(TagFlowLayout parent, int position)
    {
        TextView tagView = new TextView(context);
        int padding = DimenUtils.dp2px(context, 8);
        // Vertical padding is half the horizontal 8dp value, converted to pixels by DimenUtils.
        tagView.setPadding(padding, padding / 2, padding, padding / 2);
        tagView.setBackgroundResource(R.drawable.mall_sku_value_bg);
        tagView.setText(tags.get(position));
        return tagView;
    }
}
