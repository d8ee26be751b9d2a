/*
 * Request body that confirms an order for one course, named by courseId.
 */
package unnamed;

/**
 * 确认课程订单请求
 */
public class ConfirmCourseOrderRequest {

    private int courseId;

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }
}
