package unnamed;

/**
 * 资料列表
 */
public class DocumentList extends DocumentListPage {
}
