/*
 * Saves the picked county's numeric code on the address being edited and shows the three names
 * joined by " / ".
 */
package unnamed;

import com.ixvorix.repair.ui.mall.activity.AddressNewActivity;
import com.ralsavia.widget.address.CustomAddressPicker;

/**
 * 地址编辑页选好省市区：记下区县编码为地区id，显示所选地区
 */
public final class AreaPickedListener implements CustomAddressPicker.OnAddressPickedListener {

    public final AddressNewActivity activity;

    public AreaPickedListener(AddressNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddressPicked(Object province, Object city, Object county) {
        // Nothing is saved or shown until a county is picked.
        if (county == null) {
            return;
        }
        // The code must be a decimal integer string; otherwise parseInt throws
        // NumberFormatException.
        activity.userAddress.setAreaId(Integer.parseInt(((AreaNode) county).code));
        // String concatenation calls toString on each node, which gives its name.
        activity.areaText.setText(province + " / " + city + " / " + county);
    }
}
