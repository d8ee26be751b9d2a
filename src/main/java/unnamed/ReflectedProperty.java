/*
 * Property reference that forwards owner class, getter and setter names and flags to
 * PropertyReferenceBase, using NO_RECEIVER unless a receiver object is passed.
 */
package unnamed;

public class ReflectedProperty extends PropertyReferenceBase {
    public ReflectedProperty(KDeclarationContainer delegate, String getter, String setter) {
        // flags is 1 for a container that isn't a KClass and 0 for a KClass.
        super(CallableReference.NO_RECEIVER, ((ClassBasedDeclarationContainer) delegate).getJClass(), getter, setter, !(delegate instanceof KClass) ? 1 : 0);
    }

    public ReflectedProperty(Class clazz, String getter, String setter, int flags) {
        super(CallableReference.NO_RECEIVER, clazz, getter, setter, flags);
    }

    public ReflectedProperty(Object original, Class clazz, String getter, String setter, int flags) {
        super(original, clazz, getter, setter, flags);
    }

    @Override
    public Object get(Object o) {
        getGetter();
        // throw null raises NullPointerException, so get never returns a value.
        throw null;
    }
}
