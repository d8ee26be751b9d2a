/*
 * Read-only lecturer record exposing a name, a short introduction and a picture URL.
 */
package unnamed;

/**
 * 讲师
 */
public class LecturerInfo {

    private String name;
    private String brief;
    private String pictureUrl;

    public String getName() {
        return name;
    }

    public String getBrief() {
        return brief;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
