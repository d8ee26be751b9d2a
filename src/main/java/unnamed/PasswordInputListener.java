/*
 * Each default forwards to the next, onPasswordEntered to onPasswordInput to confirmPassword,
 * whose default does nothing.
 */
package unnamed;

/**
 * 六位支付密码输入完成；各页面以不同的方法名接收，逐个转到页面实现的那一个。
 */
public interface PasswordInputListener {
    default void onPasswordEntered(String password) { onPasswordInput(password); }

    default void onPasswordInput(String password) { confirmPassword(password); }

    default void confirmPassword(String password) {}
}
