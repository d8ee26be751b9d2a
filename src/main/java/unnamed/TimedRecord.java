package unnamed;

/**
 * 带创建时间的记录
 */
public interface TimedRecord {

    /**
     * 创建时间（毫秒）
     */
    long getCtime();
}
