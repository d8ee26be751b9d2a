/*
 * Field parameters used for arithmetic in GF(2^degree), where products come from GF2mUtils.mult
 * reduced by polynomial.
 */
package unnamed;

/**
 * 有限域 GF(2^degree)：由次数与不可约多项式确定
 */
public final class CodeParams {

    public final int degree;

    public final int polynomial;

    public CodeParams(int degree, int polynomial) {
        this.degree = degree;
        this.polynomial = polynomial;
    }

    /**
     * 元素的乘法逆元：a^(2^degree - 2)，0 的逆元为 0
     */
    public int inverse(int a) {
        int result = 1;
        int base = a;
        // Square-and-multiply for a^(2^degree - 2). With degree 3 the exponent is 6 (binary 110):
        // bit 0 only squares base to a^2, bit 1 sets result to a^2 and base to a^4, bit 2 gives
        // result a^6, which equals a^-1 because a^7 = 1 for nonzero a.
        int exponent = (1 << degree) - 2;
        while (exponent > 0) {
            if ((exponent & 1) != 0) {
                result = GF2mUtils.mult(result, base, polynomial);
            }
            base = GF2mUtils.mult(base, base, polynomial);
            exponent >>>= 1;
        }
        // Zero has no inverse, so it maps to 0; this also covers degree 1, where the exponent is 0
        // and the loop would leave result at 1.
        return a == 0 ? 0 : result;
    }
}
