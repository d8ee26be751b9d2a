/*
 * Groups fixed attribute-id arrays with the index constants that point into them, one group per
 * custom view. Each array is the attribute set handed to obtainStyledAttributes, and each
 * Name_attr constant is that attribute's slot in the array, so the returned TypedArray is read at
 * that index. An array and its indices must change together: reordering, inserting or removing an
 * entry shifts every later slot. The framework expects each array in ascending order, and every
 * array here keeps that order.
 */
package com.ralsavia.widget;

/** 
 * styleable
 * 
 *
 */
public final class R$styleable
{
    // 滑动控件
    public static final int[] sliding_pager_stretched = new int[]{2130969780};
    
    /**
     * The only slot of the one-entry array above, so 0 is its sole valid index.
     */
    public static final int sliding_pager_stretched_stretched = 0;

    // 内嵌ViewPager
    public static final int[] MultiViewPager = new int[]{16843039, 16843040, 2130969353};
    
    /**
     * Indices 0 to 2 follow the three entries of MultiViewPager in order; for example,
     * matchChildWidth = 2 reads the last entry.
     */
    public static final int MultiViewPager_android_maxWidth = 0;
    
    public static final int MultiViewPager_android_maxHeight = 0x00000001;
    
    public static final int MultiViewPager_matchChildWidth = 0x00000002;
    
    // flow
    public static final int[] TagFlowLayout = new int[]{2130969411, 2130969837};

    /**
     * Declaration order differs from slot order: max_select takes entry 0 and tag_gravity takes
     * entry 1 of the two-entry TagFlowLayout array.
     */
    public static final int TagFlowLayout_tag_gravity = 1;

    public static final int TagFlowLayout_max_select = 0;

    // smart indicator
    public static final int[] stl_SmartTabLayout = new int[]{2130969748, 2130969749, 2130969750, 2130969751, 2130969752,
            2130969753, 2130969754, 2130969755, 2130969756, 2130969757, 2130969758, 2130969759, 2130969760, 2130969761,
            2130969762, 2130969763, 2130969764, 2130969765, 2130969766, 2130969767, 2130969768, 2130969769,
            2130969770, 2130969771, 2130969772, 2130969773, 2130969774, 2130969775, 2130969776, 2130969777,
            2130969778, 2130969779};
    
    /**
     * The indices below are written in hex and in no set order, but together they cover 0x00 to
     * 0x1f (0 to 31), each exactly once, matching the 32 entries of stl_SmartTabLayout; for
     * example, dividerThickness at 0x0e = 14 reads the fifteenth entry.
     */
    public static final int stl_SmartTabLayout_stl_dividerThickness = 0x0e;
    
    public static final int stl_SmartTabLayout_stl_indicatorGravity = 0x14;
    
    public static final int stl_SmartTabLayout_stl_indicatorWithoutPadding = 0x19;
    
    public static final int stl_SmartTabLayout_stl_dividerColors = 0x0d;
    
    public static final int stl_SmartTabLayout_stl_overlineThickness = 0x1b;
    
    public static final int stl_SmartTabLayout_stl_underlineGravity = 0x1e;
    
    public static final int stl_SmartTabLayout_stl_defaultTabTextSize = 0x0a;
    
    public static final int stl_SmartTabLayout_stl_indicatorInterpolation = 0x16;
    
    public static final int stl_SmartTabLayout_stl_overlineColor = 0x1a;
    
    public static final int stl_SmartTabLayout_stl_defaultTabTextMinWidth = 0x09;
    
    public static final int stl_SmartTabLayout_stl_defaultTabTextHorizontalPadding = 0x07;
    
    public static final int stl_SmartTabLayout_stl_defaultTabTextColor = 0x05;
    
    public static final int stl_SmartTabLayout_stl_indicatorCornerRadius = 0x13;
    
    public static final int stl_SmartTabLayout_stl_defaultTabBackground = 0x03;
    
    public static final int stl_SmartTabLayout_stl_distributeEvenly = 0x0b;
    
    public static final int stl_SmartTabLayout_stl_underlineThickness = 0x1f;
    
    public static final int stl_SmartTabLayout_stl_indicatorInFront = 0x15;
    
    public static final int stl_SmartTabLayout_stl_indicatorColor = 0x11;
    
    public static final int stl_SmartTabLayout_stl_indicatorColors = 0x12;
    
    public static final int stl_SmartTabLayout_stl_dividerColor = 0x0c;
    
    public static final int stl_SmartTabLayout_stl_drawDecorationAfterTab = 0x0f;
    
    public static final int stl_SmartTabLayout_stl_indicatorWidth = 0x18;
    
    public static final int stl_SmartTabLayout_stl_indicatorAlwaysInCenter = 0x10;
    
    public static final int stl_SmartTabLayout_stl_titleOffset = 0x1c;
    
    public static final int stl_SmartTabLayout_stl_indicatorThickness = 0x17;
    
