package unnamed;

/**
 * 资料分类
 */
public class DocumentClassification {
    private int id;

    private String name;

    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
