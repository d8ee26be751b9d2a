/*
 * Click handler for the case video bottom bar that flips the video's collected state through the
 * API. The request carries the opposite of the current state. Local state and the icon are updated
 * only after the server confirms success.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixvorix.repair.ui.vod.casevideo.CaseVideoBottomView;
import com.ixvorix.repair.ui.vod.casevideo.CaseVideoDetailActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 案例视频底部收藏 / 取消收藏
 */
public final class CollectIconClickListener implements View.OnClickListener {
    public final CaseVideoBottomView bottomView;

    public CollectIconClickListener(CaseVideoBottomView bottomView) {
        this.bottomView = bottomView;
    }

    @Override
    public final void onClick(View view) {
        final CaseVideoDetailActivity activity = bottomView.detailActivity;
        // Clicks are ignored until the case video detail has loaded.
        if (activity == null || activity.caseVideoDetail == null) {
            return;
        }
        // Captured so the callback updates the same detail object that was toggled, whatever the
        // activity holds by then.
        final CaseVideoDetail detail = activity.caseVideoDetail;
        final CollectCaseVideoRequest request = new CollectCaseVideoRequest();
        request.setCaseId(detail.getId());
        // Target state. Example: an uncollected video sends true, and on success the first
        // drawable id below is shown.
        request.setCollected(!detail.isCollected());
        // Every branch of both callbacks calls hideLoading, so the indicator is always dismissed.
        activity.showLoading(2131886473);
        ApiClient.getApiService().collectCaseVideo(request).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                activity.hideLoading();
                // Checked in order: full success, business error with the server's message, login
                // redirect, then any other failure with a generic message.
                if (response.isSuccessful() && response.body().isOkey()) {
                    activity.showToast(RepairHelper.getCollectMessage(request.isCollected(), true));
                    detail.setCollected(request.isCollected());
                    bottomView.collectIcon.setImageDrawable(ContextCompat.getDrawable(activity,
                            request.isCollected() ? 2131230992 : 2131230991));
                } else if (response.isSuccessful() && !response.body().isOkey()) {
                    activity.showToast(response.body().getError());
                } else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, activity, false);
                } else {
                    activity.showToast(RepairHelper.getCollectMessage(request.isCollected(), false));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Log.e("Repair", "Collect case video failed.", t);
                activity.hideLoading();
                activity.showToast(RepairHelper.getCollectMessage(request.isCollected(), false));
            }
        });
    }
}
