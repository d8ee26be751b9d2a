/*
 * Holds one mutable animator update listener field, unset until assigned.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ChartHolder
{
    public ValueAnimator.AnimatorUpdateListener listener;
}
