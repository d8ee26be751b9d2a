/*
 * A Function that maps a DynamicScheme to one result of MaterialDynamicColors, picked by the kind
 * fixed at construction. apply casts its argument to DynamicScheme, so any other input throws
 * ClassCastException. The switch then returns the result of one static call for that scheme.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
    /**
     * Chooses the branch in apply. Values 0 to 28 each have their own case. Any other value,
     * negatives included, falls to the default.
     */
    public final int kind;

    /**
     * One instance always picks the same color member for every scheme it is given, so a separate
     * instance is needed for each kind in use.
     */
    public DynamicColorFunction(int i) {
    
        this.kind = i;
}

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // A null argument passes this cast and reaches the selected MaterialDynamicColors call as
        // null.
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        switch (this.kind) {
    
            // default is written first, but it runs only when no case matches. Kind 29 or -1, for
            // example, returns MaterialDynamicColors.E.
            default:
                return MaterialDynamicColors.E(dynamicScheme);
            // Every branch returns directly, so there is no fall-through between cases, and the
            // order of the cases does not change the result.
            case 0:
                return MaterialDynamicColors.p1(dynamicScheme);
            case 1:
                return MaterialDynamicColors.H0(dynamicScheme);
            case 2:
                return MaterialDynamicColors.i1(dynamicScheme);
            case 3:
                return MaterialDynamicColors.w(dynamicScheme);
            case 4:
                return MaterialDynamicColors.f(dynamicScheme);
            case 5:
                return MaterialDynamicColors.f1(dynamicScheme);
            case 6:
                return MaterialDynamicColors.r1(dynamicScheme);
            case 7:
                return MaterialDynamicColors.p0(dynamicScheme);
            case 8:
                return MaterialDynamicColors.B(dynamicScheme);
            case 9:
                return MaterialDynamicColors.o(dynamicScheme);
            case 10:
                return MaterialDynamicColors.T0(dynamicScheme);
            case 11:
                return MaterialDynamicColors.u0(dynamicScheme);
            case 12:
                return MaterialDynamicColors.K(dynamicScheme);
            case 13:
                return MaterialDynamicColors.u1(dynamicScheme);
            case 14:
                return MaterialDynamicColors.g0(dynamicScheme);
            case 15:
                return MaterialDynamicColors.b1(dynamicScheme);
            case 16:
                return MaterialDynamicColors.l0(dynamicScheme);
            case 17:
                return MaterialDynamicColors.h1(dynamicScheme);
            case 18:
                return MaterialDynamicColors.a(dynamicScheme);
            case 19:
                return MaterialDynamicColors.G1(dynamicScheme);
            case 20:
                return MaterialDynamicColors.H1(dynamicScheme);
            case 21:
                return MaterialDynamicColors.N0(dynamicScheme);
            case 22:
                return MaterialDynamicColors.y(dynamicScheme);
            case 23:
                return MaterialDynamicColors.M0(dynamicScheme);
            case 24:
                return MaterialDynamicColors.F(dynamicScheme);
            case 25:
                return MaterialDynamicColors.V(dynamicScheme);
            case 26:
                return MaterialDynamicColors.r0(dynamicScheme);
            case 27:
                return MaterialDynamicColors.v(dynamicScheme);
            case 28:
                return MaterialDynamicColors.v0(dynamicScheme);
}
}
}
