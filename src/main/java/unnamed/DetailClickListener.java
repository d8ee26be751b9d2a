/*
 * One click handler shared by two controls of the case video detail screen, told apart by index.
 * Index 0 closes the screen, and any other index tries to start playback. Playback needs loaded
 * details. If the video is not viewable or is locked, the click is forwarded to the bottom view's
 * charge button.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.vod.casevideo.CaseVideoDetailActivity;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;

/**
 * 案例视频详情的点击：0 返回，1 开始播放（视频可看且未锁定时）
 */
public final class DetailClickListener implements View.OnClickListener {
    public final CaseVideoDetailActivity activity;
    public final int index;

    public DetailClickListener(CaseVideoDetailActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        if (index == 0) {
            activity.finish();
            return;
        }
        CaseVideoDetail detail = activity.caseVideoDetail;
        // Clicks are ignored until the details have loaded.
        if (detail == null) {
            return;
        }
        if (!detail.isViewable() || detail.isLockView()) {
            activity.bottomView.chargeButton.performClick();
            return;
        }
        SuperPlayerModel model = new SuperPlayerModel();
        String name = detail.getName();
        model.title = name == null ? "" : name;
        // Hides the container, shows the player view and stops the play tracker before the new
        // play starts; only the title is set on the model.
        activity.playerContainer.setVisibility(View.GONE);
        activity.playerView.setVisibility(View.VISIBLE);
        activity.playTracker.stop();
        activity.playerView.playWithModelNeedLicence(model);
    }
}
