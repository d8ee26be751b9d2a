/*
 * Supplies the cells of a payment-password keypad grid from a list of maps, reading each key's
 * label from the map entry named "name". The cell at POSITION_DELETE shows the delete layout
 * instead of a label. POSITION_BLANK still shows its label but shares the function-key background
 * with delete. Each cell's visibility and background are set again on every call, so a recycled
 * view never keeps another key's state.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvorix.pay.keyboard.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * 支付密码键盘的按键适配器：1~9、空白键、0 和最后的删除键
 */
public final class KeyboardAdapter extends BaseAdapter
{
    // 空白键和删除键的位置
    public static final int POSITION_BLANK = 9;
    public static final int POSITION_DELETE = 11;

    public final Context context;
    public final ArrayList<Map<String, String>> valueList;

    public KeyboardAdapter(Context context, ArrayList<Map<String, String>> valueList)
    {
        this.context = context;
        this.valueList = valueList;
    }

    @Override
    public int getCount()
    {
        return valueList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return valueList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Inflates only when the grid offers no view to recycle; the same layout serves every
        // position.
        if (convertView == null)
        {
            convertView = View.inflate(context, R.layout.kb_item_grid_virtual_keyboard, null);
        }
        TextView keyView = convertView.findViewById(R.id.tv_keyboard_key);
        View deleteLayout = convertView.findViewById(R.id.rl_keyboard_delete_layout);
        if (position == POSITION_DELETE)
        {
            keyView.setVisibility(View.INVISIBLE);
            deleteLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            keyView.setVisibility(View.VISIBLE);
            deleteLayout.setVisibility(View.INVISIBLE);
            keyView.setText(valueList.get(position).get("name"));
        }
        // Positions 9 and 11 get a flat color; every other key gets the pressed-state selector.
        convertView.setBackgroundResource(position == POSITION_BLANK || position == POSITION_DELETE
                ? R.color.kb_key_function : R.drawable.kb_selector_gird_item);
        return convertView;
    }
}
