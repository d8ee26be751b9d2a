/*
 * Single-method callback; invoke's result may be ignored when the action is run only for its
 * effect.
 */
package unnamed;

/**
 * 一个无参动作：关闭时执行，或作为延迟求值的初始化函数（返回其值）
 */
public interface CloseAction {
    Object invoke();
}
