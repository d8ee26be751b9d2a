/*
 * Builds a horizontal bar of equal-width filter tabs, each paired with a drop-down popup that
 * filterHandler creates from the tab's data and popup type. Three lists hold each tab's view, its
 * title text view and its popup at the same index, in the order the tabs were added. Clicking a
 * tab toggles its popup and refreshes the data before each show. When a popup reports a
 * FilterResult, onFilterResult relabels the matching tab and forwards a FilterResultData to
 * onSelectResultListener.
 */
package com.ralsavia.widget.filtertab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsavia.widget.R;
import com.ralsavia.widget.filtertab.popupwindow.BasePopupWindow;

import java.util.ArrayList;

import unnamed.FilterTabTouchListener;
import unnamed.OnSelectResultListener;

/**
 * 筛选页签栏：每个页签一个下拉弹窗（由 filterHandler 按弹窗类型创建），弹窗选好后页签显示选中项并通知页面
 */
public class FilterTabView extends LinearLayout
{
    /**
     * 按弹窗类型创建页签的弹窗
     */
    public interface FilterHandler
    {
        BasePopupWindow createPopup(Context context, ArrayList data, int popupType, int position, FilterTabView filterTabView);
    }

    public final Context context;
    public final ArrayList<View> tabViews = new ArrayList<View>();
    public final ArrayList<TextView> tabTextViews = new ArrayList<TextView>();
    public final ArrayList<BasePopupWindow> popupWs = new ArrayList<BasePopupWindow>();

    /**
     * Must be set before addFilterItem, which calls it for every tab.
     */
    public FilterHandler filterHandler;
    public OnSelectResultListener onSelectResultListener;

    public FilterTabView(Context context)
    {
        this(context, null);
    }

    public FilterTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        this.context = context;
        setOrientation(HORIZONTAL);
    }

    public void setOnSelectResultListener(OnSelectResultListener listener)
    {
        this.onSelectResultListener = listener;
    }

    public ArrayList<BasePopupWindow> getPopupWs()
    {
        return popupWs;
    }

    /**
     * 去掉全部页签
     */
    public void removeAllFilters()
    {
        // Showing popups are closed first, because the cleared list is the only reference this
        // view keeps to them.
        for (BasePopupWindow popup : popupWs)
        {
            if (popup != null && popup.isShowing())
            {
                popup.dismiss();
            }
        }
        removeAllViews();
        tabViews.clear();
        tabTextViews.clear();
        popupWs.clear();
    }

    /**
     * 加一个页签
     *
     * @param title     页签标题
     * @param data      弹窗选项
     * @param popupType 弹窗类型
     * @param position  页签位置
     */
    public void addFilterItem(String title, ArrayList data, int popupType, int position)
    {
        View tabView = LayoutInflater.from(context).inflate(R.layout.wl_item_tab_filter, this, false);
        TextView nameView = tabView.findViewById(R.id.tv_tab_filter_name);
        nameView.setText(title);
        // Zero width with weight 1 gives each tab an equal share of the bar's width.
        addView(tabView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        // position reaches the popup and comes back in FilterResult, where onFilterResult uses it
        // as an index into tabTextViews. It should therefore equal the number of tabs already
        // added.
        final BasePopupWindow popup = filterHandler.createPopup(context, data, popupType, position, this);
        // 弹窗打开时点到页签栏，仍切换到所点的页签
        popup.setTouchInterceptor(new FilterTabTouchListener(this));
        tabView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (popup.isShowing())
                {
                    popup.dismiss();
                }
                else
                {
                    // Refreshing before each show lets the popup reflect data changed since it was
                    // last open. The popup drops below the whole bar, not below the tab.
                    popup.refreshData();
                    popup.showAsDropDown(FilterTabView.this);
                }
            }
        });

        tabViews.add(tabView);
        tabTextViews.add(nameView);
        popupWs.add(popup);
    }

    /**
     * 弹窗选好：页签显示选中项名称，通知页面
     */
    public void onFilterResult(FilterResult result)
    {
        // The label changes only for a non-null name and an in-range position, but the listener is
        // notified in every case.
        if (result.itemName != null && result.position >= 0 && result.position < tabTextViews.size())
        {
            tabTextViews.get(result.position).setText(result.itemName);
        }
        if (onSelectResultListener != null)
        {
            onSelectResultListener.onFilterResult(FilterResultData.from(result));
        }
    }
}
