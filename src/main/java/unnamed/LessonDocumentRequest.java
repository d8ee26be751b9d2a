package unnamed;

/**
 * 课时资料详情请求
 */
public class LessonDocumentRequest {
}
