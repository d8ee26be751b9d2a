/*
 * Read-only playback data for a lesson: display name, video address and id, and whether the screen
 * should be portrait.
 */
package unnamed;

/**
 * 课时播放信息
 */
public class LessonPresenter {

    private String name;
    private String videoUrl;
    private int videoId;
    private boolean screenPortrait;

    public String getName() {
        return name;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getVideoId() {
        return videoId;
    }

    public boolean isScreenPortrait() {
        return screenPortrait;
    }
}
