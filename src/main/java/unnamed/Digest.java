/*
 * Byte-digest contract: feed input ranges with update, then write the result into out at outOff
 * with doFinal.
 */
package unnamed;

public interface Digest {

    String getAlgorithmName();

    int getDigestSize();

    void update(byte[] in, int inOff, int len);

    int doFinal(int outOff, byte[] out);

}
