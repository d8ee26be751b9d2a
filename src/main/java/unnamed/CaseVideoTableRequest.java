package unnamed;

/**
 * 案例视频列表请求
 */
public class CaseVideoTableRequest extends CourseQuery {
}
