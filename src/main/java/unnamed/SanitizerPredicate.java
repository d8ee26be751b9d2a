/*
 * One Predicate class covering four IntentSanitizer.Builder checks, chosen by type: 0 tests a Uri,
 * 1 a String, 2 a ComponentName, any other value a ClipData.
 */
package unnamed;

import android.content.ClipData;
import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class SanitizerPredicate implements Predicate {
    public final int type;

    public SanitizerPredicate(int type) {
        this.type = type;
    }

    @Override
    public final boolean test(Object o) {
        switch(this.type) {
            case 0:
                // The argument is cast to the type the chosen check expects, so a non-null object
                // of another type throws ClassCastException.
                return IntentSanitizer.Builder.l((Uri)o);
            case 1:
                return IntentSanitizer.Builder.k((String)o);
            case 2:
                return IntentSanitizer.Builder.a((ComponentName)o);
            default:
                return IntentSanitizer.Builder.q((ClipData)o);
        }
    }
}
