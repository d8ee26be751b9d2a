/*
 * Binds a list of orders into grouped rows. Each OrderDetail is one group: a header with the order
 * time and status, one child row per sku, and a footer with the quantity, the amount due and the
 * action buttons. The grouped base class reads getGroupCount and getChildrenCount for the shape,
 * then calls the bind methods for each row, passing the same OrderDetail as header, child and
 * footer data. The footer buttons open the order detail, the refund request, a receipt
 * confirmation dialog or the comment screen. They work only after setClickListener has been given
 * an OrderListClickListener, whose fragment supplies the activity and context.
 */
package com.ixvorix.repair.ui.mall.adapter;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.style.IOSStyle;
import com.kongzue.dialogx.util.TextInfo;
import com.ralsavia.widget.fragment.BaseFragment;
import com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter;
import com.ralsavia.widget.groupedadapter.HelperRecyclerViewHolder;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.mall.aftersale.RequestRefundActivity;
import com.ixvorix.repair.ui.mall.goods.GoodsCommentActivity;
import com.ixvorix.repair.ui.mall.order.OrderDetailActivity;

import java.util.List;

import unnamed.AfterSaleGoods;
import unnamed.ReceiveConfirmListener;
import unnamed.DateUtils;
import unnamed.OrderDetail;
import unnamed.OrderListClickListener;
import unnamed.RepairHelper;

public class OrderSectionAdapter extends GroupedRecyclerViewAdapter<OrderDetail> {
   /**
    * Null until setClickListener runs, and while it is null the footer buttons get no click
    * handlers. The click handlers cast it to OrderListClickListener, so any other ClickListener
    * implementation throws ClassCastException on the first click.
    */
   private ClickListener clickListener;

   public OrderSectionAdapter(Context context) {
      super(context);
   }

   // Implemented by OrderListClickListener, which holds the hosting fragment
   public interface ClickListener {
   }

   /**
    * Every group gets a header, since hasHeader always returns true, and it is filled from that
    * group's order.
    */
   @Override
   public void onBindHeaderViewHolder(HelperRecyclerViewHolder holder, int groupPosition, OrderDetail header) {
      // 下单时间
      holder.setText(R.id.order_time, DateUtils.format(header.getCtime(), "yyyy-MM-dd HH:mm:ss"));
      // 订单状态
      holder.setText(R.id.order_status, header.getStatusText());
   }

   @Override
   public void onBindFooterViewHolder(HelperRecyclerViewHolder holder, int groupPosition, OrderDetail order) {
      // 购买数量
      holder.setText(R.id.order_amount, mContext.getString(R.string.order_amount_tips, order.getNumber()));
      // 应付款
      Object values[] = {String.valueOf(order.getPayFee() * 1.0 / 100.0)};
      holder.setText(R.id.order_payFee, mContext.getString(R.string.order_payFee_tips, values));

      LinearLayout btnView = holder.getView(R.id.order_btn_group);

      // When none of the four action flags is set, the whole button row is hidden. Otherwise each
      // button shows only for its own flag, so an order that can only be paid shows just the pay
      // button.
      if (!order.isCanPayment() && !order.isCanAfterSale() && !order.isCanConfirmReceive() && !order.isCanComment()) {
         btnView.setVisibility(View.GONE);
      } else {
         btnView.setVisibility(View.VISIBLE);

         View actionPay = holder.getView(R.id.action_pay);
         actionPay.setVisibility(order.isCanPayment() ? View.VISIBLE : View.GONE);

         View actionRefund = holder.getView(R.id.action_refund);
         actionRefund.setVisibility(order.isCanAfterSale() ? View.VISIBLE : View.GONE);

         View actionSure = holder.getView(R.id.action_sure);
         actionSure.setVisibility(order.isCanConfirmReceive() ? View.VISIBLE : View.GONE);

         View actionComment = holder.getView(R.id.action_comment);
         actionComment.setVisibility(order.isCanComment() ? View.VISIBLE : View.GONE);
      }

      // Handlers are bound on every bind, even for hidden buttons, so a recycled footer view
      // captures the order of the group it now shows and not the one it last showed.
      if (clickListener != null) {
         View actionPay = holder.getView(R.id.action_pay);
         actionPay.setOnClickListener(v -> OrderDetailActivity.start(((OrderListClickListener) clickListener).fragment.getActivity(), order.getOrderNo(), false));

         View actionRefund = holder.getView(R.id.action_refund);
         actionRefund.setOnClickListener(v -> {
            FragmentActivity activity = ((OrderListClickListener) clickListener).fragment.getActivity();
            String orderNo = order.getOrderNo();
            int requestCode = RequestRefundActivity.startIndex;
            // The refund screen receives only the order number, under the key "order_no".
            Bundle bundle = new Bundle();
            bundle.putString("order_no", orderNo);
            RepairHelper.startActivityForResultWithBundle(activity, RequestRefundActivity.class, 94820234, bundle);
         });

         View actionSure = holder.getView(R.id.action_sure);
         actionSure.setOnClickListener(v -> {
            BaseFragment fragment = ((OrderListClickListener) clickListener).fragment;
            // Asks for confirmation in an iOS-style dialog. The second setOkButton call attaches
            // ReceiveConfirmListener, built with this fragment and order, to the OK button, and
            // the cancel button is given only its text.
            MessageDialog.build().setStyle(IOSStyle.style()).setTitle("确认收货")
                  .setMessage("确认收到货吗？").setOkButton("确定")
                  .setOkTextInfo(new TextInfo().setFontSize(14).setFontColor(ContextCompat.getColor(fragment.getContext(), R.color.dialog_ok_text)))
                  .setCancelButton("取消").setOkButton(new ReceiveConfirmListener(1, fragment, order)).show();
         });

         View actionComment = holder.getView(R.id.action_comment);
         actionComment.setOnClickListener(v -> {
            FragmentActivity activity = ((OrderListClickListener) clickListener).fragment.getActivity();
            int requestCode = GoodsCommentActivity.defaultIndex;
            Bundle bundle = new Bundle();
            // Unlike the refund flow, the comment screen gets the whole order serialized under
            // "order".
            bundle.putSerializable("order", order);
            RepairHelper.startActivityForResultWithBundle(activity, GoodsCommentActivity.class, 94820323, bundle);
         });
      }
   }

