/*
 * Filter-tab popup that lists vehicle brands as single-choice rows. setBrands replaces the brand
 * list and sets the wrapping status layout to content or empty. refreshData then rebuilds the
 * adapter's names from that list and reapplies the remembered selection. A row click marks that
 * brand selected, reports its id and name to the filter tab view through a FilterResult, and
 * dismisses the popup. The brand list and the adapter rows share indices, so a click index maps
 * directly to a brand.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ralsavia.widget.filtertab.FilterResult;
import com.ralsavia.widget.filtertab.FilterTabView;
import com.ralsavia.widget.filtertab.popupwindow.BasePopupWindow;

import java.util.ArrayList;

/**
 * 品牌筛选弹窗：品牌列表随页面取到的品牌更新（第一项“全部”），点选后把品牌交给筛选页签
 */
public final class BrandFilterPopup extends BasePopupWindow {
    public ListView brandList;

    public ArrayAdapter<String> brandAdapter;

    /**
     * 包着品牌列表的状态布局：取品牌时加载中，没有品牌时为空
     */
    public StatusLayoutManager.LoadService stateLayout;

    /**
     * This is the source of the adapter rows, and initListeners relies on its indices matching
     * theirs.
     */
    public final ArrayList<VideoFilter> brands = new ArrayList<>();

    /**
     * Stored so refreshData can apply the selection again after the rows are rebuilt.
     */
    public int selectedBrandId;

    public BrandFilterPopup(Context context, ArrayList data, int filterType, int position, FilterTabView filterTabView) {
        super(context, data, filterType, position, filterTabView);
    }

    @Override
    public View initView() {
        // 页面在没有品牌时按 LinearLayout 设状态布局的高度
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        brandList = new ListView(context);
        brandList.setBackgroundColor(0xFFFFFFFF);
        brandList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        brandAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, new ArrayList<String>());
        brandList.setAdapter(brandAdapter);
        layout.addView(brandList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        stateLayout = StatusLayoutManager.getInstance().wrapView(brandList);
        // Starts at status 1 until setBrands switches it to 2 when brands exist or 4 when there
        // are none.
        stateLayout.switchStatus(1);
        return layout;
    }

    @Override
    public void initListeners() {
        brandList.setOnItemClickListener((parent, view, index, id) -> {
            VideoFilter brand = brands.get(index);
            selectBrand(brand.filterId);
            FilterResult result = new FilterResult();
            result.position = position;
            result.filterType = filterType;
            result.itemId = brand.filterId;
            result.itemName = brand.name;
            filterView.onFilterResult(result);
            dismiss();
        });
    }

    @Override
    public void refreshData() {
        // Clearing first stops repeated calls from adding duplicate rows.
        brandAdapter.clear();
        for (VideoFilter brand : brands) {
            brandAdapter.add(brand.name);
        }
        brandAdapter.notifyDataSetChanged();
        // Applies the saved id again to the current brand objects and list rows.
        selectBrand(selectedBrandId);
    }

    /**
     * 换上新的品牌列表
     */
    public void setBrands(ArrayList<VideoFilter> items) {
        brands.clear();
        brands.addAll(items);
        // The status changes before the rows are rebuilt, so an empty list shows the empty state
        // with no rows.
        stateLayout.switchStatus(items.isEmpty() ? 4 : 2);
        refreshData();
    }

    /**
     * 选中 id 为 brandId 的品牌（0 为“全部”）
     */
    public void selectBrand(int brandId) {
        selectedBrandId = brandId;
        for (int index = 0; index < brands.size(); index++) {
            VideoFilter brand = brands.get(index);
            // Every brand's flag is rewritten, so only brands whose filterId equals brandId end up
            // with the value 1.
            brand.selected = brand.filterId == brandId ? 1 : 0;
            if (brand.selected == 1) {
                // Only matching rows are checked; in single choice mode, checking one row unchecks
                // the previous one.
                brandList.setItemChecked(index, true);
            }
        }
    }
}
