/*
 * Process-wide singleton holding one Mode whose volatile active flag starts false and is visible
 * across threads once changed.
 */
package unnamed;

/**
 * 持有应用当前的运行模式
 */
public enum ModeHolder {

    INSTANCE;

    public final Mode mode = new Mode();

    /**
     * 运行模式，默认不开启
     */
    public static final class Mode {

        public volatile boolean active;

        public boolean isActive() {
            return active;
        }
    }
}
