/*
 * Lets the user pick which skus of an order go into an after-sale request, then hands a trimmed
 * copy of the order to the service selection screen. The order arrives as the "order" extra, and
 * its skus fill the list. The selection lives in selectedIds, a set of sku ids that is shared by
 * reference with the adapter, so the adapter holds the same set that select-all and submit change.
 * On submit the activity starts the next screen, reports RESULT_OK and closes itself.
 */
package com.ixvorix.repair.ui.mall.aftersale;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.mall.adapter.AfterSaleSkuSelectAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import unnamed.AfterSaleGoods;
import unnamed.OrderDetail;
import unnamed.RepairHelper;
import unnamed.ListenerDispatcher;
import unnamed.ToastUtils;

public class AfsGoodsSelectActivity extends ToolbarActivity {
   /**
    * Holds sku ids, never sku objects. It is created in the constructor, before onCreate runs, so
    * it is never null.
    */
   public final HashSet selectedIds;
   public RecyclerView recyclerView;

   public OrderDetail order;

   public AfterSaleSkuSelectAdapter skuAdapter;

   public ImageView selectAllIcon;

   public static final int REQUEST_CODE;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_afs_goods_select);

      // A missing "order" extra leaves order null, and the later getSkus calls then throw
      // NullPointerException.
      this.order = (OrderDetail) this.getIntent().getSerializableExtra("order");

      String title = this.getString(R.string.button_save);
      this.setupToolbar(title, null, null);

      this.recyclerView = this.findViewById(R.id.refreshLayout);
      this.selectAllIcon = this.findViewById(R.id.select_icon);

      RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
      this.recyclerView.setLayoutManager(layoutManager);

      this.skuAdapter = new AfterSaleSkuSelectAdapter(R.layout.layout_after_sale_goods_select_item, this, new ArrayList(0));
      // Hands over the set itself and not a copy, so both sides see every change.
      this.skuAdapter.selectedIds = this.selectedIds;

      this.skuAdapter.onItemClickListener = new ListenerDispatcher(1, this);

      this.recyclerView.setAdapter(this.skuAdapter);

      this.skuAdapter.b(this.order.getSkus());
   }

   public void clickSelectAll(View view) {
      HashSet selectedIds = this.selectedIds;
      // Works as a toggle: when every sku is already selected the set is cleared, and otherwise
      // all skus are selected. With three skus and one selected, for example, the set is cleared
      // and then refilled with all three ids.
      if (selectedIds.size() == this.order.getSkus().size()) {
         selectedIds.clear();
      } else {
         selectedIds.clear();

         List<AfterSaleGoods> skus = this.order.getSkus();
         Iterator<AfterSaleGoods> iterator = skus.iterator();

         while (iterator.hasNext()) {
            AfterSaleGoods sku = iterator.next();
            selectedIds.add(sku.getId());
         }
      }

      // Redraws every row so its check state follows the set, then marks the select-all icon as
      // selected only when all skus are in the set.
      this.skuAdapter.notifyDataSetChanged();
      this.selectAllIcon.setSelected(selectedIds.size() == this.order.getSkus().size());
   }

   public void clickSubmitAction(View view) {
      HashSet selectedIds = this.selectedIds;
      if (selectedIds.isEmpty()) {
         ToastUtils.show("请选择售后商品");
      } else {
         // The selected skus keep the order's original sequence, because the loop walks the
         // order's own list and only tests each id against the set.
         List<AfterSaleGoods> skus = new ArrayList(5);
         Iterator<AfterSaleGoods> iterator = this.order.getSkus().iterator();

         while (iterator.hasNext()) {
            AfterSaleGoods sku = iterator.next();
            if (selectedIds.contains(sku.getId())) {
               skus.add(sku);
            }
         }

         // Builds a new order instead of changing the received one. It carries the order number,
         // the selected skus and the two action visibility flags that the next screen reads.
         OrderDetail order = new OrderDetail();
         order.setOrderNo(this.order.getOrderNo());
         order.setSkus(skus);
         order.setExhangeActionVisible(this.order.isExhangeActionVisible());
         order.setReturnActionVisible(this.order.isReturnActionVisible());

         Bundle bundle = new Bundle();
         bundle.putSerializable("order", order);

         RepairHelper.startActivityForResultWithBundle(this, AfsServiceSelectActivity.class, 112443412, bundle);

         // -1 is Activity.RESULT_OK. The original intent goes back as the result data, and the
         // activity closes right after starting the next screen.
         this.setResult(-1, this.getIntent());
         this.finish();
      }
   }

   static {
      REQUEST_CODE = 0;
   }

   public AfsGoodsSelectActivity() {
      this.selectedIds = new HashSet(5);
   }
}
