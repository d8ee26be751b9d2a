/*
 * Opens the picture-selector library's full-screen preview for a list of file paths, starting at
 * index i. Each path becomes a LocalMedia that carries only that path. Delete events are ignored,
 * and long-press download returns false.
 */
package unnamed;

import android.content.Context;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ImageViewer {
    public static void openPreview2(int i, Context context, List list) {
        ArrayList mediaList = new ArrayList(list.size());
        Iterator<String> iterator = list.iterator();
        // Elements are cast to String as they are read, so a list holding anything else throws
        // ClassCastException before the preview opens. An empty list yields an empty preview list.
        while (iterator.hasNext()) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(iterator.next());
            mediaList.add(localMedia);
        }
        PictureSelector.create(context).openPreview().setImageEngine(ImageEngineProvider.Holder.INSTANCE).setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
            @Override // com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
            public final void onPreviewDelete(int position) {
            }

            @Override // com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
            public final boolean onLongPressDownload(Context context, LocalMedia media) {
                return false;
            }
        }).startActivityPreview(i, false, mediaList);
    }
}
