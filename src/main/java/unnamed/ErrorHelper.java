/*
 * Static helpers for error handling. Two switch tables convert between raw numeric error codes and
 * a dense index from 1 to 57. The remaining one-line helpers report a UI error to a listener, log
 * an exception message, build strings, or throw a specific exception type. For every listed code
 * the tables are exact inverses, so mapping a code to its index and back returns the same code.
 */
package unnamed;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.security.spec.InvalidKeySpecException;
import java.util.HashSet;

public final class ErrorHelper {

    /**
     * Maps a raw code to its position in the fixed ascending list. Codes 1 to 8 keep their value,
     * and each later code takes the next index: 1000 gives 9, 10101 gives 13, and 50001 gives 57.
     * Any code not listed, including 0 and negatives, returns 0, which errorCodeOf does not
     * accept.
     */
    public static int mapToExternalCode(int code) {
        switch (code) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            case 7:
                return 7;
            case 8:
                return 8;
            case 1000:
                return 9;
            case 1001:
                return 10;
            case 8000:
                return 11;
            case 10000:
                return 12;
            case 10101:
                return 13;
            case 10102:
                return 14;
            case 10103:
                return 15;
            case 10104:
                return 16;
            case 10105:
                return 17;
            case 10106:
                return 18;
            case 10107:
                return 19;
            case 10199:
                return 20;
            case 10999:
                return 21;
            case 20000:
                return 22;
            case 20101:
                return 23;
            case 20102:
                return 24;
            case 20103:
                return 25;
            case 20104:
                return 26;
            case 20105:
                return 27;
            case 20106:
                return 28;
            case 20107:
                return 29;
            case 20199:
                return 30;
            case 20399:
                return 31;
            case 20407:
                return 32;
            case 20499:
                return 33;
            case 30000:
                return 34;
            case 30101:
                return 35;
            case 30102:
                return 36;
            case 30103:
                return 37;
            case 30108:
                return 38;
            case 30109:
                return 39;
            case 30110:
                return 40;
            case 30199:
                return 41;
            case 30399:
                return 42;
            case 30401:
                return 43;
            case 30499:
                return 44;
            case 30501:
                return 45;
            case 30502:
                return 46;
            case 40101:
                return 47;
            case 40102:
                return 48;
            case 40103:
                return 49;
            case 40108:
                return 50;
            case 40109:
                return 51;
            case 40110:
                return 52;
            case 40199:
                return 53;
            case 40399:
                return 54;
            case 40401:
                return 55;
            case 40499:
                return 56;
            case 50001:
                return 57;
            // 0 can serve as the not-found result because no listed code maps to it.
            default:
                return 0;
        }
    }

    /**
     * Inverse of mapToExternalCode for indices 1 to 57; for example, 9 gives 1000 and 34 gives
     * 30000.
     */
    public static int errorCodeOf(int index) {
        switch (index) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            case 7:
                return 7;
            case 8:
                return 8;
            case 9:
                return 1000;
            case 10:
                return 1001;
            case 11:
                return 8000;
            case 12:
                return 10000;
            case 13:
                return 10101;
            case 14:
                return 10102;
            case 15:
                return 10103;
            case 16:
                return 10104;
            case 17:
                return 10105;
            case 18:
                return 10106;
            case 19:
                return 10107;
            case 20:
                return 10199;
            case 21:
                return 10999;
            case 22:
                return 20000;
            case 23:
                return 20101;
            case 24:
                return 20102;
            case 25:
                return 20103;
            case 26:
                return 20104;
            case 27:
                return 20105;
            case 28:
                return 20106;
            case 29:
                return 20107;
            case 30:
                return 20199;
            case 31:
                return 20399;
            case 32:
                return 20407;
            case 33:
                return 20499;
            case 34:
                return 30000;
            case 35:
                return 30101;
            case 36:
                return 30102;
            case 37:
                return 30103;
            case 38:
                return 30108;
            case 39:
                return 30109;
            case 40:
                return 30110;
            case 41:
                return 30199;
            case 42:
                return 30399;
            case 43:
                return 30401;
            case 44:
                return 30499;
            case 45:
                return 30501;
            case 46:
                return 30502;
            case 47:
                return 40101;
            case 48:
                return 40102;
            case 49:
                return 40103;
            case 50:
                return 40108;
            case 51:
                return 40109;
            case 52:
                return 40110;
            case 53:
                return 40199;
            case 54:
                return 40399;
            case 55:
                return 40401;
            case 56:
                return 40499;
            case 57:
                return 50001;
            default:
                // throw null raises a NullPointerException. Any index outside 1 to 57, including
                // the 0 that mapToExternalCode returns for unknown codes, therefore fails here
                // instead of yielding a code.
                throw null;
        }
    }

    /**
     * Concatenation places the number after the text: arguments (42, "id=") give "id=42".
     */
    public static String appendLongToString(long val, String original) {
        return original + val;
    }

    /**
     * Wraps the code and the two strings in a UiError and passes it straight to the listener's
     * onError; a null listener throws before anything is reported.
     */
    public static void notifyUiError(int code, String p1, String p2, IUiListener listener) {
        listener.onError(new UiError(code, p1, p2));
    }

    /**
     * Appends the exception message to the caller's builder, which is changed in place, then logs
     * the whole text as an error; a null message appends the text "null".
     */
    public static void logException(Exception e, StringBuilder builder) {
        builder.append(e.getMessage());
        LogUtil.e(builder.toString());
    }

    /**
     * Uses the key's string form as the message; a null key throws NullPointerException instead of
     * InvalidKeySpecException.
     */
    public static void throwInvalidKey(Object key) throws InvalidKeySpecException {
        throw new InvalidKeySpecException(key.toString());
    }

    /**
     * The message is the prefix followed by the value: ("x", "bad: ") gives "bad: x".
     */
    public static void throwWithMessage(Object value, String original) {
        throw new RuntimeException(original + value);
    }

    /**
     * Formats with String.format before throwing ManifestChecker.ManifestException; a format that
     * does not match its arguments throws a format error instead.
     */
    public static void throwFormatted(String format, Object[] args) {
        throw new ManifestChecker.ManifestException(String.format(format, args));
    }

    /**
     * Adds four strings to the raw set. Duplicates among them, or strings already present, are
     * kept once, so the set may grow by fewer than four.
     */
    public static void addAllToSet(HashSet set, String val1, String val2, String val3, String val4) {
        set.add(val1);
        set.add(val2);
        set.add(val3);
        set.add(val4);
    }
}
