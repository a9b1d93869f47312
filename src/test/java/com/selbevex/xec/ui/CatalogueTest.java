/*
 * Robolectric tests that drive the shop list in MainActivity, the categories screens,
 * SubcategoryActivity and SearchActivity through clicks and typed text, then check the rows shown,
 * the intents started and what DataManager stores for the basket and wishlist. shopItems and
 * openSubcategory wait for a list to fill before they return, so later steps act on rows that are
 * already bound. Most steps lean on helpers inherited from AppTestCase, such as waitUntil, rowAt,
 * text and nextStarted. Some tests reset static fields of the screens, such as
 * SubCategoriesActivity.parentCategory, to prove a screen does not depend on them.
 */
package com.selbevex.xec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selbevex.xec.AppTestCase;
import com.selbevex.xec.R;
import com.selbevex.xec.data.DataManager;
import com.selbevex.xec.data.remote.ShopApi;
import com.selbevex.xec.ui.categories.view.CategoriesFragment;
import com.selbevex.xec.ui.categories.view.SubCategoriesActivity;
import com.selbevex.xec.ui.itemdetails.view.ItemDetailsActivity;
import com.selbevex.xec.ui.main.view.MainActivity;
import com.selbevex.xec.ui.search.view.SearchActivity;
import com.selbevex.xec.ui.subcategory.view.SubcategoryActivity;

import io.reactivex.Observable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The catalogue jobs, from the Shop tab and the Categories tab.
 */
public class CatalogueTest extends AppTestCase {

    /**
     * Rows arrive asynchronously, so this waits until the shop list holds more than one child view
     * before returning it; callers can then read rows by index straight away.
     */
    static RecyclerView shopItems(MainActivity main) {
        RecyclerView items = main.findViewById(R.id.recycler_library);
        waitUntil(() -> items.getChildCount() > 1);
        return items;
    }

    /**
     * Checks that the list starts as a grid and btn_switch swaps in another layout manager. It
     * then checks that choosing a category from the dialog selects the matching tab, and that
     * tapping its first row starts SubcategoryActivity with the id and name as extras.
     */
    @Test
    public void shopTabSwitchesViewPicksCategoriesAndOpensASection() {
        MainActivity main = startApp();
        RecyclerView items = shopItems(main);
        assertTrue(items.getLayoutManager() instanceof GridLayoutManager);
        main.findViewById(R.id.btn_switch).performClick();
        assertFalse(items.getLayoutManager() instanceof GridLayoutManager);

        main.findViewById(R.id.btn_categories).performClick();
        // The second dialog entry is picked, which is why tab position 1 is expected to be
        // selected next.
        dialogList().getChildAt(1).performClick();
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(1, tabs.getSelectedTabPosition());
        // The new tab's rows load after the selection, so the test waits; row 0 here is a header
        // row, read through txt_header_title rather than the item name.
        waitUntil(() -> "Milk".equals(text(rowAt(items, 0), R.id.txt_header_title)));

        rowAt(items, 0).performClick();
        Intent subcategory = nextStarted(main);
        assertEquals(SubcategoryActivity.class.getName(), subcategory.getComponent().getClassName());
        assertEquals(21L, subcategory.getLongExtra("subcategory_id", 0));
        assertEquals("Milk", subcategory.getStringExtra("subcategory_name"));
    }

