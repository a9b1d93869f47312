/*
 * Implements the gallery's MediaLoader for one picture URL. Both the full image and the thumbnail
 * are loaded from that same URL with Picasso, and the gallery's SuccessCallback is called only
 * when Picasso reports success.
 */
package com.selbevex.xec.util.loader;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.veinhorn.scrollgalleryview.loader.MediaLoader;

/**
 * Loads one gallery picture, and its thumbnail, with Picasso.
 */
public class PicassoImageLoader implements MediaLoader {
    private final String mUrl;

    public PicassoImageLoader(String url) {
        mUrl = url;
    }

    @Override
    public boolean isImage() {
        return true;
    }

    @Override
    public void loadMedia(Context context, ImageView imageView, SuccessCallback callback) {
        Picasso.with(context).load(mUrl).into(imageView, onSuccess(callback));
    }

    @Override
    public void loadThumbnail(Context context, ImageView thumbnailView, SuccessCallback callback) {
        Picasso.with(context).load(mUrl).into(thumbnailView, onSuccess(callback));
    }

    /**
     * On a failed load nothing is called, so the gallery gets no notice.
     */
    private static Callback onSuccess(SuccessCallback callback) {
        return new Callback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError() {
            }
        };
    }
}
