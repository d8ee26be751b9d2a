package com.ralsavia.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralsavia.widget.R;

/**
 * 数值输入框
 */
public class InputNumber extends LinearLayout
{
    /**
     * value
     */
    public int value;

    /**
     * maxValue
     */
    public int maxValue;

    /**
     * minValue
     */
    public int minValue;

    /**
     * ValueChangeListener
     */
    public ValueChangeListener changeListener;

    /**
     * addButton
     */
    public final ImageView addButton;

    /**
     * subtractButton
     */
    public final ImageView subtractButton;

    /**
     * valueEditText
     */
    public final EditText valueEditText;

    /**
     * 构造函数
     *
     * @param context
     */
    public InputNumber(final Context context)
    {
        this(context, null);
    }

    /**
     * 构造函数
     *
     * @param context
     * @param attrs
     */
    public InputNumber(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        setWillNotDraw(false);
        minValue = 0;
        maxValue = 100;
        setOrientation(HORIZONTAL);
        setWeightSum(1.0f);

        LayoutInflater.from(context).inflate(R.layout.wl_input_number, this, true);
        this.addButton = findViewById(R.id.tv_input_number_add);
        this.subtractButton = findViewById(R.id.tv_input_number_subtract);
        this.valueEditText = findViewById(R.id.tv_input_number_value);

        this.setFocusable(true);
        this.setFocusableInTouchMode(true);

        valueEditText.addTextChangedListener(new ValueTextWatcher(this));
        addButton.setOnClickListener(new IncrementClickListener(this));
        subtractButton.setOnClickListener(new DecrementClickListener(this));

        // 刷新视图
        refreshValueText();
    }

    /**
     * Updates the button alpha and shows the current value in the edit text.
     */
    public final void refreshValueText()
    {
        updateButtonsAlpha();
        final String valueString = String.valueOf(value);
        valueEditText.setText(valueString);
        valueEditText.setSelection(valueEditText.getText().length());
    }

    /**
     * Dims a button when the value has reached its bound.
     */
    public final void updateButtonsAlpha()
    {
        final int value = this.value;
        final int maxValue = this.maxValue;
        final ImageView addButton = this.addButton;
        if (value == maxValue)
        {
            addButton.setAlpha(0.5f);
        }
        else
        {
            addButton.setAlpha(1.0f);
        }

        final int minValue = this.minValue;
        final ImageView subtractButton = this.subtractButton;
        if (value == minValue)
        {
            subtractButton.setAlpha(0.5f);
        }
        else
        {
            subtractButton.setAlpha(1.0f);
        }
    }

    /**
     * Get maxValue
     *
     * @return the maxValue
     */
    public int getMaxValue()
    {
        return maxValue;
    }

    /**
     * Get minValue
     *
     * @return the minValue
     */
    public int getMinValue()
    {
        return minValue;
    }

    /**
     * Set value
     *
     * @param value the value to set
     */
    public void setValue(int value)
    {
        this.value = value;
        refreshValueText();
    }

    /**
     * Get value
     *
     * @return the value
     */
    public int getValue()
    {
        return value;
    }

    /**
     * Set change event listener
     *
     * @param eventListener
     */
    public void setChangeEventListener(ValueChangeListener eventListener)
    {
        changeListener = eventListener;
    }

    /**
     * 设置数值是否可以修改
     *
     * @param enable
     */
    public void setClickEnable(boolean enable)
    {
        this.addButton.setEnabled(enable);
        this.subtractButton.setEnabled(enable);
    }

    /**
     * Set maxValue
     *
     * @param maxValue the maxValue to set
     */
    public void setMaxValue(int maxValue)
    {
        final int min = this.minValue;

        if (maxValue < min)
        {
            this.maxValue = min;
        }
        else
        {
            this.maxValue = maxValue;
        }
        if (this.value > this.maxValue)
        {
            this.value = this.maxValue;
        }
        refreshValueText();
    }

    /**
     * Set minValue
     *
     * @param minValue the minValue to set
     */
    public void setMinValue(int minValue)
    {
        this.minValue = minValue;
    }

    /**
     * 设置数值框是否可编辑
     *
     * @param enable
     */
    public void setNumEnable(boolean enable)
    {
        this.valueEditText.setEnabled(enable);
    }

    public interface ValueChangeListener
    {
        /**
         * 数字改变
         * 
         * @param value
         */
        void onValueChanged(int value);

        /**
         * 数字减操作
         * 
         * @param value
         */
        void onDecrease(int value);
        
        /**
         * 数字加操作
         * 
         * @param value
         */
        void onIncrease(int value);
    }
}
