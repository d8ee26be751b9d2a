/*
 * Single-method callback taking no input and returning nothing, run via execute().
 */
package unnamed;

public interface Executable {

    void execute();

}
