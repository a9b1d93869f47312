package com.selbevex.xec.util;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ImageUtils {

    /**
     * Loads the image with Picasso; 0 means no placeholder or no error image, and a missing url
     * shows the placeholder.
     */
    public static void loadImage(Context context, String url, ImageView imageView,
                                 @DrawableRes int placeholder, @DrawableRes int error) {
        RequestCreator request = Picasso.with(context).load(StringUtils.isValidString(url) ? url : null);
        if (placeholder != 0) request.placeholder(placeholder);
        if (error != 0) request.error(error);
        request.into(imageView);
    }
}
