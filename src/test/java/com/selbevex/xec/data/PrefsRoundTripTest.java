/*
 * Checks that values saved through the shared DataManager read back with the same types and
 * contents. The basket comes back as integer ids mapped to double quantities, and the wishlist as
 * a list of integers that accepts new entries. The customer record lasts until a local logout,
 * which leaves the chosen language in place. Each test writes first and then reads with
 * blockingFirst, which waits for the first emitted value.
 */
package com.selbevex.xec.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;
import com.selbevex.xec.AppTestCase;
import com.selbevex.xec.data.model.Customer;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrefsRoundTripTest extends AppTestCase {
    private final DataManager mDataManager = DataManager.getInstance();

    @Test
    public void basketKeepsIntegerIdsAndDoubleQuantities() {
        Map<Integer, Double> basket = new HashMap<>();
        basket.put(3, 2.0);
        basket.put(12, 0.5);
        mDataManager.saveBasketItems(basket);

        // blockingFirst blocks until the observable emits, so this map reflects the save just
        // above.
        Map<Integer, Double> read = mDataManager.getBasketItems().blockingFirst();
        assertEquals(basket, read);
        // Checked on its own because the value must be the Double 0.5 for item 12, not just an
        // entry of a map that compares equal.
        assertEquals(Double.valueOf(0.5), read.get(12));
    }

    @Test
    public void wishlistComesBackAsIntegersThatCanChange() {
        mDataManager.saveWishlist(Arrays.asList(3, 7));

        List<Integer> read = mDataManager.getWishlist().blockingFirst();
        // Adding to the read list would throw UnsupportedOperationException on a fixed-size list,
        // so this proves the wishlist comes back growable.
        read.add(12);
        assertEquals(Arrays.asList(3, 7, 12), read);
    }

    @Test
    public void customerIsKeptUntilLogout() {
        Customer customer = new Gson().fromJson("{\"id\":5,\"name\":\"Mona\",\"phone\":\"+201001234567\"}", Customer.class);
        mDataManager.saveCustomerData(customer);
        mDataManager.setLanguage("ar");

        // The JSON number 5 must come back as a Long, since assertEquals compares it with
        // Long.valueOf(5) as objects.
        assertEquals(Long.valueOf(5), mDataManager.getCustomerData().get().getId());
        // A local logout clears the customer but must keep the language set before it; the "en_US"
        // default passed below would only return if the language had been cleared too.
        mDataManager.logoutLocally();
        assertFalse(mDataManager.getCustomerData().isPresent());
        assertEquals("ar", mDataManager.getLanguage("en_US"));
    }
}
