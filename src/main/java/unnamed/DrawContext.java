package unnamed;

/**
 * 一条可绘制的弹幕：文字（含分行）、绘制尺寸、时长，以及按时刻给出的位置
 */
public abstract class DrawContext {

    public CharSequence text;

    /**
     * 按 "/n" 分开的多行文字，单行时为 null
     */
    public String[] lines;

    public float paintWidth;

    public float paintHeight;

    public ListContext duration;

    /**
     * 弹幕类型
     */
    public abstract int getType();

    /**
     * 是否已移出显示区域
     */
    public abstract boolean isOutside();

    /**
     * 实际出现的时刻
     */
    public abstract long getActualTime();

    /**
     * 是否已过时
     */
    public abstract boolean isTimeOut();

    /**
     * 在给定时刻的位置：left, top, right, bottom；不在显示区域时为 null
     */
    public abstract float[] getRectAtTime(FrameContext display, long time);
}
