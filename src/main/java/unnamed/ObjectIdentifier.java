/*
 * Dotted identifier stored as text. Equality and hashing use that string, so "1.3.6" and "1.3.06"
 * are different identifiers.
 */
package unnamed;

/**
 * 对象标识符（OID），形如 "1.3.6.1"；addChild 得到它下面的一个分支
 */
public final class ObjectIdentifier {
    public final String id;

    public ObjectIdentifier(String id) {
        this.id = id;
    }

    /**
     * 返回本标识符下编号为 child 的分支，例如 "1.3" 加 "6" 得 "1.3.6"
     */
    public ObjectIdentifier addChild(String child) {
        // Builds a new instance and leaves this one unchanged.
        return new ObjectIdentifier(id + "." + child);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ObjectIdentifier && id.equals(((ObjectIdentifier) obj).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
