/*
 * Default chart label that formats with String.valueOf, for example 2.5f becomes "2.5"; subclasses
 * override it.
 */
package unnamed;

/**
 * 图表数值的显示文字
 */
public abstract class ValueFormatter
{
    public String getFormattedValue(float value)
    {
        return String.valueOf(value);
    }
}
