/*
 * Lazily creates the shared holder on first request using double-checked locking; the volatile
 * field makes the finished instance visible across threads.
 */
package unnamed;

public final class AppConfigHolder 
{
	public volatile static AppConfigHolder instance;
	public AccountDetailCallback settings;

	public static AppConfigHolder getInstance() 
	{
		if ( null == instance) 
		{
			synchronized (AppConfigHolder.class) 
			{
				if (null == instance) 
				{
					instance = new AppConfigHolder();
				}
			}
		}

		return instance;
	}

	
}
