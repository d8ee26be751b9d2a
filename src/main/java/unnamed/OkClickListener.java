/*
 * On click, dismisses the popup of the VinEditText that is tied to the keyboard's input listener.
 */
package unnamed;

import android.view.View;

import com.ralsavia.widget.keyboard.VinEditText;
import com.ralsavia.widget.keyboard.VinKeyboardView;

/**
 * VIN 键盘确定键：收起键盘
 */
final public class OkClickListener implements View.OnClickListener
{
    public final VinKeyboardView keyboardView;

    public OkClickListener(VinKeyboardView keyboardView)
    {
        this.keyboardView = keyboardView;
    }

    @Override
    public final void onClick(View target)
    {
        KeyboardInputListener listener = keyboardView.keyboardInputListener;
        // With no listener attached, the click does nothing.
        if (listener != null)
        {
            // Assumes the listener is a VinEditText.InputListener; any other type throws
            // ClassCastException.
            VinEditText input = ((VinEditText.InputListener) listener).editText;
            input.popupWindow.dismiss();
        }
    }
}
