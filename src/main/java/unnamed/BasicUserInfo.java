/*
 * Serializable summary of a user, holding a numeric id, nickname, avatar URL, rank text and VIP
 * flag; only id and nickname have setters.
 */
package unnamed;

import java.io.Serializable;

/**
 * 用户简要信息
 */
public class BasicUserInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private long id;

    private String nickname;

    private String headerUrl;

    private String rankText;

    private boolean vip;

    /**
     * This id is what a block request sends to identify the user.
     */
    public long getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public String getRankText() {
        return rankText;
    }

    public boolean isVip() {
        return vip;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
