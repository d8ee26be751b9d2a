/*
 * Layout numbers for a step bar: the dot radius, a shared center y, and each step's center x.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 步骤条的布局：圆点半径、圆心纵坐标和每个步骤圆心的横坐标
 */
public final class StepsConfig
{
    public float circleRadius;
    public float circleCenterY;
    public List<Float> circleCenterXList = new ArrayList<Float>();
}
