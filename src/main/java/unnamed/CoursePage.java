/*
 * Holds one page of courses; the list has no setter and is read only through getCourses.
 */
package unnamed;

import java.util.List;

/**
 * 课程分页
 */
public class CoursePage {

    private List<CourseItem> courses;

    public List<CourseItem> getCourses() {
        return courses;
    }
}
