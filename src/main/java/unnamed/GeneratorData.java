/*
 * Polynomial whose degree is computed once at construction by skipping zero high-order
 * coefficients.
 */
package unnamed;

/**
 * 有限域上的多项式（生成多项式）：系数从低次到高次
 */
public final class GeneratorData {

    public final CodeParams field;

    public final int[] coefficients;

    public final int degree;

    public GeneratorData(CodeParams field, int[] coefficients) {
        this.field = field;
        this.coefficients = coefficients;
        // {5, 0, 3, 0} gives degree 2; an all-zero or empty array gives -1, so getCoefficient
        // returns 0 for every index.
        int d = coefficients.length - 1;
        while (d >= 0 && coefficients[d] == 0) {
            d--;
        }
        this.degree = d;
    }

    /**
     * 第 index 次项的系数，超出范围为 0
     */
    public int getCoefficient(int index) {
        return index < 0 || index > degree ? 0 : coefficients[index];
    }
}
