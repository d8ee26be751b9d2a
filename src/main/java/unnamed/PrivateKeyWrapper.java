/*
 * Private key object whose state lives in two transient fields and is serialized as its encoded
 * form. writeObject writes the default fields then the encoded bytes, and readObject reads them
 * back in the same order and rebuilds the algorithm attributes and key parameters from them.
 * equals and hashCode both work on a copy of the key's short data, so keys with equal data are
 * equal and hash alike.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;

public final class PrivateKeyWrapper implements Key, PrivateKey {
    private static final long serialVersionUID = 1L;

    public transient AbstractSequence algorithmId;
    public transient PrivateKeyParams keyParams;

    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        in.defaultReadObject();

        PrivateKeyInfo info = PrivateKeyInfo.fromBytes((byte[]) in.readObject());

        this.algorithmId = info.attributes;
        this.keyParams = (PrivateKeyParams) KeyFactoryHelper.createKey(info);
    }

    private void writeObject(ObjectOutputStream out)
            throws IOException {
        out.defaultWriteObject();

        out.writeObject(getEncoded());
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PrivateKeyWrapper)) {
            return false;
        }

        PrivateKeyWrapper other = (PrivateKeyWrapper) obj;

        short[] data = ArrayUtils.copyShorts(keyParams.keyData);
        short[] otherData = ArrayUtils.copyShorts(other.keyParams.keyData);
        // Equal references, e.g. both copies null, count as equal; otherwise lengths and then each
        // element must match.
        if (data != otherData) {
            if (data != null && otherData != null && data.length == otherData.length) {
                for (int i = 0; i != data.length; i++) {
                    if (data[i] != otherData[i]) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public String getAlgorithm() {
        return "NH";
    }

    @Override
    public byte[] getEncoded() {
        try {
            return EmptyContext.createKeyInfo(keyParams, algorithmId).getEncoded();
        } catch (IOException e) {
            // An encoding failure yields null instead of an exception.
            return null;
        }
    }

    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    @Override
    public int hashCode() {
        return ByteArrays.arrayHashCode(ArrayUtils.copyShorts(keyParams.keyData));
    }
}
