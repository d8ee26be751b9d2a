/*
 * Computes a SHA-1 digest one 32-bit word at a time. update packs four bytes into the next slot of
 * the 80-word schedule and runs processBlock once sixteen words are buffered. addLength places the
 * 64-bit message length in slots 14 and 15, and doFinal calls the inherited finish, writes the
 * five chaining words h0 to h4 and resets. The schedule, the word count and the chaining words are
 * the whole per-instance state here, and copy, copyState and copyFrom duplicate them so a partly
 * hashed message can be forked.
 */
package unnamed;

public final class Sha1Digest extends GeneralDigest {
    /**
     * Twenty bytes, made of the five 32-bit chaining words written back to back.
     */
    private static final int DIGEST_LENGTH = 20;

    /**
     * Chaining words carried from block to block; reset loads their starting values and each
     * processBlock adds its result into them.
     */
    public int h0, h1, h2, h3, h4;
    /**
     * Words 0 to 15 hold the current block, and words 16 to 79 are rebuilt by processBlock on
     * every call.
     */
    public int[] schedule;
    /**
     * Number of words already stored in the current block, 0 to 15 between calls, since update
     * processes the block as soon as the count reaches 16.
     */
    public int wordCount;

    public Sha1Digest() {
        // Allocated before reset, which walks the array by its length to zero it.
        schedule = new int[80];
        reset();
    }

    public Sha1Digest(GeneralDigest source) {
        // Leaves schedule null, so the caller must give it an array before copyState or reset;
        // copy does this.
        super(source);
    }

    @Override
    public final Memoable copy() {
        Sha1Digest cloned = new Sha1Digest(this);
        // A new array, so the copy and this digest never share block words.
        cloned.schedule = new int[80];
        cloned.copyState(this);
        return cloned;
    }

    public final void copyState(Sha1Digest source) {
        h0 = source.h0;
        h1 = source.h1;
        h2 = source.h2;
        h3 = source.h3;
        h4 = source.h4;

        // Copies the source's whole length, which must fit the target array; both are 80 words
        // here.
        System.arraycopy(source.schedule, 0, schedule, 0, source.schedule.length);

        wordCount = source.wordCount;
    }

    @Override
    public final int doFinal(int offset, byte[] output) {
        finish();
        // Each chaining word goes out big-endian at 4-byte steps, so output needs 20 bytes from
        // offset.
        RepairHelper.writeIntBigEndian(h0, offset, output);
        RepairHelper.writeIntBigEndian(h1, offset + 4, output);
        RepairHelper.writeIntBigEndian(h2, offset + 8, output);
        RepairHelper.writeIntBigEndian(h3, offset + 12, output);
        RepairHelper.writeIntBigEndian(h4, offset + 16, output);

        // Clears the state so the same instance can hash a new message straight away.
        reset();

        return DIGEST_LENGTH;
    }

    @Override
    public final void copyFrom(Memoable other) {
        copyIn((Sha1Digest) other);
        copyState((Sha1Digest) other);
    }

    @Override
    public final String getAlgorithmName() {
        return "SHA-1";
    }

    @Override
    public final int getDigestSize() {
        return DIGEST_LENGTH;
    }

