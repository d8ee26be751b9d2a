/*
 * Abstract subclass of BaseModel2 that adds no members of its own.
 */
package unnamed;

public abstract class SimpleBase extends BaseModel2 {}
