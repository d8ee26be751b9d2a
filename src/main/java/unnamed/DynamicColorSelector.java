/*
 * A function that picks one MaterialDynamicColors accessor by a fixed index and applies it to the
 * given DynamicScheme, so one class stands in for many color lookups.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorSelector implements Function<DynamicScheme, Object> {
  /**
   * Chosen at construction and never changed afterwards; it alone decides which accessor apply
   * calls.
   */
  public final int index;

  public DynamicColorSelector(final int index) {
    this.index = index;
  }

  /**
   * The accessor's result is returned as a plain Object, whatever its type, and the scheme is
   * passed through unchanged.
   */
  @Override
  public final Object apply(final DynamicScheme scheme) {
    //noinspection EnhancedSwitchMigration
    switch (index) {
      // Indexes 0 to 28 each map to their own accessor, so renumbering a case changes the color
      // that every existing caller gets.
      case 0: {
        return MaterialDynamicColors.i0(scheme);
      }
      case 1: {
        return MaterialDynamicColors.m0(scheme);
      }
      case 2: {
        return MaterialDynamicColors.Q1(scheme);
      }
      case 3: {
        return MaterialDynamicColors.V0(scheme);
      }
      case 4: {
        return MaterialDynamicColors.Z0(scheme);
      }
      case 5: {
        return MaterialDynamicColors.r(scheme);
      }
      case 6: {
        return MaterialDynamicColors.I0(scheme);
      }
      case 7: {
        return MaterialDynamicColors.n0(scheme);
      }
      case 8: {
        return MaterialDynamicColors.z0(scheme);
      }
      case 9: {
        return MaterialDynamicColors.m(scheme);
      }
      case 10: {
        return MaterialDynamicColors.b0(scheme);
      }
      case 11: {
        return MaterialDynamicColors.O0(scheme);
      }
      case 12: {
        return MaterialDynamicColors.f0(scheme);
      }
      case 13: {
        return MaterialDynamicColors.b(scheme);
      }
      case 14: {
        return MaterialDynamicColors.k1(scheme);
      }
      case 15: {
        return MaterialDynamicColors.s(scheme);
      }
      case 16: {
        return MaterialDynamicColors.G(scheme);
      }
      case 17: {
        return MaterialDynamicColors.z1(scheme);
      }
      case 18: {
        return MaterialDynamicColors.J0(scheme);
      }
      case 19: {
        return MaterialDynamicColors.O(scheme);
      }
      case 20: {
        return MaterialDynamicColors.J1(scheme);
      }
      case 21: {
        return MaterialDynamicColors.q1(scheme);
      }
      case 22: {
        return MaterialDynamicColors.W0(scheme);
      }
      case 23: {
        return MaterialDynamicColors.F0(scheme);
      }
      case 24: {
        return MaterialDynamicColors.c1(scheme);
      }
      case 25: {
        return MaterialDynamicColors.P1(scheme);
      }
      case 26: {
        return MaterialDynamicColors.B0(scheme);
      }
      case 27: {
        return MaterialDynamicColors.g(scheme);
      }
      case 28: {
        return MaterialDynamicColors.U0(scheme);
      }
      // Every other index, including 29 and any negative value, falls back to this accessor
      // instead of failing.
      default: {
        return MaterialDynamicColors.q(scheme);
      }
    }
  }
}