   @Override
   public void onBindChildViewHolder(HelperRecyclerViewHolder holder, int groupPosition, int childPosition, OrderDetail child) {
      List<AfterSaleGoods> skus = child.getSkus();
      // childPosition indexes the group's sku list, and getChildrenCount reported that list's
      // size, so the index stays in range.
      AfterSaleGoods sku = skus.get(childPosition);

      holder.setText(R.id.goods_title, sku.getGoodsName());

      // 规格
      String skuName = sku.getGoodsSkuName();
      // A null spec name is replaced by an empty string before it is shown.
      if (skuName == null) {
         skuName = "";
      }

      holder.setText(R.id.sku_name, skuName);

      ImageView logoView = holder.getView(R.id.goods_logo);
      // 商品图片
      if (!TextUtils.isEmpty(sku.getGoodsPictureUrl())) {
         Glide.with(mContext).load(sku.getGoodsPictureUrl()).into(logoView);
      } else {
         logoView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_default_logo));
      }

      // 商品金额
      Object values[] = {String.valueOf(sku.getGoodsPrice() * 1.0 / 100.0)};
      holder.setText(R.id.goods_price, mContext.getString(R.string.goods_price_tips, values));

      // 商品数量
      holder.setText(R.id.goods_amount, mContext.getString(R.string.goods_amount_tips, sku.getGoodsNum()));

      // The divider shows under every sku except the last in its group: with three skus, positions
      // 0 and 1 show it and position 2 hides it.
      holder.setVisible(R.id.first_item_divider, childPosition != child.getSkus().size() - 1);
   }

   @Override
   public int getChildLayout(int i) {
      return R.layout.layout_order_list_sku_item;
   }

   @Override
   public int getHeaderLayout(int i) {
      return R.layout.layout_order_list_item_header;
   }

   @Override
   public int getFooterLayout(int i) {
      return R.layout.layout_order_list_item_footer;
   }

   @Override
   public boolean hasHeader(int i) {
      return true;
   }

   @Override
   public boolean hasFooter(int i) {
      return true;
   }

   @Override
   public int getGroupCount() {
      return getGroups().size();
   }

   @Override
   public int getChildrenCount(int i) {
      OrderDetail order = getGroups().get(i);

      List<AfterSaleGoods> skus = order.getSkus();
      // An order with a null sku list counts as zero children, so only its header and footer are
      // shown.
      return skus == null ? 0 : skus.size();
   }

   public void setClickListener(ClickListener clickListener) {
      this.clickListener = clickListener;
   }
}
