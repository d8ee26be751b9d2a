package unnamed;

/**
 * 视频挂载商品的卡片：当前播放视频挂载的商品，点卡片上报后关闭
 */
public final class PromotionWindow {
    /**
     * 当前视频挂载的商品，没有时为 null
     */
    public static VideoMount currentMount;

    private PromotionWindow() {
    }

    /**
     * 关闭卡片
     */
    public static void dismiss() {
        currentMount = null;
    }

    /**
     * 卡片关闭时通知播放页
     */
    public interface PromotionListener {
        void onDismiss();
    }
}
