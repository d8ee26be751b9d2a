/*
 * isSelf compares a raw int code with the constant's value: PRO_TREE.isSelf(1) is true and any
 * other int is false.
 */
package unnamed;

/**
 * 资料的展示样式
 */
public enum DocumentStyle {
    /**
     * 专业版目录树
     */
    PRO_TREE(1);

    private final int value;

    DocumentStyle(int value) {
        this.value = value;
    }

    public boolean isSelf(int type) {
        return this.value == type;
    }
}
