/*
 * Routes each animation frame to one of two static handlers chosen by kind, casting target and
 * argument to the types that handler takes. Kind 0 takes the AppBarLayout path, and any other
 * value takes the ViewPropertyAnimatorCompat path. A mismatch between kind and the stored object
 * types shows up as a ClassCastException on the first frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Forwards animator updates either to {@link AppBarLayout} or to
 * {@link ViewPropertyAnimatorCompat}, depending on {@code kind}.
 */
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
	/**
	 * Fixed at construction; 0 selects the AppBarLayout handler.
	 */
	public final int kind;
	public final Object target;
	public final Object argument;

	public AnimatorUpdateDispatcher(int kind, Object target, Object argument) {
		this.kind = kind;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		switch (kind) {
			case 0:
				AppBarLayout.b((AppBarLayout) target, (MaterialShapeDrawable) argument, animation);
				break;
			default:
				ViewPropertyAnimatorCompat.a((ViewPropertyAnimatorUpdateListener) target, (View) argument, animation);
				break;
		}
	}
}
