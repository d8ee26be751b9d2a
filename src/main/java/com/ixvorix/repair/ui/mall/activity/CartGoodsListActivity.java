/*
 * Shopping cart screen. It loads cart items into a list, keeps selections and quantities in step
 * with the server, and hands the selected items to order confirmation. Select-all, delete and
 * quantity changes are sent to the server first, and the local items change only after an ok
 * response. After each such change, refreshSummary recomputes the footer and the empty state from
 * cartAdapter.items. onResume reloads silently, but only once loadType is no longer FirstToLoad
 * and the row count differs from CartCache. editMode swaps the bottom controls, and settleOrder
 * validates the cart before building SkuItems.
 */
package com.ixvorix.repair.ui.mall.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ralsavia.widget.text.InputNumber;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.mall.adapter.CartGoodsListAdapter;
import com.ixvorix.repair.ui.mall.order.OrderConfirmActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.BaseResponse;
import unnamed.CartCache;
import unnamed.CartItem;
import unnamed.CartItemsCallback;
import unnamed.ClickHandler;
import unnamed.CommentRetryListener;
import unnamed.DeleteCartItemRequest;
import unnamed.GoodsItem;
import unnamed.LoadMode;
import unnamed.StatusLayoutManager.LoadService;
import unnamed.ModifyCartItemRequest;
import unnamed.OrderSkuListRequest;
import unnamed.PromotionInfo;
import unnamed.RepairHelper;
import unnamed.ResultCallback;
import unnamed.SelectCartItemRequest;
import unnamed.Sku;
import unnamed.SkuItem;
import unnamed.StatusLayoutManager;
import unnamed.ToastUtils;
import unnamed.CartGoodsClickListener;

/**
 * 购物车
 */
public class CartGoodsListActivity extends ToolbarActivity {

    public static final int DEFAULT_VALUE = 0;

    // 加载控制
    public LoadService loadingState;

    /**
     * While this is FirstToLoad, loadCart switches loadingState to status 1 and onResume does no
     * reload check.
     */
    public LoadMode loadType = LoadMode.FirstToLoad;

    // 编辑模式，非编辑模式
    public final AtomicBoolean editMode = new AtomicBoolean(false);


    /**
     * Comes from the "goodsPromotionRequest" extra and is null when that extra is absent;
     * settleOrder forwards it unchanged to OrderConfirmActivity.start.
     */
    public PromotionInfo promotionRequest;

    public LinearLayout loadingContainer;

    public TextView itemCountText;

    public TextView editButton;

    public RecyclerView cartRecycler;

    public TextView totalPriceText;

    public TextView favoriteButton;

    /**
     * Select-all is shown through the view's selected state, which only refreshSummary sets.
     */
    public ImageView selectAllCheckBox;

    /**
     * Visible only while editMode is true.
     */
    public TextView deleteButton;

    /**
     * Hidden while editMode is true.
     */
    public TextView settleButton;

