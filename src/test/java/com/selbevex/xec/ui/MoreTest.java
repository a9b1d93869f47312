/*
 * Tests the More tab in MainActivity and the screens it leads to: language, notification switch,
 * logout, contact, report, help, about and privacy. It also covers WelcomeActivity with its offer
 * pager and categories, and the notifications built by NotificationUtils. Tabs are reached through
 * AccountTest.tab. Notification taps are checked by reading the content intent of the last
 * notification shown, through tap.
 */
package com.selbevex.xec.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.selbevex.xec.AppTestCase;
import com.selbevex.xec.Client;
import com.selbevex.xec.R;
import com.selbevex.xec.data.DataManager;
import com.selbevex.xec.data.model.Item;
import com.selbevex.xec.ui.aboutus.AboutUsActivity;
import com.selbevex.xec.ui.contactus.ContactUsActivity;
import com.selbevex.xec.ui.help.view.HelpActivity;
import com.selbevex.xec.ui.help.view.HelpDetailsActivity;
import com.selbevex.xec.ui.itemdetails.view.ItemDetailsActivity;
import com.selbevex.xec.ui.main.view.MainActivity;
import com.selbevex.xec.ui.more.view.MoreFragment;
import com.selbevex.xec.ui.privacypolicy.PrivacyActivity;
import com.selbevex.xec.ui.report.view.ReportActivity;
import com.selbevex.xec.ui.signup.view.SignUpActivity;
import com.selbevex.xec.ui.splash.view.SplashActivity;
import com.selbevex.xec.ui.trackorder.view.TrackOrderActivity;
import com.selbevex.xec.ui.welcome.view.WelcomeActivity;
import com.selbevex.xec.util.NotificationUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;
import java.util.List;

/**
 * The More tab and its screens, the welcome screen and the notifications.
 */
public class MoreTest extends AppTestCase {

    /**
     * Opens the nav_more tab through AccountTest.tab and returns the view of its MoreFragment.
     */
    static View moreTab(MainActivity main) {
        return AccountTest.tab(main, R.id.nav_more, MoreFragment.class).getView();
    }

    @Test
    public void moreShowsTheCustomerAndItsAppCode() {
        signIn();
        View more = moreTab(startApp());
        assertEquals("Hello, Mona", text(more, R.id.txt_customer_name));
        // The app code shown is the stored number times 5, divided by 2 in long arithmetic:
        // 201001234567 * 5 = 1005006172835, and halving truncates it to 502503086417.
        assertEquals(String.valueOf(201001234567L * 5 / 2), text(more, R.id.txt_app_id));
        assertNotNull(((ImageView) more.findViewById(R.id.img_qr_code)).getDrawable());
        assertEquals(View.VISIBLE, more.findViewById(R.id.lyt_logout).getVisibility());
    }

