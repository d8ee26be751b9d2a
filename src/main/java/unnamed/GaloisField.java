/*
 * Represents a binary field GF(2^n) defined by a polynomial packed into an int, where bit k stands
 * for x^k. The constructor reads four little-endian bytes, rejects a zero or reducible polynomial
 * and stores its degree. inverse, isElement, equals and toString all work from degree and
 * polynomial, and AccessKeyStore multiplies polynomials modulo the field polynomial.
 */
package unnamed;

public final class GaloisField {
    public int degree;
    public final int polynomial;

    public GaloisField(byte[] encoded) {
        this.degree = 0;
        if (encoded.length == 4) {
            // Byte 0 is the lowest: {0x13, 0, 0, 0} gives polynomial 0x13, which is x^4 + x + 1.
            this.polynomial = (encoded[3] << 24) | ((encoded[0] & 255) | ((encoded[1] << 8) & 65280) | ((encoded[2] << 16) & 16711680));
            if (this.polynomial == 0) {
                PushProviderUtils.throwIllegal("byte array is not an encoded finite field");
                throw null;
            }
            // Checks that the polynomial is irreducible.
            int beta = 2;
            // Each pass squares beta, so pass i holds x^(2^i) mod p. The XOR with 2 adds x, and
            // the Euclidean loop leaves gcd(x^(2^i) + x, p) in sum, which must be 1 for every i up
            // to half the degree.
            for (int eval = 0; eval < (AccessKeyStore.degree(this.polynomial) >>> 1); eval++) {
                beta = AccessKeyStore.multiplyMod(beta, beta, this.polynomial);
                int sum = beta ^ 2;
                int i = this.polynomial;
                while (i != 0) {
                    int remainder = AccessKeyStore.remainder(sum, i);
                    sum = i;
                    i = remainder;
                }
                if (sum != 1) {
                    PushProviderUtils.throwIllegal("byte array is not an encoded finite field");
                    throw null;
                }
            }
            this.degree = AccessKeyStore.degree(this.polynomial);
            return;
        }
        PushProviderUtils.throwIllegal("byte array is not an encoded finite field");
        throw null;
    }

    public final int inverse(int element) {
        // Raises element to the power 2^degree - 2, which gives its inverse because the nonzero
        // elements form a group of order 2^degree - 1. Degree 4 gives exponent 14, computed by
        // square-and-multiply over the exponent's bits from lowest to highest.
        int order = (1 << this.degree) - 2;
        if (order == 0) {
            return 1;
        }
        if (element == 0) {
            return 0;
        }
        if (element == 1) {
            return element;
        }
        if (order < 0) {
            element = inverse(element);
            order = -order;
        }
        int result = 1;
        int square = element;
        int order2 = order;
        while (order2 != 0) {
            int poly = this.polynomial;
            if ((order2 & 1) == 1) {
                result = AccessKeyStore.multiplyMod(result, square, poly);
            }
            square = AccessKeyStore.multiplyMod(square, square, poly);
            order2 >>>= 1;
        }
        return result;
    }

    public final boolean isElement(int value) {
        int i = this.degree;
        // At degree 31, 1 << 31 overflows to a negative number, so any non-negative int is
        // accepted. Otherwise the range is 0 to 2^degree - 1, for example 0 to 255 at degree 8.
        if (i == 31) {
            return value >= 0;
        } else if (value >= 0) {
            return value < (1 << i);
        } else {
            return false;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == null || !(object instanceof GaloisField)) {
            return false;
        }
        GaloisField other = (GaloisField) object;
        return this.degree == other.degree && this.polynomial == other.polynomial;
    }

    @Override
    public final int hashCode() {
        return this.polynomial;
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder("Finite Field GF(2^").append(this.degree).append(") = GF(2)[X]/<");
        int i = this.polynomial;
        String s = "";
        if (i == 0) {
            s = "0";
        } else {
            int i2 = i & 1;
            if ((byte) i2 == 1) {
                s = "1";
            }
            // Terms are listed from the lowest power up; for example, 0x13 gives 1+x^1+x^4.
            int i3 = 1;
            int poly = i >>> 1;
            while (poly != 0) {
                if ((byte) (poly & 1) == 1) {
                    s = new StringBuilder(s).append("+x^").append(i3).toString();
                }
                poly >>>= 1;
                i3++;
            }
        }
        return CollectionUtils.appendTwo(result, s, "> ");
    }
}
