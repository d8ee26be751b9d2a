/*
 * Fixed 32-byte header built through a Builder subclass. The builder starts first, timestamp and
 * flags at zero and fixes kind at construction. The header copies those four values, and toBytes
 * writes them at set offsets.
 */
package unnamed;

/** Fixed-size header that serializes to {@link #HEADER_SIZE} bytes. */
public abstract class PackedHeader {
  // Offsets of header fields
  protected static final int FIRST_OFFSET = 0;//4
  protected static final int TIMESTAMP_OFFSET = 4;//8
  protected static final int KIND_OFFSET = 12;//4
  /**
   * toBytes never writes bytes 16 to 27, so they stay zero; flags fill the last four bytes, 28 to
   * 31.
   */
  protected static final int FLAGS_OFFSET = 28;//4
  public static final int HEADER_SIZE = 32;

  // Header fields

  public final int first;

  public final long timestamp;

  public final int kind;

  public final int flags;

  /** Base builder class */
  public abstract static class Builder<T extends Builder> {
    public Builder(int kind) {
      this.first = 0;
      this.timestamp = 0;
      this.flags = 0;
      this.kind = kind;
    }

    public int first;
    public long timestamp;
    public int flags;
    public final int kind;
  }

  /** Base packed header class */
  public PackedHeader(Builder builder) {
    first = builder.first;

    timestamp = builder.timestamp;

    kind = builder.kind;

    flags = builder.flags;
  }

  /**
   * returns bytes array.
   */
  public byte[] toBytes() {
    byte[] buffer = new byte[HEADER_SIZE];
    // The int writer takes value, offset, buffer while the long writer takes value, buffer,
    // offset, so keep that argument order when adding fields.
    CommonUtils.writeIntBigEndian(first, FIRST_OFFSET, buffer);

    CommonUtils.writeLongBigEndian(timestamp, buffer, TIMESTAMP_OFFSET);

    CommonUtils.writeIntBigEndian(kind, KIND_OFFSET, buffer);

    CommonUtils.writeIntBigEndian(flags, FLAGS_OFFSET, buffer);

    return buffer;
  }
}
