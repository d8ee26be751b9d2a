/*
 * Contract for turning a LoadResult into a transformed LoadResult, given a Context and two int
 * arguments.
 */
package unnamed;

import android.content.Context;

public interface ViewTransformer<T> extends ResultMarker
{
	
	/**
	* 对结果进行变换并返回变换后的结果。
	*/
	LoadResult<T> applyTo(Context context, LoadResult<T> loadResult, int i, int i2);
	
}
