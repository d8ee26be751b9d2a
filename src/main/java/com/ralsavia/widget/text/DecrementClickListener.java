/*
 * Handles clicks on the minus button of an InputNumber. It lowers the shared value by one, then
 * redraws the text and button alpha, then reports the new value through onDecrease.
 */
package com.ralsavia.widget.text;

import android.view.View;

/**
 * Decrement Click Listener
 */
public final class DecrementClickListener implements View.OnClickListener
{
    public final InputNumber inputNumber;

    public DecrementClickListener(InputNumber inputNumber)
    {
        this.inputNumber = inputNumber;
    }

    @Override
    public final void onClick(final View view)
    {
        final int newValue = inputNumber.value - 1;
        final int minValue = inputNumber.minValue;
        // With minValue 0 and value 0, newValue is -1, which fails this check, so nothing changes
        // and no listener call is made.
        if (newValue >= minValue)
        {
            inputNumber.value = newValue;
            inputNumber.refreshValueText();

            final InputNumber.ValueChangeListener changeListener = inputNumber.changeListener;
            if (changeListener != null)
            {
                changeListener.onDecrease(inputNumber.value);
            }
        }
    }
}
