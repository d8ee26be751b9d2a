/*
 * Implements RC4. The no-argument constructor allocates a 256-byte state, initKey runs the key
 * schedule, and nextKeyByte yields one key stream byte per call. crypt and xorRange each build a
 * fresh cipher per call and XOR the data with the stream, so the same call with the same key also
 * decrypts. The Digest constructor instead stores the digest in state and derives two counts from
 * its output size, then checks them against an OID table.
 */
package unnamed;

public final class SourceAdapter
{
    /**
     * Holds a byte[256] for the cipher, or a Digest from the other constructor. The byte-array
     * methods cast it, so they throw ClassCastException on a digest-built instance.
     */
    public final Object state;
    public int keyIndex;
    public int index;

    public SourceAdapter()
    {
        state=new byte[256];
        keyIndex=index=0;
    }


    public SourceAdapter(Digest kdf)
    {
        this.state=kdf;
        String algorithm = kdf.getAlgorithmName();
        int digestSize;

        if (algorithm.equals("SHAKE128"))
        {
            digestSize = 32;
        }
        else if (algorithm.equals("SHAKE256"))
        {
            digestSize = 64;
        }
        else
        {
            digestSize = kdf.getDigestSize();
        }

        // Example for a 32-byte digest: d is 256 and log2 is 4, giving 64 chunks. e = 64*15 = 960
        // and log2q = 9, and floor(9/4) is 2. keyIndex is therefore 2 + 1 + 64 = 67.
        this.index = digestSize;

        double d = 8 * digestSize;
        int log2 = 31 - Integer.numberOfLeadingZeros(16);
        int e = ((int)Math.ceil((d / (double)log2))) * (16 - 1);
        int log2q = 31 - Integer.numberOfLeadingZeros(e);
        log2 = 31 - Integer.numberOfLeadingZeros(16);

        d = (double)log2q / (double)log2;
        this.keyIndex = (int)Math.floor(d) + 1 + ((int)Math.ceil(((double)(8 * digestSize) / (double)(31
                - Integer.numberOfLeadingZeros(16)))));

        algorithm = kdf.getAlgorithmName();

        // If fail returns, throw null raises a NullPointerException, so construction never
        // completes without a table entry.
        if (DigestOid.lookupTable.get(DigestOid.createKey(digestSize, keyIndex, algorithm)) == null)
        {
            PushProviderUtils.fail("cannot find OID for digest algorithm: "
                    .concat(kdf.getAlgorithmName()));
            throw null;
        }
    }

    /**
     * XORs buf from off for len bytes in place. The bounds check rejects a negative off, or a
     * range running past the end. A zero or negative len leaves buf unchanged.
     */
    public static void xorRange(final byte[] private_key, int off, int len, final byte[] buf)
    {
        if (off < 0 || off > buf.length || off+len>buf.length) {
            PushProviderUtils.fail(MessageFormatUtil.concatIntsAndStrings(off, len, "start = ", " len = "));
            return;
        }

        final SourceAdapter cipher = new SourceAdapter();
        cipher.initKey(private_key);

        // initKey leaves index at 256 and keyIndex at its last mix value, so both are reset before
        // the stream starts.
        cipher.keyIndex = 0;
        cipher.index = 0;
        for (int loop = 0; loop < len; loop++) {
            byte orig_byte = buf[off + loop];
            byte cipher_byte = cipher.nextKeyByte();
            buf[off + loop] = (byte) (orig_byte ^ cipher_byte);
        }
    }
    /**
     * Each step advances index, adds the state byte at index into keyIndex and swaps the two
     * entries. It then returns the state byte at (S[index] + S[keyIndex]) mod 256, with all bytes
     * read as unsigned through byte2int.
     */
    public byte nextKeyByte() {
        // RC4 key stream step:
        // 1. advance the state indices
        // 2. swap the two state values
        index = (index + 1) % 256;
        keyIndex = (keyIndex + byte2int(((byte[])state)[index])) % 256;
        // Swap values pointed to by the two state indexes.
        byte tmp = ((byte[])state)[index];
        ((byte[])state)[index] = ((byte[])state)[keyIndex];
        ((byte[])state)[keyIndex] = tmp;
        // 3. determine the key stream value
        int value = byte2int(((byte[])state)[index]) +
                byte2int(((byte[])state)[keyIndex]) % 256;
        // 4. Return the key value; the XOR with the data is done by the caller.
        return ((byte[])state)[value % 256];
    }
    /**
     * Builds the label bytes, one '_' byte, then the context bytes in the default charset. A
     * 3-byte label and a 2-byte context give 6 bytes, with '_' at index 3.
     */
    public static byte[] deriveLabel(String label, String context) {

        // Create labeled data
        byte[] labelData = StringBytes.toBytes(label);
        byte[] contextData = context.getBytes();
        byte[] labeledData = new byte[labelData.length + 1 + contextData.length];
        for (int i = 0; i < labelData.length; i++) {
            labeledData[i] = labelData[i];
        }
        labeledData[labelData.length] = (byte) '_';

        for (int i = 0; i < contextData.length; i++) {
            labeledData[labelData.length + 1 + i] = contextData[i];
        }
        return labeledData;
    }
    /**
     * Reads a byte as unsigned: -1 becomes 255 and 127 stays 127.
     */
    private static int byte2int(byte b) {
        return (b < 0) ? b + 256 : b;
    }

    /**
     * Returns a new array and leaves data untouched. Output length equals input length.
     */
    public static byte[] crypt(byte[] key, byte[] data) {
        byte[] result = new byte[data.length];
        SourceAdapter cipher = new SourceAdapter();

        cipher.initKey(key);

        cipher.keyIndex = 0;
        cipher.index = 0;
        for (int i = 0; i < data.length; i++) {
            byte plainByte = data[i];
            byte keyByte = cipher.nextKeyByte();
            result[i] = (byte) (plainByte ^ keyByte);
        }

        return result;
    }
    /**
     * Standard RC4 key scheduling: the state starts as the identity, and each position is swapped
     * with keyIndex = keyIndex + S[index] + key[index mod keyLength], taken mod 256. An empty key
     * makes index % 0 throw ArithmeticException.
     */
    public void initKey(byte[] b) {
        byte[] s = (byte[])state;
        byte[] k = b;

        byte[] state = s;
        byte[] key = k;
        int keyLength = key.length;

        // Step 1. Initialise the state to identity permutation
        for (int i = 0; i < 256; i++)
        {
            state[i] = (byte)i;
        }

        keyIndex = 0;

        // Step 2. Mix the key into the state
        for (index = 0; index < 256; index++)
        {
            int state_i = byte2int(state[index]);
            keyIndex = (keyIndex + state_i + byte2int(key[index % keyLength])) % 256;

            byte temp = state[index];
            state[index] = state[keyIndex];
            state[keyIndex] = temp;
        }
    }
}
