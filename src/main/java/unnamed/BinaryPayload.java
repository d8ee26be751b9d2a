/*
 * A named item that carries bytes; the constructor stores whatever ByteUtils.copyOf returns for
 * the given array.
 */
package unnamed;

public final class BinaryPayload extends NamedItem {

    public final byte[] data;

    public BinaryPayload(String attribute, byte[] data) {
        super(attribute);
        this.data = ByteUtils.copyOf(data);
    }
}
