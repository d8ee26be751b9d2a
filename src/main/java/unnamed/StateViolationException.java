/*
 * Unchecked exception that passes its message to IllegalStateException.
 */
package unnamed;

public final class StateViolationException extends IllegalStateException {
  public StateViolationException(final String message) {
    super(message);
  }
}