    /**
     * The asserts fit a step of 2 and a cap of 5: adding gives 2, the plus presses give 4, then 5,
     * then stay at 5, and one minus gives 3. The badge reads 1 while the count is 2, so it counts
     * basket entries, not units.
     */
    @Test
    public void cellStepsTheBasketByMinQuantityUpToMaxAndTheBadgeFollows() {
        MainActivity main = startApp();
        RecyclerView items = shopItems(main);
        View oranges = rowAt(items, 4);
        assertEquals("Oranges", text(oranges, R.id.txt_item_name));

        oranges.findViewById(R.id.addToCartButton).performClick();
        assertEquals("2", text(oranges, R.id.txt_item_count).trim());
        assertEquals("1", text(main, R.id.txt_basket_count));
        oranges.findViewById(R.id.btn_plus).performClick();
        oranges.findViewById(R.id.btn_plus).performClick();
        oranges.findViewById(R.id.btn_plus).performClick();
        assertEquals("5", text(oranges, R.id.txt_item_count).trim());
        oranges.findViewById(R.id.btn_minus).performClick();
        // The stored basket is keyed by item id, and the Oranges row is id 104; its quantity is a
        // Double, so the expected value is Double 3.0.
        assertEquals(Double.valueOf(3), DataManager.getInstance().getBasketItems().blockingFirst().get(104));

        // Row 3 is an unavailable item: its overlay shows and neither add control is visible.
        View mangoes = rowAt(items, 3);
        assertEquals(View.VISIBLE, mangoes.findViewById(R.id.view_unavailable).getVisibility());
        assertEquals(View.GONE, mangoes.findViewById(R.id.addToCartButton).getVisibility());
        assertEquals(View.GONE, mangoes.findViewById(R.id.addToCartView).getVisibility());
    }

    /**
     * When a row is bound again for an item that has a size, the size view must be made visible
     * again and not only hidden.
     */
    @Test
    public void aReusedCellShowsTheSizeOfItsNewItem() {
        MainActivity main = startApp();
        RecyclerView items = shopItems(main);
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        waitUntil(() -> "Baladi Bread".equals(text(rowAt(items, 1), R.id.txt_item_name)));
        View bread = rowAt(items, 1);
        assertEquals(View.GONE, bread.findViewById(R.id.txt_item_quantity).getVisibility());
        // Calling onBindViewHolder directly on the bread row's holder with position 2 reuses that
        // view for another item, the same thing that recycling does.
        items.getAdapter().onBindViewHolder(items.getChildViewHolder(bread), 2);
        assertEquals(View.VISIBLE, bread.findViewById(R.id.txt_item_quantity).getVisibility());
    }

    /**
     * Builds MainActivity directly with only settings loaded, so no tabs exist. Firing the refresh
     * listener must not crash, and no tab may appear.
     */
    @Test
    public void pullingToRefreshBeforeAnyCategoryIsHarmless() throws Exception {
        loadSettings();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The listener is a private field of SwipeRefreshLayout, read by reflection so that
        // onRefresh can be called without a swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.lyt_swipe))).onRefresh();
        assertEquals(0, ((TabLayout) main.findViewById(R.id.tabs)).getTabCount());
    }

    /**
     * A basket of 100 distinct ids, each with quantity 1.0, is saved before the app starts; the
     * badge is then capped as "99+" instead of showing 100.
     */
    @Test
    public void badgeShowsNinetyNinePlusPastNinetyNineItems() {
        Map<Integer, Double> basket = new HashMap<>();
        for (int id = 1; id <= 100; id++) basket.put(id, 1.0);
        DataManager.getInstance().saveBasketItems(basket);

        assertEquals("99+", text(startApp(), R.id.txt_basket_count));
    }

    /**
     * The language is stored before startApp, so the first screen is built in Arabic. Tab titles
     * and item names come back in their Arabic form, and the window is laid out right to left.
     */
    @Test
    public void shopShowsArabicNamesInArabic() {
        DataManager.getInstance().setLanguage("ar");
        MainActivity main = startApp();

        assertEquals("فواكه وخضروات", ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(0).getText().toString());
        assertEquals("تفاح", text(rowAt(shopItems(main), 1), R.id.txt_item_name));
        assertEquals(View.LAYOUT_DIRECTION_RTL, main.getWindow().getDecorView().getLayoutDirection());
    }

    /**
     * Row 2 is item 102; the first tap on its heart stores it as the only wishlist entry, and a
     * second tap removes it again.
     */
    @Test
    public void heartOnACellKeepsTheItemInTheWishlist() {
        MainActivity main = startApp();
        CheckBox heart = rowAt(shopItems(main), 2).findViewById(R.id.btn_add_to_wishlist);

        heart.performClick();
        assertEquals(Collections.singletonList(102), DataManager.getInstance().getWishlist().blockingFirst());
        heart.performClick();
        assertTrue(DataManager.getInstance().getWishlist().blockingFirst().isEmpty());
    }

