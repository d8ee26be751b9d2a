/*
 * Property reference that compares and hashes by owner, name and signature, and forwards const and
 * lateinit queries to the reflected property obtained from the base class.
 */
package unnamed;

public abstract class ReflectivePropertyRef extends PropertyReferenceBase implements ReflectedProperty {
    public ReflectivePropertyRef() {
    }

    public ReflectivePropertyRef(Object obj) {
        super(obj);
    }

    /**
     * Only bit 0 of the flags reaches the base, as a boolean: 1 or 3 give true, 0 or 2 give false.
     */
    public ReflectivePropertyRef(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, (i & 1) == 1);
    }

    @Override // unnamed.PropertyReferenceBase
    public ReflectedProperty getReflected() {
        // Throws ClassCastException if the base returns anything other than a ReflectedProperty.
        return (ReflectedProperty) super.getReflected();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReflectivePropertyRef) {
            ReflectivePropertyRef reflectivePropertyRef = (ReflectivePropertyRef) obj;
            // References of this kind match when owner, name and signature agree and
            // KeyValue.areEqual accepts their bound receivers. Any other ReflectedProperty is
            // compared against compute().
            return getOwner().equals(reflectivePropertyRef.getOwner()) && getName().equals(reflectivePropertyRef.getName()) && getSignature().equals(reflectivePropertyRef.getSignature()) && KeyValue.areEqual(getBoundReceiver(), reflectivePropertyRef.getBoundReceiver());
        } else if (obj instanceof ReflectedProperty) {
            return obj.equals(compute());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The bound receiver is left out of the hash, so equal references still hash alike.
        return (((getOwner().hashCode() * 31) + getName().hashCode()) * 31) + getSignature().hashCode();
    }

    @Override
    public String toString() {
        ReflectionDelegate compute = compute();
        // When compute() returns this object itself, there is no reflected form, and a fixed text
        // is built from the name.
        if (compute != this) {
            return compute.toString();
        }
        return "property " + getName() + " (Kotlin reflection is not available)";
    }

    @Override // unnamed.ReflectedProperty
    public boolean isConst() {
        return getReflected().isConst();
    }

    @Override // unnamed.ReflectedProperty
    public boolean isLateinit() {
        return getReflected().isLateinit();
    }
}
