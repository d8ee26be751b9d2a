/*
 * Click listener that has the comment activity rework its rating description each time a star is
 * tapped, so the text follows the latest tap.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.vod.activity.VodVideoCommentActivity;

/**
 * 评分星点击后刷新评分说明
 */
public final class RatingClickListener implements View.OnClickListener {
    public final VodVideoCommentActivity activity;

    public RatingClickListener(VodVideoCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.updateRatingText();
    }
}