    @Test
    public void withoutACustomerMoreAsksToSignUpAndItsRowsOpenSignUp() {
        MainActivity main = startApp();
        View more = moreTab(main);
        assertEquals(View.VISIBLE, more.findViewById(R.id.txt_login).getVisibility());
        assertEquals(View.GONE, more.findViewById(R.id.lyt_logout).getVisibility());
        // Each of these five rows needs a customer, so without one each must start SignUpActivity;
        // contact us, checked after the loop, opens without one.
        for (int row : new int[]{R.id.lyt_payments, R.id.lyt_addresses, R.id.lyt_wishlist, R.id.lyt_help, R.id.lyt_report_problem}) {
            more.findViewById(row).performClick();
            assertEquals(SignUpActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        }
        more.findViewById(R.id.lyt_contact_us).performClick();
        assertEquals(ContactUsActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /**
     * Opens the language dialog, taps the given list row and confirms with the positive button;
     * the dialog is fetched before the row tap, and that reference is used for confirming.
     */
    static void pickLanguage(View more, int row) {
        more.findViewById(R.id.btn_change_language).performClick();
        MaterialDialog dialog = latestDialog();
        dialogList().getChildAt(row).performClick();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    /**
     * Each getLanguage call passes the opposite language from the one expected. If the returned
     * value were only that argument, the assert would fail, so it shows the stored value. Row 1
     * stores Arabic and restarts through SplashActivity, and row 0 returns to "en_US".
     */
    @Test
    public void languageIsStoredAndTheAppRestartsInIt() {
        MainActivity main = startApp();
        pickLanguage(moreTab(main), 1);
        assertEquals("ar", DataManager.getInstance().getLanguage("en_US"));
        assertEquals(SplashActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        MainActivity arabic = startApp();
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.getWindow().getDecorView().getLayoutDirection());
        assertEquals("فواكه وخضروات", ((TabLayout) arabic.findViewById(R.id.tabs)).getTabAt(0).getText().toString());

        pickLanguage(moreTab(arabic), 0);
        assertEquals("en_US", DataManager.getInstance().getLanguage("ar"));
    }

    /**
     * The toolbar title and the language label come from the app's own resources, so setting "ar"
     * before start must switch them as well.
     */
    @Test
    public void inArabicTheAppShowsItsOwnLabelsInArabic() {
        DataManager.getInstance().setLanguage("ar");
        MainActivity main = startApp();
        assertEquals("المتجر", text(main, R.id.toolbar_title));
        assertEquals("العربية", text(moreTab(main), R.id.txt_language));
    }

    /**
     * A stored true shows the switch checked with the label "Enabled". One tap stores false,
     * changes the label and shows a toast.
     */
    @Test
    public void notificationSwitchShowsAndTogglesTheStoredState() {
        DataManager.getInstance().setNotificationEnabled(true);
        View more = moreTab(startApp());
        SwitchCompat toggle = more.findViewById(R.id.sw_notification);
        assertTrue(toggle.isChecked());
        assertEquals("Enabled", text(more, R.id.txt_notification));

        toggle.performClick();
        assertFalse(DataManager.getInstance().isNotificationEnabled());
        assertEquals("Disabled", text(more, R.id.txt_notification));
        assertEquals("Notifications are off", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Logout asks for confirmation first. The positive button clears the stored customer and
     * restarts at SplashActivity, and a new start shows the login row again.
     */
    @Test
    public void logoutForgetsTheCustomerAndRestarts() {
        signIn();
        MainActivity main = startApp();
        moreTab(main).findViewById(R.id.lyt_logout).performClick();
        assertEquals(main.getString(R.string.sure_to_logout_message), latestDialog().getContentView().getText().toString());
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(DataManager.getInstance().getCustomerData().isPresent());
        assertEquals(SplashActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals(View.VISIBLE, moreTab(startApp()).findViewById(R.id.txt_login).getVisibility());
    }

    /**
     * The social and website buttons start ACTION_VIEW with the URLs from the loaded settings, and
     * the phone text starts ACTION_DIAL with a tel: URI. The map puts a marker on the shop and
     * centres the camera on it.
     */
    @Test
    public void contactUsOpensTheLinksDialsAndShowsTheShopOnTheMap() {
        loadSettings();
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        contact.findViewById(R.id.btn_facebook).performClick();
        Intent facebook = nextStarted(contact);
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals(Client.settings.getFacebookURL(), facebook.getDataString());
        contact.findViewById(R.id.btn_website).performClick();
        assertEquals(Client.settings.getWebsiteLink(), nextStarted(contact).getDataString());

        contact.findViewById(R.id.txt_phone).performClick();
        Intent dial = nextStarted(contact);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + Client.settings.getPhoneNumber(), dial.getDataString());

        // A one-element array lets the map callback lambda store the map, since a lambda cannot
        // assign a local variable.
        GoogleMap[] map = new GoogleMap[1];
        ((MapFragment) contact.getFragmentManager().findFragmentById(R.id.map)).getMapAsync(googleMap -> map[0] = googleMap);
        waitUntil(() -> map[0] != null && !map[0].getMarkers().isEmpty());
        assertEquals("Xec Shop", map[0].getMarkers().get(0).getTitle());
        assertEquals(map[0].getMarkers().get(0).getPosition(), map[0].getCameraPosition().target);
    }

    /**
     * "Late" has four characters but "No" only two, so send stays disabled until the details are
     * longer. Sending clears both fields, shows the success dialog and disables send again.
     */
    @Test
    public void reportIsSentOnlyWhenBothFieldsHoldThreeCharacters() {
        signIn();
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        View send = report.findViewById(R.id.btn_send);
        ((EditText) report.findViewById(R.id.ed_problem_title)).setText("Late");
        ((EditText) report.findViewById(R.id.ed_problem_details)).setText("No");
        assertFalse(send.isEnabled());
        ((EditText) report.findViewById(R.id.ed_problem_details)).setText("The order came late");
        assertTrue(send.isEnabled());

        send.performClick();
        waitUntil(() -> text(report, R.id.ed_problem_title).isEmpty());
        assertEquals(report.getString(R.string.report_txt_inquiry_sent_successfully), latestDialog().getContentView().getText().toString());
        assertEquals("", text(report, R.id.ed_problem_details));
        assertFalse(send.isEnabled());
    }

    @Test
    public void helpListsTheServersEntriesAndOpensOne() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        RecyclerView entries = help.findViewById(R.id.recycler_view);
        // The adapter is null until the entries load, so the wait checks for null before counting
        // the three entries.
        waitUntil(() -> entries.getAdapter() != null && entries.getAdapter().getItemCount() == 3);
        assertEquals("How do I pay?", text(rowAt(entries, 1), R.id.txt_problem_title));

        // Tapping an entry passes it to HelpDetailsActivity, which shows the same title and its
        // description.
        rowAt(entries, 1).findViewById(R.id.lyt_help).performClick();
        HelpDetailsActivity details = Robolectric.buildActivity(HelpDetailsActivity.class, nextStarted(help)).setup().get();
        assertEquals("How do I pay?", text(details, R.id.txt_help_title));
        assertEquals("Pay cash on delivery or with a saved card.", text(details, R.id.txt_help_description));
    }

    /**
     * AboutUsActivity loads the settings' about text into its web view with an English title.
     * After switching to "ar", PrivacyActivity shows an Arabic title and the settings' Arabic
     * terms text.
     */
    @Test
    public void aboutUsAndPrivacyShowTheSettingsTextsByLanguage() {
        loadSettings();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("About us", text(about, R.id.txt_title));
        ShadowWebView aboutText = shadowOf((WebView) about.findViewById(R.id.web_view));
        assertEquals(Client.settings.getAboutUs(), aboutText.getLastLoadDataWithBaseURL().data);

        DataManager.getInstance().setLanguage("ar");
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertEquals("سياسة الخصوصية", text(privacy, R.id.txt_title));
        assertEquals(Client.settings.getTermsAndPolicyArabic(),
                shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data);
    }

    /**
     * A ViewPager holds only some pages as children, so this finds a page by its title instead of
     * by index; it throws AssertionError when no attached page matches.
     */
    static View offerPage(ViewPager pager, String title) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (title.equals(text(pager.getChildAt(i), R.id.txt_item_name))) return pager.getChildAt(i);
        }
        throw new AssertionError("No page " + title);
    }

    /**
     * Categories are saved before the welcome screen starts, so its category list has rows. The
     * offers load as three pages and turn to page 1 by themselves. An item offer opens details, a
     * link offer opens its URL, and a category row opens MainActivity with that category's tab
     * selected.
     */
    @Test
    public void welcomeShowsOffersAndCategoriesThatOpenTheirScreens() {
        DataManager.getInstance().saveCategories(DataManager.getInstance().getCategories().blockingFirst().getModel());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager offers = welcome.findViewById(R.id.viewpager);
        waitUntil(() -> offers.getAdapter().getCount() == 3);
        waitUntil(() -> offers.getCurrentItem() == 1);
        assertEquals(View.GONE, welcome.findViewById(R.id.txt_no_offers).getVisibility());

        // Jumping without animation and idling the looper gets the page laid out before it is
        // searched for.
        offers.setCurrentItem(0, false);
        shadowOf(getMainLooper()).idle();
        offerPage(offers, "Apples 15% off").findViewById(R.id.lyt_container).performClick();
        assertEquals(ItemDetailsActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
        offers.setCurrentItem(2, false);
        shadowOf(getMainLooper()).idle();
        offerPage(offers, "Our new website").findViewById(R.id.lyt_container).performClick();
        // The link intent is read straight from the application shadow and compared only by its
        // data string.
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://shop.example/news", link.getDataString());

        RecyclerView categories = welcome.findViewById(R.id.categories_recycler_view);
        rowAt(categories, 1).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(welcome)).setup().get();
        waitUntil(() -> ((TabLayout) main.findViewById(R.id.tabs)).getSelectedTabPosition() == 1);
    }

    /**
     * After the activity is destroyed, sleeping and idling the looper must not move the pager; it
     * stays at page 0.
     */
    @Test
    public void welcomeStopsTurningItsOffersOnceClosed() throws Exception {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        ViewPager offers = controller.get().findViewById(R.id.viewpager);
        waitUntil(() -> offers.getAdapter().getCount() == 3);
        controller.pause().stop().destroy();
        Thread.sleep(1000);
        shadowOf(getMainLooper()).idle();
        assertEquals(0, offers.getCurrentItem());
    }

    @Test
    public void welcomeWithoutOffersSaysSo() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Calls the load callback directly with an empty list, so the empty-offers text shows
        // whatever the server returns.
        welcome.onOffersLoaded(Collections.emptyList());
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.txt_no_offers).getVisibility());
    }

