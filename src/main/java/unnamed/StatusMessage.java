/*
 * Immutable pair of an integer status code and its message text.
 */
package unnamed;

/**
 * 状态码和对应的说明
 */
public final class StatusMessage {

    public final int status;
    public final String msg;

    public StatusMessage(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }
}
