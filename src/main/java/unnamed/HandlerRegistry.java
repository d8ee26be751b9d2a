/*
 * Registry that groups typed handlers under string keys and reports which output types are
 * reachable from a source type. handlersFor creates a key's list on first request and returns the
 * live list for callers to fill, while keys records the order keys were first requested;
 * findMatching walks keys in that order. Both methods lock on the registry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Handlers registered per key, each converting an input type to an output type
public final class HandlerRegistry {
    /**
     * contains() keeps each key once, at a linear cost per lookup.
     */
    public final ArrayList<String> keys = new ArrayList();
    public final HashMap<String, List<TypedHandler<?, ?>>> handlers = new HashMap();

    /**
     * Returns the stored list itself, so handlers a caller adds are seen by later findMatching
     * calls.
     */
    public final synchronized List<TypedHandler<?, ?>> handlersFor(String key) {
        if (!keys.contains(key)) {
            keys.add(key);
        }

        List<TypedHandler<?, ?>> handlerList = handlers.get(key);

        if (handlerList == null) {
            handlerList = new ArrayList<TypedHandler<?, ?>>();
            handlers.put(key, handlerList);
        }

        return handlerList;
    }

    public final synchronized ArrayList<Class<?>> findMatching(
            Class<?> source, Class<?> target) {
        ArrayList<Class<?>> availableTypes = new ArrayList();

        for (String key : keys) {
            List<TypedHandler<?, ?>> handlerList = handlers.get(key);

            // Both fields are public, so a key may have no list; such a key is skipped.
            if (handlerList == null) {
                continue;
            }

            for (TypedHandler handler : handlerList) {
                boolean isMatch;
                // Example: a handler from Object to String, asked with source Integer and target
                // CharSequence, matches because Object accepts Integer and String is a
                // CharSequence.
                if (handler.inputType.isAssignableFrom(source) &&
                        target.isAssignableFrom(handler.outputType)) {
                    isMatch = true;
                } else {
                    isMatch = false;
                }

                // Each output type is listed once, in the order first found.
                if (isMatch && !availableTypes.contains(handler.outputType)) {
                    availableTypes.add(handler.outputType);
                }
            }
        }

        return availableTypes;
    }

    /**
     * Carries the input and output classes next to the converter so findMatching can test them at
     * runtime, where generic types are erased.
     */
    public static final class TypedHandler<T, R> {
        public final Class<T> inputType;
        public final Class<R> outputType;
        public final TypeConverter<T, R> handler;

        public TypedHandler(Class<T> inputType, Class<R> outputType, TypeConverter<T, R> handler) {
            this.inputType = inputType;
            this.outputType = outputType;
            this.handler = handler;
        }
    }
}
