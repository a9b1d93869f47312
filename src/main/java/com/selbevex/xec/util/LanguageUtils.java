package com.selbevex.xec.util;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.selbevex.xec.App;
import com.selbevex.xec.data.DataManager;

import java.util.Locale;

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
        Locale locale = MyContextWrapper.getLocale(language);
        Locale.setDefault(locale);
        Resources resources = App.getContext().getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
