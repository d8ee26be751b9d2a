/*
 * Retry task for the brand selection page that reloads one of two lists, chosen by type.
 */
package unnamed;

import com.ixvorix.repair.ui.document.activity.DocumentBrandActivity;

/**
 * 品牌选择页的重试：0 重新加载品牌，1 重新加载车系
 */
public final class LoadingRetryListener implements Runnable
{
    public final DocumentBrandActivity activity;

    public final int type;

    public LoadingRetryListener(DocumentBrandActivity activity, int type)
    {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run()
    {
        // Only 0 means brands; any other value, such as 1 or 2, reloads series.
        if (type == 0)
        {
            activity.loadBrands();
        }
        else
        {
            activity.loadSeries();
        }
    }
}
