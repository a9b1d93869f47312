/*
 * Tests for ItemDetailsActivity and the screens it opens, MoreTextActivity and GalleryActivity,
 * and for the wishlist in WishlistActivity. Items are fetched from the server through DataManager
 * by serverItem. openDetails passes each item through the static field ItemDetailsActivity.mItem
 * instead of an intent, so every call overwrites the item used by the next screen built. The
 * checks cover the shown texts, basket limits, hidden sections, the timed gallery and the wishlist
 * order.
 */
package com.selbevex.xec.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selbevex.xec.AppTestCase;
import com.selbevex.xec.R;
import com.selbevex.xec.data.DataManager;
import com.selbevex.xec.data.model.Item;
import com.selbevex.xec.ui.gallery.GalleryActivity;
import com.selbevex.xec.ui.itemdetails.view.ItemDetailsActivity;
import com.selbevex.xec.ui.itemdetails.view.MoreTextActivity;
import com.selbevex.xec.ui.main.view.MainActivity;
import com.selbevex.xec.ui.wishlist.view.WishlistActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

/**
 * Item details, its gallery and the wishlist.
 */
public class ItemDetailsTest extends AppTestCase {

    /**
     * Fetches one item by id through DataManager's remote call, blocks for the first reply and
     * takes its first model; a reply with an empty list makes get(0) throw.
     */
    static Item serverItem(int id) {
        return DataManager.getInstance().getBasketItemsRemotely(String.valueOf(id)).blockingFirst().getModel().get(0);
    }

    /**
     * The details screen reads its item from the static mItem, so it must be set before the
     * activity is built.
     */
    static ItemDetailsActivity openDetails(Item item) {
        ItemDetailsActivity.mItem = item;
        return Robolectric.buildActivity(ItemDetailsActivity.class).setup().get();
    }

    @Test
    public void detailsShowTheItemAndOpenItsTextAndGallery() {
        // The discount label follows from the two prices: 5 off 35 is about 14.3%, shown as "14%
        // off". The test then opens the description text, which is passed as raw HTML through
        // static fields of MoreTextActivity, and the gallery.
        ItemDetailsActivity details = openDetails(serverItem(101));
        assertEquals("Apples", text(details, R.id.txt_item_name));
        assertEquals("30 EGP", text(details, R.id.txt_item_price));
        assertEquals("35 EGP", text(details, R.id.txt_item_old_price));
        assertEquals("14% off", text(details, R.id.offerLabel));
        assertEquals("\\ 1 kg", text(details, R.id.txt_item_quantity));
        assertEquals("Delta", text(details, R.id.txt_item_brand));
        assertEquals("Nile Farms", text(details, R.id.txt_item_vendor));

        details.findViewById(R.id.txt_item_description_shomore).performClick();
        assertEquals(MoreTextActivity.class.getName(), nextStarted(details).getComponent().getClassName());
        assertEquals("Description", MoreTextActivity.title);
        assertEquals("<p>Apples, fresh from the shop.</p>", MoreTextActivity.moreText);

        View pager = details.findViewById(R.id.pager_gallery);
        long now = SystemClock.uptimeMillis();
        // A down and an up event at the same point 50 ms apart make a tap on the pager, which
        // opens the gallery with the item's three image URLs.
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent gallery = nextStarted(details);
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(3, gallery.getStringArrayListExtra("images_urls").size());
        // Building GalleryActivity from the started intent shows that it can start with those
        // extras.
        Robolectric.buildActivity(GalleryActivity.class, gallery).setup();
    }

    /**
     * Item 104 steps by 2 up to 5: add gives 2, then plus gives 4 and then 5. The next plus shows
     * the max_limit dialog, and the stored quantity stays 5.
     */
    @Test
    public void basketStepsOfTheMinimumStopAtTheMaximum() {
        ItemDetailsActivity oranges = openDetails(serverItem(104));
        oranges.findViewById(R.id.addToCartButton).performClick();
        oranges.findViewById(R.id.btn_plus).performClick();
        oranges.findViewById(R.id.btn_plus).performClick();
        assertEquals("5", text(oranges, R.id.txt_item_count).trim());
        oranges.findViewById(R.id.btn_plus).performClick();
        assertEquals(oranges.getString(R.string.max_limit), latestDialog().getContentView().getText().toString());
        assertEquals(Double.valueOf(5), DataManager.getInstance().getBasketItems().blockingFirst().get(104));
    }

