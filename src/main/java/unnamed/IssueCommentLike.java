/*
 * Carries a like state for one comment of an issue: the comment ID, the issue ID and a flag that
 * is true when liked.
 */
package unnamed;

/**
 * 点赞
 */
public class IssueCommentLike
{
	private int commentId;
	
	private int issueId;
	
	/**
	 * 是否点赞
	 */
	private boolean like;
	
	public int getCommentId()
	{
		return commentId;
	}
	
	public int getIssueId()
	{
		return issueId;
	}
	
	/**
	 * 是否点赞
	 */
	public boolean isLike()
	{
		return like;
	}
	
	public void setCommentId(int commentId)
	{
		this.commentId = commentId;
	}
	
	public void setIssueId(int issueId)
	{
		this.issueId = issueId;
	}
	
	/**
	 * 是否点赞
	 */
	public void setLike(boolean like)
	{
		this.like = like;
	}
	
}
