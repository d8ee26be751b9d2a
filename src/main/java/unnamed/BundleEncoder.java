/*
 * Builds a nested sequence of octet strings from the key fields, in a fixed order that a reader
 * must follow by position. create() adds the prefix or suffix value first, then five sequences for
 * innerKeys, innerSeed, outerKeys, outerSeed and tag, and last one sequence holding a sub-sequence
 * per entry. AccessKeyStore turns each entry's major and minor into byte cubes, which are written
 * as sequences of sequences. The patch becomes a flat sequence and layerWeights a single bare
 * octet string.
 */
package unnamed;

public final class BundleEncoder extends AsnElement {
    public IntegerValue prefix;
    public ObjectIdentifier suffix;
    /**
     * Each element becomes its own octet string inside one sequence. A null innerKeys, outerKeys
     * or entries array throws NullPointerException when its length is read.
     */
    public byte[][] innerKeys;
    public byte[] innerSeed;
    public byte[][] outerKeys;
    public byte[] outerSeed;
    public byte[] tag;
    public ArrayKey[] entries;

    @Override // unnamed.AsnElement
    public final Item create() {
        Item prefixOrSuffix;
        ArrayKey[] temp = this.entries;
        MultiCallback signedData = new MultiCallback();
        // prefix wins when both are set; when both are null, null is passed to addEntry.
        if (this.prefix != null) {
            prefixOrSuffix = this.prefix;
        } else {
            prefixOrSuffix = this.suffix;
        }
        signedData.addEntry(prefixOrSuffix);
        MultiCallback innerKey = new MultiCallback();
        for (int i = 0; i < this.innerKeys.length; i++) {
            innerKey.addEntry(new OctetStringValue(this.innerKeys[i]));
        }
        // An empty innerKeys still produces an empty sequence, so the number and positions of the
        // top-level children stay fixed.
        SequenceValue signedData2 = new SequenceValue(innerKey, 0);
        signedData.addEntry(signedData2);
        MultiCallback innerKey2 = new MultiCallback();
        innerKey2.addEntry(new OctetStringValue(this.innerSeed));
        // A single seed is still wrapped in its own sequence, keeping the five key fields at the
        // same nesting depth.
        SequenceValue signedData3 = new SequenceValue(innerKey2, 0);
        signedData.addEntry(signedData3);
        MultiCallback outerKey = new MultiCallback();
        for (int i2 = 0; i2 < this.outerKeys.length; i2++) {
            outerKey.addEntry(new OctetStringValue(this.outerKeys[i2]));
        }
        SequenceValue signedData4 = new SequenceValue(outerKey, 0);
        signedData.addEntry(signedData4);
        MultiCallback outerKey2 = new MultiCallback();
        outerKey2.addEntry(new OctetStringValue(this.outerSeed));
        SequenceValue signedData5 = new SequenceValue(outerKey2, 0);
        signedData.addEntry(signedData5);
        MultiCallback innerKey3 = new MultiCallback();
        innerKey3.addEntry(new OctetStringValue(this.tag));
        SequenceValue signedData6 = new SequenceValue(innerKey3, 0);
        signedData.addEntry(signedData6);
        MultiCallback aredlKeyPairTemp = new MultiCallback();
        // Example: two entries give a final sequence of two sequences. Each has four children: the
        // major cube, the minor cube, the patch list and the layerWeights string.
        for (int j = 0; j < temp.length; j++) {
            MultiCallback arayKeyPairTemp = new MultiCallback();
            // A cube of shape a×b×c becomes a sequence of a sequences, each holding b octet
            // strings of c bytes.
            byte[][][] innerKeyArray = AccessKeyStore.toByteCube(temp[j].major);
            MultiCallback signedDataTemp = new MultiCallback();
            for (int k = 0; k < innerKeyArray.length; k++) {
                MultiCallback aarray = new MultiCallback();
                for (int k2 = 0; k2 < innerKeyArray[k].length; k2++) {
                    aarray.addEntry(new OctetStringValue(innerKeyArray[k][k2]));
                }
                SequenceValue aKeyPairTemp = new SequenceValue(aarray, 0);
                signedDataTemp.addEntry(aKeyPairTemp);
            }
            SequenceValue signedData7 = new SequenceValue(signedDataTemp, 0);
            arayKeyPairTemp.addEntry(signedData7);
            byte[][][] innerSeedArray = AccessKeyStore.toByteCube(temp[j].minor);
            MultiCallback signedDataTemp2 = new MultiCallback();
            for (int l = 0; l < innerSeedArray.length; l++) {
                MultiCallback aarray2 = new MultiCallback();
                for (int l2 = 0; l2 < innerSeedArray[l].length; l2++) {
                    aarray2.addEntry(new OctetStringValue(innerSeedArray[l][l2]));
                }
                SequenceValue aKeyPairTemp2 = new SequenceValue(aarray2, 0);
                signedDataTemp2.addEntry(aKeyPairTemp2);
            }
            SequenceValue signedData8 = new SequenceValue(signedDataTemp2, 0);
            arayKeyPairTemp.addEntry(signedData8);
            byte[][] tagArray = AccessKeyStore.toByteMatrix(temp[j].patch);
            MultiCallback signedDataTemp3 = new MultiCallback();
            for (int m = 0; m < tagArray.length; m++) {
                signedDataTemp3.addEntry(new OctetStringValue(tagArray[m]));
            }
            SequenceValue signedData9 = new SequenceValue(signedDataTemp3, 0);
            arayKeyPairTemp.addEntry(signedData9);
            byte[] tag2 = AccessKeyStore.toByteArray(temp[j].layerWeights);
            // layerWeights is added without a wrapping sequence, unlike the other three parts of
            // the entry.
            arayKeyPairTemp.addEntry(new OctetStringValue(tag2));
            SequenceValue signedData10 = new SequenceValue(arayKeyPairTemp, 0);
            aredlKeyPairTemp.addEntry(signedData10);
        }
        SequenceValue signedData11 = new SequenceValue(aredlKeyPairTemp, 0);
        signedData.addEntry(signedData11);
        // The whole structure is wrapped once more as the outer sequence that is returned.
        SequenceValue valueLengths = new SequenceValue(signedData, 0);
        return valueLengths;
    }
}
