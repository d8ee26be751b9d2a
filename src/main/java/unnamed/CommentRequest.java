/*
 * Asks for a course's comments, paged by offsetId.
 */
package unnamed;

/**
 * 课程评论请求
 */
public class CommentRequest {

    private int courseId;
    private int offsetId;

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setOffsetId(int offsetId) {
        this.offsetId = offsetId;
    }
}
