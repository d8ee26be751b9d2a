package unnamed;

/**
 * 登录成功事件
 */
public class LoginSuccessEvent {
}
