/*
 * Implements CoroutineScopeRef over Object without declaring any members of its own.
 */
package unnamed;

public final class NoopCallback implements CoroutineScopeRef<Object> {

}
