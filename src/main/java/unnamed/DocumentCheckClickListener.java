/*
 * On each click, copies the checkbox's current checked state into the product item's selected
 * flag, so the item mirrors the box instead of toggling on its own.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

/**
 * 收藏编辑模式下勾选/取消勾选资料
 */
public final class DocumentCheckClickListener implements View.OnClickListener
{
    public final ProductItem item;

    public final CheckBox checkBox;

    public DocumentCheckClickListener(ProductItem item, CheckBox checkBox)
    {
        this.item = item;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v)
    {
        item.setSelected(checkBox.isChecked());
    }
}
