/*
 * Holds a long user ID and an int offset ID for a request about one user.
 */
package unnamed;

public class UserPageQuery
{
	private int offsetId;
	
	private long userId;
	
	public int getOffsetId()
	{
		return offsetId;
	}
	
	public long getUserId()
	{
		return userId;
	}
	
	public void setOffsetId(int offsetId)
	{
		this.offsetId = offsetId;
	}
	
	public void setUserId(long userId)
	{
		this.userId = userId;
	}

	
}
