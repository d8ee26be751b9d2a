/*
 * Brand title whose name is read-only; the selected flag is its only mutable state and starts
 * false.
 */
package unnamed;

/**
 * 故障码品牌标题
 */
public class FaultCodeTitle {
    private String name;

    private boolean selected;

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