    public static final int stl_SmartTabLayout_stl_customTabTextViewId = 0x02;
    
    public static final int stl_SmartTabLayout_stl_defaultTabTextAllCaps = 0x04;
    
    public static final int stl_SmartTabLayout_stl_defaultTabTextColorBold = 0x06;
    
    public static final int stl_SmartTabLayout_stl_clickable = 0x00;
    
    public static final int stl_SmartTabLayout_stl_customTabTextLayoutId = 0x01;
    
    public static final int stl_SmartTabLayout_stl_underlineColor = 0x1d;
    
    public static final int stl_SmartTabLayout_stl_defaultTabTextMaxLength = 0x08;
    
    /**
     * Private, so the class only serves as a holder of constants and is never instantiated.
     */
    private R$styleable()
    {
        
    }
    
    /**
     * ListItemView indices run from 0 to 9 in the same order as the ten entries of the array
     * declared after them.
     */
    public static final int ListItemView_accessory_type = 0;
    
    public static final int ListItemView_list_extra_drawable = 1;
    
    public static final int ListItemView_list_extra_text = 2;
    
    public static final int ListItemView_list_extra_text_color = 3;
    
    public static final int ListItemView_list_extra_text_size = 4;
    
    public static final int ListItemView_list_title_text = 5;
    
    public static final int ListItemView_list_title_text_color = 6;
    
    public static final int ListItemView_list_title_text_required = 7;
    
    public static final int ListItemView_list_title_text_size = 8;
    
    public static final int ListItemView_orientation = 9;
    
    /**
     * Ten ids in ascending order; orientation at index 9 reads the last one, so a new attribute
     * must go in its sorted position and every later index must move up.
     */
    public static final int[] ListItemView = new int[]{2130968579, 2130969336, 2130969337, 2130969338, 2130969339,
            2130969340, 2130969341, 2130969342, 2130969343, 2130969498};

    /**
     * FilterTabView indices are scattered in declaration order but cover 0 to 13 once each, one
     * per entry of the fourteen-entry array below; btn_corner_radius is 0 and column_num is 8.
     */
    public static final int FilterTabView_btn_stroke_select_color = 3;

    public static final int FilterTabView_btn_stroke_unselect_color = 4;

    public static final int FilterTabView_btn_solid_select_color = 1;

    public static final int FilterTabView_btn_solid_unselect_color = 2;

    public static final int FilterTabView_color_main = 7;

    public static final int FilterTabView_tab_text_select_color = 11;

    public static final int FilterTabView_tab_text_unselect_color = 13;

    public static final int FilterTabView_btn_corner_radius = 0;

    public static final int FilterTabView_tab_text_style = 12;

    public static final int FilterTabView_tab_arrow_select_color = 9;

    public static final int FilterTabView_tab_arrow_unselect_color = 10;

    public static final int FilterTabView_btn_text_select_color = 5;

    public static final int FilterTabView_btn_text_unselect_color = 6;

    public static final int FilterTabView_column_num = 8;

    /**
     * Fourteen ascending ids; tab_text_unselect_color at 13 reads the final entry.
     */
    public static final int[] FilterTabView = new int[]{2130968745, 2130968746, 2130968747, 2130968748, 2130968749,
            2130968750, 2130968751, 2130968920, 2130968921, 2130969832, 2130969833, 2130969834, 2130969835,
            2130969836};

    /**
     * Fourteen ascending ids read by the RatingStarView indices that follow, which cover 0 to 13
     * once each, from rsv_cornerRadius at 0 to rsv_strokeWidth at 13.
     */
    public static final int[] RatingStarView = new int[]{2130969587, 2130969588, 2130969589, 2130969590, 2130969591,
            2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599,
            2130969600};

    public static final int RatingStarView_rsv_onlyHalfStar = 5;

    public static final int RatingStarView_rsv_rating = 6;

    public static final int RatingStarView_rsv_starBackgroundColor = 7;

    public static final int RatingStarView_rsv_starForegroundColor = 8;

    public static final int RatingStarView_rsv_enableSelectRating = 4;

    public static final int RatingStarView_rsv_drawStrokeForHalfStar = 3;

    public static final int RatingStarView_rsv_drawStrokeForFullStar = 2;

    public static final int RatingStarView_rsv_drawStrokeForEmptyStar = 1;

    /**
     * Slot 11 lies between rsv_starNum at 10 and rsv_strokeColor at 12, so source order here does
     * not follow slot order.
     */
    public static final int RatingStarView_rsv_starThickness = 11;

    public static final int RatingStarView_rsv_starMargin = 9;

    public static final int RatingStarView_rsv_starNum = 10;

    public static final int RatingStarView_rsv_cornerRadius = 0;

    public static final int RatingStarView_rsv_strokeColor = 12;

    public static final int RatingStarView_rsv_strokeWidth = 13;
    
}
