/*
 * Single callback that receives a filter tab's FilterResultData.
 */
package unnamed;

import com.ralsavia.widget.filtertab.FilterResultData;

/**
 * 筛选页签的结果监听
 */
public interface OnSelectResultListener
{
    void onFilterResult(FilterResultData result);
}
