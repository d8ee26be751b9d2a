/*
 * Feeds a fault-code keyboard grid, choosing one of four layouts per cell from the key's position
 * and its "name" entry. getItemViewType decides the type, and getView inflates the matching layout
 * and fills in the label. getViewTypeCount tells the grid there are four kinds, so a recycled view
 * always has the right layout. Both context and dataList are public fields with no constructor, so
 * they must be set before the grid asks for views.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvorix.faultcode.keyboard.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * 故障码键盘的按键适配器：字母键、数字键、删除键（名称为空）和最后的搜索键。
 */
public final class KeyboardGridAdapter extends BaseAdapter {

    public static final int TYPE_LETTER = 0;
    public static final int TYPE_NUM = 1;
    public static final int TYPE_DELETE = 2;
    public static final int TYPE_SEARCH = 3;

    public Context context;
    public ArrayList dataList;

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // The last cell is always the search key, and the name checks below are skipped for it.
        if (position == getCount() - 1) {
            return TYPE_SEARCH;
        }
        // Every entry needs a "name" value, because null would throw at isEmpty. An empty name
        // marks delete, a leading digit such as "7" marks a number key, and anything else, such as
        // "P", marks a letter.
        String name = keyName(position);
        if (name.isEmpty()) {
            return TYPE_DELETE;
        }
        return Character.isDigit(name.charAt(0)) ? TYPE_NUM : TYPE_LETTER;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (convertView == null) {
            int layout;
            if (type == TYPE_SEARCH) {
                layout = R.layout.fckb_item_grid_search_virtual_keyboard;
            } else if (type == TYPE_DELETE) {
                layout = R.layout.fckb_item_grid_delete_virtual_keyboard;
            } else if (type == TYPE_NUM) {
                layout = R.layout.fckb_item_grid_num_virtual_keyboard;
            } else {
                layout = R.layout.fckb_item_grid_letter_virtual_keyboard;
            }
            convertView = View.inflate(context, layout, null);
        }
        if (type != TYPE_DELETE) {
            TextView keyView = convertView.findViewById(R.id.tv_fckb_keyboard_key);
            keyView.setText(keyName(position));
        }
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public String keyName(int position) {
        return ((Map<String, String>) dataList.get(position)).get("name");
    }
}
