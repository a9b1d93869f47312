package com.selbevex.xec;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.selbevex.xec.data.DataManager;
import com.selbevex.xec.data.model.Customer;

import com.selbevex.xec.data.local.PrefsHelper;
import com.selbevex.xec.data.remote.ApiHelper;
import com.selbevex.xec.data.remote.ShopApi;
import com.selbevex.xec.ui.main.view.MainActivity;
import com.selbevex.xec.ui.splash.view.SplashActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
        return launchApp().get();
    }

    /** As startApp, with the MainActivity's lifecycle in the test's hands. */
    public static ActivityController<MainActivity> launchApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return Robolectric.buildActivity(MainActivity.class, nextStarted(splash)).setup();
    }

    /**
     * Runs the action that signs up this phone number and gives the confirmation code the server
     * prints for it, as the SMS would bring it.
     */
    public static String printedCode(String phone, Runnable signUp) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        Matcher code = Pattern.compile(Pattern.quote(phone) + ": (\\d{4})").matcher("");
        try {
            signUp.run();
            waitUntil(() -> code.reset(printed.toString()).find());
        } finally {
            System.setOut(out);
        }
        return code.group(1);
    }

    /** The server's settings, as the splash keeps them, for a test that opens a screen directly. */
    public static void loadSettings() {
        Client.updateSettings(DataManager.getInstance().getSettings().blockingFirst().getModel().get(0));
    }

    /** The message or choice dialog shown last (the loader is a dialog too). */
    public static MaterialDialog latestDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof MaterialDialog) return (MaterialDialog) shown.get(i);
        }
        throw new AssertionError("No dialog shown");
    }

    /** Keeps a signed-up customer of its own, as the sign-up would, so that what a test writes is its own. */
    public static Customer signIn() {
        Customer customer = new Gson().fromJson("{\"id\":" + System.nanoTime() % 1000000000
                + ",\"name\":\"Mona\",\"phoneNumber\":\"+201001234567\",\"phone\":\"+201001234567\"}", Customer.class);
        DataManager.getInstance().saveCustomerData(customer);
        return customer;
    }

    /** The row at this adapter position, scrolled to and laid out. */
    public static View rowAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The list of the dialog shown last, laid out. */
    public static RecyclerView dialogList() {
        RecyclerView list = latestDialog().getRecyclerView();
        waitUntil(() -> list.getChildCount() > 0);
        return list;
    }

    /** The activity this one started last, waited for. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** An API at a port where nothing listens, as when the server can't be reached. */
    public static final UnaryOperator<ShopApi> UNREACHABLE = server -> ApiHelper.getAPI("http://127.0.0.1:1/", ShopApi.class);

    /** Runs the action with the app talking to the API made from the stand-in server's, then to the server again. */
    public static void withShopApi(UnaryOperator<ShopApi> api, Runnable action) {
        try {
            Field field = DataManager.class.getDeclaredField("mShopApi");
            field.setAccessible(true);
            ShopApi server = (ShopApi) field.get(DataManager.getInstance());
            field.set(DataManager.getInstance(), api.apply(server));
            try {
                action.run();
            } finally {
                field.set(DataManager.getInstance(), server);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void forgetPreferences() throws Exception {
        Field prefs = PrefsHelper.class.getDeclaredField("mPrefs");
        prefs.setAccessible(true);
        prefs.set(null, null);
    }
}
