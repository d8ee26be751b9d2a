package unnamed;

/**
 * 课程、案例视频筛选条件
 */
public class CourseFilter extends CaseVideoTableRequest {
}
