/*
 * Predicate over a fixed string. Mode 0 tests exact equality with a String argument, and modes 1,
 * 2 and any other value pass the string and a Uri argument to IntentSanitizer.Builder helpers.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class UriPredicate implements Predicate {
    public final int mode;
    public final String value;

    public UriPredicate(String value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object o) {
        int mode = this.mode;
        String value = this.value;
        switch (mode) {
            case 0:
                // A null argument gives false here, and an argument of the wrong type throws
                // ClassCastException.
                return value.equals((String) o);
            case 1:
                return IntentSanitizer.Builder.n(value, (Uri) o);
            case 2:
                return IntentSanitizer.Builder.d(value, (Uri) o);
            default:
                return IntentSanitizer.Builder.h(value, (Uri) o);
        }
    }
}
