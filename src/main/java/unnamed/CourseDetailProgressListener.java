/*
 * Forwards every seek to CourseDetailActivity.reportLearnDuration, passing the new progress value,
 * and keeps no state of its own.
 */
package unnamed;

import com.ixvorix.repair.ui.vod.course.CourseDetailActivity;

public final class CourseDetailProgressListener extends PlaybackState {
    public final CourseDetailActivity activity;

    public CourseDetailProgressListener(CourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSeekTo(int progress) {
        activity.reportLearnDuration(progress);
    }
}
