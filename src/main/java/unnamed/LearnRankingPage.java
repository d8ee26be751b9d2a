/*
 * One page of learning ranking results, exposing its list of entries.
 */
package unnamed;

import java.util.List;

/**
 * 学习排行榜分页
 */
public class LearnRankingPage {

    private List<RankingItem> rankings;

    public List<RankingItem> getRankings() {
        return rankings;
    }
}
