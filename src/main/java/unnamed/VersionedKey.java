/*
 * Key pairing another ResultMarker with an int version, so one inner key under two versions counts
 * as two keys in equality, hashing and digests.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class VersionedKey implements ResultMarker {
   public final int version;
   public final ResultMarker key;

   public VersionedKey(int version, ResultMarker key) {
      this.version = version;
      this.key = key;
   }

   @Override
   public final void updateDigest(MessageDigest messageDigest) {
      this.key.updateDigest(messageDigest);
      // The version follows the inner key as 4 big-endian bytes: version 3 adds 00 00 00 03.
      byte[] data = ByteBuffer.allocate(4).putInt(this.version).array();
      messageDigest.update(data);
   }

   @Override
   public final boolean equals(Object obj) {
      boolean result;
      if (obj instanceof VersionedKey) {
         VersionedKey versionedKey = (VersionedKey)obj;
         result = this.version == versionedKey.version && this.key.equals(versionedKey.key);
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Built from both fields, so equal keys also hash alike.
      return HashUtil.combine(this.version, this.key);
   }
}
