/*
 * Wraps two kinds of androidx Predicate test behind one class, selected by the kind given at
 * construction.
 */
package unnamed;

import android.content.ClipData;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

public final class PredicateWrapper implements Predicate {
    public final int kind;
    public final Object target;

    public PredicateWrapper(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override 
    public final boolean test(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // Kind 0 delegates to a java.util.function.Predicate on a ClipData.Item. Every other kind
        // calls UriMatcherCompat.a with the target as a UriMatcher and the argument as a Uri.
        switch (i) {
            case 0:
                return ((java.util.function.Predicate) obj2).test((ClipData.Item) obj);
            default:
                return UriMatcherCompat.a((UriMatcher) obj2, (Uri) obj);
        }
    }
}
