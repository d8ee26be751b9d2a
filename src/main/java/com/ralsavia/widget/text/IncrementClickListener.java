/*
 * Handles clicks on the plus button of an InputNumber. It raises the shared value by one,
 * refreshes the text and button alpha, and reports the new value through onIncrease.
 */
package com.ralsavia.widget.text;

import android.view.View;

/**
 * Increment Click Listener
 */
public final class IncrementClickListener implements View.OnClickListener
{
    public final InputNumber inputNumber;
    
    public IncrementClickListener(InputNumber inputNumber)
    {
        this.inputNumber = inputNumber;
    }
    
    @Override
    public final void onClick(final View v)
    {
        final int newValue = inputNumber.value + 1;
        final int maxValue = inputNumber.maxValue;
        // With maxValue 100 and value 100, newValue is 101, which fails this check, so the click
        // does nothing.
        if (newValue <= maxValue)
        {
            inputNumber.value = newValue;
            inputNumber.refreshValueText();

            final InputNumber.ValueChangeListener changeListener = inputNumber.changeListener;
            if (changeListener != null)
            {
                changeListener.onIncrease(inputNumber.value);
            }
        }
    }
}
