/*
 * Maps a fixed set of string codes to constants.
 */
package unnamed;

public enum PromotionSource {

    SHARE("share"),
    VIDEO_MOUNT("videoMount");

    private final String value;


    private PromotionSource(String value) {
        this.value = value;
    }


    /**
     * Linear scan by exact, case-sensitive match; unknown text or null gives null.
     */
    public static PromotionSource get(String value) {
        for (PromotionSource _value : PromotionSource.values()) {
            if (_value.isSelf(value)) {
                return _value;
            }
        }
        return null;
    }


    public String getValue() {
        return value;
    }

    public boolean isSelf(String value) {
        return this.value.equals(value);
    }
}
