/*
 * Polynomial arithmetic over GF(2) on int bit masks: mod reduces by repeated shifted XOR, and mult
 * multiplies bit by bit, reducing after each shift.
 */
package unnamed;

/**
 * GF(2) 上的多项式运算（多项式以 int 的各位表示系数）
 */
public final class GF2mUtils {

    private GF2mUtils() {
    }

    /**
     * 多项式的次数，0 多项式为 -1
     */
    public static int degree(int a) {
        return 31 - Integer.numberOfLeadingZeros(a);
    }

    /**
     * a 除以 r 的余式
     */
    public static int mod(int a, int r) {
        int dr = degree(r);
        int result = a;
        // dr >= 0 makes a zero r return a unchanged; mod(13, 3): 13 ^ 12 = 1, degree 0 < 1, so the
        // result is 1.
        for (int d = degree(result); d >= dr && dr >= 0; d = degree(result)) {
            result ^= r << (d - dr);
        }
        return result;
    }

    /**
     * a 乘以 b 再模 r
     */
    public static int mult(int a, int b, int r) {
        int p = mod(a, r);
        int q = mod(b, r);
        int result = 0;
        if (q == 0) {
            return 0;
        }
        // q is reduced as soon as it reaches degree(r); mult(2, 2, 7): q goes 2, 3, 1 and the
        // result is 3.
        int top = 1 << degree(r);
        while (p != 0) {
            if ((p & 1) != 0) {
                result ^= q;
            }
            p >>>= 1;
            q <<= 1;
            if (q >= top) {
                q ^= r;
            }
        }
        return result;
    }
}
