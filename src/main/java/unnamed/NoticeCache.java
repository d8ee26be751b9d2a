/*
 * Process-wide store of interstitial ads, keyed by ad id. get scans the entries for the first one
 * whose item is Loaded and enabled for the page. show claims that entry under the class lock,
 * marks it Showed with the current date, then builds a dialog showing the image decoded from the
 * item's filePath.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.ixvorix.repair.R;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 插屏广告缓存：按广告ID存放，图片下载完成（Loaded）的广告可在其页面上展示，每天一次
 */
public final class NoticeCache {

    /**
     * 广告ID -> 缓存项
     */
    public static final Map<Integer, CacheEntry> cache = new LinkedHashMap<>();

    /**
     * 下载完成的回调
     */
    public static final LoadCallback listener = new LoadCallback() {
    };

    private NoticeCache() {
    }

    /**
     * 页面上可展示的广告：启用了该页面且图片已下载的第一项，没有时为 null
     */
    public static synchronized CacheEntry get(AdPosition position) {
        // LinkedHashMap keeps insertion order, so when several entries match, the earliest
        // inserted wins. Code that touches cache outside these methods should lock
        // NoticeCache.class, the monitor get uses.
        for (CacheEntry entry : cache.values()) {
            NoticeItem item = entry.item;
            if (item == null || !NoticeStatus.Loaded.equals(item.noticeStatus)) {
                continue;
            }
            List<String> pages = item.enabledPages;
            // A null enabledPages list lets the entry show on any page.
            if (pages == null || pages.contains(position.name())) {
                return entry;
            }
        }
        return null;
    }

    /**
     * 在页面上展示广告图片，展示后记为已展示（当天不再展示）
     */
    public static void show(Activity activity, AdPosition position) {
        NoticeItem item;
        // get and the status change run under one lock, which get re-enters, so two callers cannot
        // both claim the same Loaded entry; once it is Showed, get skips it.
        synchronized (NoticeCache.class) {
            CacheEntry entry = get(position);
            if (entry == null) {
                return;
            }
            item = entry.item;
            item.noticeStatus = NoticeStatus.Showed;
            item.showedDate = new Date();
        }

        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_interstitial_ad);
        // ColorDrawable(0) is fully transparent, so only the layout's own content is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ImageView imageView = dialog.findViewById(R.id.iv_interstitial_ad_image);
        // decodeFile returns null when the file cannot be decoded, which leaves the image empty.
        imageView.setImageBitmap(BitmapFactory.decodeFile(item.filePath));
        dialog.findViewById(R.id.iv_interstitial_ad_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
