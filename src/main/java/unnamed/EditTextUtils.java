/*
 * Collects static helpers that build a message and throw, small int and list utilities, and
 * logging shortcuts. It also serves as an okhttp3 Dns by passing lookups to Dns.a. The throwing
 * helpers never return normally, so call sites can treat a call as the end of a path. Several
 * checks use throw null, which raises a NullPointerException.
 */
package unnamed;

import android.widget.EditText;

import com.huawei.hms.support.log.HMSLog;
import com.kongzue.dialogx.util.TextInfo;
import com.tencent.mm.opensdk.utils.Log;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public final class EditTextUtils implements Dns {
    /**
     * The message is the prefix followed by each value's string form; for example, ("bad ", 1, 2,
     * 3, 4) gives "bad 1234".
     */
    public static void throwIllegalStateWithValues(String prefix, Object value1, Object value2, Object value3, Object value4) {
        String msg = new StringBuilder(prefix).append(value1).append(value2).append(value3).append(value4).toString();
        throw new IllegalStateException(msg);
    }

    public static void throwRuntime(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    /**
     * Appends to the caller's builder, so that builder is changed even though the method then
     * throws.
     */
    public static void throwIllegalStateFromBuilder(StringBuilder builder, Object part1, Object part2) {
        builder.append(part1);
        builder.append(part2);
        String result = builder.toString();
        throw new IllegalStateException(result);
    }

    public static void throwIllegalStateFromBuilderThree(StringBuilder builder, Object p1, Object p2, Object p3) {
        builder.append(p1);
        builder.append(p2);
        builder.append(p3);
        String result = builder.toString();
        throw new IllegalStateException(result);
    }

    /**
     * EOFException is checked; passing it through sneakyThrow lets it escape without a throws
     * clause.
     */
    public static void throwEofException() {
        try {
            throw new EOFException();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static void throwIllegalStateWithTwo(String prefix, Object p1, Object p2) {
        String msg = new StringBuilder(prefix).append(p1).append(p2).toString();
        throw new IllegalStateException(msg);
    }

    /**
     * Zero raises a NullPointerException; any other value is returned minus one, for example 3
     * gives 2.
     */
    public static int notNullCheck(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }

    /**
     * If either argument is zero it raises; otherwise it returns the difference, for example (5,
     * 2) gives 3.
     */
    public static int notNullCheck2(int arg1, int arg2) {
        if (arg1 == 0 || arg2 == 0) {
            throw null;
        }
        return arg1 - arg2;
    }

    /**
     * Only arg1 is checked for zero; arg2 can take any value.
     */
    public static boolean notNullCheck3(int arg1, int arg2) {
        if (arg1 == 0) {
            throw null;
        }
        return arg1 == arg2;
    }

    /**
     * Types 1, 3 and 4 count as image and type 2 does not; any other type raises a
     * NullPointerException. With isVideoType, this means types 3 and 4 count as both.
     */
    public static boolean isImageType(int type) {
        switch (type) {
            case 1:
                return true;
            case 2:
                return false;
            case 3:
            case 4:
                return true;
            default:
                throw null;
        }
    }

    public static boolean isVideoType(int type) {
        switch (type) {
            case 1:
                return false;
            case 2:
                return true;
            case 3:
                return true;
            case 4:
                return true;
            default:
                throw null;
        }
    }

    /**
     * Computes (start - end) * fraction + startOffset; for example, (10, 4, 0.5, 1) gives 4.
     */
    public static float lerp(float start, float end, float fraction, float startOffset) {
        return (start - end) * fraction + startOffset;
    }

    /**
     * Adds the character to the end of the list as a one-letter string and returns the sum of the
     * two ints.
     */
    public static int prependChar(char c, ArrayList list, int params, int minLen) {
        list.add(String.valueOf(c));
        return params + minLen;
    }

    /**
     * Stores the filled item and returns a fresh one for the caller to fill next.
     */
    public static CategoryItem addAndCreate(List list, CategoryItem item) {
        list.add(item);
        return new CategoryItem();
    }

    public static TextInfo boldTextInfo(boolean bold) {
        return new TextInfo().setBold(bold);
    }

    /**
     * The string comes first: (5, "id") gives "id5".
     */
    public static String concatIntString(int params, String str) {
        return new StringBuilder(str).append(params).toString();
    }

    public static String getTrimmedText(EditText editText) {
        return RepairHelper.trimOrNull(editText.getText().toString());
    }

    public static String appendExceptionMessage(IOException e, StringBuilder builder) {
        builder.append(e.getMessage());
        return builder.toString();
    }

    public static String appendHexInt(StringBuilder builder, int value) {
        builder.append(Integer.toHexString(value));
        return builder.toString();
    }

    public static StringBuilder buildLongString(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder concatFiveStrings(String s1, String s2, String s3, String s4, String s5) {
        return new StringBuilder(s1).append(s2).append(s3).append(s4).append(s5);
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    /**
     * Example: (10, 3) gives "DEF length 10 object truncated by 3".
     */
    public static void throwTruncatedEof(int objectLength, int truncatedBy) throws EOFException {
        String s = "DEF length " + objectLength + " object truncated by " + truncatedBy;
        throw new EOFException(s);
    }

    public static void throwIllegalArgumentWithInt(int value, String prefix) {
        String msg = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(msg);
    }

    public static void throwIllegalArgumentAppended(int a, String b, Object c, Object d) {
        throw new IllegalArgumentException(new StringBuilder(b).append(a).append(c).append(d).toString());
    }

    public static void logHmsInfo(int value, String prefix, String tag) {
        String msg = new StringBuilder(prefix).append(value).toString();
        HMSLog.i(tag, msg);
    }

    /**
     * The message contains a literal backslash followed by n, not a line break, because the
     * backslash is escaped in the source.
     */
    public static void throwNewlineNotFound(long pos, Object name) throws EOFException {
        String s = "\\n not found: limit=" + pos + " content=" + name + "\u2026";
        throw new EOFException(s);
    }

    public static void logErrorWithMessage(Exception e, StringBuilder builder, String tag) {
        builder.append(e.getMessage());
        Log.e(tag, builder.toString());
    }

    public static void throwAssertion(Object message) {
        throw new AssertionError(message);
    }

    public static void throwIoException(Object value, String prefix) throws IOException {
        throw new IOException(new StringBuilder(prefix).append(value).toString());
    }

    /**
     * Ends the message with ')'; for example, ("range (", 1.0, ", ", 2.0) gives "range (1.0,
     * 2.0)".
     */
    public static void throwIllegalStateFloats(String prefix, float f1, Object mid, float f2) {
        String msg = new StringBuilder(prefix).append(f1).append(mid).append(f2).append(')').toString();
        throw new IllegalStateException(msg);
    }

    /**
     * Example: ("missing ", "value", "id") gives: missing value for key "id", with the quotes.
     */
    public static void throwKeyNotFound(String prefix, Object middle, Object key) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(middle).append(" for key \"").append(key).append('\"').toString());
    }

    @Override // okhttp3.Dns
    public List lookup(String str) throws java.net.UnknownHostException {
        return Dns.SYSTEM.lookup(str);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // original exception is thrown unchanged. The RuntimeException return type only lets
        // callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
