/*
 * Shows after-sale orders as groups in a grouped list. Each order gets a header with its creation
 * time and status, one child row per SKU, and a footer with the total count, an optional refund
 * amount and a cancel action. Group and child counts come from getGroups(), and an order whose
 * getSkus() is null has no child rows. The static handleFooterCancel opens a confirm dialog only
 * after setClickListener has stored a listener. That listener must be an AfterSaleCancelCallback,
 * because its activity supplies the button colour and it is handed, with the order, to the
 * CancelConfirmListener on the OK button.
 */
package com.ixvorix.repair.ui.mall.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.style.IOSStyle;
import com.kongzue.dialogx.util.TextInfo;
import com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter;
import com.ralsavia.widget.groupedadapter.HelperRecyclerViewHolder;
import com.ixvorix.repair.R;

import java.util.List;

import unnamed.AfterSaleCancelCallback;
import unnamed.AfterSaleOrder;
import unnamed.AfterSaleSku;
import unnamed.AfterSaleType;
import unnamed.CancelConfirmListener;
import unnamed.DateUtils;
import unnamed.FooterClickListener;

public class AfterSaleOrderSectionAdapter extends GroupedRecyclerViewAdapter<AfterSaleOrder> {

    // 取消售后申请回调接口
    public interface CancelClickListener {}

    /**
     * Null until setClickListener is called. While it is null, showCancelDialog does nothing, so
     * the footer cancel action has no effect.
     */
    private CancelClickListener clickListener;

    public AfterSaleOrderSectionAdapter(Context context) {
        super(context);
    }

    public CancelClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(CancelClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void showCancelDialog(AfterSaleOrder order, View view) {
        // The field is read once into a local, so the null check and the later cast apply to the
        // same object.
        CancelClickListener tmp = this.clickListener;
        if (tmp != null) {
            // The cast requires the stored listener to be an AfterSaleCancelCallback, otherwise a
            // ClassCastException is thrown. Its activity field serves as the Context for resolving
            // the destructive colour of the OK text.
            AfterSaleCancelCallback callback = ((AfterSaleCancelCallback) tmp);
            // setOkButton is called once with the label and once with the click handler. The
            // handler is a CancelConfirmListener built with flag 0, this callback and the order
            // being cancelled.
            MessageDialog.build()
                .setStyle(IOSStyle.style())
                .setTitle("\u53d6\u6d88\u552e\u540e\u7533\u8bf7")
                .setMessage("\u60a8\u786e\u5b9a\u8981\u53d6\u6d88\u552e\u540e\u7533\u8bf7\u5417\uff0c\u53d6\u6d88\u540e\u65e0\u6cd5\u6062\u590d")
                .setOkButton("\u786e\u5b9a")
                .setOkTextInfo(new TextInfo().setFontSize(14).setFontColor(ContextCompat.getColor(callback.activity, R.color.destructive)))
                .setCancelButton("\u53d6\u6d88")
                .setOkButton(new CancelConfirmListener(0, callback, order))
                .show();
        }
    }

    //头部绑定
    @Override
    public void onBindHeaderViewHolder(HelperRecyclerViewHolder holder, int groupPosition, AfterSaleOrder order) {
        // The creation time is formatted through DateUtils with a fixed pattern that includes
        // seconds.
        holder.setText(R.id.tv_created, DateUtils.format(order.getCtime(), "yyyy-MM-dd HH:mm:ss"));
        holder.setText(R.id.tv_status, order.getStatusText());
    }

    //尾部绑定
    @Override
    public void onBindFooterViewHolder(HelperRecyclerViewHolder holder, int groupPosition, AfterSaleOrder order) {
        holder.setText(R.id.tv_total_num, mContext.getString(R.string.s_after_sale_total_num, order.getAfterSaleNum()));
        // The refund title and the amount view are shown only when the after-sale succeeded and
        // its type is not EXCHANGE_GOODS. Every other case hides both, so a recycled footer never
        // keeps an old amount visible.
        if (order.isAfterSaleSucceed()) {
            if (AfterSaleType.EXCHANGE_GOODS.isSelf(order.getType())) {
                holder.setVisible(R.id.tv_refund_title, false);
                holder.setVisible(2131297791, false);
            } else {
                // getRefundFee is divided by 100 as a double. A value of 1250 becomes 12.5, and
                // 1200 becomes "12.0" through String.valueOf, before it is formatted into
                // s_after_sale_refund.
                holder.setText(2131297791,
                    mContext.getString(R.string.s_after_sale_refund, String.valueOf(order.getRefundFee() * 1.0 / 100)));
                holder.setVisible(R.id.tv_refund_title, true);
                holder.setVisible(2131297791, true);
            }
        } else {
            holder.setVisible(R.id.tv_refund_title, false);
            holder.setVisible(2131297791, false);
        }
        // The operation text follows isCanCancel. The FooterClickListener below is attached on
        // every footer bind, whatever isCanCancel returns.
        holder.setVisible(R.id.tv_operation, order.isCanCancel());
        holder.getView(2131297785).setOnClickListener(new FooterClickListener(this, order, 0));
    }

    //获取group头的layout
    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.group_header_after_sale_order;
    }

