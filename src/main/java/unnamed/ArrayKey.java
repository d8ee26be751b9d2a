/*
 * Equality key over a set of short arrays and three int fields, for comparing instances or using
 * them in hash-based collections. equals compares the ints first, then the weight and bias
 * matrices element by element, then table and values. hashCode folds the same fields in the same
 * order, using 37 between groups and 257 inside each layer loop. All fields are public and
 * mutable, so changing one after the key is stored in a hash collection changes its hash.
 */
package unnamed;

public final class ArrayKey {
    @Override
    public final boolean equals(final Object other) {
        // Null and any argument that is not an ArrayKey give false.
        if (other == null || !(other instanceof ArrayKey)) {
            return false;
        }

        final ArrayKey otherKey = (ArrayKey) other;

        // The int fields are compared first, so keys whose triples differ return before any array
        // work.
        if (this.major != otherKey.major
                || minor != otherKey.minor
                || patch != otherKey.patch) {
            return false;
        }

        // every element is compared, without stopping at the first mismatch
        boolean weightsEqual = layerWeights.length == otherKey.layerWeights.length;
        // The loop runs only when both outer arrays have the same length, so indexing
        // otherKey.layerWeights cannot go out of range.
        if (weightsEqual) {
            for (int i = layerWeights.length - 1; i >= 0; i--) {
                weightsEqual &= Bits.matrixEquals(layerWeights[i], otherKey.layerWeights[i]);
            }
        }
        // The bias arrays are checked only once the weights match.
        if (!weightsEqual) {
            return false;
        }

        boolean biasesEqual = layerBiases.length == otherKey.layerBiases.length;
        if (biasesEqual) {
            for (int i = layerBiases.length - 1; i >= 0; i--) {
                biasesEqual &= Bits.matrixEquals(layerBiases[i], otherKey.layerBiases[i]);
            }
        }

        // && short-circuits, so table and values are compared only when every earlier group
        // matched.
        return biasesEqual
                && Bits.matrixEquals(table, otherKey.table)
                && Bits.arrayEquals(values, otherKey.values);
    }

    @Override
    public final int hashCode() {
        // The triple is folded in order; for 1, 2, 3 it gives ((1*37+2)*37+3)*37 = 53502. Overflow
        // wraps silently, as Java int arithmetic does.
        int result = ((major * 37 + minor) * 37 + patch) * 37;

        int weightsHash = 0;
        // Layer hashes are combined in order, so swapping two layers changes the result; with two
        // layers weightsHash = h0*257 + h1.
        for (int i = 0; i != layerWeights.length; i++) {
            weightsHash *= 257;
            weightsHash += ByteArrays.matrixHashCode(layerWeights[i]);
        }

        result = (result + weightsHash) * 37;

        int biasesHash = 0;
        for (int i = 0; i != layerBiases.length; i++) {
            biasesHash *= 257;
            biasesHash += ByteArrays.matrixHashCode(layerBiases[i]);
        }

        result = (result + biasesHash) * 37;

        result += ByteArrays.matrixHashCode(table);

        result *= 37;

        result += ByteArrays.arrayHashCode(values);

        return result;
    }

    /**
     * Neither method checks for null, and both read layerWeights.length and layerBiases.length, so
     * these arrays must be set before equals or hashCode is called.
     */
    public short[][][] layerWeights;
    public short[][][] layerBiases;
    public short[][] table;
    public short[] values;
    public int major;
    public int minor;
    public int patch;
}
