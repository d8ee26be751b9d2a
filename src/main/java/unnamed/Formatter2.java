/*
 * Subclasses decide how one float value becomes display text.
 */
package unnamed;

/**
 * 把一个数值格式化为显示文字
 */
public abstract class Formatter2 {
    public abstract String format(float value);
}
