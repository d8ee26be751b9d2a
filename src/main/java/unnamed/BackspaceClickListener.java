/*
 * Deletes the character just before the cursor of the edit text bound to the keyboard's input
 * listener when the backspace key is clicked.
 */
package unnamed;

import android.view.View;

import com.ralsavia.widget.keyboard.VinEditText;
import com.ralsavia.widget.keyboard.VinKeyboardView;

final public class BackspaceClickListener implements View.OnClickListener
{
    public final VinKeyboardView keyboardView;

    public BackspaceClickListener(VinKeyboardView keyboardView)
    {
        this.keyboardView = keyboardView;
    }

    @Override
    public final void onClick(View target)
    {
        VinKeyboardView view = keyboardView;
        KeyboardInputListener detection = view.keyboardInputListener;
        // Without a bound listener, or with empty text, the click does nothing.
        if (detection != null)
        {
            VinEditText input = ((VinEditText.InputListener) detection).editText;
            String orginText = input.getText().toString();
            if (orginText != null && orginText.length() != 0)
            {
                int selectionPos = input.getSelectionEnd();
                // At position 0 there is nothing before the cursor to remove. Example: text "ABC"
                // with the cursor at 2 becomes "AC" with the cursor at 1.
                if (selectionPos != 0)
                {
                    String formatText = orginText.substring(0, selectionPos - 1)+orginText.substring(selectionPos);
                    input.setText(formatText);
                    // setText replaces the whole text, so the cursor is put back one step left of
                    // where it was.
                    input.setSelection(selectionPos - 1);
                }
            }
        }
    }
}
