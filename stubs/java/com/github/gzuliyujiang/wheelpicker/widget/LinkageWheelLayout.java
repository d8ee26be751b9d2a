/*
 * Stand-in for the wheel picker library's three-level linked wheel (not served by a registry): three
 * NumberPicker columns fed by a LinkageProvider; choosing in one column refills the columns after it.
 * A default value given before the data arrives is applied when it does.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, whose columns are its own WheelView widgets with a selection listener, each
 * column here is a platform NumberPicker, and no selection listener is offered.
 */
public class LinkageWheelLayout extends LinearLayout {

    public final NumberPicker[] wheels = new NumberPicker[3];
    public final ProgressBar loadingView;
    public LinkageProvider provider;
    public Object[] defaultValues;

    public LinkageWheelLayout(Context context) {
        this(context, null);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        loadingView = new ProgressBar(context);
        addView(loadingView);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> refill(level + 1));
            addView(wheels[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setData(LinkageProvider provider) {
        this.provider = provider;
        fill(wheels[0], provider.provideFirstData(), 0);
        refill(1);
        if (defaultValues != null) {
            setDefaultValue(defaultValues[0], defaultValues[1], defaultValues[2]);
        }
    }

    public void setDefaultValue(Object first, Object second, Object third) {
        defaultValues = new Object[] {first, second, third};
        if (provider == null) {
            return;
        }
        int firstIndex = Math.max(0, provider.findFirstIndex(first));
        wheels[0].setValue(Math.min(firstIndex, wheels[0].getMaxValue()));
        refill(1);
        int secondIndex = Math.max(0, provider.findSecondIndex(firstIndex, second));
        wheels[1].setValue(Math.min(secondIndex, wheels[1].getMaxValue()));
        refill(2);
        int thirdIndex = Math.max(0, provider.findThirdIndex(firstIndex, secondIndex, third));
        wheels[2].setValue(Math.min(thirdIndex, wheels[2].getMaxValue()));
    }

    /** The chosen item of a level (0 first, 1 second, 2 third), or null when that level is empty. */
    public Object getSelected(int level) {
        List<?> items = items(level);
        int index = wheels[level].getValue();
        return index < items.size() ? items.get(index) : null;
    }

    private List<?> items(int level) {
        if (provider == null) {
            return new ArrayList<>();
        }
        if (level == 0) {
            return provider.provideFirstData();
        }
        if (level == 1) {
            return provider.linkageSecondData(wheels[0].getValue());
        }
        return provider.linkageThirdData(wheels[0].getValue(), wheels[1].getValue());
    }

    private void refill(int level) {
        for (int i = level; i < 3; i++) {
            fill(wheels[i], items(i), 0);
        }
    }

    private static void fill(NumberPicker wheel, List<?> items, int value) {
        String[] names = new String[Math.max(1, items.size())];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) {
            names[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(value);
    }
}
