package unnamed;

import java.util.List;

/**
 * 课程列表
 */
public class CourseTable {

    private List<CourseItem> courses;

    public List<CourseItem> getCourses() {
        return courses;
    }
}
