/*
 * Pairs each scene constant with a numeric code.
 */
package unnamed;

public enum ShareScene {

    SESSION(1),
    TIMELINE(2);

    private final int value;


    ShareScene(int value) {
        this.value = value;
    }


    /**
     * Lookup by code that can be called on any constant; get(2) gives TIMELINE, and a code with no
     * match gives null.
     */
    public ShareScene get(int v) {
        for (ShareScene shareScene : ShareScene.values()) {
            if (shareScene.getValue() == v) {
                return shareScene;
            }
        }
        return null;
    }


    public int getValue() {
        return value;
    }


    public boolean isSelf(int v) {
        return v == value;
    }
}
