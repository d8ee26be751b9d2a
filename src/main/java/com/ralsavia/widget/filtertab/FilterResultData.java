/*
 * Page-facing copy of a FilterResult, built through from, which renames filterType to popupType
 * and flattens each multi-select entry into key, value and name.
 */
package com.ralsavia.widget.filtertab;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面收到的筛选结果
 */
public class FilterResultData
{
    // 页签位置
    public int position;

    // 弹窗类型
    public int popupType;

    // 选中项编号
    public int itemId;

    // 二级选中项编号
    public int secondId;

    // 选中项名称
    public String itemName;

    // 多选的选中项（筛选键和值）
    public List<SelectedItem> selectedList = new ArrayList<SelectedItem>();

    /**
     * 多选里的一个选中项
     */
    public static class SelectedItem
    {
        public String key;
        public int value;
        public String name;
    }

    /**
     * 由弹窗结果得到
     */
    public static FilterResultData from(FilterResult result)
    {
        FilterResultData data = new FilterResultData();
        data.position = result.position;
        data.popupType = result.filterType;
        data.itemId = result.itemId;
        data.secondId = result.secondId;
        data.itemName = result.itemName;
        // A null source list leaves selectedList as its initialised empty list, so from never
        // returns a null selectedList.
        if (result.selectedList != null)
        {
            for (FilterResult.SelectedItem selected : result.selectedList)
            {
                // Each entry becomes a new object, with typeKey mapped to key and itemId to value.
                // For example, typeKey "brand" with itemId 7 gives key "brand" and value 7.
                SelectedItem item = new SelectedItem();
                item.key = selected.typeKey;
                item.value = selected.itemId;
                item.name = selected.itemName;
                data.selectedList.add(item);
            }
        }
        return data;
    }
}
