/*
 * Sends a finished poster file through the system share sheet. It first closes the activity's
 * progress dialog if it is showing. It then wraps the file in a FileProvider content URI and opens
 * a chooser for an image send intent.
 */
package unnamed;

import android.content.Intent;

import androidx.core.content.FileProvider;

import com.ixvorix.repair.ui.my.activity.SpreadShareActivity;

import java.io.File;

/**
 * 海报下载完成（主线程）：关闭进度框，用系统分享发出海报图片
 */
public final class ShareSuccessRunnable implements Runnable
{
    public final int type;

    public final SpreadShareActivity activity;

    public final String filePath;

    public ShareSuccessRunnable(int type, SpreadShareActivity activity, String filePath)
    {
        this.type = type;
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void run()
    {
        if (activity.progressDialog2.isShowing())
        {
            activity.progressDialog2.dismiss();
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // The authority is the package name plus ".fileprovider", so it must match the provider
        // declared for this app; otherwise getUriForFile throws.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(filePath)));
        // Receiving apps get read access to the content URI only through this flag; without it the
        // chosen app cannot open the file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
