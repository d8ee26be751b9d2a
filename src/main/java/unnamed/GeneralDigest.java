/*
 * Subclasses supply word processing, length encoding and block completion; this base buffers bytes
 * into words, counts them and pads on finish. finish() hands the bit length to addLength and then
 * calls processBlock, and copyIn duplicates the buffer and count for Memoable copies.
 */
package unnamed;

/**
 * Base of the MD4-family digests (Sha1Digest): buffers bytes into 32-bit words, hands each word to
 * update, and pads the message in finish (0x80, zeros to the word boundary, the bit length).
 */
public abstract class GeneralDigest implements Memoable {
    private final byte[] wordBuffer = new byte[4];
    private int wordBufferOffset;
    private long byteCount;

    protected GeneralDigest() {
    }

    protected GeneralDigest(GeneralDigest source) {
        copyIn(source);
    }

    protected final void copyIn(GeneralDigest source) {
        System.arraycopy(source.wordBuffer, 0, wordBuffer, 0, wordBuffer.length);
        wordBufferOffset = source.wordBufferOffset;
        byteCount = source.byteCount;
    }

    public final void update(byte in) {
        wordBuffer[wordBufferOffset++] = in;
        if (wordBufferOffset == wordBuffer.length) {
            update(0, wordBuffer);
            wordBufferOffset = 0;
        }
        // Padding bytes are counted too, which is why finish reads the count before padding.
        byteCount++;
    }

    public final void finish() {
        // 5 message bytes give 40 bits; 0x80 plus two zeros then fill the second word to 8 bytes
        // and flush it.
        long bitLength = byteCount << 3;
        update((byte) 128);
        while (wordBufferOffset != 0) {
            update((byte) 0);
        }
        addLength(bitLength);
        processBlock();
    }

    public void reset() {
        byteCount = 0;
        wordBufferOffset = 0;
        for (int i = 0; i < wordBuffer.length; i++) {
            wordBuffer[i] = 0;
        }
    }

    public abstract String getAlgorithmName();

    public abstract int getDigestSize();

    public abstract int doFinal(int offset, byte[] output);

    public abstract void update(int offset, byte[] data);

    public abstract void addLength(long bitLength);

    public abstract void processBlock();
}
