/*
 * Response payload holding a video's mount list, which may arrive as null.
 */
package unnamed;

import java.util.List;

/**
 * 视频挂载商品列表
 */
public class VideoMountList {

    private List<VideoMount> mounts;

    public List<VideoMount> getMounts() {
        return mounts;
    }
}
