package com.selbevex.xec;

import com.selbevex.xec.data.local.PrefsHelper;

import org.junit.After;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;

/**
 * Runs a test in Robolectric, against the stand-in server, with empty preferences: PrefsHelper keeps the preferences of the
 * first App it saw, so each test lets go of them for the next test's App.
 */
@RunWith(ShopTestRunner.class)
public abstract class AppTestCase {

    @After
    public void forgetPreferences() throws Exception {
        Field prefs = PrefsHelper.class.getDeclaredField("mPrefs");
        prefs.setAccessible(true);
        prefs.set(null, null);
    }
}
