package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * 全局 Toast（由 Application 初始化 context 和 toast）
 */
public final class ToastUtils
{
    // 应用上下文
    public static Context context;

    // 全局 Toast
    public static Toast toast;

    private ToastUtils()
    {
    }

    /**
     * 显示提示
     *
     * @param tips 提示
     */
    public static void show(String tips)
    {
        show((Context) null, tips);
    }

    /**
     * 在视图所在页面显示提示
     *
     * @param v    视图
     * @param tips 提示
     */
    public static void show(View v, String tips)
    {
        show(v == null ? null : v.getContext(), tips);
    }

    /**
     * 显示短提示
     *
     * @param tips 提示
     */
    public static void showShort(String tips)
    {
        Context ctx = context;
        if (ctx != null && tips != null)
        {
            Toast.makeText(ctx, tips, Toast.LENGTH_SHORT).show();
        }
    }

    private static void show(Context fallback, String tips)
    {
        if (tips == null)
        {
            return;
        }
        if (toast != null)
        {
            toast.setText(tips);
            toast.show();
        }
        else if (context != null || fallback != null)
        {
            Toast.makeText(context != null ? context : fallback, tips, Toast.LENGTH_LONG).show();
        }
    }
}
