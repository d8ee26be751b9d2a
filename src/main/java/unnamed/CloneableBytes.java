/*
 * Pairs a byte array with a length and can clone itself using ByteUtils.copyOf on the array.
 */
package unnamed;

import java.io.Serializable;

public final class CloneableBytes implements Serializable {

  private static final long serialVersionUID = 1L;

  public final int length;
  public final byte[] data;

  public CloneableBytes(int length, byte[] data) {
    this.length = length;
    this.data = data;
  }

  @Override
  public CloneableBytes clone() {

    byte[] clone = ByteUtils.copyOf(this.data);

    // The clone takes the stored length as is; it is not recomputed from the new array.
    return new CloneableBytes(this.length, clone);
  }
}
