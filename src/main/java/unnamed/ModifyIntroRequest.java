/*
 * Request body carrying the new self-introduction text, set through its only setter.
 */
package unnamed;

/**
 * 修改个人简介请求
 */
public class ModifyIntroRequest {
    private String introduction;

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
