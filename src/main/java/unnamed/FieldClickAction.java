/*
 * Forwards a click on a maintenance-item field value to the adapter's static performFieldClick. It
 * passes the captured category and field along with the clicked view, so each listener instance
 * serves exactly one field row.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.vin.adapter.VinMaintItemFieldAdapter;

/**
 * 点击维修项目字段的值：交给适配器处理
 */
public final class FieldClickAction implements View.OnClickListener
{
    public final VinMaintItemFieldAdapter adapter;

    public final CategoryInfo category;

    public final CategoryField field;

    public final int type;

    public FieldClickAction(VinMaintItemFieldAdapter adapter, CategoryInfo category, CategoryField field, int type)
    {
        this.adapter = adapter;
        this.category = category;
        this.field = field;
        this.type = type;
    }

    @Override
    public void onClick(View v)
    {
        VinMaintItemFieldAdapter.performFieldClick(adapter, category, field, v);
    }
}
