package unnamed;

/**
 * 索引条
 */
public interface IndexBar {

    /**
     * 监听索引的变化
     */
    interface Listener {
    }
}
