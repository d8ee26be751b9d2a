package unnamed;

/**
 * 分享平台
 */
public enum SharePlatform {

    WEIXIN(1),
    QQ(2);

    private final int value;

    SharePlatform(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
