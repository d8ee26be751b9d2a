/*
 * Binds an after-sale list activity to the order section adapter's cancel-click listener type by
 * holding the activity it was built with.
 */
package unnamed;

import com.ixvorix.repair.ui.mall.adapter.AfterSaleOrderSectionAdapter;
import com.ixvorix.repair.ui.mall.aftersale.AfterSaleListActivity;

public final class AfterSaleCancelCallback implements AfterSaleOrderSectionAdapter.CancelClickListener {

  public final AfterSaleListActivity activity;

  public AfterSaleCancelCallback(AfterSaleListActivity activity) {
    this.activity = activity;
  }
}
