package unnamed;

import java.util.LinkedList;

/**
 * 目录树的节点
 */
public class TreeNode {
    /**
     * 子节点
     */
    public LinkedList children = new LinkedList();

    /**
     * 缩进深度
     */
    public int depth;

    /**
     * 层级
     */
    public int level;

    /**
     * 是否已展开
     */
    public boolean expanded;

    /**
     * 列表项的视图类型
     */
    public int viewType;
}
