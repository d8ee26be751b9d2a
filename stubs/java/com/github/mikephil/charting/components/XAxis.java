/*
 * Stand-in for MPAndroidChart's x axis (the library is not served by a registry): its position and
 * whether the first and last labels are kept inside the chart.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    private XAxisPosition position = XAxisPosition.TOP;
    private boolean avoidFirstLastClipping;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        this.avoidFirstLastClipping = enabled;
    }
}
