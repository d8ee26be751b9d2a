package unnamed;

/**
 * 评论分页
 */
public class CommentList extends MultiComment {
}
