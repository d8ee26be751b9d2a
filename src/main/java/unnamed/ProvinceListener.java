/*
 * Callback that is told when loading of region data starts.
 */
package unnamed;

/**
 * 省市数据加载的监听
 */
public interface ProvinceListener {

    void onStart();
}
