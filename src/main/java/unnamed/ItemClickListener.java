/*
 * A click listener shared by banner items and document-tree rows, chosen by an integer type fixed
 * at construction. Type 0 forwards the click to the banner's own listener. Every other type treats
 * the adapter as a tree adapter: it toggles the single selected node and expands or collapses its
 * children in the adapter's flat node list. It then routes the chosen document to login, a
 * membership or message prompt, the purchase screen or the detail view. The adapter's selectedNode
 * and selectedPosition are shared state that this listener reads and rewrites on each click.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvetec.treeview.TreeViewAdapter;
import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ixvorix.repair.ui.document.activity.DocumentBuyActivity;
import com.ixvorix.repair.ui.document.activity.DocumentTreeActivity;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import java.lang.reflect.Field;
import java.util.LinkedList;

/**
 * 点击事件监听器
 */
public final class ItemClickListener implements View.OnClickListener {

    public final int type;

    public final RecyclerView.Adapter adapter;

    public final Object data;

    public final int position;

    public ItemClickListener(RecyclerView.Adapter adapter, Object value, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.data = value;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int type = this.type;
        int position = this.position;
        Object value = this.data;
        RecyclerView.Adapter adapter = this.adapter;
        switch (type) {
            case 0: {
                // 轮播图项的点击交给轮播图的监听（适配器不公开它，按字段名取）
                try {
                    // A missing field surfaces as an IllegalStateException on click, while a null
                    // listener simply ignores the click.
                    Field field = BannerAdapter.class.getDeclaredField("mOnBannerListener");
                    field.setAccessible(true);
                    OnBannerListener listener = (OnBannerListener) field.get(adapter);
                    if (listener != null) {
                        listener.OnBannerClick(value, position);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                break;
            }
            default: {
                TreeViewAdapter treeViewAdapter = (TreeViewAdapter) adapter;
                TreeNode<ProductItem> node = (TreeNode<ProductItem>) value;
                // Clicking the selected node flips its flag, and if it was selected the adapter
                // forgets it, with position -1 meaning no selection. Clicking another node clears
                // the old one first, so at most one node stays selected.
                if (node == treeViewAdapter.selectedNode) {
                    boolean wasSelected = node.selected;
                    node.selected = !wasSelected;
                    treeViewAdapter.notifyItemChanged(treeViewAdapter.selectedPosition);
                    if (wasSelected) {
                        treeViewAdapter.selectedNode = null;
                        treeViewAdapter.selectedPosition = -1;
                    }
                } else {
                    TreeNode selectedNode = treeViewAdapter.selectedNode;
                    if (selectedNode != null) {
                        selectedNode.selected = false;
                        treeViewAdapter.notifyItemChanged(treeViewAdapter.selectedPosition);
                    }
                    node.selected = true;
                    treeViewAdapter.notifyItemChanged(position);
                    treeViewAdapter.selectedNode = node;
                    treeViewAdapter.selectedPosition = position;
                }
                LinkedList children = node.children;
                if (!children.isEmpty()) {
                    boolean wasExpanded = node.expanded;
                    IndexedCallback callback = treeViewAdapter.nodes;
                    // Collapsing removes the direct children from the flat list, then walks
                    // forward from the node and collects every row whose parent is already marked
                    // for deletion, so deeper rows go too. Example: a node with child A whose
                    // child is B; A is removed first, then B is found because its parent A is in
                    // deleteChild.
                    if (wasExpanded) {
                        LinkedList foreach = (LinkedList) callback.target;
                        int indexOf = foreach.indexOf(node);
                        if (indexOf != -1) {
                            boolean expanded = node.expanded;
                            if (expanded) {
                                node.expanded = false;
                                LinkedList<TreeNode<ProductItem>> deleteChild = new LinkedList<>();
                                deleteChild.addAll(children);
                                foreach.removeAll(children);

                                // Loop for all children of deleted node
                                for (int i = indexOf + 1; i < foreach.size(); i++) {
                                    TreeNode<ProductItem> next = (TreeNode<ProductItem>) foreach.get(i);
                                    if (deleteChild.contains(next.parent)) {
                                        deleteChild.add(next);
                                        deleteChild.addAll(next.children);
                                    }
                                }
                                foreach.removeAll(deleteChild);
                            }
                        }
                        if (indexOf != -1) {
                            treeViewAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Expansion is delegated to the node list; a -1 result skips the full
                        // refresh.
                        if (callback.expandNode(node) != -1) {
                            treeViewAdapter.notifyDataSetChanged();
                        }
                    }
                    node.expanded = !wasExpanded;
                    // Rows from the clicked position to the end are rebound, since rows below it
                    // may have been inserted or removed.
                    treeViewAdapter.notifyItemRangeChanged(position, treeViewAdapter.getItemCount() - position);
                }
                MultiCallback callback = treeViewAdapter.listener;
                if (callback != null) {
                    ProductItem content = node.item;
                    DocumentTreeActivity documentTreeActivity = (DocumentTreeActivity) callback.target;
                    documentTreeActivity.shareDocument = content;
                    // Folders only toggle and select. Any other node is checked for login first,
                    // and a guest is sent to the login screen with the document already stored in
                    // shareDocument.
                    if (!ClassifyType.Folder.isSelf(content.getClassify())) {
                        if (!UserSession.isLoggedIn()) {
                            AccountLoginActivity.launchForResult(documentTreeActivity, false);
                            return;
                        }

                        final PermissionResult result;
                        result = RepairHelper.checkContentPermission(content, documentTreeActivity.documentCategory);
                        // The permission result carries a status code in size and a message in
                        // head. Code 2 shows the message, as a membership dialog when the document
                        // is for VIP members. Code 3 opens the purchase screen for a result with
                        // request code 74133, and any other code shows the document detail.
                        int codeStatus = result.size;
                        String msg = (String) result.head;
                        if (2 == codeStatus) {
                            if (ChargeType.VIP_MEMBER.isSelf(content.getChargeType())) {
                                Dialog dialog = new MembershipDialog(documentTreeActivity, msg);
                                dialog.create();
                                dialog.show();
                            } else {
                                documentTreeActivity.showToast(msg);
                            }
                        } else if (3 == codeStatus) {
                            int mode = DocumentBuyActivity.DEFAULT_MODE;
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("document", content);
                            Intent intent = new Intent(documentTreeActivity, DocumentBuyActivity.class);
                            intent.putExtras(bundle);
                            documentTreeActivity.startActivityForResult(intent, 74133);
                        } else {
                            documentTreeActivity.showDocumentDetail(content);
                        }
                    }
                }
                break;
            }
        }
    }
}
