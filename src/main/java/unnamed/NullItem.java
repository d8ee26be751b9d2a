/*
 * ASN.1 NULL item, shared as one INSTANCE. Every NullItem is asn1-equal to every other and hashes
 * to 5.
 */
package unnamed;

import java.io.IOException;

/**
 * ASN.1 NULL
 */
public final class NullItem extends Item
{
    public static final NullItem INSTANCE = new NullItem();

    @Override
    public boolean asn1Equals(Item other)
    {
        return other instanceof NullItem;
    }

    @Override
    public void encodeTo(Asn1Writer writer) throws IOException
    {
        // Tag 0x05 with empty content.
        writer.writeValue(0x05, new byte[0]);
    }

    @Override
    public int encodedLength()
    {
        // One tag byte plus one length byte for the empty content.
        return 2;
    }

    @Override
    public boolean isConstructed()
    {
        return false;
    }

    @Override
    public int hashCode()
    {
        return 5;
    }
}
