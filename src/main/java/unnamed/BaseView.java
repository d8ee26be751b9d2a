package unnamed;

/**
 * 界面接口的基类
 */
public interface BaseView {
}
