/*
 * Binds each FolderItem's name into the folder_name view of its row.
 */
package com.ixvorix.repair.ui.document.adapter;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import unnamed.FolderItem;

public class DocumentFolderAdapter extends BaseRecyclerViewAdapter {

    protected DocumentFolderAdapter() {
        super(0, null, null);
    }

    @Override
    public final void convert(BaseViewHolder holder, int position, Object o) {
        // Each element must be a FolderItem; any other type fails this cast with a
        // ClassCastException.
        FolderItem folderItem = (FolderItem) o;
        holder.setText(R.id.folder_name, folderItem.getName());
        holder.c = f;
    }
}
