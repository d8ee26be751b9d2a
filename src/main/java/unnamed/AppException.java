package unnamed;

public final class AppException extends BaseError {

  /**
   * Creates an exception with a message.
   * @param message The exception message
   */
  public AppException(String message) {
    super(message);
  }
}
