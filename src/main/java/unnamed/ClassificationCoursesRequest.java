/*
 * Adds a parent category id and a classification id to the CourseQuery fields. Both stay 0 until
 * set and have no getters.
 */
package unnamed;

/**
 * 分类课程请求
 */
public class ClassificationCoursesRequest extends CourseQuery {

    private int parentCateId;
    private int classificationId;

    public void setParentCateId(int parentCateId) {
        this.parentCateId = parentCateId;
    }

    public void setClassificationId(int classificationId) {
        this.classificationId = classificationId;
    }
}
