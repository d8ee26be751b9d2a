/*
 * Handles key presses for two kinds of target, checked by runtime type. For a fault-code keyboard
 * view, its input listener receives append, delete or search calls. For a payment-password
 * confirmation activity, its digit slots and dot views are edited directly. Any other target is
 * ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ixvorix.faultcode.keyboard.FaultCodeKeyboardView;
import com.ixvorix.repair.ui.wallet.activity.PayPasswdSetConfirmActivity;


/**
 * 键盘按键的点击事件。
 */
public final class KeyboardItemClickListener implements AdapterView.OnItemClickListener {

    public final Object target;

    public KeyboardItemClickListener(Object target) {
        super();

        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (target instanceof FaultCodeKeyboardView) {
            FaultCodeKeyboardView keyboardView = (FaultCodeKeyboardView) target;
            FaultCodeInputListener listener = keyboardView.inputListener;
            if (listener == null) {
                return;
            }
            String name = keyboardView.getValueList().get(position).get("name");
            // 最后一个是搜索键，名称为空的是删除键
            if (position == keyboardView.getValueList().size() - 1) {
                listener.onSearchDismiss();
            } else if (name.isEmpty()) {
                listener.onKeyDelete();
            } else {
                listener.onKeyAppend(name);
            }
        } else if (target instanceof PayPasswdSetConfirmActivity) {
            PayPasswdSetConfirmActivity activity = (PayPasswdSetConfirmActivity) target;
            // 数字键，跳过第 9 个位置
            if (position < 11 && position != 9) {
                // The index is raised before writing, so at most six slots fill: from 4 it becomes
                // 5 and writes slot 5, and at 5 further digits are dropped.
                if (activity.inputIndex < 5) {
                    activity.inputIndex++;
                    activity.passwordViews[activity.inputIndex].setText(activity.keyItems.get(position).get("name"));
                    activity.passwordViews[activity.inputIndex].setVisibility(View.INVISIBLE);
                    activity.dotViews[activity.inputIndex].setVisibility(View.VISIBLE);
                }
            }
            // 删除
            else if (position == 11 && activity.inputIndex >= 0) {
                // Clears the current slot before stepping back; when the index is below zero a
                // delete press does nothing.
                activity.passwordViews[activity.inputIndex].setText("");
                activity.passwordViews[activity.inputIndex].setVisibility(View.VISIBLE);
                activity.dotViews[activity.inputIndex].setVisibility(View.INVISIBLE);
                activity.inputIndex--;
            }
        }
    }
}
