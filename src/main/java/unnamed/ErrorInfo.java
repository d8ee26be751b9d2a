/*
 * Immutable wrapper holding a single string value that is set at construction.
 */
package unnamed;

public final class ErrorInfo {
	public final String value;

	public ErrorInfo(String value) {
		this.value = value;
	}
}
