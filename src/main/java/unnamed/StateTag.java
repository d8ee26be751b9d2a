/*
 * Tagged marker object; toString shows a kind 9 value x as <x>, and any other kind uses Object's
 * default form.
 */
package unnamed;

/**
 * 带种类号的标记对象；种类 9 是按名字区分的状态符号，显示为 &lt;名字&gt;
 */
public final class StateTag {
    public final int kind;
    public final Object value;

    public StateTag(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public String toString() {
        return kind == 9 ? "<" + value + ">" : super.toString();
    }
}
