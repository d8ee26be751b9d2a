/*
 * Click handler for character keys on the VIN keyboard; it inserts the key's label at the caret of
 * the linked VinEditText.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import com.ralsavia.widget.keyboard.VinEditText;
import com.ralsavia.widget.keyboard.VinKeyboardView;

/**
 * VIN 键盘字符键：把键上的字符插入到文本框光标处
 */
final public class KeyClickListener implements View.OnClickListener
{
    public final VinKeyboardView keyboardView;

    public KeyClickListener(VinKeyboardView keyboardView)
    {
        this.keyboardView = keyboardView;
    }

    @Override
    public final void onClick(View target)
    {
        // With no listener attached the tap is ignored; when present, the listener must be a
        // VinEditText.InputListener.
        KeyboardInputListener listener = keyboardView.keyboardInputListener;
        if (listener != null)
        {
            VinEditText input = ((VinEditText.InputListener) listener).editText;
            Editable text = input.getText();
            // getSelectionEnd is -1 when there is no cursor, so the text then goes in at position
            // 0.
            int selectionPos = Math.max(input.getSelectionEnd(), 0);
            text.insert(selectionPos, ((TextView) target).getText());
        }
    }
}
