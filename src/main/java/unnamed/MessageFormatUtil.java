/*
 * Collects static helpers that join ints and strings in a fixed order and helpers that build a
 * message and throw. Instance methods let one object serve as a corner-size operator, length
 * counter, interpolator and Function by forwarding to library statics. None of the throwing
 * helpers return normally, even though most are declared void. The IOException helpers go through
 * sneakyThrow, so the checked exception leaves methods that do not declare it.
 */
package unnamed;

import android.text.Editable;
import android.util.Base64;

import androidx.arch.core.util.Function;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.work.impl.model.WorkSpec;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class MessageFormatUtil implements ShapeAppearanceModel.CornerSizeUnaryOperator,
        Interpolator, Function {
    // Selects the interpolation curve used by getInterpolation
    public final int variant;

    public MessageFormatUtil(int variant) {
        this.variant = variant;
    }

    /**
     * Returns the size unchanged.
     */
    @Override
    public CornerSize apply(CornerSize size) {
        return size;
    }

    /**
     * Output order differs from parameter order: str, i, str2, i2. For example (1, 2, "w=", ",h=")
     * gives "w=1,h=2".
     */
    public static String concatIntsAndStrings(int i, int i2, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2).append(i2).toString();
    }

    /**
     * Gives str, i, str2; (3, "n", "!") yields "n3!".
     */
    public static String concatIntAndStrings(int i, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2).toString();
    }

    public static String concatStrings(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    public static String concatThreeStrings(String str, String str2, String str3) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    /**
     * Mutates the caller's builder by appending the current epoch milliseconds, then returns its
     * whole content.
     */
    public static String appendTimestamp(StringBuilder sb) {
        sb.append(System.currentTimeMillis());
        return sb.toString();
    }

    /**
     * Appends the int before the string, despite the parameter order.
     */
    public static String appendIntAndString(StringBuilder sb, String str, int i) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static void throwIllegalStateWithInt(int i, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(i).toString());
    }

    /**
     * The leading empty string forces string concatenation, so null arguments appear as "null"
     * instead of failing.
     */
    public static void throwIllegalStateWithCause(Object obj, Object obj2, Object obj3, Throwable th) {
        throw new IllegalStateException("" + obj + obj2 + obj3, th);
    }

    /**
     * Declared void, yet the IOException leaves through sneakyThrow without a throws clause.
     */
    public static void throwIoWithValue(Object obj, String str) {
        throw sneakyThrow(new IOException(new StringBuilder(str).append(obj).toString()));
    }

    public static void throwIllegalStateFromBuilder(Object obj, StringBuilder sb) {
        sb.append(obj);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwIo(String str) {
        throw sneakyThrow(new IOException(str));
    }

    /**
     * Appends to sb the Base64 text, with flags i, of the bytes returned for str. It then copies
     * all of sb onto stringBuffer, including anything sb already held.
     */
    public static void appendBase64(String str, int i, StringBuilder sb, StringBuffer stringBuffer) {
        sb.append(Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), i));
        stringBuffer.append(sb.toString());
    }

    public static void throwIllegalArgument(String str, Object obj, Object obj2) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwIllegalStateWithThree(String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).append(obj3).toString());
    }

    public static void throwRuntimeWithCause(String str, Object obj, Throwable th) {
        throw new RuntimeException(new StringBuilder(str).append(obj).toString(), th);
    }

    public static void throwIndexOutOfBounds(StringBuilder sb, int i) {
        sb.append(i);
        throw new IndexOutOfBoundsException(sb.toString());
    }

    public static void throwIllegalArgumentFromBuilder(StringBuilder sb, Object obj, Object obj2) {
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void wrapInRuntime(Throwable th) {
        throw new RuntimeException(th);
    }

    /**
     * The message ends in a period: (5, "bad version ") gives "bad version 5.".
     */
    public static void throwInvalidObject(int i, String str) throws InvalidObjectException {
        throw new InvalidObjectException(new StringBuilder(str).append(i).append('.').toString());
    }

    /**
     * Appends a closing double quote after obj, so str is expected to open one.
     */
    public static void throwIllegalArgumentQuoted(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append('\"').toString());
    }

    public static void throwNullPointer(String str) {
        throw new NullPointerException(str);
    }

    public static void throwIllegalStateWithValue(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwIllegalArgumentWithValue(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwFileNotFound(Object obj, String str) throws FileNotFoundException {
        throw new FileNotFoundException(new StringBuilder(str).append(obj).toString());
    }

    @Override
    public Object apply(Object o) {
        return WorkSpec.WORK_INFO_MAPPER.apply((List) o);
    }

    public int countLength(Editable editable) {
        return editable != null ? editable.length() : 0;
    }

    @Override
    public float getInterpolation(float value) {
        // Values 23 and 24 each pick their own curve (bounce, linear); every other variant falls
        // back to overshoot.
        switch (variant) {
            case 23:
                return Transition.getInterpolator(4, null).getInterpolation(value);
            case 24:
                return Transition.getInterpolator(3, null).getInterpolation(value);
            default:
                return Transition.getInterpolator(5, null).getInterpolation(value);
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original Throwable is thrown as it is and the
        // declared RuntimeException is never returned. Callers can write throw sneakyThrow(...) to
        // satisfy the compiler.
        throw (T) thrown;
    }
}
