/*
 * Top-fixed danmaku item that stays at x,y from its appearance time for duration.size
 * milliseconds; getRectAtTime records the queried time and returns the item's bounds, or null
 * outside that window.
 */
package unnamed;

/**
 * 顶部固定的弹幕：出现后停在原位，停留一段时长（duration）后消失
 */
public class BaseViewHolder2 extends DrawContext {

    // 出现的时刻（毫秒）
    public long time;

    // 绘制位置的左上角
    public float x;

    public float y;

    // 最近一次取位置的时刻
    public long currentTime;

    public BaseViewHolder2(ListContext duration) {
        this.duration = duration;
    }

    @Override
    public int getType() {
        return 5;
    }

    @Override
    public boolean isOutside() {
        // The item is outside both before it appears and after its duration has passed.
        return currentTime < time || isTimeOut();
    }

    @Override
    public long getActualTime() {
        return time;
    }

    @Override
    public boolean isTimeOut() {
        // Example: with time 1000 and duration.size 4000, the item times out from currentTime 5000
        // on.
        return currentTime - time >= duration.size;
    }

    @Override
    public float[] getRectAtTime(FrameContext display, long time) {
        // isOutside and isTimeOut both read currentTime, so it must be stored before the check.
        currentTime = time;
        if (isOutside()) {
            return null;
        }
        return new float[] {x, y, x + paintWidth, y + paintHeight};
    }
}
