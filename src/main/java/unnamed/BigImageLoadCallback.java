package unnamed;

import android.util.Log;

import com.github.piasy.biv.loader.ImageLoader;
import com.ixvorix.repair.ui.document.activity.DocumentImgFileViewActivity;

import java.io.File;

/**
 * 图片资料加载回调：加载成功显示图片，失败显示错误状态
 */
public final class BigImageLoadCallback implements ImageLoader.Callback
{
    public final DocumentImgFileViewActivity activity;

    public BigImageLoadCallback(DocumentImgFileViewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCacheHit(int imageType, File image)
    {
    }

    @Override
    public void onCacheMiss(int imageType, File image)
    {
    }

    @Override
    public void onStart()
    {
    }

    @Override
    public void onProgress(int progress)
    {
    }

    @Override
    public void onFinish()
    {
    }

    @Override
    public void onSuccess(File image)
    {
        activity.imageLoader.showCallback(2);
    }

    @Override
    public void onFail(Exception error)
    {
        Log.e("Repair", "Load document image failed.", error);
        activity.imageLoader.showCallback(3);
    }
}
