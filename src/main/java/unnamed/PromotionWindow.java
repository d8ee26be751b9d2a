/*
 * Keeps at most one promotion card in static state. show closes any earlier card, builds a text
 * card and pops it up at the bottom end of the page; a tap closes it and then calls the listener.
 * dismiss resets both popup and currentMount, so a caller that sets currentMount must do so after
 * show.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.TextView;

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
     * 在播放页上弹出推广 entry 的卡片；点卡片时关闭并交给 listener
     */
    public static void show(Activity activity, Window window, ListEntry entry, final PromotionListener listener) {
        dismiss();
        TextView card = new TextView(activity);
        card.setText(entry.getValue());
        card.setBackgroundColor(0xffffffff);
        card.setTextColor(0xff333333);
        card.setPadding(24, 24, 24, 24);
        // -2 is WRAP_CONTENT for both width and height, so the card sizes itself to its text.
        popup = new PopupWindow(card, -2, -2);
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing first means the listener already sees isShowing() as false and
                // currentMount as null.
                dismiss();
                listener.onDismiss();
            }
        });
        popup.showAtLocation(window.getDecorView(), Gravity.END | Gravity.BOTTOM, 0, 0);
    }

    /**
     * 关闭卡片
     */
    public static void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        // The reset happens even when the popup was no longer showing, for example after the
        // system closed it.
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
