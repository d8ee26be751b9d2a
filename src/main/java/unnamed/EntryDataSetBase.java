/*
 * Reports the y-value range of a data set through two float getters.
 */
package unnamed;

/**
 * 图表的一组数据点
 */
public interface EntryDataSetBase<T> {

    float getYMin();

    float getYMax();
}
