/*
 * Request body for a ranking page: a ranking type code and a list offset, both set through
 * setters.
 */
package unnamed;

/**
 * 学习排行榜请求
 */
public class RankingRequest {

    private int rankingType;
    private int offset;

    public void setRankingType(int rankingType) {
        this.rankingType = rankingType;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
