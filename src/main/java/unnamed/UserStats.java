/*
 * Carries a user's profile, counters and three membership expiry times as a mutable serializable
 * bean, where each stored field has its own getter and setter. Besides the plain accessors, one
 * getter sums two follow counts, one sums four favourite counts, and one reports the
 * bought-document count under a second name. isVIPUser combines the vip flag with the three expiry
 * times against the current clock, while isVip returns the raw flag only.
 */
package unnamed;

import java.io.Serializable;

/**
 * 用户相关统计数据
 */
public class UserStats implements Serializable {
    /**
     * Fixed stream ID; changing it stops older serialized instances from deserializing.
     */
    private static final long serialVersionUID = -3859933046899329779L;

    /**
     * 收藏文章总数
     */
    private int articleCollTotal;
    /**
     * Counted together with followerTotal by getAttentionAndFollowerTotal.
     */
    private int attentionTotal;
    /**
     * 购买铜席会员过期时间
     */
    private long bronzeExpireTime;
    /**
     * 已购买的资料总数
     */
    private int buyDocTotal;
    /**
     * 城市ID
     */
    private String city;
    /**
     * 城市名
     */
    private String cityText;
    /**
     * 购买钻席过期时间
     */
    private long diamondExpireTime;
    /**
     * 收藏资料总数
     */
    private int docCollTotal;
    /**
     * 关注指定用户的用户总数
     */
    private int followerTotal;
    /**
     * 购买金席过期时间
     */
    private long goldExpireTime;
    /**
     * 头像链接
     */
    private String headerImgUrl;
    /**
     * 用户ID
     */
    private long id;
    /**
     * 用户简介
     */
    private String introduction;
    /**
     * 邀请码
     */
    private String invitationCode;
    /**
     * 收藏问题总数
     */
    private int issueCollTotal;
    /**
     * 昵称
     */
    private String nickname;
    /**
     * 排名
     */
    private String rankText;
    /**
     * 收藏维修纪录总数
     */
    private int repairCaseCollTotal;
    /**
     * 积分
     */
    private int score;
    /**
     * 用户Token
     */
    private String token;
    /**
     * Raw flag; isVIPUser also needs an expiry time that has not yet passed before it reports
     * true.
     */
    private boolean vip;

    public int getArticleCollTotal() {
        return articleCollTotal;
    }

    /**
     * Adds the two counts as ints, so a sum above Integer.MAX_VALUE wraps negative; e.g. 5 and 12
     * give 17.
     */
    public int getAttentionAndFollowerTotal() {
        return attentionTotal + followerTotal;
    }

    public int getAttentionTotal() {
        return attentionTotal;
    }

    public long getBronzeExpireTime() {
        return bronzeExpireTime;
    }

    public int getBuyDocTotal() {
        return buyDocTotal;
    }

    /**
     * Returns buyDocTotal, the same value as getBuyDocTotal, so only bought documents are counted.
     */
    public int getBuyTotal() {
        return buyDocTotal;
    }

    public String getCity() {
        return city;
    }

    public String getCityText() {
        return cityText;
    }

    /**
     * Sums the document, issue, repair-case and article favourites; e.g. 3, 2, 1 and 4 give 10,
     * and like the other sum it wraps on int overflow.
     */
    public int getCollectionTotal() {
        return docCollTotal + issueCollTotal + repairCaseCollTotal + articleCollTotal;
    }

    public long getDiamondExpireTime() {
        return diamondExpireTime;
    }

    public int getDocCollTotal() {
        return docCollTotal;
    }

    public int getFollowerTotal() {
        return followerTotal;
    }

    public long getGoldExpireTime() {
        return goldExpireTime;
    }

    public String getHeaderImgUrl() {
        return headerImgUrl;
    }

    public long getId() {
        return id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public int getIssueCollTotal() {
        return issueCollTotal;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRankText() {
        return rankText;
    }

    public int getRepairCaseCollTotal() {
        return repairCaseCollTotal;
    }

    public int getScore() {
        return score;
    }

    public String getToken() {
        return token;
    }

    /**
     * True only when vip is set and at least one of the diamond, gold or bronze expiry times lies
     * strictly after now; e.g. vip true, diamond 0, gold now+1000 and bronze 0 returns true
     * through the gold check, while vip false returns false whatever the times are.
     */
    public boolean isVIPUser() {
        // One clock reading serves all three comparisons, so the expiry times are read as epoch
        // milliseconds at a single instant.
        long c = System.currentTimeMillis();

        if (vip) {
            // The checks are independent, so their order only decides which tier ends the search,
            // not the result; a time equal to now counts as expired.
            if (diamondExpireTime > c)
                return true;
            if (goldExpireTime > c)
                return true;
            if (bronzeExpireTime > c)
                return true;
        }

        return false;
    }

    /**
     * Returns the stored flag alone, without the expiry checks of isVIPUser.
     */
    public boolean isVip() {
        return vip;
    }

    public void setArticleCollTotal(int articleCollTotal) {
        this.articleCollTotal = articleCollTotal;
    }

    public void setAttentionTotal(int attentionTotal) {
        this.attentionTotal = attentionTotal;
    }

    public void setBronzeExpireTime(long bronzeExpireTime) {
        this.bronzeExpireTime = bronzeExpireTime;
    }

    public void setBuyDocTotal(int buyDocTotal) {
        this.buyDocTotal = buyDocTotal;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityText(String cityText) {
        this.cityText = cityText;
    }

    /**
     * Stored in the epoch-millisecond unit that isVIPUser compares against
     * System.currentTimeMillis.
     */
    public void setDiamondExpireTime(long diamondExpireTime) {
        this.diamondExpireTime = diamondExpireTime;
    }

    public void setDocCollTotal(int docCollTotal) {
        this.docCollTotal = docCollTotal;
    }

    public void setFollowerTotal(int followerTotal) {
        this.followerTotal = followerTotal;
    }

    public void setGoldExpireTime(long goldExpireTime) {
        this.goldExpireTime = goldExpireTime;
    }

    public void setHeaderImgUrl(String headerImgUrl) {
        this.headerImgUrl = headerImgUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setIssueCollTotal(int issueCollTotal) {
        this.issueCollTotal = issueCollTotal;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRankText(String rankText) {
        this.rankText = rankText;
    }

    public void setRepairCaseCollTotal(int repairCaseCollTotal) {
        this.repairCaseCollTotal = repairCaseCollTotal;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Setting the flag alone does not make isVIPUser true; at least one expiry time must also be
     * in the future.
     */
    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
