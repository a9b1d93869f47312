/*
 * Drives the sign-up, phone confirmation, order history and offers screens under Robolectric,
 * checking what they show and which activity each starts. validationFor stores sign-up fields and
 * opens the confirmation screen for a phone, and enterCode types four digits and submits.
 * placeOrder posts an order to an address from BasketTest.orderAddress, and tab opens a tab of the
 * main screen and returns its fragment. The tests read and write the shared DataManager singleton
 * throughout.
 */
package com.selbevex.xec.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.support.customtabs.CustomTabsService;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selbevex.xec.AppTestCase;
import com.selbevex.xec.R;
import com.selbevex.xec.data.DataManager;
import com.selbevex.xec.data.model.Customer;
import com.selbevex.xec.data.model.Item;
import com.selbevex.xec.data.model.Order;
import com.selbevex.xec.ui.basket.view.BasketActivity;
import com.selbevex.xec.ui.history.view.HistoryDetailsActivity;
import com.selbevex.xec.ui.history.view.HistoryFragment;
import com.selbevex.xec.ui.history.view.HistoryItemsAdapter;
import com.selbevex.xec.ui.itemdetails.view.ItemDetailsActivity;
import com.selbevex.xec.ui.main.view.MainActivity;
import com.selbevex.xec.ui.offer.view.OffersActivity;
import com.selbevex.xec.ui.offer.view.OffersFragment;
import com.selbevex.xec.ui.signup.view.SignUpActivity;
import com.selbevex.xec.ui.signup.view.ValidationActivity;
import com.selbevex.xec.ui.splash.view.SplashActivity;
import com.selbevex.xec.ui.trackorder.view.TrackOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Sign-up, order history and offers.
 */
public class AccountTest extends AppTestCase {

    /**
     * Replaces the whole text of the EditText with that id; text watchers on the field run as they
     * would for typing.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void signUpFormEnablesSubmitOnlyWhenItsRulesHoldAndSendsTheNumberWithoutItsZero() {
        // setup takes the activity through create, start and resume, so its views and listeners
        // are ready for clicks.
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        signUp.findViewById(R.id.ed_code).performClick();
        // Tapping the code field opens a list dialog, and idling the main looper lets it show
        // before ShadowDialog reads it.
        shadowOf(getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Egypt is found by its label rather than by a fixed row, so the test holds whatever order
        // the list has; -1 stays if no label matches.
        int egypt = -1;
        for (int i = 0; i < picker.getListView().getAdapter().getCount(); i++) {
            if (picker.getListView().getAdapter().getItem(i).toString().startsWith("Egypt")) egypt = i;
        }
        shadowOf(picker.getListView()).performItemClick(egypt);
        // Picking Egypt puts its dialling code in the field.
        assertEquals("+20", text(signUp, R.id.ed_code));

        type(signUp, R.id.ed_name, "Mo");
        type(signUp, R.id.ed_email, "mona@example.com");
        // The mobile is 010 followed by up to eight digits from nanoTime, so each run uses a new
        // number.
        String mobile = "010" + System.nanoTime() % 100000000;
        type(signUp, R.id.ed_mobile, mobile);
        // With a valid email and mobile, the two-letter name keeps submit disabled, while the
        // four-letter name below enables it.
        assertFalse(signUp.findViewById(R.id.btn_submit).isEnabled());
        type(signUp, R.id.ed_name, "Mona");
        assertTrue(signUp.findViewById(R.id.btn_submit).isEnabled());
        // An email with no dot after the @ part disables submit again.
        type(signUp, R.id.ed_email, "mona@example");
        assertFalse(signUp.findViewById(R.id.btn_submit).isEnabled());
        type(signUp, R.id.ed_email, "mona@example.com");
        // Four digits are too few for the mobile rule.
        type(signUp, R.id.ed_mobile, "0100");
        assertFalse(signUp.findViewById(R.id.btn_submit).isEnabled());
        type(signUp, R.id.ed_mobile, mobile);

        // The number sent is the country code plus the mobile without its leading zero: 010
        // followed by eight digits becomes +2010 followed by the same eight.
        String phone = "+20" + mobile.substring(1);
        // Submitting runs inside printedCode for that phone; the code it returns is not needed in
        // this test.
        printedCode(phone, () -> signUp.findViewById(R.id.btn_submit).performClick());
        // nextStarted yields the intent the activity started, here the confirmation screen with
        // the full phone in its phone extra.
        Intent validation = nextStarted(signUp);
        assertEquals(ValidationActivity.class.getName(), validation.getComponent().getClassName());
        assertEquals(phone, validation.getStringExtra("phone"));
    }

    /**
     * Saves the sign-up fields through saveUserData, then builds and sets up the confirmation
     * screen with the phone as its intent extra.
     */
    static ActivityController<ValidationActivity> validationFor(String phone) {
        Map<String, String> signUp = new HashMap<>();
        signUp.put("name", "Mona");
        signUp.put("email", "mona@example.com");
        signUp.put("phonenumber", phone);
        DataManager.getInstance().saveUserData(signUp);
        return Robolectric.buildActivity(ValidationActivity.class, new Intent().putExtra("phone", phone)).setup();
    }

