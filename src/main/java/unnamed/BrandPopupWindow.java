/*
 * Popup with a category list and a brand list, where brands are fetched from the server per
 * category and grouped by initial letter. initView must run first, because it builds both
 * adapters, wraps the brand list in a status wrapper and picks the starting category;
 * initListeners then wires the clicks. loadBrands fills the brand list asynchronously and switches
 * the wrapper between loading, shown, failed and empty. A brand click turns the chosen category
 * and brand into a FilterResult for the FilterTabView, and then the popup closes.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvorix.repair.R;
import com.ralsavia.widget.filtertab.FilterResult;
import com.ralsavia.widget.filtertab.FilterTabView;
import com.ralsavia.widget.filtertab.adapter.PopupParentAdapter;
import com.ralsavia.widget.filtertab.popupwindow.BasePopupWindow;
import com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter;
import com.ralsavia.widget.groupedadapter.HelperRecyclerViewHolder;
import com.ixvorix.repair.ui.vod.filtertab.PopupGroupChildAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BrandPopupWindow extends BasePopupWindow {

    public RecyclerView parentRecycler;

    public RecyclerView childRecycler;

    public PopupGroupChildAdapter childAdapter;

    public PopupParentAdapter parentAdapter;

    public StatusLayoutManager.LoadService statusHelper;

    /**
     * Category the brand list belongs to; its item id goes into each FilterResult and into retry
     * requests.
     */
    public FilterItem selectedItem;

    /**
     * Entries are cast to FilterItem wherever they are read.
     */
    public ArrayList categories;

    /**
     * Position of selectedItem within categories; the child click handler skips this category when
     * it clears selections.
     */
    public int selectedIndex;

    public BrandPopupWindow(Context context, ArrayList filters, int selectStatus, int type, FilterTabView filterTabView) {
        super(context, filters, selectStatus, type, filterTabView);
    }

    @Override
    public final void refreshData() {

    }

    @Override
    public final void initListeners() {
        // Gives the parent adapter a reference back to this window through OwnerRef.
        parentAdapter.b = new OwnerRef(this);

        childAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, HelperRecyclerViewHolder holder, int groupPosition, int childPosition, Object args) {
                BrandPopupWindow owner = BrandPopupWindow.this;
                try {
                    // With no category chosen, no result is sent, but the popup is still dismissed
                    // below.
                    if (owner.selectedItem != null) {
                        int size = owner.categories.size();
                        // Clears the select state of every child of every other category, so only
                        // the category at selectedIndex keeps child selections.
                        for (int i = 0; i < size; i++) {
                            if (i != owner.selectedIndex) {
                                FilterItem aFilter = (FilterItem) owner.categories.get(i);
                                List<FilterItem> children = aFilter.getChildList();
                                if (children != null && children.size() > 0) {
                                    int subSize = children.size();
                                    for (int k = 0; k < subSize; k++) {
                                        FilterItem aItem = children.get(k);
                                        aItem.setSelectState(0);
                                    }
                                }
                            }
                        }

                        // Groups come from loadBrands: position 0 is the default group, whose
                        // single child has id 0, and the rest hold brands that share an initial.
                        PopupGroup group = (PopupGroup) owner.childAdapter.getGroup(groupPosition);
                        PopupGroup filterItem = group.children.get(childPosition);

                        FilterResult sortResult = new FilterResult();
                        sortResult.itemId = owner.selectedItem.getItemId();
                        sortResult.filterType = owner.filterType;
                        sortResult.secondId = filterItem.id;
                        sortResult.position = owner.position;
                        // Id 0 marks the default entry, so the result takes the category's name
                        // instead of a brand name; picking it under a category named X reports X
                        // with secondId 0.
                        if (filterItem.id == 0) {
                            sortResult.itemName = owner.selectedItem.getItemName();
                        } else {
                            sortResult.itemName = filterItem.name;
                        }

                        ((FilterTabView) owner.filterView).onFilterResult(sortResult);
                    }
                } catch (Exception ex) {
                    // A failure such as a cast or index error is only logged, and no result is
                    // sent.
                    Log.e("Repair", "Select item failed.", ex);
                }

                // Runs on every click, whether the result was sent or not.
                owner.dismiss();
            }
        });
    }

    @Override
    public final View initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.filtertab_popup_category, null, false);

        this.parentRecycler = view.findViewById(R.id.category_parent_list);
        this.categories = dataList;
        MainHandler uiHandler = new MainHandler(context.getMainLooper());

        if (this.categories != null && this.categories.size() > 0) {
            int size = this.categories.size();
            for (int i = 0; i < size; i++) {
                FilterItem aFilter = (FilterItem) this.categories.get(i);

                // Takes the first category marked selected (state 1) whose id is not -1, and stops
                // searching there.
                if (aFilter.getSelectState() == 1 && aFilter.getItemId() != -1) {
                    selectedItem = aFilter;
                    selectedIndex = i;
                    break;
                }
            }

        }

        parentAdapter = new PopupParentAdapter(0);
        parentAdapter.a = context;
        parentAdapter.c = this.categories;
        parentAdapter.d = uiHandler;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        parentRecycler.setLayoutManager(layoutManager);
        parentRecycler.setAdapter(parentAdapter);

        childRecycler = view.findViewById(R.id.category_recycler);
        childAdapter = new PopupGroupChildAdapter(context);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(context);
        childRecycler.setLayoutManager(layoutManager3);
        childRecycler.setAdapter(childAdapter);

        // Wraps the brand list so that loading, failure and empty states can replace it;
        // loadBrands uses this wrapper, so it must not be called before initView.
        statusHelper = StatusLayoutManager.getInstance().wrapView(childRecycler);
        // A retry reloads the brands for the current selectedItem.
        statusHelper.retryAction = new Runnable() {
            @Override
            public void run() {
                loadBrands(selectedItem.getItemId());
            }
        };

        // With no marked category, the first one becomes selected; selectedIndex keeps its default
        // 0, which matches that position.
        if (selectedItem == null && this.categories.size() > 0) {
            selectedItem = (FilterItem) this.categories.get(0);

        }

        return view;
    }

    // Status codes used here: 1 loading, 2 brands shown, 3 failed, 4 no brands.
    public final void loadBrands(final int categoryId) {
        // Shows the loading state before the request is queued, because Retrofit delivers the
        // callback later.
        statusHelper.switchStatus(1);

        CategoryBrandsRequest request = new CategoryBrandsRequest();
        request.setCategoryId(categoryId);

        ApiClient.getApiService().fetchCategoryBrands(request).enqueue(new Callback<ApiResponse<BrandList>>() {
            @Override
            public void onResponse(Call<ApiResponse<BrandList>> call, Response<ApiResponse<BrandList>> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isOkey()
                        && response.body().getData() != null) {
                    // A null brand list becomes empty, so the loop below adds nothing.
                    List<VehicleBrand> brands = RepairHelper.nullToEmptyList(response.body().getData().getBrands());

                    List<PopupGroup> parents = new LinkedList<>();
                    // LinkedHashMap keeps initials in the order they first appear: brands A1 (A),
                    // B1 (B), A2 (A) give group A [A1, A2] followed by group B [B1].
                    Map<String, List<PopupGroup>> children = new LinkedHashMap<>();

                    for (VehicleBrand item : brands) {
                        // Brands without an initial are left out of every group.
                        if (TextUtils.isEmpty(item.getInitial())) {
                            continue;
                        }

                        List<PopupGroup> subGroups = children.get(item.getInitial());

                        PopupGroup aPopup = new PopupGroup();
                        aPopup.id = item.getId();
                        aPopup.name = item.getName();
                        aPopup.logoUrl = item.getLogoUrl();
                        aPopup.initial = item.getInitial();

                        if (subGroups == null) {
                            subGroups = new LinkedList<>();
                            subGroups.add(aPopup);

                            children.put(item.getInitial(), subGroups);
                        } else {
                            subGroups.add(aPopup);
                        }
                    }

                    // The default group holds one child only, the id 0 entry that the click
                    // handler treats as the whole category.
                    List<PopupGroup> allGroups = new LinkedList<>();

                    PopupGroup defaultGroup = new PopupGroup();
                    defaultGroup.id = 0;
                    defaultGroup.name = "全部";
                    defaultGroup.initial = "全部";

                    allGroups.add(defaultGroup);

                    PopupGroup defaultParent = new PopupGroup();
                    defaultParent.id = 0;
                    defaultParent.name = "全部";
                    defaultParent.initial = "全部";
                    defaultParent.children = allGroups;

                    // The default group always comes first, at group position 0.
                    parents.add(defaultParent);

                    Set<Map.Entry<String, List<PopupGroup>>> entrySet = children.entrySet();
                    for (Map.Entry<String, List<PopupGroup>> entry : entrySet) {
                        PopupGroup aPopup = new PopupGroup();
                        aPopup.initial = entry.getKey();
                        aPopup.children = entry.getValue();
                        parents.add(aPopup);
                    }

                    childAdapter.setGroups(parents);

                    // The check uses the raw list, so if no brand had an initial, state 2 still
                    // shows with only the default group.
                    if (response.body().getData().getBrands() != null
                            && response.body().getData().getBrands().size() > 0) {
                        statusHelper.switchStatus(2);
                    } else {
                        statusHelper.switchStatus(4);
                    }
                } else {
                    // A non-success HTTP code, a null body, a body that is not okay, or missing
                    // data all show the failed state.
                    statusHelper.switchStatus(3);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<BrandList>> call, Throwable t) {
                // Network or conversion failures also show the failed state, and its retry action
                // reloads the brands.
                statusHelper.switchStatus(3);
            }
        });
    }
}
