/*
 * Represents polynomials over GF(2^m) as low-to-high coefficient arrays trimmed to their degree,
 * with -1 for the zero polynomial. add and multWithElement work on raw arrays rather than on this
 * polynomial and return untrimmed results, which degreeOf or updateDegree can measure.
 */
package unnamed;

/**
 * 有限域 GF(2^m) 上的多项式，coefficients[i] 是 x^i 的系数（域中的元素）
 */
public final class Polynomial {

    public GaloisField field;

    /**
     * 次数，0 多项式为 -1
     */
    public int degree;

    public int[] coefficients;

    public Polynomial() {
    }

    /**
     * 由系数建立多项式，去掉高位的 0 系数
     */
    public Polynomial(GaloisField field, int[] coefficients) {
        this.field = field;
        int degree = degreeOf(coefficients);
        // For example [3, 0, 5, 0] gives degree 2 and coefficients [3, 0, 5]; all zeros keep a
        // single [0]. The input needs at least one element for the copy.
        int[] normal = new int[degree == -1 ? 1 : degree + 1];
        System.arraycopy(coefficients, 0, normal, 0, normal.length);
        this.coefficients = normal;
        this.degree = degree;
    }

    /**
     * 系数数组表示的多项式的次数，全为 0 时为 -1
     */
    public static int degreeOf(int[] coefficients) {
        int degree = coefficients.length - 1;
        while (degree >= 0 && coefficients[degree] == 0) {
            degree--;
        }
        return degree;
    }

    /**
     * x^index 的系数，超出次数时为 0
     */
    public int getCoefficient(int index) {
        if (index < 0 || index > degree) {
            return 0;
        }
        return coefficients[index];
    }

    /**
     * 按当前系数重新计算次数
     */
    public void updateDegree() {
        degree = degreeOf(coefficients);
    }

    /**
     * 两个系数数组相加（逐项异或）
     */
    public int[] add(int[] left, int[] right) {
        int[] result = new int[Math.max(left.length, right.length)];
        for (int i = 0; i < result.length; i++) {
            int a = i < left.length ? left[i] : 0;
            int b = i < right.length ? right[i] : 0;
            // Addition in characteristic 2 is XOR, so [1, 2] plus [3] gives [2, 2].
            result[i] = a ^ b;
        }
        return result;
    }

    /**
     * 每个系数乘以域中的元素 element
     */
    public int[] multWithElement(int[] coefficients, int element) {
        if (element == 0 || degreeOf(coefficients) == -1) {
            // A zero factor or a zero polynomial yields the single-coefficient zero array [0].
            return new int[1];
        }
        int[] result = new int[coefficients.length];
        for (int i = 0; i < coefficients.length; i++) {
            result[i] = AccessKeyStore.multiplyMod(coefficients[i], element, field.polynomial);
        }
        return result;
    }
}
