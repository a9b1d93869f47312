package com.selbevex.xec;

import android.content.Intent;

import com.selbevex.xec.data.local.PrefsHelper;
import com.selbevex.xec.ui.main.view.MainActivity;
import com.selbevex.xec.ui.splash.view.SplashActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Runs a test in Robolectric, against the stand-in server, with empty preferences: PrefsHelper keeps the preferences of the
 * first App it saw, so each test lets go of them for the next test's App.
 */
@RunWith(ShopTestRunner.class)
public abstract class AppTestCase {

    /**
     * Runs the main looper, its clock moving on, until the condition holds: network replies come
     * on RxJava's io threads and their results are posted to the main thread.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("Condition not met in time");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Starts the app from its launcher, as the phone does, and gives the MainActivity the splash
     * opens once its chain against the server is done.
     */
    public static MainActivity startApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    @After
    public void forgetPreferences() throws Exception {
        Field prefs = PrefsHelper.class.getDeclaredField("mPrefs");
        prefs.setAccessible(true);
        prefs.set(null, null);
    }
}