    /**
     * Fills the four single-digit boxes from the first four characters of code, then taps done; a
     * code shorter than four characters makes substring throw.
     */
    static void enterCode(ValidationActivity validation, String code) {
        int[] digits = {R.id.ed_num_1, R.id.ed_num_2, R.id.ed_num_3, R.id.ed_num_4};
        for (int i = 0; i < 4; i++) type(validation, digits[i], code.substring(i, i + 1));
        validation.findViewById(R.id.btn_done).performClick();
    }

    @Test
    public void confirmationWithThePrintedCodeSignsUpAndRestartsAtTheSplash() throws Exception {
        // The +2011 prefix differs from the +2010 numbers of the other sign-up tests, so this
        // number does not collide with theirs.
        String phone = "+2011" + System.nanoTime() % 100000000;
        ActivityController<ValidationActivity> controller = validationFor(phone);
        ValidationActivity validation = controller.get();
        // Resending runs inside printedCode, and the code it returns is the one to confirm with
        // below.
        String code = printedCode(phone, () -> validation.findViewById(R.id.btn_resend).performClick());
        // After a resend the button counts down from five minutes; 05:00 or 04:59 are both
        // accepted because a second may pass before the check.
        waitUntil(() -> "05:00".equals(text(validation, R.id.btn_resend)) || "04:59".equals(text(validation, R.id.btn_resend)));
        assertEquals(validation.getString(R.string.verify_txt_code_resent), latestDialog().getContentView().getText().toString());

        // A wrong code must show the failure message and leave no customer saved.
        enterCode(validation, code.equals("0000") ? "1111" : "0000");
        waitUntil(() -> validation.getString(R.string.verify_txt_confirmation_failed)
                .equals(latestDialog().getContentView().getText().toString()));
        assertFalse(DataManager.getInstance().getCustomerData().isPresent());

        // The right code saves the customer and turns notifications on. It then restarts at the
        // splash screen with CLEAR_TASK, so no earlier screen stays on the back stack.
        enterCode(validation, code);
        Intent splash = nextStarted(validation);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(phone, DataManager.getInstance().getCustomerData().get().getPhone());
        assertTrue(DataManager.getInstance().isNotificationEnabled());

        // The closed screen's countdown stops with it.
        controller.pause().stop().destroy();
        // The text is captured after destroy; 1.5 seconds plus a looper idle would let a live
        // one-second countdown change it.
        String shown = text(validation, R.id.btn_resend);
        Thread.sleep(1500);
        shadowOf(getMainLooper()).idle();
        assertEquals(shown, text(validation, R.id.btn_resend));

        // A fresh start of the app greets the saved customer by name on the More tab.
        MainActivity main = startApp();
        main.findViewById(R.id.nav_more).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Hello, Mona", text(main, R.id.txt_customer_name));
    }

