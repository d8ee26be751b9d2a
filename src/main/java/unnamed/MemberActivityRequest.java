/*
 * Mutable pair of int values, entry and id, each 0 until its setter is called.
 */
package unnamed;

public class MemberActivityRequest  {

    private int entry;

    private int id;

    public int getEntry() {
        return entry;
    }

    public int getId() {
        return id;
    }

    public void setEntry(int entry) {
        this.entry = entry;
    }

    public void setId(int id) {
        this.id = id;
    }
}
