/*
 * Colour helpers that resolve colour resources through the application context, format a colour as
 * hex text, and tint a TextView's side drawables.
 */
package com.selbevex.xec.util;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.selbevex.xec.App;

public class ColorUtils {

    public static int getColor(@ColorRes int colorId) {
        return ContextCompat.getColor(App.getContext(), colorId);
    }

    /**
     * "#RRGGBB", for a font tag.
     */
    public static String getColorRgb(int color) {
        // Masking drops the alpha: 0xFF3366CC gives "#3366CC", and %06X pads 0x0000FF to
        // "#0000FF".
        return String.format("#%06X", 0xFFFFFF & color);
    }

    public static void setTextViewDrawableColor(TextView textView, @ColorRes int colorId) {
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                // SRC_IN keeps each drawable's shape and paints it in the colour; null entries are
                // sides without a drawable.
                drawable.setColorFilter(new PorterDuffColorFilter(getColor(colorId), PorterDuff.Mode.SRC_IN));
            }
        }
    }
}
