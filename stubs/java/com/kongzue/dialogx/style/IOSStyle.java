package com.kongzue.dialogx.style;

/**
 * Stand-in for DialogX's iOS look (the DialogX iOS style package isn't served): the dialogs keep
 * their texts and buttons and are drawn with DialogX's own Material look.
 */
public class IOSStyle extends MaterialStyle {

    public static IOSStyle style() {
        return new IOSStyle();
    }
}
