/*
 * Formats chart labels by handing the float to the decimalFormat field.
 */
package unnamed;

import java.text.DecimalFormat;

/**
 * 按小数位数格式化标签
 */
public class DecimalLabelFormatter implements LabelFormatter {

    /**
     * 小数位数
     */
    public int digits;

    /**
     * Must be assigned before format is called.
     */
    public DecimalFormat decimalFormat;

    @Override
    public String format(float value) {
        return decimalFormat.format(value);
    }
}
