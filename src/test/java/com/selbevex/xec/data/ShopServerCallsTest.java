/*
 * Runs the DataManager calls that the screens rely on against the test server and checks the
 * parsed models. The first test covers the start-up chain: settings, categories, governorates and
 * device registration. The second covers sign-up and confirmation by code. Every call is taken
 * with blockingFirst, so the steps run in order and each waits on its response.
 */
package com.selbevex.xec.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.selbevex.xec.AppTestCase;
import com.selbevex.xec.data.model.Category;
import com.selbevex.xec.data.model.Customer;
import com.selbevex.xec.data.model.Governorate;
import com.selbevex.xec.data.model.Settings;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

/**
 * The calls the presenters make, through DataManager, against the stand-in server.
 */
public class ShopServerCallsTest extends AppTestCase {
    private final DataManager mDataManager = DataManager.getInstance();

    @Test
    public void splashChainComesBackParsed() {
        // The settings arrive wrapped in a model list, and the first entry holds them.
        Settings settings = mDataManager.getSettings().blockingFirst().getModel().get(0);
        assertTrue(settings.getNumberOfAvailableDays() >= 1);
        assertNotNull(settings.getPhoneNumber());

        List<Category> categories = mDataManager.getCategories().blockingFirst().getModel();
        assertEquals("Fruits", categories.get(0).getCategories().get(0).getName());
        // The third category must carry an empty subcategory list rather than null, or isEmpty
        // would throw.
        assertTrue(categories.get(2).getCategories().isEmpty());

        List<Governorate> governorates = mDataManager.loadGovernorates().blockingFirst().getModel();
        // Each city carries its governorate's id, which must match the governorate that lists it.
        assertEquals(governorates.get(0).getId(), governorates.get(0).getCities().get(0).getGovernorateId());

        assertEquals("OK", mDataManager.addDeviceUrl("1700000000000", "", "Robolectric").blockingFirst());
    }

    @Test
    public void signUpIsConfirmedWithThePrintedCodeOnly() {
        // nanoTime modulo 100000000 gives up to eight digits, so each run signs up a phone number
        // that is unlikely to be registered already.
        String phone = "+2010" + System.nanoTime() % 100000000;
        Map<String, String> signUp = new HashMap<>();
        signUp.put("name", "Mona");
        signUp.put("email", "mona@example.com");
        signUp.put("phonenumber", phone);
        // The sign-up runs inside printedCode for this phone, and the code it returns is the one
        // the confirmation must accept; the sign-up response must echo the phone.
        String code = printedCode(phone, () -> assertEquals(phone,
                mDataManager.signUpUser(signUp).blockingFirst().getModel().get(0).getPhoneNumber()));

        Map<String, String> wrong = new HashMap<>();
        wrong.put("phonenumber", phone);
        // The wrong code is sure to differ from the real one: it is 1111 when the real code is
        // 0000, and 0000 otherwise.
        wrong.put("confirmationcode", code.equals("0000") ? "1111" : "0000");
        try {
            mDataManager.confirmationSignUp(wrong).blockingFirst();
            throw new AssertionError("a wrong code was taken");
        } catch (HttpException e) {
            // A refused code reaches the caller as a retrofit HttpException from blockingFirst,
            // and its status must be 400.
            assertEquals(400, e.code());
        }

        // Copying the wrong request keeps the phone number and swaps in only the real code.
        Map<String, String> right = new HashMap<>(wrong);
        right.put("confirmationcode", code);
        // The confirmed customer from the response is saved, so the checks below read it back
        // through getCustomerData.
        mDataManager.saveCustomerData(mDataManager.confirmationSignUp(right).blockingFirst().getModel().get(0));

        Customer customer = mDataManager.getCustomerData().get();
        assertNotNull(customer.getId());
        assertEquals("Mona", customer.getName());
        assertEquals(phone, customer.getPhone());
        // A freshly confirmed customer has no addresses yet, so the list's iterator is empty.
        assertFalse(mDataManager.loadAddressList(customer.getId()).blockingFirst().getModel().iterator().hasNext());
    }
}
