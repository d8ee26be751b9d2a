package unnamed;

import android.widget.PopupWindow;

/**
 * 视频挂载商品的卡片：播放到挂载点时在播放页上弹出，点卡片上报后关闭
 */
public final class PromotionWindow {
    /**
     * 卡片上的挂载商品，没有卡片时为 null
     */
    public static VideoMount currentMount;

    /**
     * 弹出的卡片，没有时为 null
     */
    public static PopupWindow popup;

    private PromotionWindow() {
    }

    public static boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    /**
     * 关闭卡片
     */
    public static void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        popup = null;
        currentMount = null;
    }

    /**
     * 点了卡片：播放页接着处理（如打开商品）
     */
    public interface PromotionListener {
        void onDismiss();
    }
}
