/*
 * Stand-in for MPAndroidChart's value formatter (the library is not served by a registry): turns a value
 * into the text of a label; subclasses override getFormattedValue.
 */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
