/*
 * Copies text typed into the InputNumber's EditText back into its shared value. Values above
 * maxValue or below minValue are replaced by the bound, and in-range values are reported through
 * onValueChanged.
 */
package com.ralsavia.widget.text;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

/**
 * 输入值监听器
 */
public final class ValueTextWatcher implements TextWatcher
{
    public final InputNumber inputNumber;

    public ValueTextWatcher(InputNumber inputNumber)
    {
        this.inputNumber = inputNumber;
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count,
            final int after)
    {
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before,
            final int count)
    {
    }

    @Override
    public final void afterTextChanged(final Editable editable)
    {
        // Text changes that happen while the field lacks focus are ignored.
        if (inputNumber.valueEditText.isFocused())
        {
            if (TextUtils.isEmpty(editable.toString()))
            {
                // Empty text sets the value to 0 without checking minValue and without notifying
                // the listener.
                inputNumber.value = 0;
                inputNumber.updateButtonsAlpha();
            }
            else
            {
                try
                {
                    int newValue = 0;
                    if (!TextUtils.isEmpty(editable.toString()))
                    {
                        // Integer.valueOf throws NumberFormatException for text such as a lone "-"
                        // or digits beyond int range.
                        newValue = Integer.valueOf(editable.toString());
                    }

                    final int maxValue = inputNumber.maxValue;
                    // Example: with maxValue 100, typing 150 rewrites the text to "100". That
                    // setText fires this watcher again, and the nested pass stores 100 and
                    // notifies the listener.
                    if (newValue > maxValue)
                    {
                        inputNumber.valueEditText.setText(String.valueOf(maxValue));
                        inputNumber.valueEditText
                                .setSelection(inputNumber.valueEditText.getText().length());
                        // The nested pass has already updated the value, so this pass stops here.
                        return;
                    }

                    final int minValue = inputNumber.minValue;
                    if (newValue < minValue)
                    {
                        inputNumber.valueEditText.setText(String.valueOf(minValue));
                        inputNumber.valueEditText
                                .setSelection(inputNumber.valueEditText.getText().length());
                        return;
                    }

                    inputNumber.value = newValue;
                    inputNumber.updateButtonsAlpha();

                    if (inputNumber.changeListener != null)
                    {
                        inputNumber.changeListener.onValueChanged(inputNumber.value);
                    }
                }
                catch (NumberFormatException e)
                {
                    // When parsing fails, the value stays as it was and the typed text is left as
                    // it is.
                    Log.e("Androidx Widget", "Number format failed.", e);
                }
            }
        }
    }
}