    @Override
    public final void processBlock() {
        // expand the 16 message words to 80
        for (int t = 16; t < 80; t++) {
            int x = schedule[t - 3] ^ schedule[t - 8] ^ schedule[t - 14] ^ schedule[t - 16];
            // Rotates left by one bit; for example 0x80000001 becomes 0x00000003.
            schedule[t] = x >>> 31 | x << 1;
        }

        int a = this.h0;
        int b = this.h1;
        int c = this.h2;
        int d = this.h3;
        int e = this.h4;
        // Index into the schedule. Each loop iteration consumes five words, so four iterations per
        // stage over four stages use all 80.
        int idx = 0;

        // Each iteration unrolls five steps. Instead of shifting a to e after every step, new
        // values are kept in t0, t1 and t2, and the 30-bit rotations (x >>> 2 | x << 30) are taken
        // as needed, so after five steps a to e again hold the registers in their usual roles.
        // This first stage uses the choose function: each bit comes from c where b is 1 and from d
        // where b is 0.
        for (int round = 0; round < 4; round++) {
            int t0 = CollectionUtils.sumInts((b & c | ~b & d) + (a << 5 | a >>> 27), schedule[idx], 1518500249, e);
            int b30 = b >>> 2 | b << 30;
            int t1 = CollectionUtils.sumInts((a & b30 | ~a & c) + (t0 << 5 | t0 >>> 27), schedule[idx + 1], 1518500249, d);
            int a30 = a >>> 2 | a << 30;
            int t2 = CollectionUtils.sumInts((t0 & a30 | ~t0 & b30) + (t1 << 5 | t1 >>> 27), schedule[idx + 2], 1518500249, c);
            e = t0 >>> 2 | t0 << 30;
            int last = idx + 4;
            b = CollectionUtils.sumInts((t1 & e | ~t1 & a30) + (t2 << 5 | t2 >>> 27), schedule[idx + 3], 1518500249, b30);
            d = t1 >>> 2 | t1 << 30;
            idx += 5;
            a = CollectionUtils.sumInts((t2 & d | ~t2 & e) + (b << 5 | b >>> 27), schedule[last], 1518500249, a30);
            c = t2 >>> 2 | t2 << 30;
        }

        // The second and fourth stages use the three-way XOR of the registers, each stage with its
        // own constant.
        for (int round = 0; round < 4; round++) {
            int t0 = CollectionUtils.sumInts((a << 5 | a >>> 27) + (b ^ c ^ d), schedule[idx], 1859775393, e);
            int b30 = b >>> 2 | b << 30;
            int t1 = CollectionUtils.sumInts((t0 << 5 | t0 >>> 27) + (a ^ b30 ^ c), schedule[idx + 1], 1859775393, d);
            int a30 = a >>> 2 | a << 30;
            int t2 = CollectionUtils.sumInts((t1 << 5 | t1 >>> 27) + (t0 ^ a30 ^ b30), schedule[idx + 2], 1859775393, c);
            e = t0 >>> 2 | t0 << 30;
            int last = idx + 4;
            b = CollectionUtils.sumInts((t2 << 5 | t2 >>> 27) + (t1 ^ e ^ a30), schedule[idx + 3], 1859775393, b30);
            d = t1 >>> 2 | t1 << 30;
            idx += 5;
            a = CollectionUtils.sumInts((b << 5 | b >>> 27) + (t2 ^ d ^ e), schedule[last], 1859775393, a30);
            c = t2 >>> 2 | t2 << 30;
        }

        // The third stage uses the majority function: a bit is set when at least two of the three
        // inputs have it set.
        for (int round = 0; round < 4; round++) {
            int t0 = CollectionUtils.sumInts(((c | d) & b | c & d) + (a << 5 | a >>> 27), schedule[idx], -1894007588, e);
            int b30 = b >>> 2 | b << 30;
            int t1 = CollectionUtils.sumInts(((b30 | c) & a | b30 & c) + (t0 << 5 | t0 >>> 27), schedule[idx + 1], -1894007588, d);
            int a30 = a >>> 2 | a << 30;
            int t2 = CollectionUtils.sumInts(((a30 | b30) & t0 | a30 & b30) + (t1 << 5 | t1 >>> 27), schedule[idx + 2], -1894007588, c);
            e = t0 >>> 2 | t0 << 30;
            int last = idx + 4;
            b = CollectionUtils.sumInts(((e | a30) & t1 | e & a30) + (t2 << 5 | t2 >>> 27), schedule[idx + 3], -1894007588, b30);
            d = t1 >>> 2 | t1 << 30;
            idx += 5;
            a = CollectionUtils.sumInts(((d | e) & t2 | d & e) + (b << 5 | b >>> 27), schedule[last], -1894007588, a30);
            c = t2 >>> 2 | t2 << 30;
        }

        for (int round = 0; round <= 3; round++) {
            int t0 = CollectionUtils.sumInts((a << 5 | a >>> 27) + (b ^ c ^ d), schedule[idx], -899497514, e);
            int b30 = b >>> 2 | b << 30;
            int t1 = CollectionUtils.sumInts((t0 << 5 | t0 >>> 27) + (a ^ b30 ^ c), schedule[idx + 1], -899497514, d);
            int a30 = a >>> 2 | a << 30;
            int t2 = CollectionUtils.sumInts((t1 << 5 | t1 >>> 27) + (t0 ^ a30 ^ b30), schedule[idx + 2], -899497514, c);
            e = t0 >>> 2 | t0 << 30;
            int last = idx + 4;
            b = CollectionUtils.sumInts((t2 << 5 | t2 >>> 27) + (t1 ^ e ^ a30), schedule[idx + 3], -899497514, b30);
            d = t1 >>> 2 | t1 << 30;
            idx += 5;
            a = CollectionUtils.sumInts((b << 5 | b >>> 27) + (t2 ^ d ^ e), schedule[last], -899497514, a30);
            c = t2 >>> 2 | t2 << 30;
        }

        // Int addition wraps modulo 2^32, which is the wraparound the chaining update needs.
        this.h0 += a;
        this.h1 += b;
        this.h2 += c;
        this.h3 += d;
        this.h4 += e;

        // Words 16 to 79 are rewritten by the next expansion, so only the first 16 are cleared for
        // the next block.
        this.wordCount = 0;
        for (int j = 0; j < 16; j++) {
            schedule[j] = 0;
        }
    }

    @Override
    public final void addLength(long bitLength) {
        // With 15 words buffered, slot 14 is already taken, so that block is processed first and
        // the length goes into an otherwise empty block.
        if (wordCount > 14) {
            processBlock();
        }

        // High and low halves of the 64-bit length; for example, 0x100000008 bits stores 1 in slot
        // 14 and 8 in slot 15.
        schedule[14] = (int) (bitLength >>> 32);
        schedule[15] = (int) bitLength;
    }

    @Override
    public final void update(int offset, byte[] data) {
        // Packs four bytes big-endian, so bytes 0x80 0x01 0x02 0x03 give 0x80010203. The first
        // byte needs no mask because shifting by 24 discards its sign-extended bits, while the
        // other three are masked to keep them from setting higher bits.
        int word = data[offset] << 24 |
                (data[offset + 1] & 0xff) << 16 |
                (data[offset + 2] & 0xff) << 8 |
                (data[offset + 3] & 0xff);

        schedule[wordCount] = word;

        wordCount++;
        // processBlock sets wordCount back to 0 and clears the first 16 words.
        if (wordCount == 16) {
            processBlock();
        }
    }

    @Override
    public final void reset() {
        super.reset();

        // Starting chaining values defined by SHA-1.
        h0 = 0x67452301;
        h1 = 0xefcdab89;
        h2 = 0x98badcfe;
        h3 = 0x10325476;
        h4 = 0xc3d2e1f0;

        wordCount = 0;

        // Clears all 80 words, so schedule must already be allocated.
        for (int i = 0; i != schedule.length; i++) {
            schedule[i] = 0;
        }
    }
}
