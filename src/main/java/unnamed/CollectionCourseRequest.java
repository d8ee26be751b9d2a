package unnamed;

/**
 * 我收藏的课程请求
 */
public class CollectionCourseRequest extends OffsetRequest {
}
