package com.kongzue.dialogx.style;

/**
 * Stand-in for DialogX's Kongzue look (the DialogX Kongzue style package isn't served): the dialogs keep
 * their texts and buttons and are drawn with DialogX's own Material look.
 */
public class KongzueStyle extends MaterialStyle {

    public static KongzueStyle style() {
        return new KongzueStyle();
    }
}