    @Test
    public void eachMissingTextHidesItsOwnSection() {
        // The item goes through a Gson JSON tree so one field can be removed; parsing it back
        // leaves that field unset, and only its own section may be hidden.
        JsonObject json = new Gson().toJsonTree(serverItem(102)).getAsJsonObject();
        json.remove("specifications");
        ItemDetailsActivity noSpecifications = openDetails(new Gson().fromJson(json, Item.class));
        assertEquals(View.GONE, noSpecifications.findViewById(R.id.item_specifications_view).getVisibility());
        assertEquals(View.VISIBLE, noSpecifications.findViewById(R.id.item_description_view).getVisibility());

        json = new Gson().toJsonTree(serverItem(102)).getAsJsonObject();
        json.remove("description");
        ItemDetailsActivity noDescription = openDetails(new Gson().fromJson(json, Item.class));
        assertEquals(View.GONE, noDescription.findViewById(R.id.item_description_view).getVisibility());
        assertEquals(View.VISIBLE, noDescription.findViewById(R.id.item_specifications_view).getVisibility());
    }

    /**
     * Each five-second idle should move the pager one page. The readings 1, 2, 0, 1 show three
     * pages, with a wrap back to 0 after the last.
     */
    @Test
    public void galleryAdvancesEveryFiveSecondsAndWrapsAfterTheLastPage() {
        ViewPager pager = openDetails(serverItem(101)).findViewById(R.id.pager_gallery);
        int[] pages = new int[4];
        for (int i = 0; i < pages.length; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
            pages[i] = pager.getCurrentItem();
        }
        assertEquals("[1, 2, 0, 1]", Arrays.toString(pages));
    }

    /**
     * Two taps on item 222's heart leave the wishlist empty, and a third adds it back before 101
     * is added, so the stored list keeps the order of adding. Only row 0's membership is checked
     * on the wishlist screen, not its position.
     */
    @Test
    public void heartOnDetailsAndTheWishlistScreenOfMore() {
        signIn();
        CheckBox heart = openDetails(serverItem(222)).findViewById(R.id.btn_add_to_wishlist);
        heart.performClick();
        heart.performClick();
        assertTrue(DataManager.getInstance().getWishlist().blockingFirst().isEmpty());
        heart.performClick();
        openDetails(serverItem(101)).findViewById(R.id.btn_add_to_wishlist).performClick();
        assertEquals(Arrays.asList(222, 101), DataManager.getInstance().getWishlist().blockingFirst());

        MainActivity main = startApp();
        main.findViewById(R.id.nav_more).performClick();
        shadowOf(getMainLooper()).idle();
        main.findViewById(R.id.lyt_wishlist).performClick();
        WishlistActivity wishlist = Robolectric.buildActivity(WishlistActivity.class, nextStarted(main)).setup().get();
        RecyclerView items = wishlist.findViewById(R.id.recycler_view);
        waitUntil(() -> items.getAdapter().getItemCount() == 2);
        assertTrue(Arrays.asList("Apples", "Cheddar").contains(text(rowAt(items, 0), R.id.txt_item_name)));

        rowAt(items, 1).findViewById(R.id.lyt_content).performClick();
        assertEquals(ItemDetailsActivity.class.getName(), nextStarted(wishlist).getComponent().getClassName());

        // Without a customer the sign-up link still works after the screen comes back.
        DataManager.getInstance().saveCustomerData(null);
        // With no customer saved, the wishlist shows its sign-up prompt; after pause and resume
        // that text must still carry exactly one URLSpan, so the link stays tappable.
        ActivityController<WishlistActivity> guest = Robolectric.buildActivity(WishlistActivity.class).setup();
        guest.pause().resume();
        TextView signUp = guest.get().findViewById(R.id.txt_not_registered);
        assertEquals(1, ((Spanned) signUp.getText()).getSpans(0, signUp.length(), URLSpan.class).length);
    }
}
