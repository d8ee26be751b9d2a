/*
 * Request body that reports a study result: course id, lesson id and a duration, all ints set
 * through setters with no getters.
 */
package unnamed;

/**
 * 课程学习结果请求
 */
public class CourseLearnRequest {

    private int courseId;
    private int lessonId;
    private int duration;

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
