/*
 * Abstract encodable block that reports its encoded size, writes itself to an Asn1Writer and
 * defines equality through isEqualTo.
 */
package unnamed;

import java.io.IOException;

/**
 * 可编码的数据块：编码后的大小、写入和相等判断
 */
public abstract class Block {

    public abstract boolean isEmpty();

    public abstract boolean isEqualTo(Block other);

    /**
     * 编码后的字节数
     */
    public abstract int computeSize();

    public abstract void writeTo(Asn1Writer output) throws IOException;

    @Override
    public boolean equals(Object other) {
        // An identical reference is equal at once; otherwise any Block is passed to the subclass's
        // isEqualTo.
        return this == other || (other instanceof Block && isEqualTo((Block) other));
    }
}
