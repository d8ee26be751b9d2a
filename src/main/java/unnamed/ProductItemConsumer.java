/*
 * Fills gaps in a tree item from the activity's current document. A category id of 0 and a null
 * brand id count as unset and are replaced; set values are kept.
 */
package unnamed;

import com.ixvorix.repair.ui.document.activity.DocumentTreeActivity;

import java.util.function.Consumer;

/**
 * 目录树里的资料沿用树所属资料的分类和品牌（查看详情和权限判断按它们取）
 */
public final class ProductItemConsumer implements Consumer<ProductItem>
{
    public final DocumentTreeActivity activity;

    public ProductItemConsumer(DocumentTreeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void accept(ProductItem item)
    {
        ProductItem document = activity.document;
        // For example, an item with category 0 and brand 5 under a document with category 3 ends
        // with category 3 and brand 5.
        if (item.getCategoryId() == 0)
        {
            item.setCategoryId(document.getCategoryId());
        }
        if (item.getBrandId() == null)
        {
            item.setBrandId(document.getBrandId());
        }
    }
}
