/*
 * Exercises the address, order tracking and saved-card screens as a signed-in customer, with
 * settings loaded and governorates saved before each test. Picker screens are driven by building
 * the requested activity from its intent, clicking a row and passing its result intent back to the
 * caller with receiveResult. Robolectric does not deliver results between activities by itself.
 * Tracking is checked through the drawable each status button was created from. The card flow
 * posts the card page's form over HTTP and replays the redirect into the WebView client.
 */
package com.selbevex.xec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.afollestad.materialdialogs.DialogAction;
import com.google.android.gms.maps.GoogleMap;
import com.selbevex.xec.AppTestCase;
import com.selbevex.xec.R;
import com.selbevex.xec.data.DataManager;
import com.selbevex.xec.data.model.Customer;
import com.selbevex.xec.data.model.Order;
import com.selbevex.xec.ui.address.view.AddressActivity;
import com.selbevex.xec.ui.address.view.AddressListActivity;
import com.selbevex.xec.ui.address.view.NewAddressActivity;
import com.selbevex.xec.ui.basket.view.BasketActivity;
import com.selbevex.xec.ui.governorates.view.CitiesActivity;
import com.selbevex.xec.ui.governorates.view.GovernoratesActivity;
import com.selbevex.xec.ui.payment.view.CreditCardWebActivity;
import com.selbevex.xec.ui.payment.view.PaymentActivity;
import com.selbevex.xec.ui.payment.view.PaymentListActivity;
import com.selbevex.xec.ui.trackorder.view.TrackOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Addresses, order tracking and cards.
 */
public class AddressTest extends AppTestCase {
    /**
     * The customer signed in before each test; its id is passed to the server calls that take a
     * customer id.
     */
    private Customer mCustomer;

    @Before
    public void customer() {
        loadSettings();
        mCustomer = signIn();
        // Loads governorates from the server and saves them through DataManager before any test
        // runs.
        DataManager.getInstance().saveGovernorates(DataManager.getInstance().loadGovernorates().blockingFirst().getModel());
    }

