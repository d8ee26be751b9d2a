package unnamed;

public interface LabelProvider {

    /**
     * 返回标题
     *
     * @return 返回标题
     */
    String getTitle();

    /**
     * 返回副标题
     *
     * @return 返回副标题
     */
    String getSubtitle();
}
