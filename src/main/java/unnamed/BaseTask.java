/*
 * Abstract base for tasks; each subclass supplies its work through execute().
 */
package unnamed;

public abstract class BaseTask {
    abstract public void execute();
}
