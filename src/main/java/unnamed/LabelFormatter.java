/*
 * Converts one axis value into the label text shown for it.
 */
package unnamed;

/**
 * 把坐标轴上的数值格式化为标签
 */
public interface LabelFormatter {

    String format(float value);
}
