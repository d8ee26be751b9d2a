/*
 * Carries a poster image URL, exposed read-only through getPosterUrl.
 */
package unnamed;

/**
 * 分享海报
 */
public class SharePoster {
    private String posterUrl;

    public String getPosterUrl() {
        return posterUrl;
    }
}
