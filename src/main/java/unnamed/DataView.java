package unnamed;

/**
 * 显示数据的界面接口
 */
public interface DataView {
}
