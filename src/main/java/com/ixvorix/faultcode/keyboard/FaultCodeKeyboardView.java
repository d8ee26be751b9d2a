/*
 * Builds a keyboard view by inflating a layout that holds a GridView and filling a list of
 * one-entry maps with the key labels. It gives that list to a KeyboardGridAdapter for display and
 * gives this view to a KeyboardItemClickListener for taps. The adapter holds the same list
 * instance that getValueList returns, and the input listener is a public field that can be set at
 * any time after construction.
 */
package com.ixvorix.faultcode.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.FaultCodeInputListener;
import unnamed.KeyboardGridAdapter;
import unnamed.KeyboardItemClickListener;

public class FaultCodeKeyboardView extends RelativeLayout {

    public FaultCodeInputListener inputListener;
    /**
     * A raw list of Map<String,String>, each map holding only the key name; getValueList returns
     * it as a typed list without a check.
     */
    public final ArrayList dataList;
    public final GridView gridView;
    public final Context context;


    public FaultCodeKeyboardView(Context context) {
        this(context, null);
    }

    public FaultCodeKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflated with no parent and only attached by addView at the end of the constructor.
        View rootView = View.inflate(context, R.layout.fckb_layout_virtual_keyboard, null);


        dataList = new ArrayList();
        gridView = (GridView) rootView.findViewById(R.id.gv_fckb_keybord_gridview);
        // Twenty labels in grid order. The last comes from string resources, so it follows the
        // device language.
        String[] strArray = {
                "A", "1", "2", "3",
                "", "B", "4", "5", "6",
                "E", "C", "7", "8", "9",
                "F", "D", "P", "0", "U",
                getContext().getString(R.string.fckb_search)
        };

        // The loop bound must not exceed the array length. For i = 0 it adds a map with name A,
        // and for i = 19 it adds the search label.
        for (int i = 0; i < 4 * 5; i++) {
            String v = strArray[i];
            Map<String, String> map = new HashMap<>();
            map.put("name", v);
            dataList.add(map);
        }

        // The fields are set directly, so the adapter has its context and list before setAdapter
        // attaches it.
        KeyboardGridAdapter gridAdapter = new KeyboardGridAdapter();
        gridAdapter.context = this.context;
        gridAdapter.dataList = dataList;
        this.gridView.setAdapter(gridAdapter);
        // The listener receives this view, through which it can reach dataList and inputListener.
        this.gridView.setOnItemClickListener(new KeyboardItemClickListener(this));

        addView(rootView);
    }

    public RelativeLayout getBackLayout() {
        return null;
    }

    public GridView getGridView() {
        return this.gridView;
    }

    /**
     * Returns the live list, the same instance the grid adapter was given, not a copy.
     */
    public List<Map<String, String>> getValueList() {
        return dataList;
    }

    public void setFaultCodeInputListener(FaultCodeInputListener faultCodeInputListener) {
        this.inputListener = faultCodeInputListener;
    }

}
