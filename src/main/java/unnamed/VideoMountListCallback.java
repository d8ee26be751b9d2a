/*
 * Handles the mount-list reply for one video id and caches the mounts in a shared static map keyed
 * by that id, replacing any earlier entry for the id. The map is updated only when the HTTP status
 * is successful, the body is ok and its data is non-null. Every other reply is dropped without
 * notice, and transport failures are only logged.
 */
package unnamed;

import android.util.Log;
import android.util.SparseArray;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 取到视频挂载的商品：按视频 id 记下，播放到挂载点时据此弹出卡片
 */
public final class VideoMountListCallback implements Callback<ApiResponse<VideoMountList>> {
    /**
     * 各视频挂载的商品，键为视频 id
     */
    public static final SparseArray<List<VideoMount>> mountsByVideo = new SparseArray<>();

    public final int videoId;

    public VideoMountListCallback(int videoId) {
        this.videoId = videoId;
    }

    @Override
    public void onResponse(Call<ApiResponse<VideoMountList>> call, Response<ApiResponse<VideoMountList>> response) {
        if (response.isSuccessful() && response.body() != null && response.body().isOkey()
                && response.body().getData() != null) {
            List<VideoMount> mounts = RepairHelper.nullToEmptyList(response.body().getData().getMounts());
            // Writes lock on the map object itself, because SparseArray has no locking of its own.
            synchronized (mountsByVideo) {
                mountsByVideo.put(videoId, mounts);
            }
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<VideoMountList>> call, Throwable t) {
        Log.e("Repair", "Fetch video mount list of video " + videoId + " failed.", t);
    }
}
