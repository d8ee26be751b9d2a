package com.kongzue.dialogx.style;

/**
 * Stand-in for DialogX's MIUI look (the DialogX MIUI style package isn't served): the dialogs keep
 * their texts and buttons and are drawn with DialogX's own Material look.
 */
public class MIUIStyle extends MaterialStyle {

    public static MIUIStyle style() {
        return new MIUIStyle();
    }
}
