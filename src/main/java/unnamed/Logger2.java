/*
 * A logging callback with one method for errors that carry a throwable, and one for messages at an
 * integer level.
 */
package unnamed;

public interface Logger2
{

    public abstract void error(String s, Throwable t);

    public abstract void log(int i, String s);
}
