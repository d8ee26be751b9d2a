package unnamed;

public interface DataHolder {

    /**
     * 设置保存对象状态
     *
     * @param codeStatus 状态值
     */
    void setState(int codeStatus);

    /**
     * 重置保存对象状态
     */
    void reset();

    /**
     * 获取当前保存的对象
     *
     * @param type  对象类型
     * @param state 状态
     * @return 获取当前保存的对象
     */
    Object getObject(Class type, int state);

    /**
     * 获取数据
     *
     * @return 数据
     */
    Object getData();

    /**
     * 保存对象
     *
     * @param data data
     * @param <T>  对象类型
     */
    <T> void put(T data);
}
