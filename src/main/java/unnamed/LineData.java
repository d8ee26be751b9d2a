/*
 * Chart data source giving the lowest and highest Y values.
 */
package unnamed;

/**
 * 折线图的全部数据
 */
public interface LineData {

    float getYMin();

    float getYMax();
}
