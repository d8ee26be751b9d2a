/*
 * Plays the lesson tapped inside a chapter of the course chapter list. The chapter is read from
 * the adapter's groups by group position, not from the group argument. The child position then
 * picks the lesson handed to playLesson.
 */
package unnamed;

import com.ixvorix.repair.ui.vod.fragment.CourseChapterFragment;
import com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter;
import com.ralsavia.widget.groupedadapter.HelperRecyclerViewHolder;

/**
 * 点击章节中的课时：按 playLesson 的校验播放
 */
public final class ChapterClickListener implements GroupedRecyclerViewAdapter.OnChildClickListener {
    public final CourseChapterFragment fragment;

    public ChapterClickListener(CourseChapterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChildClick(GroupedRecyclerViewAdapter adapter, HelperRecyclerViewHolder holder, int groupPosition,
            int childPosition, Object group) {
        CourseChapter chapter = (CourseChapter) adapter.getGroups().get(groupPosition);
        fragment.playLesson(chapter.getLessons().get(childPosition));
    }
}
