/*
 * Response payload that carries one welcome message string, read-only.
 */
package unnamed;

/**
 * 注册成功的欢迎信息
 */
public class WelcomeData {
    private String welcomeMsg;

    public String getWelcomeMsg() {
        return welcomeMsg;
    }
}
