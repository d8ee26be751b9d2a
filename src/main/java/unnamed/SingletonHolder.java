/*
 * Holds a static volatile slot for a shared instance and a static object of an empty Lock class;
 * this class itself never assigns the slot.
 */
package unnamed;

public final class SingletonHolder {
    public static volatile SingletonHolder instance;
    public static final Lock lock = new Lock();

    public static final class Lock {}
}
