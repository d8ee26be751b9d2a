/*
 * Request body carrying only the id of the lesson material.
 */
package unnamed;

/**
 * 课时资料详情请求
 */
public class LessonDocumentRequest {
    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
