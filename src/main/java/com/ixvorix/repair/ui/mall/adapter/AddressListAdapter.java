/*
 * Binds each Address to a row of an address list. It marks the row whose id equals selectedId,
 * shows or hides the operation area and the default tag, and fills in the contact and location
 * text. The three public fields are read on every bind, so a caller that changes them must rebind
 * the rows to see the change. Click handlers are attached only when clickListener is non-null.
 * Each handler is built with this adapter, the row's address and an int flag of 0 or 1.
 */
package com.ixvorix.repair.ui.mall.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.List;

import unnamed.AddressActionClickListener;
import unnamed.AddressEditClickListener;
import unnamed.Address;
import unnamed.ResultCallback;

public class AddressListAdapter extends BaseRecyclerViewAdapter {

    /**
     * Only checked for null here. While it is null, a attaches no click handlers, so the rows only
     * display data.
     */
    public ResultCallback clickListener;

    public int selectedId;

    public boolean editable;

    // Always fails; instances are built with the layout, context and data constructor.
    public AddressListAdapter() {
        super(0, null, null);
        throw null;
    }

    @SuppressLint({ "SetTextI18n", "NonConstantResourceId" })
    @Override
    public final void a(BaseViewHolder holder, int position, Object o) {
        Address address = (Address) o;

        AppCompatImageView imageView = (AppCompatImageView) holder.getView(R.id.ic_select);
        // Selection is set in both branches because a recycled holder keeps the state of the row
        // it showed before.
        if (address.getId() == this.selectedId) {
            imageView.setSelected(true);
        } else {
            imageView.setSelected(false);
        }

        if (this.editable) {
            holder.b(R.id.ll_operation, View.VISIBLE);
        } else {
            holder.b(R.id.ll_operation, View.GONE);
        }

        holder.a(R.id.tv_contact, address.getContactName() + " " + address.getContactTel());
        // City, county and street are joined with no separator, so city "A", county "B" and
        // address "C" give "ABC".
        holder.a(R.id.tv_address, address.getArea().getCity() + address.getArea().getCounty() + address.getAddress());
        if (address.isDefaultAddr()) {
            holder.b(R.id.tag_default, View.VISIBLE);
        } else {
            holder.b(R.id.tag_default, View.GONE);
        }

        if (this.clickListener != null) {
            TextView tvEdit = (TextView) holder.getView(R.id.tv_edit);
            TextView tvDelete = (TextView) holder.getView(R.id.tv_delete);

            // The same two listener classes serve two roles each, told apart by the flag.
            // AddressEditClickListener gets 0 on the edit text and 1 on the select icon.
            // AddressActionClickListener gets 0 on the delete text and 1 on the operation area.
            tvEdit.setOnClickListener(new AddressEditClickListener(this, address, 0));
            tvDelete.setOnClickListener(new AddressActionClickListener(this, address, 0));
            imageView.setOnClickListener(new AddressEditClickListener(this, address, 1));

            // The operation area gets a handler only when editable, which is also the only case in
            // which it is made visible above.
            if (this.editable) {
                View ll = holder.getView(R.id.ll_operation);
                ll.setOnClickListener(new AddressActionClickListener(this, address, 1));
            }
        }
    }

    public AddressListAdapter(int layoutResId, Context context, List list) {
        super(layoutResId, context, list);
    }
}
