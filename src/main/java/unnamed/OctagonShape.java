/*
 * Builds a closed ring of ten points: five corners from OCTAGON_POINTS, with an inward-pulled
 * point between each pair. The ring is kept in a space whose origin is the top-left of the
 * corners' bounding box. setRatio rebuilds the geometry from the constant table, while setScale
 * and translate then adjust the same nodes in place. bounds is read from fixed ring indices, so
 * the node order set up by setRatio must be kept.
 */
package unnamed;

import android.graphics.RectF;

public final class OctagonShape {
    /**
     * Five corner coordinates stored as x, y pairs, starting at the left corner and going
     * clockwise in y-up space.
     */
    public static final float[] OCTAGON_POINTS = {-0.9511f, 0.309f, 0.0f, 1.0f, 0.9511f, 0.309f, 0.5878f, -0.809f, -0.5878f, -0.809f};
    /**
     * Height over width of the corners: (1 - (-0.809)) / (0.9511 - (-0.9511)) ≈ 0.951.
     */
    public static final float POINTS_RATIO = (OCTAGON_POINTS[3] - OCTAGON_POINTS[7]) / (OCTAGON_POINTS[4] - OCTAGON_POINTS[0]);
    /**
     * Current scale factor; setRatio resets it to 0.9511, and setScale divides by it to get the
     * relative change.
     */
    public float radiusScale = 0.9511f;
    public final RectF bounds = new RectF();
    public PointNode head;
    public PointNode[] points;
    public float cornerRatio = 0.5f;

    public OctagonShape() {
        this(0.5f);
    }

    public OctagonShape(float ratio) {
        setRatio(ratio);
    }


    /**
     * Scales every node about the origin. Example: after setRatio, setScale(1.9022) gives a factor
     * of 2 and doubles all coordinates, and calling it again with the same value changes nothing.
     * Only the node coordinates change; bounds is refreshed only by updateBounds.
     */
    public final void setScale(float scale) {
        float ratio = scale / radiusScale;
        boolean equals = ratio == 1.0f;

        if (!equals) {
            int i = 0;
            while (i < points.length) {
                PointNode node = points[i];
                node.positionX = node.positionX * ratio;
                node.positionY = node.positionY * ratio;
                i += 1;
            }
            radiusScale = scale;
        }
    }

    /**
     * Shifts all ten nodes by the same offset; bounds keeps its earlier values.
     */
    public final void translate(float dx, float dy) {
        int i = 0;
        while (true) {
            PointNode[] nodeArr = points;
            if (i < nodeArr.length) {
                PointNode node = nodeArr[i];
                node.positionX = node.positionX + dx;
                node.positionY = node.positionY + dy;
                i++;
            } else {
                return;
            }
        }
    }

    public final void setRatio(float ratio) {
        // Resets the scale because the corners are rebuilt from the unscaled table.
        radiusScale = 0.9511f;
        PointNode curPoint = head;
        float[] oct = OCTAGON_POINTS;
        int i = 0;
        if (curPoint != null) {
            curPoint.positionX = oct[0];
            curPoint.positionY = oct[1];
        } else {
            curPoint = new PointNode();
            curPoint.positionX = oct[0];
            curPoint.positionY = oct[1];
            head = curPoint;
        }

        // Ten nodes linked into a ring: corners at even indices, edge midpoints at odd ones
        if (points == null) {
            // Allocated only on the first call; later calls reuse the same ten nodes.
            points = new PointNode[10];
            this.points[0] = this.head;
            int index = 1;
            while (index < 10) {
                PointNode[] nodeArr = this.points;
                PointNode node = new PointNode();
                nodeArr[index] = node;
                nodeArr[index - 1].next = node;
                index += 1;

            }
            // Closing the ring lets the loops below step by next.next with no index checks.
            points[9].next = points[0];
        }

        int k = 0;
        PointNode corner = head;
        while (k < 5) {
            float x = OCTAGON_POINTS[k * 2];
            float y = OCTAGON_POINTS[(k * 2) + 1];
            corner.positionX = x;
            corner.positionY = y;
            // Two steps skip the midpoint and land on the next corner.
            corner = corner.next.next;
            k += 1;
        }

        PointNode start = head;
        int l = 0;
        while (l < 5) {
            // Each midpoint averages its neighbouring corners, and the last one wraps through the
            // ring to head. For head (-0.9511, 0.309) and the top corner (0, 1) it is (-0.4756,
            // 0.6545).
            PointNode mid = start.next;
            float startX = start.positionX;
            float endX = start.next.next.positionX;
            mid.positionX = (startX + endX) / 2.0f;
            mid.positionY = (start.positionY + start.next.next.positionY) / 2.0f;

            start = start.next.next;
            l += 1;
        }

        // Bounds come from corners only, so scaling the midpoints below leaves them unchanged.
        updateBounds();

        // The ratio is clamped to 0.3..0.9, so 0.1 becomes 0.3.
        if (ratio < 0.3f) {
            ratio = 0.3f;
        } else if (ratio > 0.9f) {
            ratio = 0.9f;
        }

        int j = 1;
        // Odd indices are midpoints, and multiplying pulls them toward the centre: 0.5 moves
        // (-0.4756, 0.6545) to (-0.2378, 0.3273).
        while (j < points.length) {
            PointNode point = points[j];
            point.positionX = point.positionX * ratio;
            point.positionY = point.positionY * ratio;
            j += 2;
        }
        cornerRatio = ratio;

        RectF rect = bounds;
        float offsetX = -rect.left;
        float top = rect.top;
        // Shifts x so the left corner sits at 0, flips y against the top so y grows downward, and
        // halves both. Head (-0.9511, 0.309) becomes (0, 0.3455) and the top corner (0, 1) becomes
        // (0.4756, 0).
        while (i < points.length) {
            PointNode node = points[i];
            float x = node.positionX;
            float flippedY = -node.positionY + top;
            node.positionX = (x + offsetX) / 2.0f;
            node.positionY = flippedY / 2.0f;
            i += 1;
        }
        updateBounds();
    }

    /**
     * Reads the left, top, right and lower corners, so points must already be built by setRatio.
     */
    public final void updateBounds() {
        bounds.top = points[2].positionY;
        bounds.right = points[4].positionX;
        bounds.bottom = points[8].positionY;
        bounds.left = points[0].positionX;
    }
}
