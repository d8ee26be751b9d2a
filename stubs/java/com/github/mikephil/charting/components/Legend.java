/*
 * Stand-in for MPAndroidChart's legend (the library is not served by a registry): only whether it is shown.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
