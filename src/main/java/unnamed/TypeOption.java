package unnamed;

/**
 * 可选的一种类型（TypeOptionsHolder 的列表项）
 */
public class TypeOption {
}
