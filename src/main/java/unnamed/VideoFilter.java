/*
 * Filter option for video lists holding a name, id, logo URL, initial and an int selection state.
 * It has no sub-items, subtitle or description, so those getters return null.
 */
package unnamed;

import java.util.List;

public final class VideoFilter extends FilterOption {
    public String name;
    public int filterId;
    public int selected;
    public String logoUrl;
    public String initial;

    /**
     * Leaves every field at its default: null strings and 0 for filterId and selected.
     */
    public VideoFilter() {
    }

    public VideoFilter(String name, int filterId, String logoUrl, String initial) {
        this.name = name;
        this.filterId = filterId;
        // A new filter starts with selected 0; setSelected stores any int as given.
        this.selected = 0;
        this.logoUrl = logoUrl;
        this.initial = initial;
    }

    @Override
    public final List getSubItems() {
        return null;
    }

    @Override
    public final int getId() {
        return this.filterId;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final int getSelectedState() {
        return this.selected;
    }

    @Override
    public final String getSubtitle() {
        return null;
    }

    @Override
    public final String getDescription() {
        return null;
    }

    @Override
    public final void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public final String toString() {
        // Builds the text up to the opening quote of initial, then passes the builder, initial and
        // the closing "'}" to CollectionUtils.appendTwo.
        return CollectionUtils.appendTwo((new StringBuilder("VideoFilter{name='")).append(this.name).append("', id=").append
        (this.filterId).append(", selected=").append(this.selected).append(", logoUrl='").append
        (this.logoUrl).append("', initial='"), this.initial, "'}");
    }
}
