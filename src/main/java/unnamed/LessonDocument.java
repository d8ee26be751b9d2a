/*
 * Lesson material group: its id, its name and the list of document items it contains, returned
 * without copying.
 */
package unnamed;

import java.util.List;

/**
 * 课时资料
 */
public class LessonDocument {

    private int id;
    private String name;
    private List<ProductItem> documents;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ProductItem> getDocuments() {
        return documents;
    }
}