    /**
     * Opens CategoriesFragment through nav_wishlist. A category without children starts
     * SubcategoryActivity directly, while one with children opens SubCategoriesActivity, whose
     * rows then open their own items. The grid must also rebuild from saved state alone.
     */
    @Test
    public void categoriesTabOpensTheChildGridThenAChildsItems() {
        MainActivity main = startApp();
        main.findViewById(R.id.nav_wishlist).performClick();
        // The fragment is added after the click, so the test waits for it before searching the
        // fragment manager a second time for its list.
        waitUntil(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CategoriesFragment));
        RecyclerView categories = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CategoriesFragment).findFirst().get().getView().findViewById(R.id.recycler_view);

        // Row 2 opens its items directly with id 3; row 0 has children, so it opens the grid
        // instead.
        rowAt(categories, 2).performClick();
        assertEquals(3L, nextStarted(main).getLongExtra("subcategory_id", 0));
        rowAt(categories, 0).performClick();
        Intent grid = nextStarted(main);
        assertEquals(SubCategoriesActivity.class.getName(), grid.getComponent().getClassName());

        // The grid activity is built from the exact intent that the category row started, so it
        // gets the same extras.
        SubCategoriesActivity children = Robolectric.buildActivity(SubCategoriesActivity.class, grid).setup().get();
        RecyclerView childList = children.findViewById(R.id.recycler_view);
        assertEquals("Vegetables", text(rowAt(childList, 1), R.id.txt_item_name));
        rowAt(childList, 1).performClick();
        assertEquals(12L, nextStarted(children).getLongExtra("subcategory_id", 0));

        // The grid comes back whole after its process was recreated.
        Bundle saved = new Bundle();
        // State is saved from a fresh instance. Clearing the static parentCategory afterwards
        // leaves only the saved bundle to rebuild from, which stands in for a recreated process.
        Robolectric.buildActivity(SubCategoriesActivity.class, grid).setup().saveInstanceState(saved);
        SubCategoriesActivity.parentCategory = null;
        SubCategoriesActivity again = Robolectric.buildActivity(SubCategoriesActivity.class, grid).setup(saved).get();
        assertEquals("Vegetables", text(rowAt(again.findViewById(R.id.recycler_view), 1), R.id.txt_item_name));
    }

    /**
     * Starts SubcategoryActivity with the id and name extras that the shop rows send, waits until
     * its four items are loaded and returns the controller so callers can drive pause and resume.
     */
    static ActivityController<SubcategoryActivity> openSubcategory(long id, String name) {
        Intent intent = new Intent().putExtra("subcategory_id", id).putExtra("subcategory_name", name);
        ActivityController<SubcategoryActivity> controller = Robolectric.buildActivity(SubcategoryActivity.class, intent).setup();
        RecyclerView items = controller.get().findViewById(R.id.recycler_view);
        waitUntil(() -> items.getAdapter().getItemCount() == 4);
        return controller;
    }

    /**
     * Typing filters the loaded items locally: "ban" leaves one row, and clearing the text brings
     * all four back. A sort chosen in the filter dialog reorders the list and shows its label in a
     * chip. That order survives pause and resume, and tapping the chip restores the first order
     * and hides the filter bar.
     */
    @Test
    public void subcategorySearchesLocallyAndFiltersThroughTheServer() {
        ActivityController<SubcategoryActivity> controller = openSubcategory(11, "Fruits");
        SubcategoryActivity fruits = controller.get();
        RecyclerView items = fruits.findViewById(R.id.recycler_view);

        ((EditText) fruits.findViewById(R.id.ed_search)).setText("ban");
        waitUntil(() -> items.getAdapter().getItemCount() == 1);
        assertEquals("Bananas", text(rowAt(items, 0), R.id.txt_item_name));
        ((EditText) fruits.findViewById(R.id.ed_search)).setText("");
        waitUntil(() -> items.getAdapter().getItemCount() == 4);

        fruits.findViewById(R.id.btn_filter).performClick();
        // The second filter entry gives the order asserted next, with Mangoes first, Oranges last
        // and the label "Price: high to low".
        dialogList().getChildAt(1).performClick();
        waitUntil(() -> "Mangoes".equals(text(rowAt(items, 0), R.id.txt_item_name)));
        assertEquals("Price: high to low", text(fruits, R.id.chip_filter));
        assertEquals("Oranges", text(rowAt(items, 3), R.id.txt_item_name));
        // Back from an item's details, the filtered list stays.
        controller.pause().resume();
        waitUntil(() -> true);
        assertEquals("Mangoes", text(rowAt(items, 0), R.id.txt_item_name));

        // Tapping the chip removes the sort, so Apples returns to the top and the filter layout is
        // hidden.
        fruits.findViewById(R.id.chip_filter).performClick();
        assertEquals("Apples", text(rowAt(items, 0), R.id.txt_item_name));
        assertEquals(View.GONE, fruits.findViewById(R.id.lyt_filter).getVisibility());
    }

    /**
     * Two letters start nothing; if "ch" had started a search, nextStarted would return that
     * intent and the query assert would fail. The results screen opens an item's details. An older
     * reply that arrives late must not replace the newest results, and a failed lookup shows the
     * no-connection dialog.
     */
    @Test
    public void typingThreeLettersSearchesTheServerAndAResultOpensDetails() throws Exception {
        MainActivity main = startApp();
        ((EditText) main.findViewById(R.id.ed_search)).setText("ch");
        ((EditText) main.findViewById(R.id.ed_search)).setText("che");
        Intent search = nextStarted(main);
        assertEquals("che", search.getStringExtra("search_query"));

        SearchActivity results = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        RecyclerView items = results.findViewById(R.id.recycler_view);
        waitUntil(() -> items.getAdapter().getItemCount() == 2);
        assertEquals("White Cheese", text(rowAt(items, 0), R.id.txt_item_name));
        rowAt(items, 1).findViewById(R.id.lyt_content).performClick();
        assertEquals(ItemDetailsActivity.class.getName(), nextStarted(results).getComponent().getClassName());
        assertEquals("Cheddar", ItemDetailsActivity.mItem.getName());

        // The latest query's results stay, even when an earlier query's reply comes last.
        Toolbar toolbar = results.findViewById(R.id.toolbar);
        SearchView query = (SearchView) toolbar.getMenu().findItem(R.id.main_action_search).getActionView();
        // Wraps the real ShopApi in a dynamic proxy: a call whose first argument is "whi" gets its
        // Observable delayed by one second, and every other call goes straight to the server. The
        // args null check covers methods called with no arguments.
        withShopApi(server -> (ShopApi) Proxy.newProxyInstance(ShopApi.class.getClassLoader(), new Class<?>[]{ShopApi.class},
                (proxy, method, args) -> "whi".equals(args == null ? null : args[0])
                        ? ((Observable<?>) method.invoke(server, args)).delay(1, TimeUnit.SECONDS) : method.invoke(server, args)),
                () -> {
                    // "whi" is sent first and is held back, and "ched" is sent second and answers
                    // at once, so the one-row list comes from "ched".
                    query.setQuery("whi", false);
                    query.setQuery("ched", false);
                    waitUntil(() -> items.getAdapter().getItemCount() == 1);
                });
        // Sleeping past the one-second delay and idling the main looper lets the late "whi" reply
        // arrive; the list must still show Cheddar from the newer query.
        Thread.sleep(1500);
        shadowOf(getMainLooper()).idle();
        assertEquals("Cheddar", text(rowAt(items, 0), R.id.txt_item_name));

        // A lookup that fails while typing is reported.
        withShopApi(UNREACHABLE, () -> {
            // The API given here cannot be reached, so the lookup fails and a MaterialDialog is
            // expected to be shown.
            query.setQuery("chedd", false);
            waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof MaterialDialog));
        });
        // The dialog text must be the app's no-connection string.
        assertEquals(results.getString(R.string.all_txt_no_internet_connection), latestDialog().getContentView().getText().toString());
    }
}
