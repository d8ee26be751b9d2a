/*
 * Shows a single-choice list popup for a filter tab. initView builds the ListView and its adapter,
 * then fills them through refreshData, which reads option names and checked state from the
 * inherited dataList; every element is cast to FilterOption. A click marks only the tapped option
 * as selected. It then reports that option's id and name, with this popup's position and filter
 * type, to the filter tab view and closes the popup. refreshData and the click listener both need
 * optionList and optionAdapter, so initView must have run first.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ralsavia.widget.filtertab.FilterResult;
import com.ralsavia.widget.filtertab.FilterTabView;
import com.ralsavia.widget.filtertab.popupwindow.BasePopupWindow;

import java.util.ArrayList;

/**
 * 单选筛选弹窗（如排序）：选项为 FilterOption 列表，点选后选中它并把它交给筛选页签
 */
public final class SingleSelectPopupWindow extends BasePopupWindow {
    public ListView optionList;

    public ArrayAdapter<String> optionAdapter;

    public SingleSelectPopupWindow(Context context, ArrayList data, int filterType, int position, FilterTabView filterTabView) {
        super(context, data, filterType, position, filterTabView);
    }

    @Override
    public View initView() {
        optionList = new ListView(context);
        optionList.setBackgroundColor(0xFFFFFFFF);
        optionList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Starts with an empty backing list; refreshData fills it with option names in dataList
        // order, so row i always matches dataList element i.
        optionAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, new ArrayList<String>());
        optionList.setAdapter(optionAdapter);
        refreshData();
        return optionList;
    }

    @Override
    public void initListeners() {
        optionList.setOnItemClickListener((parent, view, index, id) -> {
            // Rewrites the flag on every option, so a previously selected option is cleared; 1
            // means selected and 0 means not selected.
            for (int i = 0; i < dataList.size(); i++) {
                ((FilterOption) dataList.get(i)).setSelected(i == index ? 1 : 0);
            }
            FilterOption option = (FilterOption) dataList.get(index);
            FilterResult result = new FilterResult();
            result.position = position;
            result.filterType = filterType;
            result.itemId = option.getId();
            result.itemName = option.getName();
            filterView.onFilterResult(result);
            dismiss();
        });
    }

    @Override
    public void refreshData() {
        // Clearing first keeps rows from doubling when refreshData runs again on new data.
        optionAdapter.clear();
        for (Object item : dataList) {
            optionAdapter.add(((FilterOption) item).getName());
        }
        optionAdapter.notifyDataSetChanged();
        // Only sets checks. In single-choice mode, checking a row unchecks the previous one, so if
        // several options have state 1 the last of them stays checked.
        for (int i = 0; i < dataList.size(); i++) {
            if (((FilterOption) dataList.get(i)).getSelectedState() == 1) {
                optionList.setItemChecked(i, true);
            }
        }
    }
}
