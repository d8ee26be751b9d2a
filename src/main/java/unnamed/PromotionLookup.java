/*
 * Reads the mount list cached per video in VideoMountListCallback.mountsByVideo and returns the
 * first mount in list order whose covers(position) is true.
 */
package unnamed;

import java.util.List;

/**
 * 播放到某一时刻时该弹出的视频挂载推广
 */
public final class PromotionLookup {

    private PromotionLookup() {
    }

    /**
     * 视频 videoId 在 position 秒时挂载的推广，没有时为 null
     */
    public static ListEntry findAt(int videoId, long position) {
        // The shared map stays locked for the whole read, including the walk over the list, so
        // code writing it under the same lock cannot change it mid-search.
        synchronized (VideoMountListCallback.mountsByVideo) {
            List<VideoMount> mounts = VideoMountListCallback.mountsByVideo.get(videoId);
            if (mounts != null) {
                for (VideoMount mount : mounts) {
                    if (mount.covers(position)) {
                        return mount;
                    }
                }
            }
        }
        return null;
    }
}
