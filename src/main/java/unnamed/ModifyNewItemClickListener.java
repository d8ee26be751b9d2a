/*
 * Handles taps on the pay keyboard grid of the new-password screen, entering and deleting digits
 * in the activity's password boxes. The activity's inputPosition acts as the cursor on the last
 * filled box, with -1 meaning nothing entered yet.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ixvorix.repair.ui.wallet.activity.PayPasswdModifyNewActivity;

/**
 * 修改支付密码（新密码）的支付键盘按键：数字键填入下一个密码格，删除键清空上一个。
 */
public final class ModifyNewItemClickListener implements AdapterView.OnItemClickListener {

    public final PayPasswdModifyNewActivity activity;

    public ModifyNewItemClickListener(PayPasswdModifyNewActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PayPasswdModifyNewActivity holder = activity;

        // 数字键，跳过第 9 个位置
        if (position < 11 && position != 9) {
            // The cursor moves forward only from -1 up to 4, which caps input at six boxes
            // (indices 0 to 5).
            if (holder.inputPosition >= -1 && holder.inputPosition < 5) {
                holder.inputPosition = holder.inputPosition + 1;

                // The digit text from the key's "name" entry goes into the box, which is then
                // hidden behind its visible dot.
                holder.passwordBoxes[holder.inputPosition].setText(holder.keyboardItems.get(position).get("name"));
                holder.passwordBoxes[holder.inputPosition].setVisibility(View.INVISIBLE);

                holder.passwordDots[holder.inputPosition].setVisibility(View.VISIBLE);
            }
        }
        // 删除
        else if (position == 11) {
            // Delete needs the cursor at 0 or more: it empties that box, shows it again, hides its
            // dot and moves back one.
            if ((holder.inputPosition - 1) >= -1) {
                holder.passwordBoxes[holder.inputPosition].setText("");
                holder.passwordBoxes[holder.inputPosition].setVisibility(View.VISIBLE);
                holder.passwordDots[holder.inputPosition].setVisibility(View.INVISIBLE);

                holder.inputPosition = holder.inputPosition - 1;
            }
        }
    }
}
