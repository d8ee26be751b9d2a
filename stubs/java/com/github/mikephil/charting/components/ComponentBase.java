/*
 * Stand-in for MPAndroidChart's chart component base (the library is not served by a registry): whether
 * the component (an axis, the legend, the description) is shown.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    protected boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
