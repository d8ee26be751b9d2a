package unnamed;

/**
 * 弹幕绘制的显示区域
 */
public interface FrameContext {
}
