/*
 * Serializable user summary with an id and a nickname, both readable and settable;
 * serialVersionUID is fixed at 1.
 */
package unnamed;

import java.io.Serializable;

/**
 * 用户简要信息
 */
public class UserBrief implements Serializable {
    private static final long serialVersionUID = 1L;

    private long id;

    private String nickname;

    public long getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