    /**
     * Reads a reflected field and turns the checked IllegalAccessException into an AssertionError,
     * so the read can run inside a waitUntil lambda.
     */
    static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts what the activity asked for, picks a row there, and hands the result back. */
    static void pickRow(Activity from, Class<? extends Activity> picker, int row) {
        Intent request = nextStarted(from);
        Activity activity = Robolectric.buildActivity(picker, request).setup().get();
        rowAt(activity.findViewById(R.id.recycler_view), row).performClick();
        // getResultIntent gives what the picker passed to setResult on the row click, and
        // receiveResult delivers it to the caller's onActivityResult.
        shadowOf(from).receiveResult(request, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
    }

    @Test
    public void newAddressFromThePickersAndTheMapIsListedAndChosenForTheOrder() throws Exception {
        ActivityController<AddressListActivity> controller = Robolectric.buildActivity(AddressListActivity.class).setup();
        AddressListActivity list = controller.get();
        // A new customer has no addresses, so the empty text shows before one is added.
        waitUntil(() -> list.findViewById(R.id.txt_no_addresses).getVisibility() == View.VISIBLE);
        shadowOf(list).clickMenuItem(R.id.action_add);

        NewAddressActivity form = Robolectric.buildActivity(NewAddressActivity.class, nextStarted(list)).setup().get();
        form.findViewById(R.id.lyt_govern).performClick();
        // Row 1 of the governorates is Giza and row 0 of its cities is Dokki, as the checks below
        // expect.
        pickRow(form, GovernoratesActivity.class, 1);
        assertEquals("Giza", text(form, R.id.txt_govern));
        form.findViewById(R.id.lyt_city).performClick();
        pickRow(form, CitiesActivity.class, 0);
        assertEquals("Dokki", text(form, R.id.txt_city));
        // The cities screen comes back whole after its process was recreated.
        Bundle saved = new Bundle();
        Robolectric.buildActivity(CitiesActivity.class).setup().saveInstanceState(saved);
        // With the static parent governorate cleared, the title can only come from the saved state
        // bundle.
        CitiesActivity.parentGovernorate = null;
        assertEquals("Giza", text(Robolectric.buildActivity(CitiesActivity.class).setup(saved).get(), R.id.toolbar_title));

        form.findViewById(R.id.lyt_address_map).performClick();
        Intent mapRequest = nextStarted(form);
        // The location permission, an enabled GPS provider and a simulated fix at 30.0385, 31.2115
        // are set before the map screen starts, so it can centre on that fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.0385);
        fix.setLongitude(31.2115);
        shadowOf(locations).simulateLocation(fix);
        AddressActivity map = Robolectric.buildActivity(AddressActivity.class, mapRequest).setup().get();
        // The map object sits in a private field, so reflection reads it; the wait lasts until the
        // map exists and its camera reaches the fixed latitude.
        Field mapField = AddressActivity.class.getDeclaredField("googleMap");
        mapField.setAccessible(true);
        waitUntil(() -> {
            GoogleMap googleMap = (GoogleMap) get(mapField, map);
            return googleMap != null && googleMap.getCameraPosition().target.latitude == 30.0385;
        });
        map.findViewById(R.id.btn_confirm).performClick();
        waitUntil(map::isFinishing);
        // Confirming finishes the map screen, and its result intent is passed back to the form,
        // which shows the resolved place.
        shadowOf(form).receiveResult(mapRequest, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals("Dokki, Giza, Egypt", text(form, R.id.txt_address_on_map));

        ((EditText) form.findViewById(R.id.edit_address_info)).setText("12 Tahrir St");
        form.findViewById(R.id.saveAddressBtn).performClick();
        waitUntil(form::isFinishing);

        // The list is paused and resumed so it shows the address that the form saved.
        controller.pause().resume();
        RecyclerView addresses = list.findViewById(R.id.recycler_view);
        waitUntil(() -> addresses.getAdapter().getItemCount() == 1);
        assertEquals("Dokki", text(rowAt(addresses, 0), R.id.txt_address_extra));
        // Tapping the address text picks it for the order and closes the list; the kept latitude
        // must match within 1e-6.
        rowAt(addresses, 0).findViewById(R.id.txt_address).performClick();
        assertTrue(list.isFinishing());
        assertEquals(30.0385, DataManager.getInstance().getOrderAddress().getLatitude(), 1e-6);

        BasketTest.basket(101, 1.0);
        BasketActivity basket = BasketTest.openBasket();
        // The basket shows the address line of the address just chosen.
        assertEquals("12 Tahrir St", text(basket, R.id.txt_address));
    }

    @Test
    public void addressIsEditedAndDeleted() {
        // orderAddress posts one address for the customer, so the list starts with one row.
        BasketTest.orderAddress();
        ActivityController<AddressListActivity> controller = Robolectric.buildActivity(AddressListActivity.class).setup();
        AddressListActivity list = controller.get();
        RecyclerView addresses = list.findViewById(R.id.recycler_view);
        waitUntil(() -> addresses.getAdapter().getItemCount() == 1);

        rowAt(addresses, 0).findViewById(R.id.img_btn_edit).performClick();
        NewAddressActivity form = Robolectric.buildActivity(NewAddressActivity.class, nextStarted(list)).setup().get();
        // The edit form is prefilled with the stored address line.
        assertEquals("9 Road 233", text(form, R.id.edit_address_info));
        ((EditText) form.findViewById(R.id.edit_address_info)).setText("11 Road 233");
        form.findViewById(R.id.saveAddressBtn).performClick();
        waitUntil(form::isFinishing);
        controller.pause().resume();
        waitUntil(() -> "11 Road 233".equals(text(rowAt(addresses, 0), R.id.txt_address)));
        // City 12 shows as Maadi in the row's extra text.
        assertEquals("Maadi", text(rowAt(addresses, 0), R.id.txt_address_extra));

        ((ImageButton) rowAt(addresses, 0).findViewById(R.id.img_btn_delete)).performClick();
        // Delete asks for confirmation first; the positive button removes the address on the
        // server too, as the last check shows.
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> list.findViewById(R.id.txt_no_addresses).getVisibility() == View.VISIBLE);
        assertTrue(DataManager.getInstance().loadAddressList(mCustomer.getId()).blockingFirst().getModel().isEmpty());
    }

    /**
     * Looks a button up by its resource name and reports whether its drawable was created from the
     * given resource id, as the Robolectric drawable shadow records.
     */
    static boolean showsDrawable(Activity activity, String view, int drawable) {
        ImageButton button = activity.findViewById(activity.getResources().getIdentifier(view, "id", activity.getPackageName()));
        return shadowOf(button.getDrawable()).getCreatedFromResId() == drawable;
    }

    @Test
    public void trackingShowsTheStepTheOrderHasReached() {
        BasketTest.orderAddress();
        BasketTest.basket(101, 2.0);
        BasketActivity basket = BasketTest.openBasket();
        basket.findViewById(R.id.btn_confirm_order).performClick();
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming and accepting the dialog posts the order and starts tracking for it.
        Intent track = nextStarted(basket);

        TrackOrderActivity first = Robolectric.buildActivity(TrackOrderActivity.class, track).setup().get();
        // A fresh order shows both the first and the second step as pending.
        waitUntil(() -> showsDrawable(first, "btn_status_1", R.drawable.ic_pending_1));
        assertTrue(showsDrawable(first, "btn_status_2", R.drawable.ic_pending_2));
        assertEquals("Order No. " + track.getIntExtra("order_id", 0), text(first, R.id.txt_order_title));

        TrackOrderActivity later = Robolectric.buildActivity(TrackOrderActivity.class, track).setup().get();
        // The second screen expects step 1 shown as done, so the order's status has moved on
        // between the two loads.
        waitUntil(() -> showsDrawable(later, "btn_status_2", R.drawable.ic_pending_2)
                && showsDrawable(later, "btn_status_1", R.drawable.ic_done_1));
        Order order = DataManager.getInstance().getOrdersHistory(mCustomer.getId()).blockingFirst().getModel().get(0);
        assertEquals("On the way", order.getStatusText());
    }

    @Test
    public void cardAddedOnTheCardPageIsListedInPayments() throws Exception {
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        payment.findViewById(R.id.txt_add_card).performClick();
        CreditCardWebActivity cardPage = Robolectric.buildActivity(CreditCardWebActivity.class, nextStarted(payment)).setup().get();
        ShadowWebView web = shadowOf((android.webkit.WebView) cardPage.findViewById(R.id.webview));
        // The card page loads the card registration URL with the customer id as a query parameter.
        assertTrue(web.getLastLoadedUrl().endsWith("customercards/register?customerid=" + mCustomer.getId()));

        HttpURLConnection post = (HttpURLConnection) new URL(web.getLastLoadedUrl()).openConnection();
        // Redirects are turned off so that the Location header of the post can be read below; the
        // body is URL-encoded, with %2F as the slash in the expiry.
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write("holderName=Mona+Ali&number=4111111111111111&expiryDate=12%2F29&cvv=123".getBytes(StandardCharsets.UTF_8));
        }
        String redirect = post.getHeaderField("Location");
        // Feeding the redirect URL to onPageStarted makes the WebView client react as if the page
        // had navigated there.
        web.getWebViewClient().onPageStarted(cardPage.findViewById(R.id.webview), redirect, null);
        assertEquals(cardPage.getString(R.string.payment_txt_card_added), latestDialog().getContentView().getText().toString());
        waitUntil(cardPage::isFinishing);

        PaymentListActivity cards = Robolectric.buildActivity(PaymentListActivity.class).setup().get();
        RecyclerView list = cards.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // Only the last four digits are checked, so any masking of the rest does not matter.
        assertTrue(text(rowAt(list, 0), R.id.txt_card_number).endsWith("1111"));
    }
}
