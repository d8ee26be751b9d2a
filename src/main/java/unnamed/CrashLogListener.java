/*
 * Forwards every crash message, unchanged, to a static call in the OCR SDK.
 */
package unnamed;

import com.tencent.could.component.common.ai.callback.CrashListener;

public final class CrashLogListener implements CrashListener {

	@Override
	public void onCrash(String message) {
		com.tencent.ocr.sdk.common.c.a(message);
	}

}
