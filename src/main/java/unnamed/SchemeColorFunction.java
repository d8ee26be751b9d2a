/*
 * Adapts a fixed choice among MaterialDynamicColors functions to java.util.function.Function. The
 * index given at construction selects which one apply calls on the DynamicScheme argument and
 * returns.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeColorFunction implements Function
{
    /**
     * Indices 0 to 15 pick a specific case; every other value, negative or larger, uses the
     * default branch.
     */
    public final int index;

    public SchemeColorFunction(int i) {
        this.index = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.index) {
            case 0:
                return MaterialDynamicColors.e1((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.d((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.A0((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.d1((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.L1((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.L0((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.Y0((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.A((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.i((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.A1((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.k((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.V1((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.L((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.N1((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.M((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.M1((DynamicScheme) obj);
            // Any index outside 0 to 15 lands here, so an unexpected index returns the o0 result
            // rather than failing.
            default:
                return MaterialDynamicColors.o0((DynamicScheme) obj);
        }
    }
}
