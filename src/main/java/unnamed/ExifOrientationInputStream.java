package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * InputStream that generates EXIF data for the orientation specified by the supplied orientation
 * and prepends them to the supplied InputStream to cause the image to be treated as if its
 * orientation has been set to the supplied orientation.
 */
public final class ExifOrientationInputStream extends FilterInputStream {
  public static final byte[] EXIF_HEADER = new byte[]{
      (byte)0xff,
      (byte)0xe1,
      (byte)0x00, 0x1c, 0x45, 0x78, 0x69, 0x66, 0x00, 0x00, 0x4d, 0x4d, 0x00, 0x00, 0x00, 0x00,
      (byte)0x00, 0x08, 0x00, 0x01, 0x01, 0x12, 0x00, 0x02, 0x00, 0x00, 0x00, 0x01, 0x00
  };
  public static final int ORIENTATION_POSITION = 31;

  public final byte orientation;
  public int bytesRead;

  public ExifOrientationInputStream(InputStream in, int orientation) {
    super(in);

    if (orientation < -1 || orientation > 8) {
      PushProviderUtils.throwIllegalArgument(
          EditTextUtils.concatIntString(orientation, "Cannot add invalid orientation: "));
      throw null;
    }

    this.orientation = (byte) orientation;
  }

  @Override
  public final boolean markSupported() {
    return false;
  }

  @Override
  public final void mark(int readlimit) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void reset() throws IOException {
    throw new UnsupportedOperationException();
  }

  @Override
  public final int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    int read;
    if (bytesRead > ORIENTATION_POSITION) {
      read = super.read(buffer, byteOffset, byteCount);
    } else if (bytesRead == ORIENTATION_POSITION) {
      buffer[byteOffset] = orientation;
      read = 1;
    } else if (bytesRead < 2) {
      // The first two bytes come from the wrapped stream; the EXIF header follows them.
      read = super.read(buffer, byteOffset, 2 - bytesRead);
    } else {
      read = Math.min(ORIENTATION_POSITION - bytesRead, byteCount);
      System.arraycopy(EXIF_HEADER, bytesRead - 2, buffer, byteOffset, read);
    }
    if (read > 0) {
      bytesRead += read;
    }
    return read;
  }

  @Override
  public final int read() throws IOException {
    final int result;
    if (bytesRead < 2 || bytesRead > ORIENTATION_POSITION) {
      result = super.read();
    } else if (bytesRead == ORIENTATION_POSITION) {
      result = orientation;
    } else {
      result = EXIF_HEADER[bytesRead - 2] & 0xFF;
    }
    if (result != -1) {
      ++bytesRead;
    }
    return result;
  }

  @Override
  public final long skip(long byteCount) throws IOException {
    long skipped = super.skip(byteCount);
    if (skipped > 0) {
      bytesRead += skipped;
    }
    return skipped;
  }
}
