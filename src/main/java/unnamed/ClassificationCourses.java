/*
 * Response data for category courses: the classification list and the courses of the current
 * query.
 */
package unnamed;

import java.util.List;

/**
 * 分类课程
 */
public class ClassificationCourses {

    private List<CourseClassification> classifications;
    private List<CourseItem> courses;

    public List<CourseClassification> getClassifications() {
        return classifications;
    }

    public List<CourseItem> getCourses() {
        return courses;
    }
}
