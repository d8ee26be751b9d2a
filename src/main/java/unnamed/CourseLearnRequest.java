package unnamed;

/**
 * 课程学习结果请求
 */
public class CourseLearnRequest {
}
