package unnamed;

/**
 * 课程列表
 */
public class CourseTable extends CoursePage {
}
