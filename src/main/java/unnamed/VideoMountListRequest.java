/*
 * Request body naming the video whose mounted products are fetched.
 */
package unnamed;

/**
 * 视频挂载商品列表请求
 */
public class VideoMountListRequest {

    private int videoId;

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }
}
