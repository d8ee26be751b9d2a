package unnamed;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 关注/取消关注用户
 */
public final class FollowHelper
{
    /**
     * 切换对用户的关注状态，成功后更新 user 并回调
     *
     * @param holder   发起者（不使用，仅保持调用形式）
     * @param user     目标用户
     * @param callback 成功回调
     */
    public static void toggleFollow(Object holder, final UserInfo user, final FollowCallback callback)
    {
        final boolean follow = !user.isFollow();

        FollowUserRequest request = new FollowUserRequest();
        request.setUserId(user.getId());
        request.setFollow(follow);

        ApiClient.getService().followUser(request).enqueue(new Callback<BaseResponse>()
        {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response)
            {
                if (response.isSuccessful() && response.body() != null && response.body().isOkey())
                {
                    user.setFollow(follow);
                    if (callback != null)
                    {
                        callback.onFollowChanged();
                    }
                }
                else if (response.isSuccessful() && response.body() != null)
                {
                    ToastUtils.show(response.body().getError());
                }
                else
                {
                    ToastUtils.show("\u64cd\u4f5c\u5931\u8d25");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t)
            {
                Log.e("Repair", "Follow user failed.", t);
                ToastUtils.show("\u64cd\u4f5c\u5931\u8d25");
            }
        });
    }
}
