/*
 * Tests the basket screen: totals that follow the payment settings and the quantities, the store,
 * slot and date choices, and the promo code. It also covers the payment method and placing or
 * refusing an order. Each test loads the settings first, fills the basket through DataManager with
 * basket, and opens the screen with openBasket, which waits until a total shows. orderAddress
 * creates a server address for the signed-in customer and keeps it as the order address.
 * AccountTest and AddressTest call these static helpers too.
 */
package com.selbevex.xec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.selbevex.xec.AppTestCase;
import com.selbevex.xec.Client;
import com.selbevex.xec.R;
import com.selbevex.xec.data.DataManager;
import com.selbevex.xec.data.model.Address;
import com.selbevex.xec.data.model.Model;
import com.selbevex.xec.data.remote.ShopApi;
import com.selbevex.xec.ui.basket.view.BasketActivity;
import com.selbevex.xec.ui.payment.view.PaymentActivity;
import com.selbevex.xec.ui.signup.view.SignUpActivity;
import com.selbevex.xec.ui.splash.view.SplashDialogFragment;
import com.selbevex.xec.ui.trackorder.view.TrackOrderActivity;

import io.reactivex.Observable;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The basket: totals, choices, promo code, payment method and ordering.
 */
public class BasketTest extends AppTestCase {

    @Before
    public void settings() {
        loadSettings();
    }

    /**
     * Takes pairs of item id and quantity, as in basket(101, 2.0, 102, 1.0). Quantities must be
     * double literals such as 1.0, or the cast throws ClassCastException, and an odd count of
     * arguments overruns the array.
     */
    static void basket(Object... idsAndQuantities) {
        Map<Integer, Double> basket = new HashMap<>();
        for (int i = 0; i < idsAndQuantities.length; i += 2) {
            basket.put((Integer) idsAndQuantities[i], (Double) idsAndQuantities[i + 1]);
        }
        DataManager.getInstance().saveBasketItems(basket);
    }

    static BasketActivity openBasket() {
        BasketActivity basket = Robolectric.buildActivity(BasketActivity.class).setup().get();
        // The total is filled in once prices arrive, so an empty total means the screen is still
        // loading.
        waitUntil(() -> !text(basket, R.id.txt_total_price).isEmpty());
        return basket;
    }

    /** An address of the customer's on the server, in Maadi (delivery 20), kept as the order address. */
    static Address orderAddress() {
        Address address = new Gson().fromJson("{\"name\":\"Home\",\"address\":\"9 Road 233\",\"cityId\":12,"
                + "\"latitude\":30.0381,\"longitude\":31.2112}", Address.class);
        // Needs a signed-in customer, since get() on the empty customer data throws.
        address.setCustomerId(DataManager.getInstance().getCustomerData().get().getId());
        // The address returned by the server, which carries its new id, is the one kept.
        address = DataManager.getInstance().addCustomerAddress(address).blockingFirst().getModel().get(0);
        DataManager.getInstance().saveOrderAddress(address);
        return address;
    }

    @Test
    public void totalsComeFromThePaymentSettingsAndFollowTheQuantities() {
        basket(101, 2.0, 102, 1.0);
        BasketActivity basket = openBasket();
        assertEquals("Sub total: 78.50 EGP", text(basket, R.id.txt_sub_total_price));
        // Tax is 14.0% of the 78.50 sub total, which is 10.99, and the total is 78.50 + 10.99 + 15
        // delivery = 104.49.
        assertEquals("Tax (14.0%): 10.99 EGP", text(basket, R.id.txt_service_charge));
        assertEquals("Delivery: 15 EGP", text(basket, R.id.txt_delivery_charge));
        assertEquals("104.49 EGP", text(basket, R.id.txt_total_price));

        RecyclerView items = basket.findViewById(R.id.recycler_view);
        // Rows may come in either order, so the bananas row is found by name.
        View bananas = rowAt(items, "Bananas".equals(text(rowAt(items, 0), R.id.txt_item_name)) ? 0 : 1);
        bananas.findViewById(R.id.btn_plus).performClick();
        // One more banana adds 21.09, its 18.50 price plus 14% tax: sub total 97.00, tax 13.58,
        // delivery 15, total 125.58.
        waitUntil(() -> "125.58 EGP".equals(text(basket, R.id.txt_total_price)));
        assertEquals(Double.valueOf(2), DataManager.getInstance().getBasketItems().blockingFirst().get(102));
        bananas.findViewById(R.id.btn_plus).performClick();
        waitUntil(() -> Double.valueOf(3).equals(DataManager.getInstance().getBasketItems().blockingFirst().get(102)));
        bananas.findViewById(R.id.btn_minus).performClick();
        bananas.findViewById(R.id.btn_minus).performClick();
        // Two taps of minus bring the quantity from 3 back to 1.
        waitUntil(() -> Double.valueOf(1).equals(DataManager.getInstance().getBasketItems().blockingFirst().get(102)));

        // Half a kilo goes with one tap of minus.
        basket(102, 0.5);
        BasketActivity last = openBasket();
        rowAt(last.findViewById(R.id.recycler_view), 0).findViewById(R.id.btn_minus).performClick();
        // Removing the last item empties the basket and closes the screen.
        waitUntil(last::isFinishing);
        assertTrue(DataManager.getInstance().getBasketItems().blockingFirst().isEmpty());
    }

