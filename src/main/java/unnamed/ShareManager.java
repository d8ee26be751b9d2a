/*
 * Lazily creates one shared Tencent client and forwards QQ share requests to it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * QQ 分享入口
 */
public final class ShareManager {
    public static ShareManager instance;

    public final Tencent tencent;

    public ShareManager(Context context) {
        // Built from the application context, so the singleton does not hold on to an activity.
        this.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());
    }

    public static synchronized ShareManager getInstance(Context context) {
        // Synchronized, so concurrent first calls still create only one instance; the context
        // passed on later calls is ignored.
        if (instance == null) {
            instance = new ShareManager(context);
        }
        return instance;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        tencent.shareToQQ(activity, params, listener);
    }
}
