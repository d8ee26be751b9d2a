package unnamed;

import android.util.Log;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 取到视频挂载的商品：第一件作为卡片当前的商品
 */
public final class VideoMountListCallback implements Callback<ApiResponse<VideoMountList>> {
    public final int videoId;

    public VideoMountListCallback(int videoId) {
        this.videoId = videoId;
    }

    @Override
    public void onResponse(Call<ApiResponse<VideoMountList>> call, Response<ApiResponse<VideoMountList>> response) {
        if (response.isSuccessful() && response.body() != null && response.body().isOkey()
                && response.body().getData() != null) {
            List<VideoMount> mounts = RepairHelper.nullToEmptyList(response.body().getData().getMounts());
            PromotionWindow.currentMount = mounts.isEmpty() ? null : mounts.get(0);
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<VideoMountList>> call, Throwable t) {
        Log.e("Repair", "Fetch video mount list of video " + videoId + " failed.", t);
    }
}
