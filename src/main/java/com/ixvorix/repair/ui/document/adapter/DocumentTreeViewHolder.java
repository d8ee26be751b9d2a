/*
 * Holds one row of a product tree. After the base indentation it shows the node's name, a colour
 * that reflects selection, and an arrow that reflects whether the node is expanded.
 */
package com.ixvorix.repair.ui.document.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalvetec.treeview.TreeViewHolder;
import com.ixvorix.repair.R;

import unnamed.ProductItem;
import unnamed.TreeNode;

public class DocumentTreeViewHolder extends TreeViewHolder {

    public final TextView titleView;
    public final ImageView arrowView;

    public DocumentTreeViewHolder(@NonNull View itemView) {
        super(itemView);

        titleView = itemView.findViewById(R.id.tree_node_name);
        arrowView = itemView.findViewById(R.id.item_arrow);
    }

    @Override
    public final void applyIndentation(TreeNode treeNode) {
        super.applyIndentation(treeNode);

        // Every node's item must be a ProductItem, or this cast throws a ClassCastException.
        String title = ((ProductItem) treeNode.item).getName();
        titleView.setText(title);
        titleView.setTextColor(treeNode.selected ? Color.BLUE : Color.DKGRAY);

        // Leaf nodes use INVISIBLE rather than GONE, so the arrow view still reserves its space in
        // the row.
        if (treeNode.children.isEmpty()) {
            arrowView.setVisibility(View.INVISIBLE);
        } else {
            int resId;
            if (treeNode.expanded) {
                resId = R.drawable.icon_expand;
            } else {
                resId = R.drawable.icon_collapse;
            }

            arrowView.setImageResource(resId);
            arrowView.setVisibility(View.VISIBLE);
        }
    }

}
