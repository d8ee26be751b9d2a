/*
 * Sizes a page's render caches from the requested page size and hands out drawables of several
 * kinds that share them. createDrawable is the entry point. It records the request and lets
 * sizeChanged recompute memoryBudget when the truncated width or height differ from the last call.
 * It then lazily builds the page and thumbnail ListContext entries, refreshes cacheLimit through
 * updateCacheLimit, rescales the shared TileBuffer and picks a drawable by type. pageEntry,
 * thumbEntry and tileSet are shared by every drawable returned, so a later size change resizes
 * objects that earlier drawables still hold.
 */
package unnamed;

public final class PageRenderer {
    /**
     * Width and height from the last sizeChanged call that saw a change, truncated to int; they
     * start at 0.
     */
    public int lastWidth;
    public int lastHeight;
    public TileRenderer.TileBuffer tileSet;
    /**
     * Scale compared in sizeChanged and multiplied into the budget.
     */
    public float scale;
    /**
     * Set in this class only by sizeChanged, always to a value clamped to [4000, 9000].
     */
    public long memoryBudget;
    /**
     * Largest of the three entry sizes, 3800 and memoryBudget; recomputed by updateCacheLimit.
     */
    public long cacheLimit;
    public ListContext pageEntry;
    public ListContext thumbEntry;
    /**
     * Not assigned in this class; updateCacheLimit counts a null entry as size 0.
     */
    public ListContext overlayEntry;
    public RenderRequest request;

    /**
     * Returns null when request is null or type is not 1, 4, 5, 6 or 7. Types 1 and 6 wrap
     * pageEntry, 4 and 5 wrap thumbEntry, and 7 builds a TileRenderer over the shared tileSet.
     */
    public final DrawContext createDrawable(int type, RenderRequest request) {
        if (request != null) {
            this.request = request;
            RenderParams renderParams = request.renderParams;
            float w = renderParams.width;
            float h = renderParams.height;
            // currScale is read from the stored scale, not from the request, so sizeChanged sees a
            // change only when the truncated width or height differ.
            float currScale = this.scale;
            // The request scale sizes the page entry only when that entry is first created.
            float npScale = request.scale;
            int oldw = this.lastWidth;
            int oldh = this.lastHeight;
            boolean isChanged = sizeChanged(w, h, currScale);
            ListContext listContext = this.pageEntry;
            if (listContext == null) {
                ListContext listContext2 = new ListContext(this.memoryBudget);
                this.pageEntry = listContext2;
                // The first page entry gets the budget times the request scale; for example,
                // budget 6017 and scale 0.5 give size 3008. At scale 1 the entry keeps whatever
                // its constructor set.
                if (1.0f != npScale) {
                    listContext2.scale = npScale;
                    listContext2.size = (long) (this.memoryBudget * npScale);
                }
            } else if (isChanged) {
                // On later size changes the entry is resized from the new budget and the scale it
                // already holds, so a new request scale has no effect here.
                listContext.size = (long) (this.memoryBudget * listContext.scale);
            }
            if (this.thumbEntry == null) {
                // The thumbnail entry is created with a fixed 3800 and is not resized anywhere in
                // this class.
                this.thumbEntry = new ListContext(3800L);
            }
            float scaleW = 1.0f;
            float scaleH = 1.0f;
            // A zero or negative width skips the cache and tile updates, even though sizeChanged
            // has already replaced the budget.
            if (isChanged && w > 0.0f) {
                // Runs after the entries exist, so their sizes feed the new limit.
                updateCacheLimit();
                // Ratios use the old size, captured before sizeChanged overwrote it. On the first
                // call the old size is 0, so both ratios stay 1. For example, 1000x2000 to
                // 1080x2160 gives 1.08 and 1.08.
                if (oldw > 0 && oldh > 0) {
                    scaleW = w / oldw;
                    scaleH = h / oldh;
                }
                int pageWidth = (int) w;
                int pageHeight = (int) h;
                // The tile buffer is created lazily with id 0; a type 7 TileRenderer copies that
                // id as its bufferId.
                if (this.tileSet == null) {
                    TileRenderer.TileBuffer pageTilePool2 = new TileRenderer.TileBuffer();
                    pageTilePool2.id = 0;
                    pageTilePool2.update(pageWidth, pageHeight, scaleW, scaleH);
                    this.tileSet = pageTilePool2;
                }
                this.tileSet.update(pageWidth, pageHeight, scaleW, scaleH);
                if (h > 0.0f) {
                    // This update holds the lock on this PageRenderer, so it is serialised with
                    // any other code that synchronises on the same object.
                    synchronized (this) {
                        TileRenderer.TileBuffer pageTilePool3 = this.tileSet;
                        if (pageTilePool3 != null) {
                            pageTilePool3.update(pageWidth, pageHeight, scaleW, scaleH);
                        }
                    }
                }
            }
            if (type == 1) {
                return new CacheDrawable(this.pageEntry);
            } else if (type == 4) {
                return new ItemTypeHolder(this.thumbEntry);
            } else if (type == 5) {
                return new BaseViewHolder2(this.thumbEntry);
            } else if (type == 6) {
                return new OverlayDrawable(this.pageEntry);
            } else if (type == 7) {
                // For type 7, scaleW and scaleH are 1 unless the size changed during this same
                // call.
                TileRenderer fullDrawable = new TileRenderer();
                int pageWidth2 = (int) w;
                int pageHeight2 = (int) h;
                if (this.tileSet == null) {
                    TileRenderer.TileBuffer pageTilePool4 = new TileRenderer.TileBuffer();
                    pageTilePool4.id = 0;
                    pageTilePool4.update(pageWidth2, pageHeight2, scaleW, scaleH);
                    this.tileSet = pageTilePool4;
                }
                this.tileSet.update(pageWidth2, pageHeight2, scaleW, scaleH);
                fullDrawable.tileBuffer = this.tileSet;
                fullDrawable.bufferId = fullDrawable.tileBuffer.id;
                return fullDrawable;
            }
        }
        return null;
    }

