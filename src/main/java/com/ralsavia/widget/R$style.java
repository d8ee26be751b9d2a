/*
 * Fixed integer style resource ids, kept as public constants so code can pass one wherever a style
 * id is expected; the private constructor keeps the class from being instantiated.
 */
package com.ralsavia.widget;

/** 
 * 自定义布局的一些样式
 * 
 *
 */
public final class R$style
{
    public static final int Common_Style_Dialog = 2131951911;
    
    public static final int Dialog_BottomSheet = 2131951912;
    
    public static final int Widget_Style_EditText_Search = 2131952769;
    
    public static final int Common_Style_EditText_Common = 2131951909;
    
    public static final int Common_Style_EditText_Search = 2131951910;
    
    public static final int List_Item_Red_Dot = 2131951924;

    public static final int List_Item_Tip = 2131951925;
    
    private R$style()
    {
    }
}
