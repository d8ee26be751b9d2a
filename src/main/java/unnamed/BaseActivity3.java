/*
 * Final subclass of BaseActivity2 that adds no members of its own.
 */
package unnamed;

public final class BaseActivity3 extends BaseActivity2 {
}
