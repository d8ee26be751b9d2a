/*
 * Holds the current State in a mutable static field that can be swapped for a new instance.
 */
package unnamed;

/**
 * 会话状态：退出登录时换成新的空状态
 */
public final class Session {
    public static State state = new State();

    public static final class State {
    }
}
