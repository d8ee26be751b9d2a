/*
 * Chains the avatar change after a COS upload. A successful upload sends modifyHeaderImg with the
 * prepared request; if that succeeds, the code fetches the account detail, saves it into
 * UserSession and loads the new avatar with Glide. The progress dialog closes when modifyHeaderImg
 * answers or fails, or when the upload fails, so the account refresh runs after it has closed.
 * Errors show a toast, except errors in the account refresh, which are only logged.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.Glide;
import com.ixvorix.repair.ui.my.activity.MyProfileActivity;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 头像图片上传到 COS 后，提交 user/modifyHeaderImg，再重新取个人信息刷新头像
 */
public final class AvatarUploadListener implements CosXmlResultListener
{
    public final MyProfileActivity activity;

    public final ModifyHeaderImgRequest request;

    public AvatarUploadListener(MyProfileActivity activity, ModifyHeaderImgRequest request)
    {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult result)
    {
        // Moves to the UI thread before calling the API; the Retrofit callbacks then also arrive
        // on the main looper set up in ApiClient.
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                ApiClient.getService().modifyHeaderImg(request).enqueue(new Callback<BaseResponse>()
                {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response)
                    {
                        // Dismissed for every response before the outcome is checked, so the
                        // follow-up fetch runs with no dialog.
                        activity.dismissProgressDialog();
                        // The HTTP status, a non-null body and the body's isOkey must all pass.
                        if (response.isSuccessful() && response.body() != null && response.body().isOkey())
                        {
                            ApiClient.getService().fetchMyAccountDetail().enqueue(new Callback<ApiResponse<UserStats>>()
                            {
                                @Override
                                public void onResponse(Call<ApiResponse<UserStats>> call, Response<ApiResponse<UserStats>> response)
                                {
                                    if (response.isSuccessful() && response.body() != null && response.body().isOkey())
                                    {
                                        UserStats user = response.body().getData();
                                        // The fetched user gets the current session user's token
                                        // before saving, so the saved user keeps that token.
                                        user.setToken(UserSession.getUser().getToken());
                                        UserSession.saveUser(user);
                                        // A blank header URL leaves the avatar image unchanged.
                                        if (!RepairHelper.isBlank(user.getHeaderImgUrl()))
                                        {
                                            Glide.with(activity).load(user.getHeaderImgUrl()).into(activity.avatarImage);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<ApiResponse<UserStats>> call, Throwable t)
                                {
                                    // Refresh failures are only logged, because the avatar change
                                    // has already succeeded.
                                    Log.e("Repair", "Fetch my account detail failed.", t);
                                }
                            });
                        }
                        else if (response.isSuccessful() && response.body() != null)
                        {
                            // A body with isOkey false shows the server's error text.
                            activity.showToast(response.body().getError());
                        }
                        else
                        {
                            // A non-2xx status or a missing body falls through to a fixed toast.
                            activity.showToast("\u4fee\u6539\u5934\u50cf\u5931\u8d25");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t)
                    {
                        // A network or conversion failure also closes the dialog before showing
                        // the fixed toast.
                        Log.e("Repair", "Modify header image failed.", t);
                        activity.dismissProgressDialog();
                        activity.showToast("\u4fee\u6539\u5934\u50cf\u5931\u8d25");
                    }
                });
            }
        });
    }

    @Override
    public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException clientException,
            CosXmlServiceException serviceException)
    {
        // Logs the client exception if present, otherwise the service exception.
        Log.e("Repair", "Upload avatar failed.", clientException != null ? clientException : serviceException);
        // The dialog and toast updates are posted to the UI thread, as in onSuccess.
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                activity.dismissProgressDialog();
                activity.showToast("\u4e0a\u4f20\u5934\u50cf\u5931\u8d25");
            }
        });
    }
}
