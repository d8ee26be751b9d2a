/*
 * Two-method logging contract. ConsoleLogger writes "[level] message" lines to standard output,
 * and the throwable variant follows them with the stack trace on the same stream.
 */
package unnamed;

import java.util.logging.Level;

public interface Logger
{
    void log( Level p0, String p1 );

    void logWithThrowable( Level p0, String p1, Throwable p2 );

    public final class ConsoleLogger implements Logger
    {
        @Override
        public void log( Level level, String message )
        {
            System.out.println( "[" + level + "] " + message );
        }

        @Override
        public void logWithThrowable( Level level, String message, Throwable throwable )
        {
            System.out.println( "[" + level + "] " + message );
            throwable.printStackTrace( System.out );
        }
    }
}
