/*
 * Holds one page of friend results: the friends, separate active and inactive totals, and a
 * noMoreData flag. Every field is read and written only through its plain getter and setter.
 */
package unnamed;

import java.util.List;

public class FriendList {

    private long activeTotalNum;
    /**
     * Stays null until setFriends is called; the getter returns the stored list itself, not a
     * copy.
     */
    private List<FriendInfo> friends;
    private long inactiveTotalNum;
    private boolean noMoreData;

    public long getActiveTotalNum() {
        return activeTotalNum;
    }

    public List<FriendInfo> getFriends() {
        return friends;
    }

    public long getInactiveTotalNum() {
        return inactiveTotalNum;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    public void setActiveTotalNum(long activeTotalNum) {
        this.activeTotalNum = activeTotalNum;
    }

    public void setFriends(List<FriendInfo> friends) {
        this.friends = friends;
    }

    public void setInactiveTotalNum(long inactiveTotalNum) {
        this.inactiveTotalNum = inactiveTotalNum;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }
}
