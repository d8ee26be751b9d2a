/*
 * Enumerates share targets, each carrying a fixed integer code; WEIXIN has code 1.
 */
package unnamed;

/**
 * 分享平台
 */
public enum SharePlatform {
    /**
     * 微信
     */
    WEIXIN(1);

    private final int value;

    SharePlatform(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
