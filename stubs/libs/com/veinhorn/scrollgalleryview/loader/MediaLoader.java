/*
 * Stand-in for ScrollGalleryView's MediaLoader (com.veinhorn.scrollgalleryview.loader), which no
 * registry serves: loads one picture and its thumbnail into image views.
 */
package com.veinhorn.scrollgalleryview.loader;

import android.content.Context;
import android.widget.ImageView;

public interface MediaLoader {
    boolean isImage();

    void loadMedia(Context context, ImageView imageView, SuccessCallback callback);

    void loadThumbnail(Context context, ImageView thumbnailView, SuccessCallback callback);

    interface SuccessCallback {
        void onSuccess();
    }
}
