/*
 * Checks the app's start. The first test checks the server base URL, that Fabric is initialized,
 * and that the default locale is English (US). The second saves Arabic, runs App.onCreate again
 * and expects the application resources in Arabic with a right-to-left layout.
 */
package com.selbevex.xec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.view.View;

import com.selbevex.xec.data.DataManager;

import io.fabric.sdk.android.Fabric;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

public class AppTest extends AppTestCase {

    @Test
    public void startsWithTheFlavoursServerAndEnglish() {
        assertEquals("https://shop-six.example/ws", Client.BASE_URL);
        assertTrue(Fabric.isInitialized());
        assertEquals(new Locale("en", "US"), Locale.getDefault());
    }

    @Test
    public void appliesTheSavedLanguageAtStart() {
        // Saved before onCreate, so that the start-up reads it.
        DataManager.getInstance().setLanguage("ar");
        ((App) RuntimeEnvironment.getApplication()).onCreate();

        Configuration config = App.getContext().getResources().getConfiguration();
        assertEquals("ar", config.getLocales().get(0).getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_RTL, config.getLayoutDirection());
    }
}
