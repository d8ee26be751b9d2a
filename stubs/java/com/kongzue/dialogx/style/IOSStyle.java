/*
 * Stand-in for DialogX's IOSStyle, which no registry serves: dialogs take the served Material style.
 */
package com.kongzue.dialogx.style;

public class IOSStyle extends MaterialStyle {
    public static IOSStyle style() {
        return new IOSStyle();
    }
}
