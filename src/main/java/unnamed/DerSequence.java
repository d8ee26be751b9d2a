/*
 * DER-style sequence encoder that writes its elements with an indefinite length instead of a
 * length prefix.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;

public final class DerSequence extends DerObject {
   // SEQUENCE tag with indefinite length, closed by two end-of-contents octets
   @Override
   public final void encodeTo(Asn1Writer writer) throws IOException {
      writer.write(48);
      writer.write(128);
      Enumeration elements = items.elements();

      while(elements.hasMoreElements()) {
         Object element = elements.nextElement();
         writer.writeObject((ItemProvider)element);
      }

      writer.write(0);
      writer.write(0);
   }

   /**
    * Sums each element's encoded length and adds 2 bytes for the tag and length marker plus 2
    * end-of-contents bytes; two elements of 5 and 3 bytes give 12.
    */
   @Override
   public final int encodedLength() throws IOException {
      int length = 0;
      Enumeration elements = items.elements();

      while(elements.hasMoreElements()) {
         Object element = elements.nextElement();
         length += ((ItemProvider)element).create().encodedLength();
      }

      return length + 2 + 2;
   }

   public DerSequence() {
   }

   /**
    * Fills the inherited items from the given vector, which encodeTo and encodedLength then walk
    * in order.
    */
   public DerSequence(MultiCallback vector) {
      super(vector);
   }
}
