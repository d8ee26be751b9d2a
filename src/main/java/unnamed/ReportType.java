/*
 * A report category with an id and a name. selected is the only mutable field and is changed
 * through setSelected.
 */
package unnamed;

/**
 * 举报类型
 */
public class ReportType {
    private int id;

    private String name;

    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