    public CartGoodsListAdapter cartAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cart_goods_list);

        promotionRequest = (PromotionInfo) getIntent().getSerializableExtra("goodsPromotionRequest");

        // 设置标题
        setupToolbar(getString(R.string.cart), null, null);

        loadingContainer = findViewById(R.id.loadingContainer);

        itemCountText = findViewById(R.id.tv_goods_size);

        editButton = findViewById(R.id.tv_mode_edit);

        cartRecycler = findViewById(R.id.rv_goods);

        totalPriceText = findViewById(R.id.tv_total_price);

        favoriteButton = findViewById(R.id.tv_move_fav);

        // 全选
        selectAllCheckBox = findViewById(R.id.iv_checked);

        // 删除
        deleteButton = findViewById(R.id.tv_del);

        // 提交订单
        settleButton = findViewById(R.id.tv_settlement);

        // 加载控制
        loadingState = StatusLayoutManager.getInstance().wrapView(loadingContainer);
        loadingState.retryAction = new CommentRetryListener(8, this);

        List<CartItem> cartItems = new ArrayList<CartItem>(0);
        // The adapter starts with no rows; items come only from later loads.
        cartAdapter = new CartGoodsListAdapter(R.layout.item_cart_goods, CartGoodsListActivity.this, cartItems);

        // set a LinearLayoutManager with default vertical orientation
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(CartGoodsListActivity.this);
        cartRecycler.setLayoutManager(mLinearLayoutManager);
        cartRecycler.setAdapter(cartAdapter);

        cartAdapter.itemClickListener = new CartGoodsClickListener(this);
        cartAdapter.clickListener = new ResultCallback(12, this);

        // 提交购物车
        settleButton.setOnClickListener(new ClickHandler(2, this));

        // The first fetch runs with loadType still FirstToLoad.
        loadCart();
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (cartAdapter != null) {
            LoadMode loadMode = loadType;
            if (!LoadMode.FirstToLoad.equals(loadMode)) {
                // Only counts are compared, so a cart changed elsewhere but with the same number
                // of items is not refetched; for example 3 rows here and 4 in CartCache trigger a
                // silent reload.
                if (cartAdapter.items.size() != CartCache.getItemCount()) {

                    loadType = LoadMode.SilentRefreshLoad;
                    loadCart();
                }
            }
        }
    }

    // 全选
    public void selectAll(View view) {
        showLoadingDialog();

        List<CartItem> items = cartAdapter.items;

        // 检查是否要全部勾选
        boolean selectAll = true;
        // If every item is already selected, the request unselects all; otherwise it selects all.
        // For example [selected, unselected] sends true, while [selected, selected] sends false.
        // An empty list counts as all selected and sends false with no ids.
        for (int i = 0; i < items.size(); i++) {
            CartItem cartItem = items.get(i);
            if (!cartItem.isSelected()) {
                selectAll = false;
                break;
            }
        }

        setAllSelected(items, !selectAll);
    }

    // 删除选中商品
    public void deleteSelectedItems(View view) {
        // One pass splits the rows: ids of selected items go to the request, and unselected items
        // form the list to keep if the delete succeeds.
        List<CartItem> items = cartAdapter.items;

        // 选中的商品ID集合
        Set<Integer> itemIds = new HashSet<Integer>(items.size());

        // 未选中的商品集合
        List<CartItem> unselectedItems = new ArrayList<CartItem>(items.size());
        for (int i = 0; i < items.size(); i++) {
            CartItem cartItem = items.get(i);

            if (cartItem.isSelected()) {
                // A HashSet drops duplicate ids, so the request holds each id once.
                itemIds.add(cartItem.getId());
            } else {
                unselectedItems.add(cartItem);
            }
        }

        // With nothing selected, the user is warned and no request is sent.
        if (itemIds.isEmpty()) {
            ToastUtils.show("请勾选要删除的商品");
            return;
        }

        deleteItems(itemIds, unselectedItems);
    }

    // 删除商品，列表留下其余商品
    public final void deleteItems(Set<Integer> itemIds, List<CartItem> unselectedItems) {
        // The unselectedItems list reaches cartAdapter.b only after an ok response, so a failed
        // delete leaves the rows and their selections as they were.
        showLoadingDialog();

        DeleteCartItemRequest request = new DeleteCartItemRequest();
        request.setIds(itemIds);

        Call<BaseResponse> call = ApiClient.getMallApi().deleteCartItem(request);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                dismissLoadingDialog();

                if (response.isSuccessful() && response.body().isOkey()) {
                    // refreshSummary runs after this call and reads cartAdapter.items for the new
                    // count, total and empty state.
                    cartAdapter.b(unselectedItems);

                    // 刷新商品统计信息
                    refreshSummary();
                } else if (response.isSuccessful() && !response.body().isOkey()) {
                    ToastUtils.show(response.body().getError());
                } else {
                    // Login redirects pass true here, as in setAllSelected; updateItemNumber
                    // passes false.
                    if (RepairHelper.isLoginRedirect(response)) {
                        // 重定向到登录页面
                        RepairHelper.handleHttpRedirect(response, CartGoodsListActivity.this, true);
                    } else {
                        ToastUtils.show("删除勾选的商品失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable e) {
                Log.e("Repair", "Delete cart item failed.", e);

                dismissLoadingDialog();

                ToastUtils.show("删除勾选的商品失败");
            }
        });
    }

    // 切换编辑模式
    public void switchEditMode(View view) {
        // The flag is flipped first and the views then follow its new value: delete only in edit
        // mode; settle, item count, favoriteButton and total only outside it.
        editMode.set(!editMode.get());

        if (editMode.get()) {
            // 删除可见
            deleteButton.setVisibility(View.VISIBLE);

            // 结算不可见
            settleButton.setVisibility(View.GONE);

            itemCountText.setVisibility(View.GONE);
            favoriteButton.setVisibility(View.GONE);
            totalPriceText.setVisibility(View.GONE);

            editButton.setText(R.string.btn_finish);
        } else {
            // 删除不可见
            deleteButton.setVisibility(View.GONE);

            // 结算可见
            settleButton.setVisibility(View.VISIBLE);

            itemCountText.setVisibility(View.VISIBLE);
            favoriteButton.setVisibility(View.VISIBLE);
            totalPriceText.setVisibility(View.VISIBLE);

            editButton.setText(R.string.btn_edit);
        }
    }

    // 设置全部要么勾选，要么不勾选
    public final void setAllSelected(List<CartItem> items, boolean selected) {
        showLoadingDialog();

        // Every item's id is sent, whatever its current flag, so one request updates the whole
        // list.
        Set<Integer> itemIds = new HashSet<Integer>(items.size());

        for (int i = 0; i < items.size(); i++) {
            CartItem cartItem = items.get(i);

            itemIds.add(cartItem.getId());
        }

        SelectCartItemRequest request = new SelectCartItemRequest();
        request.setSelected(selected);
        request.setItemIds(itemIds);

        Call<BaseResponse> call = ApiClient.getMallApi().selectCartItem(request);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                dismissLoadingDialog();

                if (response.isSuccessful() && response.body().isOkey()) {
                    // Local flags change only after an ok response. When called from selectAll,
                    // items is the adapter's own list, so the redraw and refreshSummary see the
                    // new flags.
                    for (int i = 0; i < items.size(); i++) {
                        CartItem cartItem = items.get(i);

                        cartItem.setSelected(selected);
                    }

                    // 刷新列表
                    cartAdapter.notifyDataSetChanged();

                    // 刷新商品统计信息
                    refreshSummary();
                } else if (response.isSuccessful() && !response.body().isOkey()) {
                    ToastUtils.show(response.body().getError());
                } else {
                    if (RepairHelper.isLoginRedirect(response)) {
                        // 重定向到登录页面
                        RepairHelper.handleHttpRedirect(response, CartGoodsListActivity.this, true);
                    } else {
                        ToastUtils.show("勾选商品失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable e) {
                Log.e("Repair", "Cart item select failed.", e);

                dismissLoadingDialog();

                ToastUtils.show("勾选商品失败");
            }
        });
    }

    // 提交到订单
    public void settleOrder(View view) {
        List<CartItem> items = cartAdapter.items;

        // An empty cart stops here, before any row or selection checks.
        if (items.isEmpty()) {
            ToastUtils.show("购物车暂无相关商品");
            return;
        }

        // 检测输入数量
        RecyclerView.LayoutManager layoutManager = cartRecycler.getLayoutManager();
        // The typed quantity is read from each laid-out row's InputNumber; rows scrolled out of
        // view have no child view and are not checked.
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View cartItemView = layoutManager.getChildAt(i);

            BaseViewHolder holder = (BaseViewHolder) cartRecycler.getChildViewHolder(cartItemView);
            InputNumber inputNumber = (InputNumber) holder.getView(R.id.edit_input_num);
            String number = inputNumber.valueEditText.getText().toString();

            if (TextUtils.isEmpty(number)) {
                ToastUtils.show("请输入商品购买数量");
                return;
            }
        }

        // 选中的商品集合
        List<CartItem> selectedItems = new ArrayList<CartItem>(items.size());
        // Selection is taken from the CartItem flags, not from the views.
        for (int i = 0; i < items.size(); i++) {
            CartItem item = items.get(i);

            if (item.isSelected()) {
                selectedItems.add(item);
            }
        }

        if (selectedItems.isEmpty()) {
            ToastUtils.show("请勾选要购买的商品");
            return;
        }

        // 收货类型
        int deliveryType = selectedItems.get(0).getGoods().getDeliveryType();

        // 检查配送方式
        for (int i = 1; i < selectedItems.size(); i++) {
            CartItem cartItem = selectedItems.get(i);

            // All selected items must share the first one's delivery type. For example types [1,
            // 1, 2] stop at the third item, and the toast names the first and third goods.
            if (deliveryType != cartItem.getGoods().getDeliveryType()) {
                String tip = getString(R.string.delivery_mode_msg, selectedItems.get(0).getGoods().getName(), cartItem.getGoods().getName());

                ToastUtils.show(tip);
                return;
            }
        }

        List<SkuItem> skuItems = new ArrayList<SkuItem>(1);

        for (int i = 0; i < selectedItems.size(); i++) {
            CartItem cartItem = selectedItems.get(i);
            // 商品价格
            GoodsItem goods = cartItem.getGoods();
            List<Sku> goodsSkus = goods.getSkus();
            // Items whose sku id is not found among the goods' skus are left out silently; if that
            // drops every item, the check below shows the no-selection toast.
            Sku skuModel = RepairHelper.findSkuById(cartItem.getSkuId(), goodsSkus);

            // 商品
            if (skuModel != null) {
                // 商品规格
                String skuPropNames = RepairHelper.joinSkuPropNames(skuModel, goods.getSkuProps());

                SkuItem skuItem = new SkuItem();
                skuItem.setCartItemId(cartItem.getId());
                skuItem.setGoodsId(goods.getId());
                skuItem.goodsName = goods.getName();
                skuItem.setGoodsSkuId(skuModel.getId());
                skuItem.skuName = skuPropNames;
                // The integer sale price is stored unconverted; only display code divides by 100.
                skuItem.goodsPrice = skuModel.getSalePrice();

                // 商品规格金额
                double price = skuModel.getSalePrice() * 1.0 / 100;
                String.valueOf(price);

                skuItem.goodsPictureUrl = goods.getMainPictureUrl();
                // The quantity comes from the CartItem, which updateItemNumber changes only after
                // the server accepts it.
                skuItem.setNumber(cartItem.getNumber());

                skuItems.add(skuItem);
            }
        }

        if (skuItems.isEmpty()) {
            ToastUtils.show("请勾选要购买的商品");
            return;
        }

        OrderSkuListRequest request = new OrderSkuListRequest();
        request.skuItems = skuItems;

        OrderConfirmActivity.start(this, request, promotionRequest);
    }

    // 修改购物车商品数量
    public final void updateItemNumber(CartItem item, int number) {
        // The item's number changes only after an ok response. Every other path still redraws the
        // list from the unchanged item, so the row stops showing the rejected number.
        showLoadingDialog();

        ModifyCartItemRequest request = new ModifyCartItemRequest();
        request.setNumber(number);
        request.setId(item.getId());

        Call<BaseResponse> call = ApiClient.getMallApi().modifyCartItem(request);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                dismissLoadingDialog();


                if (response.isSuccessful() && response.body().isOkey()) {
                    // The local value is updated before the redraw and refreshSummary, so both use
                    // the accepted quantity.
                    item.setNumber(number);

                    // 刷新列表
                    cartAdapter.notifyDataSetChanged();

                    // 刷新商品统计信息
                    refreshSummary();
                } else if (response.isSuccessful() && !response.body().isOkey()) {
                    cartAdapter.notifyDataSetChanged();

                    ToastUtils.show(response.body().getError());
                } else {
                    if (RepairHelper.isLoginRedirect(response)) {
                        // 重定向到登录页面
                        RepairHelper.handleHttpRedirect(response, CartGoodsListActivity.this, false);
                    } else {
                        // 刷新数据
                        cartAdapter.notifyDataSetChanged();

                        ToastUtils.show("修改商品数量失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable e) {
                Log.e("Repair", "Change cart item number failed.", e);

                dismissLoadingDialog();

                // 刷新数据
                cartAdapter.notifyDataSetChanged();

                ToastUtils.show("修改商品数量失败");
            }
        });
    }

    // 查询购物车
    public final void loadCart() {
        LoadMode loadMode = loadType;

        if (LoadMode.FirstToLoad.equals(loadMode)) {
            loadingState.switchStatus(1);
        }

        // Only the first load switches loadingState to status 1; the response is handled by
        // CartItemsCallback with this activity.
        ApiClient.getMallApi().fetchCartItems().enqueue(new CartItemsCallback(this));
    }

    // 更新商品统计信息
    public final void refreshSummary() {

        // Reads cartAdapter.items, so callers update the items or the adapter data before calling
        // it.
        List<CartItem> cartItems = cartAdapter.items;

        // 是否要全选
        boolean momentChecked = !cartItems.isEmpty();

        int amount = 0;
        for (int i = 0; i < cartItems.size(); i++) {
            CartItem cartItem = cartItems.get(i);
            if (!cartItem.isSelected()) {
                momentChecked = false;
                continue;
            }

            // 商品价格
            GoodsItem goods = cartItem.getGoods();
            List<Sku> goodsSkus = goods.getSkus();
            Sku skuModel = RepairHelper.findSkuById(cartItem.getSkuId(), goodsSkus);

            // 商品金额
            if (skuModel != null) {
                int number = cartItem.getNumber();
                // Amounts are summed in integer units over selected items with a known sku. For
                // example two items at 1250 and one at 399 give 2899.
                amount += (skuModel.getSalePrice() * number);
            }
        }

        // 全选
        selectAllCheckBox.setSelected(momentChecked);


        // 商品数量
        itemCountText.setText(getString(R.string.cart_item_count_label, cartItems.size()));

        // 总价
        double price = amount * 1.0 / 100;
        // Divided by 100 only for display; 2899 shows as "28.99" and 1000 as "10.0", since
        // String.valueOf of a double keeps a decimal.
        totalPriceText.setText(String.valueOf(price));

        // The message is set before switching, and an empty cart uses status 5 while a non-empty
        // one uses 2, so deleting the last item ends on the empty page.
        if (RepairHelper.isEmptyCollection(cartItems)) {
            // 显示空购物车提示
            loadingState.tag = "你的购物车空空如也";
            loadingState.switchStatus(5);
        } else {
            loadingState.switchStatus(2);
        }
    }
}
