/*
 * Marks functions that take eleven typed parameters and return R; it declares no method itself.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface ElevenArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, R> extends FunctionBase<R> {
}
