/*
 * Chart vertical axis that also records which side it attaches to, left by default.
 */
package unnamed;

/**
 * 图表的纵轴：在轴的范围、刻度和格式之外，记下它依附在图表的哪一侧
 */
public class YAxis extends AxisRendererBase2 {

    /**
     * 纵轴依附的一侧
     */
    public enum AxisDependency {
        LEFT, RIGHT
    }

    // 依附的一侧
    public AxisDependency position = AxisDependency.LEFT;
}
