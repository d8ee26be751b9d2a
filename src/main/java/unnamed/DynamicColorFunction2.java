/*
 * Adapts four Material color helper calls to a single Function, choosing the call by kind and
 * passing it the stored target together with the applied argument.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.TemperatureCache;
import com.google.android.material.color.utilities.TonalPalette;

import java.util.function.Function;

public final class DynamicColorFunction2 implements Function {
    public final int kind;
    public final Object target;

    public DynamicColorFunction2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        // The target and the argument must match kind, or a ClassCastException follows. Kinds 0 to
        // 2 take a DynamicScheme argument with a TonalPalette, DynamicColor or Function target.
        // Any other kind, negatives included, needs a TemperatureCache target and an Hct argument.
        switch (kind) {
            case 0:
                return DynamicColor.f((TonalPalette) target, (DynamicScheme) obj);
            case 1:
                return DynamicColor.c((DynamicColor) target, (DynamicScheme) obj);
            case 2:
                return DynamicColor.o((Function) target, (DynamicScheme) obj);
            default:
                return TemperatureCache.a((TemperatureCache) target, (Hct) obj);
        }
    }
}
