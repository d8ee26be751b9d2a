/*
 * Indents a row by tree depth: the left padding becomes depth times 50 pixels, so depth 2 gives
 * 100, and the other three paddings are kept.
 */
package com.jalvetec.treeview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.TreeNode;

public class TreeViewHolder extends RecyclerView.ViewHolder {

    public final int indentWidth = 50;

    public TreeViewHolder(View itemView) {
        super(itemView);
    }

    public void applyIndentation(TreeNode node) {
        int indentation = node.depth * indentWidth;

        itemView.setPadding(indentation, itemView.getPaddingTop(), itemView.getPaddingRight(), itemView.getPaddingBottom());
    }
}
