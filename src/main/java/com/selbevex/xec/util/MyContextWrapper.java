package com.selbevex.xec.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * A context in the given language, with its layout direction.
 */
public class MyContextWrapper extends ContextWrapper {

    private MyContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context, String language) {
        return new MyContextWrapper(context.createConfigurationContext(
                withLanguage(context.getResources().getConfiguration(), language)));
    }

    /**
     * A copy of the configuration in the language, with its layout direction; the language also
     * becomes the default locale. "en_US" gives language en, country US; "ar" gives language ar.
     */
    static Configuration withLanguage(Configuration base, String language) {
        String[] parts = language.split("_");
        Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
        Locale.setDefault(locale);
        Configuration config = new Configuration(base);
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        return config;
    }
}
