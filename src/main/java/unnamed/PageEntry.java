/*
 * Mutable pair of an integer id and an entry page, used through getters and setters; both start at
 * 0.
 */
package unnamed;

public class PageEntry {
    private int entryPage;
    private int id;

    public int getEntryPage() {
        return entryPage;
    }

    public int getId() {
        return id;
    }

    public void setEntryPage(int entryPage) {
        this.entryPage = entryPage;
    }

    public void setId(int id) {
        this.id = id;
    }

}
