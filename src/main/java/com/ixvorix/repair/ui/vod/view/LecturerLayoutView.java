/*
 * Compound view that inflates a lecturer section into itself: a title drawn slightly bold above a
 * vertical list. The list starts empty and gets its rows only through the public lecturerAdapter.
 */
package com.ixvorix.repair.ui.vod.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.vod.adapter.LecturerAdapter;

import java.util.ArrayList;

public class LecturerLayoutView extends LinearLayout {
    public final LecturerAdapter lecturerAdapter;

    public LecturerLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with attachToRoot true makes the layout's views children of this LinearLayout,
        // which is why the findViewById calls below find them right away.
        LayoutInflater.from(context).inflate(R.layout.item_lecturer_layout, this, true);

        RecyclerView lecturerListView = findViewById(R.id.list_lecturer);

        TextView titleText = findViewById(R.id.text_item_title);
        // Filling and stroking the glyphs with a 0.3px stroke thickens the title text a little,
        // giving a light bold effect without changing the typeface.
        titleText.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        titleText.getPaint().setStrokeWidth(0.3f);

        lecturerAdapter = new LecturerAdapter(R.layout.item_lecturer, context, new ArrayList<>(0));

        // LinearLayoutManager defaults to a vertical list.
        lecturerListView.setLayoutManager(new LinearLayoutManager(context));
        lecturerListView.setAdapter(lecturerAdapter);
    }
}
