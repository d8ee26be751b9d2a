/*
 * A serializable holder for a promotion's promoter id, source, promotion id and promoted goods
 * ids, with plain accessors and a JSON-like toString.
 */
package unnamed;

import java.io.Serializable;
import java.util.Set;

public class PromotionInfo implements Serializable {

    /**
     * A fixed id keeps old serialized data readable after class changes that would otherwise
     * change the computed id.
     */
    private static final long serialVersionUID = -6281637726935921391L;

    protected long promoterId;

    protected String promotionFrom;

    protected int promotionId;

    /**
     * As a set, it holds each goods id at most once. It may be null, and toString then leaves it
     * out.
     */
    protected Set<Integer> promotedGoodsIds;

    public Set<Integer> getPromotedGoodsIds() {
        return promotedGoodsIds;
    }

    public long getPromoterId() {
        return promoterId;
    }

    public String getPromotionFrom() {
        return promotionFrom;
    }

    public int getPromotionId() {
        return promotionId;
    }

    public void setPromotedGoodsIds(Set<Integer> promotedGoodsIds) {
        this.promotedGoodsIds = promotedGoodsIds;
    }

    public void setPromoterId(final long promoterId) {
        this.promoterId = promoterId;
    }

    public void setPromotionFrom(String promotionFrom) {
        this.promotionFrom = promotionFrom;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    @Override
    public String toString() {
        // Every value is written as a quoted string, numbers included, and null optional fields
        // are skipped. For example, promoterId 5 and promotionId 2 with both optional fields null
        // give {"promoterId":"5", "promotionId":"2"}.
        final StringBuilder builder = new StringBuilder("{\"promoterId\":\"");
        builder.append(promoterId).append("\", \"");
        if (promotionFrom != null) {
            builder.append("promotionFrom\":\"").append(promotionFrom).append("\", \"");
        }
        builder.append("promotionId\":\"").append(promotionId).append("\"");
        if (promotedGoodsIds != null) {
            // The set is written with its own toString inside the quotes, for example "[1, 2]".
            builder.append(", \"promotedGoodsIds\":\"").append(promotedGoodsIds).append("\"");
        }
        builder.append("}");
        return builder.toString();
    }
}