    @Test
    public void nearestStoreIsPreselectedAndEachChoiceShows() {
        signIn();
        orderAddress();
        basket(101, 2.0);
        BasketActivity basket = openBasket();
        // The store nearest the order address is chosen once loaded, and delivery follows that
        // address at 20, against 15 in the test without an address.
        waitUntil(() -> "Dokki Store".equals(text(basket, R.id.txt_store)));
        assertEquals("9 Road 233", text(basket, R.id.txt_address));
        assertEquals("Delivery: 20 EGP", text(basket, R.id.txt_delivery_charge));

        basket.findViewById(R.id.btn_edit_store).performClick();
        // dialogList returns the list of the dialog just opened; row 0 is a different store from
        // the preselected one.
        dialogList().getChildAt(0).performClick();
        assertEquals("Nasr City Store", text(basket, R.id.txt_store));
        basket.findViewById(R.id.btn_edit_slot).performClick();
        dialogList().getChildAt(1).performClick();
        assertEquals("3 pm - 9 pm", text(basket, R.id.txt_slot));

        basket.findViewById(R.id.btn_edit_preferred_date).performClick();
        RecyclerView dates = dialogList();
        // Five dates are offered, and the first is tomorrow, shown as weekday - day month year in
        // English.
        assertEquals(5, dates.getAdapter().getItemCount());
        dates.getChildAt(0).performClick();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        assertEquals(new SimpleDateFormat("EEEE - dd MMM yyyy", Locale.ENGLISH).format(tomorrow.getTime()),
                text(basket, R.id.txt_preferred_date));
    }

    @Test
    public void promoCodeShowsAsAddedAndAnEmptyOneIsRefused() {
        basket(101, 2.0);
        BasketActivity basket = openBasket();
        basket.findViewById(R.id.btn_add_promo_code).performClick();
        MaterialDialog dialog = latestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // An empty code is refused with a message, and no code is applied.
        assertEquals(basket.getString(R.string.basket_txt_empty_promo_code), latestDialog().getContentView().getText().toString());

        basket.findViewById(R.id.btn_add_promo_code).performClick();
        dialog = latestDialog();
        ((EditText) dialog.getCustomView().findViewById(R.id.ed_promo_dialog_code)).setText("SAVE10");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("SAVE10", text(basket, R.id.txt_promo_code));
        assertEquals(basket.getString(R.string.basket_txt_promo_code_added), text(basket, R.id.btn_add_promo_code));
        assertEquals("83.40 EGP", text(basket, R.id.txt_total_price));
        assertEquals(View.VISIBLE, basket.findViewById(R.id.txt_old_total_price).getVisibility());
    }

    @Test
    public void paymentMethodChosenShowsInTheBasket() {
        basket(101, 2.0);
        ActivityController<BasketActivity> controller = Robolectric.buildActivity(BasketActivity.class).setup();
        BasketActivity basket = controller.get();
        basket.findViewById(R.id.btn_edit_payment).performClick();
        Intent payment = nextStarted(basket);

        PaymentActivity card = Robolectric.buildActivity(PaymentActivity.class, payment).setup().get();
        card.findViewById(R.id.lyt_card).performClick();
        card.findViewById(R.id.btn_choose).performClick();
        assertTrue(card.isFinishing());
        // Choosing card finishes the payment screen and leaves the stored order payment as an
        // empty string.
        assertEquals("", DataManager.getInstance().getOrderPayment());

        // A second payment screen from the same intent picks cash instead.
        PaymentActivity cash = Robolectric.buildActivity(PaymentActivity.class, payment).setup().get();
        cash.findViewById(R.id.lyt_cash).performClick();
        cash.findViewById(R.id.btn_choose).performClick();
        // Pausing and resuming the basket makes it show the chosen payment.
        controller.pause().resume();
        waitUntil(() -> "Cash on delivery".equals(text(basket, R.id.txt_payment)));
    }

