/*
 * Wraps an immutable snapshot of a class-keyed map taken from a Builder; later changes to the
 * builder's map do not reach a TypeMap that is already built.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TypeMap {

    public final Map<Class<?>, Object> bindings;


    public TypeMap(Builder builder) {
        bindings = Collections.unmodifiableMap(new HashMap(builder.bindings));
    }


    public static final class Builder {

        public final HashMap bindings = new HashMap();
    }
}
