/*
 * Handles taps on the payment keypad grid by filling or clearing password slots. The slots live in
 * the activity's parallel passwordViews and passwordIndicators arrays, and selectedIndex points at
 * the last filled slot, or -1 when none is filled.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ixvorix.repair.ui.wallet.activity.PayPasswdForgetNewActivity;

/**
 * 忘记支付密码（新密码）的支付键盘按键：数字键填入下一个密码格，删除键清空上一个。
 */
public final class NewItemClickListener implements AdapterView.OnItemClickListener {

    public final PayPasswdForgetNewActivity activity;

    public NewItemClickListener(PayPasswdForgetNewActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PayPasswdForgetNewActivity holder = activity;

        // 数字键，跳过第 9 个位置
        if (position < 11 && position != 9) {
            // selectedIndex runs from -1 to 5 and is advanced before writing, so from -1 the first
            // digit lands in slot 0, and at 5 further digits are ignored; the text comes from the
            // item's "name" entry.
            if (holder.selectedIndex >= -1 && holder.selectedIndex < 5) {
                holder.selectedIndex = holder.selectedIndex + 1;

                holder.passwordViews[holder.selectedIndex].setText(holder.keyboardItems.get(position).get("name"));
                // The digit view is hidden and the indicator at the same index is shown instead,
                // so entered digits are not displayed.
                holder.passwordViews[holder.selectedIndex].setVisibility(View.INVISIBLE);

                holder.passwordIndicators[holder.selectedIndex].setVisibility(View.VISIBLE);
            }
        }
        // 删除
        else if (position == 11) {
            // Same as selectedIndex >= 0: the current slot is cleared and shown again, its
            // indicator is hidden, then the index steps back, e.g. from 2 to 1.
            if ((holder.selectedIndex - 1) >= -1) {
                holder.passwordViews[holder.selectedIndex].setText("");
                holder.passwordViews[holder.selectedIndex].setVisibility(View.VISIBLE);
                holder.passwordIndicators[holder.selectedIndex].setVisibility(View.INVISIBLE);

                holder.selectedIndex = holder.selectedIndex - 1;
            }
        }
    }
}
