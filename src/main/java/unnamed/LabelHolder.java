/*
 * Immutable holder for one string label, set once in the constructor.
 */
package unnamed;

public final class LabelHolder
{
    public final String label;

    public LabelHolder(String s)
    {
        super();
        label = s;
    }
}
