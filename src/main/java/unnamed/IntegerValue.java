/*
 * Holds an ASN.1 INTEGER as the big-endian two's-complement bytes produced by BigInteger and
 * encodes them under tag 2; equality and hash both work on these bytes.
 */
package unnamed;

import java.io.IOException;
import java.math.BigInteger;

/**
 * ASN.1 INTEGER：按 DER 写成标签 2、长度和大端补码内容
 */
public final class IntegerValue extends Item {
    public final byte[] bytes;

    public IntegerValue(long value) {
        // toByteArray gives the minimal signed form: 127 is the single byte 7F, 128 is the two
        // bytes 00 80 so that the sign stays positive, and -1 is FF.
        this.bytes = BigInteger.valueOf(value).toByteArray();
    }

    public IntegerValue(BigInteger value) {
        this.bytes = value.toByteArray();
    }

    /**
     * 已是 IntegerValue 的原样返回，其它对象取其 create 的结果
     */
    public static IntegerValue getInstance(Object obj) {
        // A null argument is returned as null.
        if (obj == null || obj instanceof IntegerValue) {
            return (IntegerValue) obj;
        }
        // create() is called twice, once to test the type and once to return the value.
        if (obj instanceof ItemProvider && ((ItemProvider) obj).create() instanceof IntegerValue) {
            return (IntegerValue) ((ItemProvider) obj).create();
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    public BigInteger getValue() {
        return new BigInteger(bytes);
    }

    @Override
    public boolean asn1Equals(Item other) {
        return other instanceof IntegerValue && ByteArrays.areEqual(bytes, ((IntegerValue) other).bytes);
    }

    @Override
    public int hashCode() {
        return ByteArrays.hashCode(bytes);
    }

    @Override
    public void encodeTo(Asn1Writer writer) throws IOException {
        writer.writeValue(2, bytes);
    }

    @Override
    public int encodedLength() {
        // One tag byte, then the length header, then the content bytes.
        return 1 + DerLength.encodedSize(bytes.length) + bytes.length;
    }

    @Override
    public boolean isConstructed() {
        return false;
    }
}
