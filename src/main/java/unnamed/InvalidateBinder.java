/*
 * Wraps a view redraw in a no-argument function and returns a RetrofitCallbackHandler built with
 * selector 14, the given context and that function. The view is only redrawn when the handler
 * invokes the function.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;

public final class InvalidateBinder
{
    public static final RetrofitCallbackHandler createInvalidateTask(final View view, final Object context)
    {
        // No-argument lambda that redraws the view
        final class InvalidateAction extends FunctionLambda implements Initializer
        {
            public InvalidateAction()
            {
                super(0);
            }

            @Override
            public final Object invoke()
            {
                view.invalidate();
                // Unit.INSTANCE is Kotlin's no-value result, which the function type needs as a
                // return value.
                return Unit.INSTANCE;
            }
        }
        return new RetrofitCallbackHandler(14, context, new InvalidateAction());
    }
}
