package com.selbevex.xec;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selbevex.xec.ui.main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;

import static com.selbevex.xec.AppTestCase.startApp;
import static com.selbevex.xec.AppTestCase.waitUntil;

/**
 * Starts the app as the phone would, against the stand-in server on a free local port: the
 * manifest's App, then the launcher SplashActivity, until MainActivity shows its Shop tab. Prints
 * the screen reached and what it shows. Robolectric plays the phone; JUnit is only its way in.
 */
@RunWith(ShopTestRunner.class)
public class Launcher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launcher.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        MainActivity main = startApp();
        RecyclerView items = main.findViewById(R.id.recycler_library);
        waitUntil(() -> items.getAdapter() != null && items.getAdapter().getItemCount() > 0);

        System.out.println("Screen: " + main.getClass().getSimpleName() + ", tab \""
                + ((TextView) main.findViewById(R.id.toolbar_title)).getText() + "\"");
        TabLayout tabs = main.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("  category tab: " + tabs.getTabAt(i).getText() + (tabs.getTabAt(i).isSelected() ? " (selected)" : ""));
        }
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView header = items.getChildAt(i).findViewById(R.id.txt_header_title);
            TextView name = items.getChildAt(i).findViewById(R.id.txt_item_name);
            TextView price = items.getChildAt(i).findViewById(R.id.txt_item_price);
            if (header != null) System.out.println("  section: " + header.getText());
            if (name != null) System.out.println("    item: " + name.getText() + ", " + price.getText());
        }
    }
}
