/*
 * Plain ContextWrapper subclass: every call it does not override goes to the wrapped base context.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * 包装一个 Context，把调用转给它
 */
public class ContextBase extends ContextWrapper {

    public ContextBase(Context base) {
        super(base);
    }
}
