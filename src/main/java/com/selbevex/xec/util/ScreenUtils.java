/*
 * Starts an activity without extras, names the app's screens in an enum, and converts
 * density-independent pixels to pixels with the app's display metrics.
 */
package com.selbevex.xec.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.TypedValue;

import com.selbevex.xec.App;

public class ScreenUtils {

    /**
     * The intent carries no flags, so a non-Activity context needs FLAG_ACTIVITY_NEW_TASK for this
     * start to work.
     */
    public static void goToScreen(Context context, Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }

    public enum Screens {
        CURRENT,
        PAYMENT,
        HISTORY,
        MY_CARDS,
        MY_ADDRESS,
        REPORT_PROBLEM
    }

    public static float dpToPixels(int dp) {
        Resources r = App.getContext().getResources();
        // Multiplies by the display density; for example, 16 dp at density 2.0 gives 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }
}
