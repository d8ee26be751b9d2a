/*
 * Base dialog whose subclasses supply only a layout resource; on creation it drops the window
 * title and inflates that layout as its content.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

/**
 * 对话框基类：子类给出布局，创建时无标题地显示该布局
 */
public abstract class BaseLayoutDialog extends Dialog {

    /**
     * 创建对话框的上下文
     */
    public final Context context;

    public BaseLayoutDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 布局文件
     */
    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, because Android throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
    }
}
