/*
 * Keypad click handler for a six-box pay password. A digit key fills the next box, hides its text
 * and shows a dot in its place. The delete key clears the current box, shows it again and steps
 * back. inputPosition on the activity marks the last filled box.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ixvorix.repair.ui.wallet.activity.PayPasswdSetActivity;

public final class PayPasswdKeypadListener implements AdapterView.OnItemClickListener {

    public final PayPasswdSetActivity activity;

    public PayPasswdKeypadListener(PayPasswdSetActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PayPasswdSetActivity holder = activity;

        // 数字键，跳过第 9 个位置
        if (position < 11 && position != 9) {
            // inputPosition is -1 when nothing is filled and grows only while it is below 5, so
            // boxes 0 to 5 are filled at most. Example: at 2, a digit fills box 3.
            if (holder.inputPosition >= -1 && holder.inputPosition < 5) {
                holder.inputPosition = holder.inputPosition + 1;

                // The digit comes from the "name" entry of the keyboard item at the clicked
                // position.
                holder.passwordBoxes[holder.inputPosition].setText(holder.keyboardItems.get(position).get("name"));
                holder.passwordBoxes[holder.inputPosition].setVisibility(View.INVISIBLE);

                holder.passwordDots[holder.inputPosition].setVisibility(View.VISIBLE);
            }
        }
        // 删除
        else if (position == 11) {
            // This is true only when inputPosition is 0 or more, so delete does nothing when no
            // box is filled.
            if ((holder.inputPosition - 1) >= -1) {
                holder.passwordBoxes[holder.inputPosition].setText("");
                holder.passwordBoxes[holder.inputPosition].setVisibility(View.VISIBLE);
                holder.passwordDots[holder.inputPosition].setVisibility(View.INVISIBLE);

                holder.inputPosition = holder.inputPosition - 1;
            }
        }
    }
}
