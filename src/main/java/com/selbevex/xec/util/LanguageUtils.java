package com.selbevex.xec.util;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.selbevex.xec.App;
import com.selbevex.xec.data.DataManager;

/**
 * The app's language, "en_US" or "ar", kept through DataManager.
 */
public class LanguageUtils {

    public static String getLanguage(String defaultLanguage) {
        return DataManager.getInstance().getLanguage(defaultLanguage);
    }

    public static void setLanguage(String language) {
        DataManager.getInstance().setLanguage(language);
        onAttach(language);
    }

    public static boolean isArabic() {
        return getLanguage("en_US").startsWith("ar");
    }

    /**
     * Applies the language to the application's resources, which util code reads strings from.
     */
    public static void onAttach(String language) {
        Resources resources = App.getContext().getResources();
        Configuration config = MyContextWrapper.withLanguage(resources.getConfiguration(), language);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
