/*
 * Builds a top-anchored dialog, lazily and only once, with a single-line text field and a search
 * button. Both the button and the keyboard's search action pass the trimmed text to
 * searchListener. show builds the dialog on first use, so cancelable only takes effect if it is
 * set before the first show or create.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 搜索对话框：输入关键字，点击搜索或键盘的搜索键后交给 searchListener
 */
public final class SearchDialog
{
    /**
     * 搜索监听
     */
    public interface SearchListener
    {
        void onSearch(String keyword);
    }

    public Activity activity;

    public boolean cancelable = true;

    public SearchListener searchListener;

    public Dialog dialog;

    public EditText input;

    public SearchDialog()
    {
    }

    public SearchDialog(Activity activity)
    {
        this.activity = activity;
    }

    /**
     * 创建对话框
     */
    public void init()
    {
        // Repeat calls return here, so the layout is built only once per SearchDialog.
        if (dialog != null)
        {
            return;
        }
        dialog = new Dialog(activity);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // Converts 12dp to pixels; at density 2.0 this gives 24 px on every side.
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        input = new EditText(activity);
        input.setHint("请输入关键字");
        input.setSingleLine(true);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Consumes only the search action; any other editor action returns false and keeps its
        // default handling.
        input.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH)
            {
                search();
                return true;
            }
            return false;
        });
        // Width 0 with weight 1 lets the field take all the space the button leaves.
        layout.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        Button button = new Button(activity);
        button.setText("搜索");
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                search();
            }
        });
        layout.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(layout);
        dialog.getWindow().setGravity(Gravity.TOP);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Asks for the soft keyboard to be shown when the dialog window gets focus.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public void create()
    {
        init();
    }

    public void show()
    {
        init();
        dialog.show();
    }

    public void dismiss()
    {
        // Before the first init there is no dialog, so this does nothing.
        if (dialog != null)
        {
            dialog.dismiss();
        }
    }

    public final void search()
    {
        // With no listener set, the keyword is dropped. The text is trimmed, so "  brake " arrives
        // as "brake".
        if (searchListener != null)
        {
            searchListener.onSearch(input.getText().toString().trim());
        }
    }
}
