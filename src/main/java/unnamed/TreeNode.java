package unnamed;

import java.util.LinkedList;

/**
 * 树形列表的节点：数据、父子节点、行布局、层级和展开/选中状态
 *
 * @param <T> 节点数据类型
 */
public class TreeNode<T>
{
    // 节点数据
    public T item;

    // 父节点，根为 null
    public TreeNode<T> parent;

    // 子节点
    public LinkedList<TreeNode<T>> children = new LinkedList<TreeNode<T>>();

    // 行布局（列表的 view type）
    public int viewType;

    // 层级，根为 0
    public int depth;

    // 是否展开
    public boolean expanded;

    // 是否选中
    public boolean selected;
}
