package unnamed;

/**
 * 轴上的一条限制线，enabled 为 false 时不画
 */
public class AxisLimitLine {

    public boolean enabled = true;
}
