/*
 * Maps a raw numeric type code to a constant; isSelf compares a code with the constant's value, so
 * Folder.isSelf(1) is true.
 */
package unnamed;

/**
 * 资料的分类：文件夹或文档
 */
public enum ClassifyType {
    /**
     * 文件夹
     */
    Folder(1);

    private final int value;

    ClassifyType(int value) {
        this.value = value;
    }

    public boolean isSelf(int type) {
        return this.value == type;
    }
}
