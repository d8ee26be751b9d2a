/*
 * Plain data carrier that a filter popup fills in and hands to FilterTabView.onFilterResult, which
 * copies it into a FilterResultData for the page.
 */
package com.ralsavia.widget.filtertab;

import java.util.List;

/**
 * 筛选弹窗选出的结果，交给 FilterTabView
 */
public class FilterResult
{
    // 页签位置
    public int position;

    // 弹窗类型
    public int filterType;

    // 选中项编号
    public int itemId;

    // 二级选中项编号（分类下的品牌）
    public int secondId;

    // 选中项名称，页签显示它
    public String itemName;

    // 多选的选中项
    public List<SelectedItem> selectedList;

    /**
     * 多选里的一个选中项
     */
    public static class SelectedItem
    {
        public int itemId;
        public String typeKey;
        public String itemName;
    }
}
