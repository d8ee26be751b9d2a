/*
 * Base for filter tab popups. The constructor stores the shared inputs, then calls initView for
 * the content and initListeners after it. Showing is left to FilterTabView, which calls
 * refreshData before each show.
 */
package com.ralsavia.widget.filtertab.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.View;
import android.widget.PopupWindow;

import com.ralsavia.widget.filtertab.FilterTabView;

import java.util.ArrayList;

/**
 * 筛选页签的下拉弹窗：子类建视图、绑定监听并在数据变化时刷新，选好后把 FilterResult 交给 filterView
 */
public abstract class BasePopupWindow extends PopupWindow
{
    public final Context context;

    // 选项数据
    public final ArrayList dataList;

    // 弹窗类型
    public final int filterType;

    // 页签位置
    public final int position;

    // 所属筛选页签
    public final FilterTabView filterView;

    public BasePopupWindow(Context context, ArrayList dataList, int filterType, int position, FilterTabView filterView)
    {
        super(context);

        this.context = context;
        this.dataList = dataList;
        this.filterType = filterType;
        this.position = position;
        this.filterView = filterView;

        // These abstract calls run inside the superclass constructor, before any subclass field
        // initialisers or constructor body, so implementations may rely only on the fields
        // assigned above.
        setContentView(initView());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Full width, height fitted to content and a transparent background. Outside touches and
        // focus let the popup close without a button.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
        initListeners();
    }

    /**
     * 建弹窗视图
     */
    public abstract View initView();

    /**
     * 绑定监听（在 initView 之后）
     */
    public abstract void initListeners();

    /**
     * 数据变化后刷新
     */
    public abstract void refreshData();
}
