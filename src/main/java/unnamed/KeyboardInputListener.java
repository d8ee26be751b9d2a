package unnamed;

/**
 * VIN 键盘的输入目标：按键、删除和确定的点击监听经它找到要输入的文本框
 */
public interface KeyboardInputListener
{
}
