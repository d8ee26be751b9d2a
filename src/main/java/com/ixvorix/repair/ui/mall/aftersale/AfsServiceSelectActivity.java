/*
 * Offers the after-sale service types for an order: refund, return and exchange. The order arrives
 * as the "order" extra. The return and exchange options show only when the order's matching flags
 * are set, and the refund option is never hidden here. Each option forwards the same, unchanged
 * order to its request screen under the same key, reports RESULT_OK to the caller and closes, so
 * going back from the request screen skips this one.
 */
package com.ixvorix.repair.ui.mall.aftersale;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;

import unnamed.OrderDetail;
import unnamed.RepairHelper;

public class AfsServiceSelectActivity extends ToolbarActivity {
   public OrderDetail order;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_afs_service_select);

      String title = this.getString(R.string.afs_select_title);
      this.setupToolbar(title, null, null);

      // Read after the content view is set and before the options are toggled. Without the extra,
      // the flag reads below throw NullPointerException.
      this.order = (OrderDetail) this.getIntent().getSerializableExtra("order");

      ConstraintLayout constraintLayout = this.findViewById(R.id.action_return);
      constraintLayout.setVisibility(this.order.isReturnActionVisible() ? View.VISIBLE : View.GONE);

      constraintLayout = this.findViewById(R.id.action_exchange);
      constraintLayout.setVisibility(this.order.isExhangeActionVisible() ? View.VISIBLE : View.GONE);
   }

   public void clickRefundAction(View view) {
      OrderDetail order = this.order;

      Bundle bundle = new Bundle();
      bundle.putSerializable("order", order);

      RepairHelper.startActivityWithExtras(this, RequestBulkRefundActivity.class, bundle, false);

      // -1 is Activity.RESULT_OK, and finishing here takes this chooser off the back stack.
      this.setResult(-1, this.getIntent());
      this.finish();
   }

   public void clickReturnAction(View view) {
      OrderDetail order = this.order;

      Bundle bundle = new Bundle();
      bundle.putSerializable("order", order);

      RepairHelper.startActivityWithExtras(this, RequestBulkReturnActivity.class, bundle, false);

      this.setResult(-1, this.getIntent());
      this.finish();
   }

   /**
    * Same hand-off as the refund and return actions, with RequestExchangeActivity as the target.
    */
   public void clickExchangeAction(View view) {
      OrderDetail order = this.order;

      Bundle bundle = new Bundle();
      bundle.putSerializable("order", order);

      RepairHelper.startActivityWithExtras(this, RequestExchangeActivity.class, bundle, false);

      this.setResult(-1, this.getIntent());
      this.finish();
   }
}
