package unnamed;

/**
 * 评分分布的一档：星数和占比（百分数）
 */
public final class RatingBucket
{
    // 星数
    public int b;

    // 占比
    public int c;
}
