/*
 * Adapts a list to a TagFlowLayout, one tag per element, and lets the subclass build the view for
 * each element.
 */
package unnamed;

import android.view.View;

import com.ralsavia.widget.tag.TagAdapter;
import com.ralsavia.widget.tag.TagFlowLayout;

import java.util.List;

/**
 * 列表数据的标签适配器：每项数据一个标签，子类由数据建标签视图
 *
 * @param <T> 数据类型
 */
public abstract class TagListAdapter<T> extends TagAdapter {
    public List<T> tags;

    public TagListAdapter(List<T> tags) {
        this.tags = tags;
    }

    @Override
    public int getCount() {
        // A null list reports zero tags instead of throwing.
        return tags == null ? 0 : tags.size();
    }

    @Override
    public View getView(TagFlowLayout parent, int position) {
        // Passes the element at this position to the typed getView overload.
        return getView(tags.get(position));
    }

    /**
     * 由一项数据建标签视图
     */
    public abstract View getView(T item);
}
