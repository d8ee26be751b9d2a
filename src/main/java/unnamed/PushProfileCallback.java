/*
 * Retrofit callback for fetching the push profile. An OK body stores the profile on the activity,
 * sets both switches from it, shows the content and switches the status layout to 2. A non-OK body
 * stores its error as the status tag and switches to 3. A login redirect is handed to
 * RepairHelper. Any other response or a network failure switches to 3.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.ixvorix.repair.ui.setting.activity.PushProfileActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PushProfileCallback implements Callback<ApiResponse<PushProfile>> {

    public final PushProfileActivity activity;

    public PushProfileCallback(PushProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ApiResponse<PushProfile>> call, Response<ApiResponse<PushProfile>> response) {
        if (response.isSuccessful() && response.body().isOkey()) {
            // 推送配置
            activity.pushProfile = response.body().getData();

            activity.messagePushSwitch.setChecked(activity.pushProfile.isMessagePushEnable());
            activity.customPushSwitch.setChecked(activity.pushProfile.isCustomPushEnable());

            activity.contentLayout.setVisibility(View.VISIBLE);
            activity.statusBuilder.switchStatus(2);
        } else if (response.isSuccessful() && !response.body().isOkey()) {
            // The tag is set before the switch so the error-status view can read it.
            activity.statusBuilder.tag = response.body().getError();
            activity.statusBuilder.switchStatus(3);
        }
        else if (RepairHelper.isLoginRedirect(response)) {
            RepairHelper.handleHttpRedirect(response, activity, true);
        } else {
            activity.statusBuilder.switchStatus(3);
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<PushProfile>> call, Throwable t) {
        Log.e("Repair", "Fetch push profile failed.", t);
        activity.statusBuilder.switchStatus(3);
    }
}
