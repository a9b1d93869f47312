/*
 * Robolectric tests of how the app starts. In the first, the launch ends on MainActivity with the
 * shop's tabs and items. In the second, a popup set to show while the splash is stopped appears
 * once it resumes. In the third, an unreachable shop API makes the splash offer a retry that
 * starts MainActivity. The helpers startApp, waitUntil, nextStarted, text, withShopApi and
 * UNREACHABLE come from AppTestCase.
 */
package com.selbevex.xec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selbevex.xec.AppTestCase;
import com.selbevex.xec.Client;
import com.selbevex.xec.R;
import com.selbevex.xec.data.DataManager;
import com.selbevex.xec.ui.main.view.MainActivity;
import com.selbevex.xec.ui.splash.view.SplashActivity;
import com.selbevex.xec.ui.splash.view.SplashDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class StartTest extends AppTestCase {

    @Test
    public void launcherEndsOnTheShopTabWithTheServersCategoriesAndItems() {
        MainActivity main = startApp();

        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Fruits & Vegetables", tabs.getTabAt(0).getText().toString());
        // The list fills after launch, so the test waits for at least two rows: row 0 is the
        // category header and row 1 its first item.
        RecyclerView items = main.findViewById(R.id.recycler_library);
        waitUntil(() -> items.getChildCount() > 1);
        assertEquals("Fruits", text(items.getChildAt(0), R.id.txt_header_title));
        assertEquals("Apples", text(items.getChildAt(1), R.id.txt_item_name));
    }

    @Test
    public void aPopupDueWhileTheSplashIsInTheBackgroundShowsWhenItReturns() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        nextStarted(splash);
        Client.settings.setShowPopup(true);
        splash.goToShopScreen();
        // Pausing, saving state and stopping put the splash in the background. Idling the main
        // looper for 3 seconds then runs the work posted for that span while it is stopped, before
        // start and resume bring it back.
        controller.pause().saveInstanceState(new Bundle()).stop();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        controller.start().resume();
        assertTrue(splash.getSupportFragmentManager().getFragments().get(0) instanceof SplashDialogFragment);
    }

    @Test
    public void withTheServerSilentTheSplashOffersRetryWhichRunsTheChainAgain() {
        // A one-element array lets the lambda hand the activity out, since a lambda can only
        // assign to a captured local through an object.
        SplashActivity[] started = new SplashActivity[1];
        withShopApi(UNREACHABLE, () -> {
            started[0] = Robolectric.buildActivity(SplashActivity.class).setup().get();
            waitUntil(() -> started[0].findViewById(R.id.snackbar_action) != null);
        });
        SplashActivity splash = started[0];
        assertEquals(splash.getString(R.string.all_txt_no_internet_connection),
                ((TextView) splash.findViewById(R.id.snackbar_text)).getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());

        View retry = splash.findViewById(R.id.snackbar_action);
        // The click comes after withShopApi has returned, and it must lead to MainActivity being
        // started.
        retry.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