    //获取group尾的layout
    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.group_footer_after_sale_order;
    }

    //调用getFooterViewType的时候，会去判断有无尾时候要调用此方法
    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    //调用getHeaderViewType的时候，会去判断有无头时候要调用此方法
    @Override
    public boolean hasHeader(int groupPosition) {
        // Both hasHeader and hasFooter return true, so every order takes a header row, its SKU
        // rows and a footer row.
        return true;
    }

    @Override
    public int getGroupCount() {
        return this.getGroups().size();
    }

    //获取子项数量
    @Override
    public int getChildrenCount(int groupPosition) {
        // A null SKU list counts as zero children, so the group shows only its header and footer.
        List<AfterSaleSku> goods = this.getGroups().get(groupPosition).getSkus();
        if (goods == null) {
            return 0;
        } else {
            return goods.size();
        }
    }

    //根据自身布局以及数据，进行绑定操作
    @SuppressLint({ "SetTextI18n" })
    @Override
    public void onBindChildViewHolder(HelperRecyclerViewHolder holder, int groupPosition, int childPosition, AfterSaleOrder order) {
        // childPosition is in range because getChildrenCount reported the size of this same list.
        AfterSaleSku goods = order.getSkus().get(childPosition);
        ImageView imageView = ((ImageView) holder.getView(R.id.iv_img));
        // An empty or null picture URL falls back to the default drawable. Setting it explicitly
        // stops a recycled ImageView from showing the previous SKU's picture.
        if (!TextUtils.isEmpty(goods.getGoodsPictureUrl())) {
            Glide.with(this.mContext).load(goods.getGoodsPictureUrl()).into(imageView);
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(this.mContext, R.mipmap.ic_default_img));
        }

        holder.setText(R.id.tv_goods_name, goods.getGoodsName());
        holder.setText(R.id.tv_sku_desc, goods.getGoodsSkuName());
        holder.setText(R.id.tv_goods_num, this.mContext.getString(R.string.s_after_sale_goods_num, goods.getAfterSaleNum()));

        if (order.isAfterSaleSucceed()) {
            if (AfterSaleType.EXCHANGE_GOODS.isSelf(order.getType())) {
                holder.setVisible(R.id.tv_refund, false);
            } else {
                // The per-SKU refund uses the same division by 100 as the footer, so 99 shows as
                // 0.99.
                holder.setText(R.id.tv_refund, this.mContext.getString(R.string.f_after_sale_refund, String.valueOf(goods.getRefundFee() * 1.0 / 100)));
                holder.setVisible(R.id.tv_refund, true);
            }
        } else {
            holder.setVisible(R.id.tv_refund, false);
        }

        // The bottom divider is hidden only on the last SKU of the group. With 3 SKUs it shows at
        // positions 0 and 1 and is hidden at 2.
        boolean isLast = (childPosition == (order.getSkus().size() - 1));
        holder.setVisible(R.id.fl_divider_bottom, !isLast);
    }

    /**
     * Static entry point that lets a footer listener open the confirm dialog for its order without
     * access to the private method.
     */
    public static void handleFooterCancel(AfterSaleOrderSectionAdapter adapter, AfterSaleOrder order, View view) {
        adapter.showCancelDialog(order, view);
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.group_child_after_sale_sku;
    }
}
