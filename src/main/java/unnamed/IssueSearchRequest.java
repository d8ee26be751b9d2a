/*
 * Request body for an issue search, with the search title, a creation time, an offset id and the
 * set of user ids to leave out. Plain holder with no validation; each field keeps whatever was
 * last set, and is zero or null until then.
 */
package unnamed;

import java.util.Set;

public class IssueSearchRequest
{

    /*
     * 屏蔽的用户id
     */
    protected Set<Long> blockedUserIds;

    /*
     * 创建时间
     */
    protected long ctime;

    /*
     * 偏移id
     */
    protected long offsetId;

    /*
     * 搜索标题
     */
    protected String title;

    public Set<Long> getBlockedUserIds()
    {
        return blockedUserIds;
    }

    public long getCtime()
    {
        return ctime;
    }

    public long getOffsetId()
    {
        return offsetId;
    }

    public String getTitle()
    {
        return title;
    }

    /**
     * Keeps the caller's set itself, so later changes to that set show up in this request.
     */
    public void setBlockedUserIds(Set<Long> blockedUserIds)
    {
        this.blockedUserIds = blockedUserIds;
    }

    public void setCtime(long ctime)
    {
        this.ctime = ctime;
    }

    public void setOffsetId(long offsetId)
    {
        this.offsetId = offsetId;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
}
