/*
 * Encodes a set with an indefinite length: a set tag, the indefinite-length marker, each element
 * in enumeration order, and two zero end-of-contents bytes. encodedLength adds the same 4 fixed
 * bytes to the sum of the element lengths.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Set封装，不定长编码
 */
public final class ElementSequence extends AbstractSequence
{

    public ElementSequence()
    {
    }

    public ElementSequence(Item item)
    {
        super(item);
    }

    public ElementSequence(ItemProvider[] elements)
    {
        super(elements);
    }

    public ElementSequence(MultiCallback callback)
    {
        super(callback);
    }

    @Override
    public final void encodeTo(Asn1Writer writer) throws IOException
    {
        // 0x31 is the constructed SET tag in BER.
        writer.write(0x31);

        // 0x80 marks an indefinite length, so no content length is computed before the elements
        // are written.
        writer.write(0x80);

        Enumeration<ItemProvider> temp = elements.elements();
        while (temp.hasMoreElements())
        {
            ItemProvider element = temp.nextElement();
            writer.writeObject(element);
        }

        // Two zero bytes form the end-of-contents marker that closes the indefinite-length
        // content.
        writer.write(0x00);
        writer.write(0x00);
    }

    @Override
    public final int encodedLength() throws IOException
    {
        int length = 0;

        Enumeration<ItemProvider> temp = elements.elements();
        while (temp.hasMoreElements())
        {
            ItemProvider element = (ItemProvider) temp.nextElement();
            // Each provider builds its item to measure it; for example, elements of 5 and 3 bytes
            // give 8 + 4 = 12.
            length += element.create().encodedLength();
        }

        // Two bytes for the tag and the length marker.
        length += 2;
        // Two bytes for the end-of-contents marker.
        length += 2;

        return length;
    }
}
