/*
 * Holds a fixed kind number and a mutable value; toString prints the value, or "null".
 */
package unnamed;

/**
 * 带种类号的值
 */
public final class TaggedValue {
    public final int kind;

    public Object value;

    public TaggedValue(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
