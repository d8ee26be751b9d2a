/*
 * Finishes a province and city change on the profile screen. Loading is hidden first on every
 * path. An okey response writes the new city id and text into the session user, saves it through
 * UserSession and updates the region label. A non-okey body shows the server error, and anything
 * else, including a network failure, shows a fixed toast text.
 */
package unnamed;

import android.util.Log;

import com.ixvorix.repair.ui.my.activity.MyProfileActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 修改所在省市：成功后更新本地用户信息和页面
 */
public final class CityModifyCallback implements Callback<BaseResponse>
{
    public final MyProfileActivity activity;

    public final String cityId;

    public final String cityValue;

    public final int type;

    public CityModifyCallback(MyProfileActivity activity, String cityId, String cityValue, int type)
    {
        this.activity = activity;
        this.cityId = cityId;
        this.cityValue = cityValue;
        this.type = type;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response)
    {
        activity.hideLoading();
        // Checking the body for null guards both the okey test and the error branch that follows.
        if (response.isSuccessful() && response.body() != null && response.body().isOkey())
        {
            UserStats user = UserSession.getUser();
            // The id and display text are both updated before saving, so the stored user stays
            // consistent with the label.
            user.setCity(cityId);
            user.setCityText(cityValue);
            UserSession.saveUser(user);
            activity.regionText.setText(cityValue);
        }
        else if (response.isSuccessful() && response.body() != null)
        {
            activity.showToast(response.body().getError());
        }
        else
        {
            activity.showToast("\u4fee\u6539\u5931\u8d25");
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t)
    {
        Log.e("Repair", "Modify city failed.", t);
        activity.hideLoading();
        activity.showToast("\u4fee\u6539\u5931\u8d25");
    }
}
