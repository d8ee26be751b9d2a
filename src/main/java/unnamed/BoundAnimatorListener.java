/*
 * A single animator update listener that dispatches on kind. Kind 0 forwards each frame to
 * AppBarLayout.a with a shape drawable, and any other kind forwards to
 * ExpandCollapseAnimationHelper.a with a Rect. The target and data must have the types their kind
 * expects.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ExpandCollapseAnimationHelper;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class BoundAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
   public final int kind;
   public final Object target;
   public final Object data;

   public BoundAnimatorListener(int kind, Object target, Object data) {
      this.kind = kind;
      this.target = target;
      this.data = data;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      // Any kind other than 0 takes the default branch. A target or data of the wrong type fails
      // with ClassCastException on the first frame.
      switch(this.kind) {
      case 0:
         AppBarLayout.a((AppBarLayout)this.target, (MaterialShapeDrawable)this.data, animator);
         break;
      default:
         ExpandCollapseAnimationHelper.a((ExpandCollapseAnimationHelper)this.target, (Rect)this.data, animator);
      }

   }
}