    /**
     * An order notification carries its order id to TrackOrderActivity. An item notification opens
     * details for its own item, and a link notification passes the URL to MainActivity as the
     * "link" extra.
     */
    @Test
    public void notificationsOpenTheirScreenWithTheOrderTheItemOrTheLink() {
        Item apples = ItemDetailsTest.serverItem(101);
        NotificationUtils.showOrderNotification(1234, "Your order is on the way", TrackOrderActivity.class);
        Intent order = tap();
        assertEquals(TrackOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(1234, order.getIntExtra("order_id", 0));

        NotificationUtils.showItemNotification(apples, "New", "Apples are back", ItemDetailsActivity.class);
        Intent item = tap();
        // mItem is set to another item first, so the shown name must come from the notification's
        // intent rather than from the static field.
        ItemDetailsActivity.mItem = ItemDetailsTest.serverItem(222);
        ItemDetailsActivity details = Robolectric.buildActivity(ItemDetailsActivity.class, item).setup().get();
        assertEquals("Apples", text(details, R.id.txt_item_name));

        NotificationUtils.showLinkNotification("https://shop.example/news", "News", "Read it", MainActivity.class);
        Intent link = tap();
        assertEquals(MainActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://shop.example/news", link.getStringExtra("link"));
    }

    /**
     * Of two item notifications, tap reads the one shown last; its intent must still hold its own
     * item, Full Cream Milk, and not the other one.
     */
    @Test
    public void theShownOfTwoItemNotificationsOpensItsOwnItem() {
        NotificationUtils.showItemNotification(ItemDetailsTest.serverItem(303), "New", "Baguette", ItemDetailsActivity.class);
        NotificationUtils.showItemNotification(ItemDetailsTest.serverItem(211), "New", "Milk", ItemDetailsActivity.class);
        ItemDetailsActivity details = Robolectric.buildActivity(ItemDetailsActivity.class, tap()).setup().get();
        assertEquals("Full Cream Milk", text(details, R.id.txt_item_name));
    }

    /** The intent that tapping the notification shown last would start. */
    static Intent tap() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Takes the last notification in the shadow manager's list and returns the intent saved in
        // its content PendingIntent; an empty list makes get throw.
        return shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent();
    }
}
