/*
 * Request body that names the course to buy by its integer id.
 */
package unnamed;

/**
 * 购买课程请求
 */
public class BuyCourseRequest {

    private int courseId;

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }
}
