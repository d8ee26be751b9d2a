/*
 * DER encoding of a SET built from the inherited elements; each element is cast to ItemProvider
 * and encoded from its create() result.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Set封装，定长（DER）编码
 */
public class DerItemSet extends AbstractSequence
{
    @Override
    public final void encodeTo(Asn1Writer writer) throws IOException
    {
        // The elements are encoded into a buffer first, because the length octets must come before
        // the contents.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        Asn1Writer bodyWriter = new Asn1Writer(body);
        for (Object element : elements)
        {
            bodyWriter.writeObject((ItemProvider) element);
        }
        // 0x31 is the DER tag for a constructed SET.
        writer.writeValue(0x31, body.toByteArray());
    }

    @Override
    public final int encodedLength() throws IOException
    {
        int length = 0;
        for (Object element : elements)
        {
            length += ((ItemProvider) element).create().encodedLength();
        }
        // The length is one tag byte, then the length field, then the contents; 200 content bytes
        // give 1 + 2 + 200 = 203.
        return 1 + DerLength.encodedSize(length) + length;
    }
}
