/*
 * Click handler for the course bottom bar that flips the course's collected state through the API.
 * The request asks for the opposite of the current detail state. The local detail and the icon
 * change only after the server confirms success.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.vod.course.CourseBottomView;
import com.ixvorix.repair.ui.vod.course.CourseDetailActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 课程底部收藏 / 取消收藏
 */
public final class CollectClickListener implements View.OnClickListener {
    public final CourseBottomView bottomView;

    public CollectClickListener(CourseBottomView bottomView) {
        this.bottomView = bottomView;
    }

    @Override
    public final void onClick(View view) {
        final CourseDetailActivity activity = bottomView.detailActivity;
        // Without a loaded course detail there is nothing to toggle, so clicks are ignored.
        if (activity == null || activity.courseDetail == null) {
            return;
        }
        // Captured so the callback updates this same detail object even if the activity loads
        // another one before the response arrives.
        final CourseDetail detail = activity.courseDetail;
        final CollectCourseRequest request = new CollectCourseRequest();
        request.setCourseId(detail.getId());
        // The request holds the target state. Example: a collected course sends false, and on
        // success the lock icon is shown.
        request.setCollected(!detail.isCollected());
        // Every branch of both callbacks calls hideLoading, so the indicator shown here is always
        // dismissed.
        activity.showLoading(2131886473);
        ApiClient.getApiService().collectCourse(request).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                activity.hideLoading();
                // Order matters: first HTTP and business success, then a business error with its
                // server message, then a login redirect, and any other HTTP failure last with a
                // generic message.
                if (response.isSuccessful() && response.body().isOkey()) {
                    // The message is picked from the target state plus the success flag, so
                    // collecting and uncollecting each get their own text.
                    activity.showToast(RepairHelper.getCollectMessage(request.isCollected(), true));
                    detail.setCollected(request.isCollected());
                    bottomView.collectIcon.setImageDrawable(ContextCompat.getDrawable(activity,
                            request.isCollected() ? R.drawable.hammer_icon_checked : R.drawable.hammer_icon_lock));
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
                Log.e("Repair", "Collect course failed.", t);
                activity.hideLoading();
                activity.showToast(RepairHelper.getCollectMessage(request.isCollected(), false));
            }
        });
    }
}
