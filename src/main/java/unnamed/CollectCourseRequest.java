package unnamed;

/**
 * 收藏课程请求
 */
public class CollectCourseRequest extends CourseCollect {
}
