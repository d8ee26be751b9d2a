/*
 * Predicate that tests a value against a stored key, with kind choosing which
 * IntentSanitizer.Builder check runs.
 */
package unnamed;

import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentSanitizerFilter implements Predicate {
   public final int kind;
   public final String key;

   public IntentSanitizerFilter(String key, int kind){
      super();
      this.kind = kind;
      this.key = key;
   }

   @Override
   public final boolean test(Object value) {
      boolean result = false;
      // Kind 0 casts the value to Uri; any other kind casts it to ComponentName, so a value of the
      // wrong type throws ClassCastException.
      switch(kind) {
      case 0:
         result = IntentSanitizer.Builder.g(key, (Uri)value);
         break;
      default:
         result = IntentSanitizer.Builder.c(key, (ComponentName)value);
      }

      return result;
   }
}
