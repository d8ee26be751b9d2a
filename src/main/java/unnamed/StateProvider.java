/*
 * Supplies a style along with whether the provider is currently available.
 */
package unnamed;

public interface StateProvider {
    Style getStyle();

    boolean isAvailable();
}
