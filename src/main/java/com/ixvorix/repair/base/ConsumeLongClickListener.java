/*
 * Consumes every long click by returning true, so no default long-press behaviour follows.
 */
package com.ixvorix.repair.base;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {

    @Override
    public boolean onLongClick(View v) {
        return true;
    }

}
