/*
 * Passes each accepted value, cast to String, to a static IntentSanitizer call.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

public final class IntentSanitizerConsumer implements Consumer {

	@Override
	public void accept(Object str) {
		IntentSanitizer.b((String) str);
	}

}
