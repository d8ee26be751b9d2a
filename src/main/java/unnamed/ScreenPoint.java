/*
 * Mutable double point kept in a shared pool of at most 64 instances, and both static methods lock
 * on the class. A point passed to recycle may be handed out again by a later getInstance, so the
 * caller must stop using it.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * 二维的点（double），用完后可回收复用
 */
public final class ScreenPoint {

    private static final ArrayDeque<ScreenPoint> POOL = new ArrayDeque<>();

    public double x;
    public double y;

    private ScreenPoint() {
    }

    /**
     * 取一个点，优先复用回收的
     */
    public static synchronized ScreenPoint getInstance(double x, double y) {
        ScreenPoint point = POOL.poll();
        if (point == null) {
            point = new ScreenPoint();
        }
        point.x = x;
        point.y = y;
        return point;
    }

    /**
     * 回收一个点
     */
    public static synchronized void recycle(ScreenPoint point) {
        // Null is ignored, and a point that arrives when 64 are already pooled is dropped.
        if (point != null && POOL.size() < 64) {
            POOL.push(point);
        }
    }
}
