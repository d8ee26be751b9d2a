/*
 * Request body that asks for one course's details by its id.
 */
package unnamed;

/**
 * 课程详情请求
 */
public class CourseDetailRequest {

    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
