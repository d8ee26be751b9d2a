/*
 * Read-only promotion record: each of the four fields has a getter, and none has a setter.
 */
package unnamed;

/**
 * 视频里挂载的一条推广（列表接口返回的一项）
 */
public class ListEntry {

    // 推广编号
    private int id;

    // 推广类型（见 PromotionType）
    private int type;

    // 推广的内容，商品推广时为商品编号
    private String value;

    // 推广人编号
    private long promoterId;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public long getPromoterId() {
        return promoterId;
    }
}
