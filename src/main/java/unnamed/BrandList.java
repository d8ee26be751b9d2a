/*
 * Brand list type that reuses the serializable shape of SeriesSearchData without adding fields.
 */
package unnamed;

/**
 * 品牌列表（关注品牌页把它作为车系搜索结果那样的品牌列表交回）
 */
public class BrandList extends SeriesSearchData {
    private static final long serialVersionUID = 1L;
}