    static void confirmOrder(BasketActivity basket) {
        basket.findViewById(R.id.btn_confirm_order).performClick();
    }

    @Test
    public void orderingPostsTheBasketEmptiesItAndTracksTheNewOrder() {
        signIn();
        orderAddress();
        basket(101, 2.0, 211, 1.0);
        BasketActivity basket = openBasket();
        // A first try while the server can't be reached can be repeated.
        withShopApi(UNREACHABLE, () -> {
            confirmOrder(basket);
            latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
            // After the failed attempt the confirm button must be enabled again, so the order can
            // be retried.
            waitUntil(() -> basket.findViewById(R.id.btn_confirm_order).isEnabled());
        });
        confirmOrder(basket);
        // A confirmation dialog comes first, and the order is posted only once its positive button
        // is pressed.
        assertEquals(basket.getString(R.string.dialog_content_confirm_order), latestDialog().getContentView().getText().toString());
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();

        Intent track = nextStarted(basket);
        assertEquals(TrackOrderActivity.class.getName(), track.getComponent().getClassName());
        // After posting, the basket is empty and tracking starts for the new order, which is first
        // in the customer's history.
        assertTrue(DataManager.getInstance().getBasketItems().blockingFirst().isEmpty());
        assertEquals(basket.getString(R.string.basket_txt_order_submitted), latestDialog().getContentView().getText().toString());
        int orderId = track.getIntExtra("order_id", 0);
        assertEquals(orderId, (int) DataManager.getInstance().getOrdersHistory(DataManager.getInstance().getCustomerData().get().getId())
                .blockingFirst().getModel().get(0).getId());
    }

    @Test
    public void orderingClosedUnregisteredTooSmallOrWithoutASlotIsStopped() {
        signIn();
        orderAddress();
        // Without any time slot the order waits for one.
        basket(101, 2.0);
        BasketActivity[] opened = new BasketActivity[1];
        // A proxy ShopApi answers getTimeSlots with an empty model list and passes every other
        // call to the real server by reflection. It is in place only while the basket opens.
        withShopApi(server -> (ShopApi) Proxy.newProxyInstance(ShopApi.class.getClassLoader(), new Class<?>[]{ShopApi.class},
                (proxy, method, args) -> method.getName().equals("getTimeSlots")
                        ? Observable.just(new Gson().fromJson("{\"model\":[]}", Model.class)) : method.invoke(server, args)),
                () -> opened[0] = openBasket());
        // The test waits for the address before confirming, so the refusal comes from the missing
        // slot alone.
        waitUntil(() -> !text(opened[0], R.id.txt_address).isEmpty());
        confirmOrder(opened[0]);
        assertEquals(opened[0].getString(R.string.basket_txt_store_or_address_or_payment_empty),
                latestDialog().getContentView().getText().toString());

        basket(102, 1.0);
        BasketActivity small = openBasket();
        confirmOrder(small);
        // Item 102 alone costs 18.50, which is under the 50.0 minimum named in the message.
        assertEquals("The minimum order is 50.0 EGP", latestDialog().getContentView().getText().toString());

        // With no customer saved, confirming goes to sign-up instead.
        DataManager.getInstance().saveCustomerData(null);
        confirmOrder(small);
        assertEquals(SignUpActivity.class.getName(), nextStarted(small).getComponent().getClassName());

        // With ordering turned off in the shared settings, confirming shows a dialog with
        // getCanOrderMeassage, and continue dismisses it.
        Client.settings.setCanOrder(false);
        confirmOrder(small);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The dialog fragment is the first fragment that the basket's fragment manager holds.
        SplashDialogFragment closed = (SplashDialogFragment) small.getSupportFragmentManager().getFragments().get(0);
        assertEquals(Client.settings.getCanOrderMeassage(), text(closed.getView(), R.id.txt_splash_dialog_message));
        closed.getView().findViewById(R.id.btn_continue).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(small.getSupportFragmentManager().getFragments().isEmpty());
    }
}
