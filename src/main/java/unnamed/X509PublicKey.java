/*
 * A PublicKey wrapper around PublicKeyParams. Equality and hashing use the algorithm code and the
 * key bytes, and the encoded form comes from the key's parameter info. Java serialization stores
 * only that encoding and rebuilds the params when read back.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PublicKey;

public final class X509PublicKey
    implements PublicKey
{
    private static final long serialVersionUID = 1;

    /**
     * Transient, so readObject must rebuild it from the serialized encoding.
     */
    public transient PublicKeyParams key;

    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        // The extra object is read after the defaults, matching the order writeObject uses.
        in.defaultReadObject();
        byte[] keyEnc = (byte[]) in.readObject();
        key = (PublicKeyParams) KeyParamsFactory.createKey(KeyInfo.getInstance(keyEnc));
    }
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(getEncoded());

    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (o instanceof X509PublicKey)
        {
            X509PublicKey  other = (X509PublicKey)o;

            // Two keys are equal when their algorithm codes match and their key bytes match byte
            // for byte.
            return key.algorithm == other.key.algorithm
                   && ByteArrays.areEqual(ByteArrays.clone(key.keyData), ByteArrays.clone(other.key.keyData));
        }

        return false;
    }

    @Override
    public final int hashCode()
    {
        // Example: algorithm 3 with a byte-array hash of 10 gives 3 + 37*10 = 373.
        return key.algorithm + 37 *
                ByteArrays.hashCode(ByteArrays.clone(key.keyData));
    }


    @Override
    public final String getAlgorithm() {
        return AccessKeyStore.algorithmName(key.algorithm);
    }

    @Override
    public final byte[] getEncoded() {
        try
        {
            DateHolder info = ObjectIdUtil.toKeyParameterInfo(key);
            return info.getEncoded();
        }
        catch (IOException e)
        {
            // An encoding failure yields null instead of an exception.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }
}
