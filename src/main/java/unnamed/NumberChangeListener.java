/*
 * Every callback is empty, so value changes, decrements and increments from the InputNumber widget
 * are all ignored.
 */
package unnamed;

import com.ralsavia.widget.text.InputNumber;

/**
 * 售后商品数量输入框的监听：数量在提交时从输入框读取，这里无需处理
 */
public final class NumberChangeListener implements InputNumber.ValueChangeListener {
    @Override
    public void onValueChanged(int value) {
    }

    @Override
    public void onDecrease(int value) {
    }

    @Override
    public void onIncrease(int value) {
    }
}
