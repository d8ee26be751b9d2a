/*
 * Document folder entry that exposes only its name.
 */
package unnamed;

/**
 * 资料文件夹
 */
public class FolderItem {
    private String name;

    public String getName() {
        return name;
    }
}
