/*
 * Base for ASN.1 sequences that keeps its elements in a Vector in insertion order and reads them
 * back as ItemProvider. Equality and hashing compare each element's create() result position by
 * position, so order matters. getInstance turns null, an existing DerObject or a provider that
 * creates one into a DerObject. Any other input is rejected.
 */
package unnamed;

import java.util.Vector;

/**
 * ASN.1 SEQUENCE 的基类：按顺序存放元素，子类决定编码方式
 */
public abstract class DerObject extends Item {
    public final Vector items = new Vector();

    public DerObject() {
    }

    public DerObject(MultiCallback vector) {
        // The builder's target is cast to a Vector for its size, and each entry is copied in index
        // order through getEntry.
        Vector entries = (Vector) vector.target;
        for (int i = 0; i != entries.size(); i++) {
            items.addElement(vector.getEntry(i));
        }
    }

    /**
     * 已是 DerObject 的原样返回，其它对象取其 create 的结果
     */
    public static DerObject getInstance(Object obj) {
        // null passes through as null, and an existing DerObject is returned as the same object.
        if (obj == null || obj instanceof DerObject) {
            return (DerObject) obj;
        }
        if (obj instanceof ItemProvider && ((ItemProvider) obj).create() instanceof DerObject) {
            return (DerObject) ((ItemProvider) obj).create();
        }
        // Anything else is rejected, including a provider whose create() is not a DerObject; the
        // class name appears in the message.
        throw new IllegalArgumentException("unknown object in getInstance: " + obj.getClass().getName());
    }

    public ItemProvider getObjectAt(int index) {
        return (ItemProvider) items.elementAt(index);
    }

    public int size() {
        return items.size();
    }

    @Override
    public boolean asn1Equals(Item other) {
        // A different type or element count fails before any element is compared.
        if (!(other instanceof DerObject) || ((DerObject) other).size() != size()) {
            return false;
        }
        for (int i = 0; i < size(); i++) {
            if (!getObjectAt(i).create().equals(((DerObject) other).getObjectAt(i).create())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Seeded with the size; each step computes (hash * 17) XOR the element's hash. For size 2
        // and element hashes 3 and 5: 34 ^ 3 = 33, then 561 ^ 5 = 564.
        int hash = size();
        for (int i = 0; i < size(); i++) {
            hash = hash * 17 ^ getObjectAt(i).create().hashCode();
        }
        return hash;
    }

    @Override
    public boolean isConstructed() {
        // Always constructed, as every SEQUENCE encoding is.
        return true;
    }
}
