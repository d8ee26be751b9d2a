/*
 * Over a finite field, builds the matrix whose row i is x^(2i) reduced modulo a given polynomial,
 * then inverts it by Gauss-Jordan elimination. The rows go into rows and the inverse into
 * inverseRows. Both fields hold Polynomial arrays only after the GaloisField constructor. The
 * other constructor stores its four arguments as given, so rows then holds a ContentResolver.
 * Every use casts the Object fields, so mixing the two kinds fails with ClassCastException.
 */
package unnamed;

import android.content.ContentResolver;

import java.util.ArrayList;

public final class GaloisMatrix {
    public final Object field;
    public final Object polynomial;
    public final Object rows;
    public final Object inverseRows;

    public GaloisMatrix(ArrayList inverseRows, CursorSource field, DataHolder polynomial, ContentResolver resolver) {
        this.field = field;
        this.polynomial = polynomial;
        this.rows = resolver;
        this.inverseRows = inverseRows;
    }

    public GaloisMatrix(GaloisField field, Polynomial modulus) {
        this.field = field;
        this.polynomial = modulus;
        int[] modCoefficients = modulus.coefficients;
        // size is the modulus degree, taken as coefficients.length - 1. A zero top coefficient
        // sets it to -1, and the array allocation below then throws NegativeArraySizeException.
        int size = modCoefficients.length - 1;
        if (modCoefficients[size] == 0) {
            size = -1;
        }
        this.rows = new Polynomial[size];

        int row;
        // the lower rows are x^(2*row) as is
        for (row = 0; row < size >> 1; ++row) {
            int[] power = new int[row * 2 + 1];
            power[row * 2] = 1;
            ((Polynomial[]) this.rows)[row] = new Polynomial(field, power);
        }

        // the upper rows are x^(2*row) reduced modulo the polynomial
        for (row = size >> 1; row < size; ++row) {
            int[] power = new int[row * 2 + 1];
            power[row * 2] = 1;
            Polynomial powerPoly = new Polynomial(field, power);
            Polynomial[] rows = (Polynomial[]) this.rows;
            int[] gPar = powerPoly.coefficients;
            int[] modPar = modulus.coefficients;
            int gDeg = Polynomial.degreeOf(modPar);
            if (gDeg == -1) {
                throw new ArithmeticException("Division by zero");
            }

            int[] rem = new int[gPar.length];
            int modDeg = Polynomial.degreeOf(modPar);
            int inverse = field.inverse(modDeg == -1 ? 0 : modPar[modDeg]);
            System.arraycopy(gPar, 0, rem, 0, gPar.length);

            int ratio;
            int[] shifted;
            // Long division. Each pass takes ratio as rem's leading coefficient times the inverse
            // of the modulus's leading coefficient, shifts the modulus up by the degree gap, and
            // adds ratio times it to rem to cancel the top term. It repeats until rem's degree
            // drops below the modulus degree.
            for (; gDeg <= Polynomial.degreeOf(rem); rem = powerPoly.add(powerPoly.multWithElement(shifted, ratio), rem)) {
                int rsDeg = Polynomial.degreeOf(rem);
                ratio = AccessKeyStore.multiplyMod(rsDeg == -1 ? 0 : rem[rsDeg], inverse, field.polynomial);
                int shift = Polynomial.degreeOf(rem) - gDeg;
                int subParDeg = Polynomial.degreeOf(modPar);
                if (subParDeg == -1) {
                    shifted = new int[1];
                } else {
                    shifted = new int[subParDeg + shift + 1];
                    System.arraycopy(modPar, 0, shifted, shift, subParDeg + 1);
                }
            }

            rows[row] = new Polynomial(field, rem);
        }

        GaloisField matrixField = (GaloisField) this.field;
        int[] polyCoefficients = ((Polynomial) this.polynomial).coefficients;
        // Same computation on the same modulus as size, so count equals size.
        int count = polyCoefficients.length - 1;
        if (polyCoefficients[count] == 0) {
            count = -1;
        }
        Polynomial[] elementMatrix = new Polynomial[count];
        int last = count - 1;

        // work on copies of the rows
        for (int i = last; i >= 0; --i) {
            Polynomial source = ((Polynomial[]) this.rows)[i];
            Polynomial copy = new Polynomial();
            copy.field = source.field;
            copy.degree = source.degree;
            int[] sourceCoefficients = source.coefficients;
            int[] copied = new int[sourceCoefficients.length];
            System.arraycopy(sourceCoefficients, 0, copied, 0, sourceCoefficients.length);
            copy.coefficients = copied;
            elementMatrix[i] = copy;
        }

        // start the inverse as the identity matrix
        this.inverseRows = new Polynomial[count];
        // Row last of the inverse starts as x^last, giving the identity. Every row operation below
        // is applied to both arrays, so inverseRows accumulates their product.
        for (; last >= 0; --last) {
            Polynomial unit = new Polynomial();
            unit.field = matrixField;
            unit.degree = last;
            unit.coefficients = new int[last + 1];
            unit.coefficients[last] = 1;
            ((Polynomial[]) this.inverseRows)[last] = unit;
        }

        // Gauss-Jordan elimination
        for (int i = 0; i < count; ++i) {
            // A zero pivot is swapped with the first later row that is nonzero in column i, and
            // the inverse rows are swapped with it. Setting j to count ends the search. If no such
            // row exists, the matrix is singular.
            if (elementMatrix[i].getCoefficient(i) == 0) {
                boolean found = false;
                for (int j = i + 1; j < count; ++j) {
                    if (elementMatrix[j].getCoefficient(i) != 0) {
                        Polynomial tmp = elementMatrix[i];
                        elementMatrix[i] = elementMatrix[j];
                        elementMatrix[j] = tmp;
                        Polynomial[] inverseCol = (Polynomial[]) this.inverseRows;
                        Polynomial inverseTmp = inverseCol[i];
                        inverseCol[i] = inverseCol[j];
                        inverseCol[j] = inverseTmp;
                        j = count;
                        found = true;
                    }
                }

                if (!found) {
                    throw new ArithmeticException("Squaring matrix is not invertible.");
                }
            }

            // Scaling by the inverse of the pivot entry turns it into 1, in both arrays. Each
            // scaling first checks isElement and throws ArithmeticException when the factor is
            // outside the field.
            int inverse = matrixField.inverse(elementMatrix[i].getCoefficient(i));
            Polynomial pivot = elementMatrix[i];
            if (!pivot.field.isElement(inverse)) {
                throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
            }
            pivot.coefficients = pivot.multWithElement(pivot.coefficients, inverse);
            pivot.updateDegree();
            Polynomial inversePivot = ((Polynomial[]) this.inverseRows)[i];
            if (!inversePivot.field.isElement(inverse)) {
                throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
            }
            inversePivot.coefficients = inversePivot.multWithElement(inversePivot.coefficients, inverse);
            inversePivot.updateDegree();

            for (int j = 0; j < count; ++j) {
                if (j != i) {
                    // For every other row that is nonzero in column i, factor times the pivot row
                    // is added to it in both arrays. Because the pivot entry is 1, this leaves 0
                    // in column i, relying on add cancelling equal values. After the last column,
                    // elementMatrix is the identity and inverseRows holds the inverse of rows.
                    int factor = elementMatrix[j].getCoefficient(i);
                    if (factor != 0) {
                        Polynomial source = elementMatrix[i];
                        GaloisField sourceField = source.field;
                        if (!sourceField.isElement(factor)) {
                            throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
                        }
                        int[] scaledCoefficients = source.multWithElement(source.coefficients, factor);
                        Polynomial scaled = new Polynomial(sourceField, scaledCoefficients);
                        Polynomial inverseSource = ((Polynomial[]) this.inverseRows)[i];
                        GaloisField inverseField = inverseSource.field;
                        if (!inverseField.isElement(factor)) {
                            throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
                        }
                        int[] inverseScaledCoefficients = inverseSource.multWithElement(inverseSource.coefficients, factor);
                        Polynomial inverseScaled = new Polynomial(inverseField, inverseScaledCoefficients);
                        Polynomial target = elementMatrix[j];
                        target.coefficients = target.add(target.coefficients, scaled.coefficients);
                        target.updateDegree();
                        Polynomial inverseTarget = ((Polynomial[]) this.inverseRows)[j];
                        inverseTarget.coefficients = inverseTarget.add(inverseTarget.coefficients, inverseScaled.coefficients);
                        inverseTarget.updateDegree();
                    }
                }
            }
        }

    }
}
