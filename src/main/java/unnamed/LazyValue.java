/*
 * Computes its value on the first getValue() call through the initializer, caches it and drops the
 * initializer afterwards. Serialization writes the computed value in place of this object.
 */
package unnamed;

import java.io.Serializable;

import kotlin.Lazy;

public final class LazyValue<T> implements Lazy<T>, Serializable
{
	public Initializer<? extends T> initializer;

	public Object cachedValue;

	private final Object writeReplace()
	{
		return new SerializedLazy(getValue());
	}

	@Override
	public final T getValue()
	{
		Object localValue = cachedValue;

		if (localValue == LazyConstants.UNINITIALIZED)
		{
			Initializer<? extends T> localWriter = initializer;
			// Throws NullPointerException here if no initializer was set while the value is still
			// uninitialized.
			localWriter.getClass();

			localValue = localWriter.invoke();

			cachedValue = localValue;

			// Once cleared, the initializer is never needed again, because cachedValue no longer
			// equals UNINITIALIZED.
			initializer = null;
		}

		return (T) localValue;
	}

	@Override
	public final boolean isInitialized()
	{
		return cachedValue != LazyConstants.UNINITIALIZED;
	}

	@Override
	public final String toString()
	{
		if (isInitialized())
		{
			return String.valueOf(getValue());
		}

		return "Lazy value not initialized yet.";
	}
}
