package unnamed;

import java.io.IOException;

/**
 * ASN.1 基本对象：知道自己编码后的长度，能把自己写入 Asn1Writer；相等由 asn1Equals 判断
 */
public abstract class Item implements ItemProvider {

    @Override
    public Item create() {
        return this;
    }

    /**
     * 与另一个对象的值相同
     */
    public abstract boolean asn1Equals(Item other);

    /**
     * 写入编码（标签、长度和内容）
     */
    public abstract void encodeTo(Asn1Writer writer) throws IOException;

    /**
     * 编码后的字节数
     */
    public abstract int encodedLength() throws IOException;

    /**
     * 是否为构造类型（内容由其它对象组成）
     */
    public abstract boolean isConstructed();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ItemProvider && asn1Equals(((ItemProvider) other).create());
    }
}
