package unnamed;

/**
 * 采纳回答请求
 */
public class AdoptCommentRequest {
}
