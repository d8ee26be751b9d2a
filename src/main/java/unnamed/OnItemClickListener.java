package unnamed;

/**
 * 列表项点击监听
 */
public interface OnItemClickListener
{
    /**
     * 列表项被点击
     *
     * @param position 位置
     */
    void onItemClick(int position);
}
