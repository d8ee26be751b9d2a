/*
 * Click handler for the refund reason row that does nothing until the activity has refund data.
 * After that, it shows a bottom menu of the data's reasons in centered, size-14, primary-colored
 * text. The chosen text becomes both the activity's reason and the row's extra text.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.kongzue.dialogx.util.TextInfo;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.mall.aftersale.RequestBulkRefundActivity;

import java.util.List;

/**
 * 点击售后原因：从售后信息的原因列表中选择一项
 */
public final class BulkRefundReasonClickListener implements View.OnClickListener {
    public final RequestBulkRefundActivity activity;

    public BulkRefundReasonClickListener(RequestBulkRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The reasons come from the refund data, so the click does nothing until that data has
        // loaded.
        if (activity.refundData == null) {
            return;
        }
        List<String> reasons = activity.refundData.getReasons();
        // toArray with an array of exactly the right size fills and returns that same array.
        String[] menuList = reasons.toArray(new String[reasons.size()]);

        TextInfo menuTextInfo = new TextInfo();
        menuTextInfo.setFontSize(14);
        menuTextInfo.setGravity(Gravity.CENTER);
        menuTextInfo.setFontColor(ContextCompat.getColor(activity, R.color.text_primary_light));

        BottomMenu.build().setMenuList(menuList).setMenuTextInfo(menuTextInfo)
            .setOnMenuItemClickListener(new OnMenuItemClickListener() {
                @Override
                public boolean onClick(Object dialog, CharSequence text, int position) {
                    activity.reason = text.toString();
                    activity.reasonItem.setExtraText(text);
                    // Returning false lets the menu close after a choice is made.
                    return false;
                }
            }).show();
    }
}
