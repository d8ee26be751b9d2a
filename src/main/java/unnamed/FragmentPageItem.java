/*
 * Immutable pair of a page Fragment and its tab title.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 页签里的一页：Fragment 和标题
 */
public final class FragmentPageItem
{
    public final Fragment fragment;
    public final CharSequence title;

    public FragmentPageItem(Fragment fragment, CharSequence title)
    {
        this.fragment = fragment;
        this.title = title;
    }

    /**
     * Same as the constructor; of() forwards here, so both names give a new item on each call.
     */
    public static FragmentPageItem create(Fragment fragment, CharSequence title)
    {
        return new FragmentPageItem(fragment, title);
    }

    public static FragmentPageItem of(Fragment fragment, CharSequence title)
    {
        return create(fragment, title);
    }
}
