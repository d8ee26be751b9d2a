package unnamed;

import android.content.Context;

/**
 * 推送 SDK 的回调：初始化时拿到 SDK 的上下文
 */
public class SdkCallback {
    public Context context;
}
