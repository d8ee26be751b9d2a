package com.ralsavia.widget.tag;

import android.view.View;

/**
 * 标签适配器：提供标签数和每个标签的视图，数据变化后调用 notifyDataChanged
 */
public abstract class TagAdapter
{
    // 所属标签布局
    public TagFlowLayout layout;

    /**
     * 标签数
     */
    public abstract int getCount();

    /**
     * 标签视图
     *
     * @param parent   标签布局
     * @param position 位置
     * @return 视图
     */
    public abstract View getView(TagFlowLayout parent, int position);

    /**
     * 数据变化，重建标签
     */
    public void notifyDataChanged()
    {
        if (layout != null)
        {
            layout.onChanged();
        }
    }
}
