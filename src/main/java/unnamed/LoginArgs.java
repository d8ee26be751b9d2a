/*
 * Login result subtype adding only a fixed serialization version.
 */
package unnamed;

/**
 * 登录结果参数
 */
public class LoginArgs extends LoginResult {
    private static final long serialVersionUID = 1L;
}
