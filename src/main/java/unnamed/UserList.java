/*
 * Response data wrapping a list of UserInfo profiles.
 */
package unnamed;

import java.util.List;

/**
 * 用户列表
 */
public class UserList {
    private List<UserInfo> userInfos;

    public List<UserInfo> getUserInfos() {
        return userInfos;
    }
}
