/*
 * Gives each business type a fixed int code from 1 to 5. get scans all constants for a code and
 * returns null when none match, and isSelf compares this constant's code with one value.
 */
package unnamed;

public enum BusinessType {
    DOCUMENT(1),
    LINK_SPREAD(2),
    POSTER_SPREAD(3),
    ARTICLE(4),
    VIN(5);

    private final int value;

    BusinessType(int value) {
        this.value = value;
    }

    public BusinessType get(int type) {
        BusinessType[] types = values();
        for (BusinessType t : types) {
            if (t.getValue() == type) {
                return t;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }

    public boolean isSelf(int type) {
        return this.value == type;
    }
}