    /**
     * Example: page size 6017, thumbnail 3800 and no overlay give 6017. Once sizeChanged has run,
     * memoryBudget keeps the limit at 4000 or more.
     */
    public final void updateCacheLimit() {
        ListContext listContext = this.pageEntry;
        long pageSize = listContext == null ? 0L : listContext.size;
        ListContext listContext2 = this.thumbEntry;
        long thumbSize = listContext2 == null ? 0L : listContext2.size;
        ListContext listContext3 = this.overlayEntry;
        long otherSize = listContext3 != null ? listContext3.size : 0L;
        this.cacheLimit = Math.max(pageSize, thumbSize);
        this.cacheLimit = Math.max(this.cacheLimit, otherSize);
        this.cacheLimit = Math.max(3800L, this.cacheLimit);
        this.cacheLimit = Math.max(this.memoryBudget, this.cacheLimit);
    }

    /**
     * Returns true and stores the new size, scale and budget when anything differs. Width and
     * height are compared after truncation, so 1080.4 and 1080.9 count as equal.
     */
    public final boolean sizeChanged(float w, float h, float currScale) {
        if (!(this.lastWidth == ((int) w) && this.lastHeight == ((int) h) && this.scale == currScale)) {
            // Budget grows with the scaled width and is clamped to [4000, 9000].
            this.memoryBudget = (long) (((currScale * w) / 682.0f) * 3800.0f);
            // Example: scale 1 and width 1080 give 1080 / 682 * 3800 ≈ 6017. Width 682 gives 3800,
            // which is raised to 4000. A stored scale of 0 gives 0, also raised to 4000.
            this.memoryBudget = Math.min(9000L, this.memoryBudget);
            this.memoryBudget = Math.max(4000L, this.memoryBudget);
            this.lastWidth = (int) w;
            this.lastHeight = (int) h;
            this.scale = currScale;
            return true;
        }
        return false;
    }
}
