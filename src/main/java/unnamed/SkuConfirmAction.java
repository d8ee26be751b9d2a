/*
 * Handles the confirm button of the SKU picker bottom dialog on the goods detail screen. It
 * requires a selected SKU and a quantity from 1 up to that SKU's stock. For any type other than 0
 * it also requires login. It then closes the dialog and, by type, refreshes the shown price (0),
 * opens order confirmation with a one-item request (1), or sends an add-to-cart API call (any
 * other value).
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ixvorix.repair.ui.mall.goods.GoodsDetailActivity;
import com.ixvorix.repair.ui.mall.order.OrderConfirmActivity;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.ralsavia.widget.text.InputNumber;

import java.util.ArrayList;

/**
 * 规格弹框的确认按钮：0 选定规格，1 立即购买（进入确认订单），2 加入购物车
 */
public final class SkuConfirmAction implements View.OnClickListener
{
    public final GoodsDetailActivity activity;

    public final BottomDialog dialog;

    // 弹框视图
    public final View dialogView;

    public final int type;

    public SkuConfirmAction(GoodsDetailActivity activity, BottomDialog dialog, View dialogView)
    {
        // The three-argument form defaults to type 2, the add-to-cart path.
        this(activity, dialog, dialogView, 2);
    }

    public SkuConfirmAction(GoodsDetailActivity activity, BottomDialog dialog, View dialogView, int type)
    {
        this.activity = activity;
        this.dialog = dialog;
        this.dialogView = dialogView;
        this.type = type;
    }

    @Override
    public void onClick(View v)
    {
        SelectableSku sku = activity.selectedSku;
        if (sku == null)
        {
            ToastUtils.show("请选择商品规格");
            return;
        }

        InputNumber quantityNumber = dialogView.findViewById(R.id.quantityNumber);
        // The quantity is written onto the shared selected SKU before validation, so even a
        // rejected value stays on it.
        sku.quantity = quantityNumber.getValue();
        // Rejects zero or negative counts and any count above stock; for example, stock 5 with
        // quantity 6 shows the stock toast.
        if (sku.quantity < 1 || sku.quantity > sku.getStock())
        {
            ToastUtils.show("库存不足");
            return;
        }

        // Selecting a spec (type 0) works while logged out. Buying or adding to cart instead
        // closes the dialog and opens login for a result.
        if (type != 0 && !UserSession.isLoggedIn())
        {
            dialog.dismiss();
            AccountLoginActivity.launchForResult(activity, false);
            return;
        }

        dialog.dismiss();

        if (type == 0)
        {
            activity.refreshPrice(sku);
        }
        else if (type == 1)
        {
            // 立即购买
            SkuItem skuItem = new SkuItem();
            skuItem.setGoodsId(activity.goods.getId());
            skuItem.goodsName = activity.goods.getName();
            skuItem.setGoodsSkuId(sku.getId());
            skuItem.skuName = sku.specName;
            skuItem.goodsPrice = sku.getSalePrice();
            skuItem.goodsPictureUrl = sku.pictureUrl;
            skuItem.setNumber(sku.quantity);

            OrderSkuListRequest request = new OrderSkuListRequest();
            // A buy-now order carries exactly this one SKU item, with the quantity checked above.
            request.skuItems = new ArrayList<SkuItem>(1);
            request.skuItems.add(skuItem);

            OrderConfirmActivity.start(activity, request, activity.promotionRequest);
        }
        else
        {
            // 加入购物车
            AddCartItemRequest request = new AddCartItemRequest();
            request.setGoodsId(activity.goods.getId());
            request.setSkuId(sku.getId());
            request.setNumber(sku.quantity);

            // The loading dialog is shown before the request is queued; the result goes to a
            // callback built with code 12 and this activity.
            activity.showLoadingDialog();
            ApiClient.getMallApi().addCartItem(request).enqueue(new AccountDetailCallback(12, activity));
        }
    }
}
