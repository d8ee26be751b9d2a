/*
 * Multi-select filter popup built on BasePopupWindow. initView inflates the layout and binds an
 * adapter to the popup's dataList. It then picks one of two bottom bars depending on the theme's
 * button style. initListeners styles the reset button and routes the reset, clean and both confirm
 * controls to onClick. onClick either clears every selection or gathers the selected children into
 * a FilterResult for the owning FilterTabView. initListeners dereferences views that initView
 * assigns, so it must run after initView.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.R;
import com.ralsavia.widget.filtertab.FilterResult;
import com.ralsavia.widget.filtertab.FilterTabView;
import com.ralsavia.widget.filtertab.adapter.PopupMulAdapter;
import com.ralsavia.widget.filtertab.popupwindow.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

public final class MulSelectPopupWindow extends BasePopupWindow implements View.OnClickListener {
    public PopupMulAdapter adapter;
    public Button confirmButton;
    public TextView confirmText;
    public LinearLayout bottomCleanLayout;
    public TextView cleanText;
    public LinearLayout bottomResetLayout;
    public View dividerView;
    public Button resetButton;
    /**
     * The same list instance is cleared and refilled on every confirm or reset. A FilterResult's
     * selectedList is therefore emptied and rewritten by the next click.
     */
    public ArrayList selectedItems;
    public View outsideView;
    public RecyclerView recyclerView;

    public MulSelectPopupWindow(Context context, ArrayList arrayList, int i, int i2, FilterTabView filterTabView2) {
        super(context, arrayList, i, i2, filterTabView2);
    }

    @Override 
    public final void initListeners() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The reset button gets a 1px outline with 8px rounded corners, and its text uses the
        // theme color.
        gradientDrawable.setStroke(1, ThemeHelper.getInstance(this.context).getThemeColor());
        gradientDrawable.setCornerRadius(8.0f);
        this.resetButton.setBackgroundDrawable(gradientDrawable);
        this.resetButton.setTextColor(ThemeHelper.getInstance(this.context).getThemeColor());
        this.resetButton.setOnClickListener(this);
        this.cleanText.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        this.confirmText.setOnClickListener(this);
    }

    @Override 
    public final View initView() {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.wl_popup_mul_select, (ViewGroup) null, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_popup_mul_select_list);
        this.resetButton = (Button) inflate.findViewById(R.id.btn_popup_mul_select_reset);
        this.confirmButton = (Button) inflate.findViewById(R.id.btn_popup_mul_select_confirm);
        this.bottomCleanLayout = (LinearLayout) inflate.findViewById(R.id.ll_popup_mul_select_bottom_clean);
        this.bottomResetLayout = (LinearLayout) inflate.findViewById(R.id.ll_popup_mul_select_bottom_reset);
        this.cleanText = (TextView) inflate.findViewById(R.id.tv_popup_mul_select_clean);
        this.confirmText = (TextView) inflate.findViewById(R.id.tv_popup_mul_select_confirm);
        this.dividerView = inflate.findViewById(R.id.vw_popup_mul_select_divider);
        this.outsideView = inflate.findViewById(R.id.vw_popup_mul_select_outside);
        // The adapter receives the popup's own dataList reference, so select-state changes made in
        // the list and by the reset branch act on the same FilterItem objects. refreshData only
        // needs to notify the adapter.
        PopupMulAdapter popupMulAdapter = new PopupMulAdapter(0);
        popupMulAdapter.context = this.context;
        popupMulAdapter.dataList = this.dataList;
        this.adapter = popupMulAdapter;
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.recyclerView.setAdapter(this.adapter);
        this.selectedItems = new ArrayList();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.recyclerView.getLayoutParams();
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) this.bottomResetLayout.getLayoutParams();
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) this.bottomCleanLayout.getLayoutParams();
        // Button style 1 shows the clean bar and hides the reset bar and the divider; any other
        // style does the reverse. The visible bar is sized to 48dp for style 1 and 69dp otherwise.
        if (ThemeHelper.getInstance(this.context).getButtonStyle() == 1) {
            this.bottomCleanLayout.setVisibility(View.VISIBLE);
            this.bottomResetLayout.setVisibility(View.GONE);
            this.dividerView.setVisibility(View.GONE);
            this.recyclerView.setLayoutParams(layoutParams);
            layoutParams2.height = DimenUtils.dp2px(this.context, 48);
            this.bottomCleanLayout.setLayoutParams(layoutParams2);
        } else {
            this.bottomCleanLayout.setVisibility(View.GONE);
            this.bottomResetLayout.setVisibility(View.VISIBLE);
            this.dividerView.setVisibility(View.VISIBLE);
            this.recyclerView.setLayoutParams(layoutParams);
            layoutParams3.height = DimenUtils.dp2px(this.context, 69);
            this.bottomResetLayout.setLayoutParams(layoutParams3);
        }
        this.confirmText.setBackgroundColor(ThemeHelper.getInstance(this.context).getThemeColor());
        this.cleanText.setBackgroundColor(this.context.getResources().getColor(R.color.wl_color_f5f5f6));
        // Tapping the area outside the list closes the popup, but only if it is still showing.
        this.outsideView.setOnClickListener(new View.OnClickListener() {
            @Override 
            public final void onClick(View view) {
                MulSelectPopupWindow mulSelectPopupWindow = MulSelectPopupWindow.this;
                if (mulSelectPopupWindow.isShowing()) {
                    mulSelectPopupWindow.dismiss();
                }
            }
        });
        return inflate;
    }

    @Override 
    public final void refreshData() {
        this.adapter.notifyDataSetChanged();
    }

    @Override 
    public final void onClick(View view) {
        ArrayList arrayList = this.dataList;
        // The reset button and the clean text both go to the clear branch at the end. The two
        // confirm controls build a result, and clicks on any other view do nothing.
        if (view.getId() != R.id.btn_popup_mul_select_reset && view.getId() != R.id.tv_popup_mul_select_clean) {
            if (view.getId() == R.id.btn_popup_mul_select_confirm || view.getId() == R.id.tv_popup_mul_select_confirm) {
            	try {
                    FilterResult result = new FilterResult();
                    result.position = this.position;
                    result.filterType = this.filterType;
                    this.selectedItems.clear();
                    int size = arrayList.size();
                    // Only children are examined; a parent item contributes just its typeKey to
                    // each selected child beneath it.
                    for (int i = 0; i < size; i++) {
                        FilterItem parentItem = (FilterItem) arrayList.get(i);
                        List<FilterItem> children = parentItem.getChildList();
                        if (children != null && children.size() > 0) {
                            for (FilterItem child : children) {
                                // A child is collected when its select state is 1 and its item id
                                // is not -1. Example: a parent with typeKey brand and children A
                                // (state 1, id 5), B (state 0) and C (state 1, id -1) yields one
                                // entry {5, brand, A}.
                                if (child.getSelectState() == 1 && child.getItemId() != -1) {
                                    FilterResult.SelectedItem selectedItem = new FilterResult.SelectedItem();
                                    selectedItem.itemId = child.getItemId();
                                    selectedItem.typeKey = parentItem.getTypeKey();
                                    selectedItem.itemName = child.getItemName();
                                    this.selectedItems.add(selectedItem);
                                }
                            }
                        }
                    }
                    result.selectedList = this.selectedItems;
                    ((FilterTabView) this.filterView).onFilterResult(result);
                    // The popup is dismissed only after onFilterResult returns. An exception is
                    // printed and leaves the popup open.
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        try {
            // Reset sets every selected child back to state 0 and redraws the list. It sends
            // nothing to the filter view and keeps the popup open.
            this.selectedItems.clear();
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                List<FilterItem> children = ((FilterItem) arrayList.get(i)).getChildList();
                if (children != null && children.size() > 0) {
                    for (FilterItem child : children) {
                        if (child.getSelectState() == 1) {
                            child.setSelectState(0);
                        }
                    }
                }
            }
            this.adapter.notifyDataSetChanged();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
