package unnamed;

/**
 * 图表组成部分（坐标轴等）的基类：文字大小和偏移
 */
public abstract class ChartComponent {

    /**
     * 文字大小（像素）
     */
    public float textSize;

    /**
     * 横向偏移（像素）
     */
    public float xOffset;

    /**
     * 纵向偏移（像素）
     */
    public float yOffset;
}
