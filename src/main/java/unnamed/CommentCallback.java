/*
 * Maps each reportable kind of content to the integer code sent to the server. Codes run 1 to 10
 * in pairs, with the comment kind on the odd code and its reply kind on the next even one.
 */
package unnamed;

/**
 * 举报的内容类别（举报接口的 sourceType）
 */
public enum CommentCallback {
    ISSUE_COMMENT(1),
    ISSUE_REPLY(2),
    REPAIR_CASE_COMMENT(3),
    REPAIR_CASE_REPLY(4),
    ARTICLE_COMMENT(5),
    ARTICLE_REPLY(6),
    CASE_VIDEO_COMMENT(7),
    CASE_VIDEO_REPLY(8),
    COURSE_COMMENT(9),
    COURSE_REPLY(10);

    private final int value;

    CommentCallback(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
