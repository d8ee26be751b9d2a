/*
 * Mutable list of tab pages that also keeps the Context it was created with.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * 页签的页面列表
 */
public final class FragmentPageItems extends ArrayList<FragmentPageItem>
{
    public final Context context;

    public FragmentPageItems(Context context)
    {
        this.context = context;
    }
}
