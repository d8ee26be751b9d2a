package unnamed;

/**
 * 资料分类：与课程分类同一形状，共用分类适配器
 */
public class DocumentClassification extends ClassificationItem {
}
