package unnamed;

/**
 * 课程分类
 */
public class CourseClassification extends ClassificationItem {
}
