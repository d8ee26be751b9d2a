/*
 * Bottom-anchored, full-width dialog that lists transaction types by name; picking one stores that
 * type on the wallet transaction activity, reloads the activity and closes the dialog. Both
 * activity and items must be set before the dialog is first shown, because onCreate reads items
 * and onItemClick writes to activity.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixvorix.repair.ui.wallet.activity.WalletTransactionActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易记录的类型选择框：底部列出各类型，选中后按该类型重新加载
 */
public final class ItemPickerDialog extends Dialog implements AdapterView.OnItemClickListener
{
    public WalletTransactionActivity activity;

    // 交易类型（TypeFilter）
    public List items;

    public ItemPickerDialog(Context context, int themeResId)
    {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Names are built in the same order as items, so a list position maps straight back to
        // items.get(position); each item must be a TypeFilter.
        List<String> names = new ArrayList<String>(items.size());
        for (Object item : items)
        {
            names.add(((TypeFilter) item).getName());
        }

        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(this);
        setContentView(listView);

        // getWindow can return null, so gravity and width are applied only when a window exists.
        Window window = getWindow();
        if (window != null)
        {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // typeFilter is set before reload so that the reload uses the newly chosen type.
        activity.typeFilter = (TypeFilter) items.get(position);
        activity.reload();
        dismiss();
    }
}
