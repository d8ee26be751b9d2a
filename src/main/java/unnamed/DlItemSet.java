package unnamed;

/**
 * Set封装，定长编码，不排序
 */
public final class DlItemSet extends DerItemSet
{
    /**
     * 内容长度，-1 为未计算
     */
    public int bodyLength = -1;
}
