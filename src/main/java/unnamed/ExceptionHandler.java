/*
 * Callback that receives a throwable together with its ResultHolder; CREATOR is the single shared
 * key of type ExceptionHandler.
 */
package unnamed;

public interface ExceptionHandler extends ResultHolder.Result
{

	void handleException( ResultHolder resultHolder, Throwable e );

	final class ExceptionHandlerCreator implements ResultHolder.Key<ExceptionHandler>
	{
		public static final ExceptionHandlerCreator CREATOR = new ExceptionHandlerCreator();
	}
}
