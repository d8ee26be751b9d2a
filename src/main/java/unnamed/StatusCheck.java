/*
 * Interface that reports whether something is ready and whether it is enabled.
 */
package unnamed;

public interface StatusCheck<R> {
    boolean isReady();

    boolean isEnabled();
}
