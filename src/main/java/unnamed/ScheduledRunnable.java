/*
 * Wraps a Runnable together with a time in milliseconds and a scheduler kept by the base class.
 * run() delegates to the runnable, and toString() shows its class, identity hash, time and
 * scheduler.
 */
package unnamed;

public final class ScheduledRunnable extends ScheduledTaskBase
{
	public final Runnable runnable;

	public ScheduledRunnable(Runnable runnable, long timeMills, TaskScheduler scheduler)
	{
		super(timeMills, scheduler);

		this.runnable = runnable;
	}

	@Override
	public final void run()
	{
		try
		{
			runnable.run();
		} finally
		{
			scheduler.getClass();
		}
	}

	@Override
	public final String toString()
	{
		return "Task[" + runnable.getClass().getSimpleName() + '@' + ObjectIdUtil.identityHexString(runnable) + ", " + timeMillis + ", " + scheduler + "]";
	}
}
