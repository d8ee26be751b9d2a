/*
 * Request body carrying only the id of one lesson.
 */
package unnamed;

/**
 * 课时详情请求
 */
public class LessonRequest {

    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