    /**
     * Creates the order address, then posts an order of 2.0 units of item 101 for the customer to
     * that address and returns the created order from the response.
     */
    static Order placeOrder(Customer customer) {
        BasketTest.orderAddress();
        Map<String, Object> line = new HashMap<>();
        line.put("id", 101);
        line.put("quantity", 2.0);
        Map<String, Object> order = new HashMap<>();
        order.put("customerID", customer.getId());
        // Only the address id is sent, nested in a map under the key id.
        order.put("address", Collections.singletonMap("id", DataManager.getInstance().getOrderAddress().getId()));
        order.put("items", Collections.singletonList(line));
        return DataManager.getInstance().orderBasket(order).blockingFirst().getModel().get(0);
    }

    /**
     * Taps a tab and runs the fragment transaction on the main looper. Returns the first attached
     * fragment of the wanted class, or fails with AssertionError when none is attached.
     */
    static <T extends Fragment> T tab(MainActivity main, int item, Class<T> fragment) {
        main.findViewById(item).performClick();
        shadowOf(getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) return fragment.cast(f);
        }
        throw new AssertionError("No " + fragment.getSimpleName());
    }

    @Test
    public void historyListsTheOrdersAndTheirDetailsTrackAndReorder() {
        Customer customer = signIn();
        Order order = placeOrder(customer);
        BasketTest.basket(101, 1.0);
        MainActivity main = startApp();
        RecyclerView orders = tab(main, R.id.nav_history, HistoryFragment.class).getView().findViewById(R.id.recycler_view);
        // History loads asynchronously, so waitUntil polls until the one placed order is listed.
        waitUntil(() -> orders.getAdapter().getItemCount() == 1);
        assertEquals("Order No. " + order.getId(), text(rowAt(orders, 0), R.id.txt_order_number));
        assertEquals("Home", text(rowAt(orders, 0), R.id.txt_order_address));

        rowAt(orders, 0).performClick();
        // The details screen is built from the intent that the row click started.
        HistoryDetailsActivity details = Robolectric.buildActivity(HistoryDetailsActivity.class, nextStarted(main)).setup().get();
        assertEquals("1 items", text(details, R.id.txt_order_items_count));
        assertEquals("Status: Received", text(details, R.id.txt_order_status));
        assertEquals("Home", text(details, R.id.txt_order_address));
        // The expected total has two decimals with .00 dropped: 42.00 shows as "42 EGP", while
        // 42.50 stays "42.50 EGP".
        assertEquals(String.format(Locale.ENGLISH, "%.2f EGP", order.getTotalPrice()).replace(".00", ""),
                text(details, R.id.txt_total_price));
        RecyclerView lines = details.findViewById(R.id.recycler_view);
        View line = rowAt(lines, 0);
        assertEquals("Apples", text(line, R.id.txt_item_name));
        assertFalse(text(line, R.id.txt_item_count).isEmpty());
        // The same row shown again for a line without a quantity shows no count.
        HistoryItemsAdapter adapter = (HistoryItemsAdapter) lines.getAdapter();
        adapter.setItems(Collections.singletonList(new Gson().fromJson("{\"id\":102,\"name\":\"Bread\",\"price\":3.0}", Item.class)));
        // onBindViewHolder is called directly with the row's own holder, so the same view object
        // is checked afterwards.
        adapter.onBindViewHolder((HistoryItemsAdapter.ViewHolder) lines.getChildViewHolder(line), 0);
        assertEquals("", text(line, R.id.txt_item_count));

        details.findViewById(R.id.btn_order_status).performClick();
        Intent track = nextStarted(details);
        assertEquals(TrackOrderActivity.class.getName(), track.getComponent().getClassName());
        // Tracking gets the order id as an int extra; the 0 default would come back only if the
        // extra were absent.
        assertEquals((int) order.getId(), track.getIntExtra("order_id", 0));

        details.findViewById(R.id.btn_reorder).performClick();
        assertEquals(BasketActivity.class.getName(), nextStarted(details).getComponent().getClassName());
        // The basket already held 1.0 of item 101, and reordering adds the order's 2.0, so it
        // reads 3.0.
        assertEquals(Double.valueOf(3), DataManager.getInstance().getBasketItems().blockingFirst().get(101));
    }

    @Test
    public void historyWithoutOrdersOrWithoutACustomer() {
        signIn();
        ActivityController<MainActivity> app = launchApp();
        HistoryFragment history = tab(app.get(), R.id.nav_history, HistoryFragment.class);
        // Left and back twice before the history has loaded: each loader is let go of when its load ends.
        app.pause().resume().pause().resume();
        // With no orders the empty-history text must appear.
        waitUntil(() -> history.getView().findViewById(R.id.txt_no_history).getVisibility() == View.VISIBLE);
        // Afterwards no dialog may still be showing, so any dialog opened by the repeated loads
        // has been closed.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));

        // Saving null clears the customer, so the next launch runs as a guest.
        DataManager.getInstance().saveCustomerData(null);
        ActivityController<MainActivity> controller = launchApp();
        MainActivity guest = controller.get();
        TextView notRegistered = tab(guest, R.id.nav_history, HistoryFragment.class).getView().findViewById(R.id.txt_not_registered);
        // The not-registered message must stay visible across a pause and resume.
        controller.pause().resume();
        assertEquals(View.VISIBLE, notRegistered.getVisibility());
        // The message holds a link whose URL, resolved by the package manager as a VIEW intent,
        // must lead to the sign-up screen.
        URLSpan link = ((Spanned) notRegistered.getText()).getSpans(0, notRegistered.length(), URLSpan.class)[0];
        ResolveInfo target = guest.getPackageManager().resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.getURL())), 0);
        assertEquals(SignUpActivity.class.getName(), target.activityInfo.name);
    }

    @Test
    public void offersTabOpensAnOffersItemOrItsLink() {
        MainActivity main = startApp();
        RecyclerView offers = tab(main, R.id.nav_offers, OffersFragment.class).getView().findViewById(R.id.recycler_view);
        // Three offers are expected: the first opens an item and the third a link.
        waitUntil(() -> offers.getAdapter().getItemCount() == 3);
        assertEquals("Apples 15% off", text(rowAt(offers, 0), R.id.txt_item_name));

        rowAt(offers, 0).performClick();
        assertEquals(ItemDetailsActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // The clicked offer's item is handed over in the static ItemDetailsActivity.mItem, which
        // the test reads directly.
        assertEquals("Apples", ItemDetailsActivity.mItem.getName());

        // The third offer starts OffersActivity with the link in its intent.
        rowAt(offers, 2).performClick();
        Intent link = nextStarted(main);
        assertEquals(OffersActivity.class.getName(), link.getComponent().getClassName());
        // With no custom tabs service registered, OffersActivity falls back to a plain VIEW intent
        // for the link.
        OffersActivity fallback = Robolectric.buildActivity(OffersActivity.class, link).setup().get();
        Intent view = nextStarted(fallback);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://shop.example/news", view.getDataString());

        // Registering a service for the custom tabs connection action makes one browser package
        // available; the next OffersActivity must send the link to that package.
        ResolveInfo browser = new ResolveInfo();
        browser.serviceInfo = new ServiceInfo();
        browser.serviceInfo.packageName = "com.example.browser";
        browser.serviceInfo.name = "com.example.browser.TabsService";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION), browser);
        OffersActivity customTab = Robolectric.buildActivity(OffersActivity.class, link).setup().get();
        Intent tab = nextStarted(customTab);
        assertEquals("com.example.browser", tab.getPackage());
        assertEquals("https://shop.example/news", tab.getDataString());
    }
}
