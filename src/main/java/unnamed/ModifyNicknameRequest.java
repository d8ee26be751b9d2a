/*
 * Request body carrying the new nickname, which is write-only.
 */
package unnamed;

/**
 * 修改昵称请求
 */
public class ModifyNicknameRequest {
    private String nickname;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
