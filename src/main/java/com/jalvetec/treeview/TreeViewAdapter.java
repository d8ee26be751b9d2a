/*
 * Shows the tree nodes in nodes.items as a flat RecyclerView list. Each row's view type is its
 * node's viewType, which is inflated as a layout. Binding indents the row by depth and attaches
 * click and long-click listeners. Item count and every lookup index the same LinkedList, so
 * positions stay valid only while that list matches what the RecyclerView last saw.
 */
package com.jalvetec.treeview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvorix.repair.ui.document.adapter.DocumentTreeViewHolder;

import java.util.LinkedList;

import unnamed.IndexedCallback;
import unnamed.ItemClickListener;
import unnamed.MultiCallback;
import unnamed.CollectionUtils;
import unnamed.TreeNode;
import unnamed.NoOpLongClickListener;

public class TreeViewAdapter extends RecyclerView.Adapter {

    public final CollectionUtils host;

    public final IndexedCallback nodes;
    public MultiCallback listener;

    public TreeNode selectedNode;

    /**
     * -1 lies below every valid adapter position, 0 to count minus 1.
     */
    public int selectedPosition = -1;

    public TreeViewAdapter(@NonNull CollectionUtils host) {
        this.host = host;
        this.nodes = new IndexedCallback(10);
    }

    @Override
    public final int getItemViewType(int i) {
        // LinkedList.get walks from the nearer end, so lookup cost grows with the distance from
        // either end.
        return ((TreeNode) ((LinkedList) nodes.target).get(i)).viewType;
    }

    // The view type is the layout resource that gets inflated for the row.
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int position) {
        // The parameter named position actually receives the view type; attachToRoot is false
        // because RecyclerView attaches rows itself.
        final View convertView = LayoutInflater.from(viewGroup.getContext()).inflate(
                position,
                viewGroup,
                false
        );
        return new DocumentTreeViewHolder(convertView);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder vHolder, int position) {
        final TreeNode node = (TreeNode) ((LinkedList) nodes.target).get(position);
        TreeViewHolder holder = (TreeViewHolder) vHolder;
        holder.applyIndentation(node);
        // A new listener is built on each bind, so it carries the node and position of the current
        // binding.
        holder.itemView.setOnClickListener(new ItemClickListener(this, node, position, 1));
        holder.itemView.setOnLongClickListener(new NoOpLongClickListener());
    }

    @Override
    public final int getItemCount() {
        return ((LinkedList) nodes.target).size();
    }
}
