/*
 * Turns a PrivateKeyInfo into key parameters only for the one algorithm id it knows, and throws
 * IOException for any other.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * 由私钥信息还原私钥参数；认得 NewHope 私钥（OCTET STRING 中的 short 向量，每个 short 低字节在前）
 */
public final class KeyFactoryHelper {

    public static EmptyContext createKey(PrivateKeyInfo info) throws IOException {
        if (OidTable.fifthSharedOid.equals(info.algorithmId.algorithm)) {
            byte[] encoded = PrivateKeyInfo.readValue(new ByteArrayInputStream(info.privateKeyBytes), 4);
            short[] keyData = new short[encoded.length / 2];
            for (int i = 0; i != keyData.length; i++) {
                // Two bytes make one value, low byte first: 34 12 gives 0x1234. An odd trailing
                // byte is dropped.
                keyData[i] = (short) ((encoded[2 * i] & 0xff) | (encoded[2 * i + 1] << 8));
            }
            return new PrivateKeyParams(keyData);
        }
        throw new IOException("algorithm identifier in private key not recognised");
    }
}
