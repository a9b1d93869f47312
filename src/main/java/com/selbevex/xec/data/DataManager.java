/*
 * Single access point for the app's data: remote calls go unchanged to a ShopApi or MapApi
 * interface and come back as RxJava Observables. Local state such as the customer, addresses,
 * basket, wishlist, categories and preferences is read from and written to PrefsHelper under fixed
 * string keys, and country codes come from JSONHelper. Callers get the one shared instance through
 * getInstance, which builds both API interfaces on first use. Save and read methods are paired by
 * key, so a read only sees what the matching save stored.
 */
package com.selbevex.xec.data;

import com.annimon.stream.Optional;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.selbevex.xec.Client;
import com.selbevex.xec.data.local.JSONHelper;
import com.selbevex.xec.data.local.PrefsHelper;
import com.selbevex.xec.data.model.Address;
import com.selbevex.xec.data.model.Card;
import com.selbevex.xec.data.model.Category;
import com.selbevex.xec.data.model.CountryCode;
import com.selbevex.xec.data.model.Customer;
import com.selbevex.xec.data.model.Governorate;
import com.selbevex.xec.data.model.Help;
import com.selbevex.xec.data.model.Item;
import com.selbevex.xec.data.model.Model;
import com.selbevex.xec.data.model.Offer;
import com.selbevex.xec.data.model.Order;
import com.selbevex.xec.data.model.OrderStatus;
import com.selbevex.xec.data.model.PaymentSettings;
import com.selbevex.xec.data.model.Settings;
import com.selbevex.xec.data.model.Store;
import com.selbevex.xec.data.model.Subcategory;
import com.selbevex.xec.data.model.TimeSlot;
import com.selbevex.xec.data.remote.ApiHelper;
import com.selbevex.xec.data.remote.MapApi;
import com.selbevex.xec.data.remote.ShopApi;
import com.selbevex.xec.util.NetworkUtils;
import com.selbevex.xec.util.StringUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class DataManager {

    private static DataManager mInstance;
    private ShopApi mShopApi;
    private MapApi mMapApi;


    /**
     * Both interfaces are built once, when the singleton is first created, from the NetworkUtils
     * base URLs, and every remote method below forwards to one of these two fields.
     */
    private DataManager() {
        mShopApi = ApiHelper.getAPI(NetworkUtils.BASE_API_URL, ShopApi.class);
        mMapApi = ApiHelper.getAPI(NetworkUtils.BASE_MAP_URL, MapApi.class);
    }

    /**
     * The outer null check skips locking once the instance exists, and the inner check under the
     * class lock stops two threads that both saw null from each building an instance.
     */
    public static DataManager getInstance() {
        if (mInstance == null) {
            synchronized (DataManager.class) {
                if (mInstance == null) {
                    mInstance = new DataManager();
                }
            }
        }
        return mInstance;
    }

    public List<CountryCode> getCountryCodes() {
        return JSONHelper.getCountryCodes();
    }

    public Observable<Model<Customer>> signUpUser(Map<String, String> signUpMap) {
        return mShopApi.signUp(signUpMap);
    }

    public Observable<Model<Customer>> confirmationSignUp(Map<String, String> confirmationMap) {
        return mShopApi.confirmationSignUp(confirmationMap);
    }

    public void saveUserData(Map signUpMap) {
        PrefsHelper.getInstance().saveMap("user_data", signUpMap);
    }

    public Map<String, String> getUserData() {
        return PrefsHelper.getInstance().getMap("user_data", String.class);
    }

    public void saveCustomerData(Customer customer) {
        PrefsHelper.getInstance().saveObject("customer", customer);
    }

    /**
     * Reads the customer cached by saveCustomerData, and Optional.ofNullable turns a missing entry
     * into an empty Optional rather than null. The Long overload below fetches the customer from
     * the server instead.
     */
    public Optional<Customer> getCustomerData() {
        return Optional.ofNullable(PrefsHelper.getInstance().getObject("customer", Customer.class));
    }

    public Observable<Model<Customer>> getCustomerData(Long customerId) {
        return mShopApi.getCustomerData(customerId);
    }

    public String getSignUpNextScreen() {
        return PrefsHelper.getInstance().getObject("sign_up_next_screen", String.class);
    }

    public void setSignUpNextScreen(String key) {
        PrefsHelper.getInstance().saveObject("sign_up_next_screen", key);
    }

    public Observable<Model<Settings>> getSettings() {
        return mShopApi.getSettings();
    }

    public Observable<Model<Category>> getCategories() {
        return mShopApi.getCategories();
    }

    public void saveCategories(List<Category> categories) {
        PrefsHelper.getInstance().saveList("category_list", categories);
    }

    public Observable<List<Category>> getCategoriesLocally() {
        // Observable.just wraps a list that has already been read, so the preference read runs on
        // the calling thread when this method is called, not when the Observable is subscribed.
        return Observable.just(PrefsHelper.getInstance().getList("category_list", Category[].class));
    }
    public void saveGovernorates(List<Governorate> governorates) {
        PrefsHelper.getInstance().saveList("Governorate_list", governorates);
    }
    public Observable<List<Governorate>> getGovernoratesLocally() {
        return Observable.just(PrefsHelper.getInstance().getList("Governorate_list", Governorate[].class));
    }
    public Observable<Model<Subcategory>> getSubcategories(Long categoryId) {
        return mShopApi.getSubcategories(categoryId);
    }

    public Observable<Model<Subcategory>> filterSubcategoryItems(Long subId, String query) {
        return mShopApi.filterSubcategoryItems(subId, query);
    }

    /**
     * The fallback is passed as the text "0", the String form this getObject overload takes, and
     * the Integer result is unboxed to int.
     */
    public int getLastLoadedSubcategory() {
        return PrefsHelper.getInstance().getObject("last_tab_position", Integer.class, String.valueOf(0));
    }

    public Observable<Model<Item>> getItems(Long subcategoryId) {
        return mShopApi.getItems(subcategoryId, "no");
    }

    public Observable<Item> getItemDetails() {
        return Observable.just(PrefsHelper.getInstance().getObject("item_details", Item.class));
    }

    public void saveOrderLocation(String json) {
        PrefsHelper.getInstance().saveObject("order_location", json);
    }

    /**
     * Precondition: Client.settings must already be set through Client.updateSettings, because its
     * geocoding key is read on every call and a null settings object would fail here.
     */
    public Observable<JsonObject> getMapAddress(String fullAddress) {
        return mMapApi.getMapAddress(fullAddress, Client.settings.getGeoCodingGoogleKey());
    }

    public String getOrderLocation() {
        return PrefsHelper.getInstance().getObject("order_location", String.class);
    }

    public Observable<Model<Address>> addCustomerAddress(Address address) {
        return mShopApi.addCustomerAddress(address);
    }

    public Observable<Model<Address>> editCustomerAddress(Address address) {
        return mShopApi.editCustomerAddress(address);
    }

    /**
     * Kept under "order_address", apart from the customer's own "address" entry saved below, so
     * choosing an order address does not overwrite it.
     */
    public void saveOrderAddress(Address address) {
        PrefsHelper.getInstance().saveObject("order_address", address);
    }

    public Address getOrderAddress() {
        return PrefsHelper.getInstance().getObject("order_address", Address.class);
    }

    public void saveCustomerAddress(Address customerAddress) {
        PrefsHelper.getInstance().saveObject("address", customerAddress);
    }

    public Address getCustomerAddress() {
        return PrefsHelper.getInstance().getObject("address", Address.class);
    }

    public Observable<Model<Card>> loadCards(long customerId) {
        return mShopApi.getCustomerCards(customerId);
    }

    public String getOrderPayment() {
        return PrefsHelper.getInstance().getObject("order_payment", String.class);
    }

    public void saveOrderPayment(String json) {
        PrefsHelper.getInstance().saveObject("order_payment", json);
    }

    public Observable<List<Help>> getHelpList() {
        return mShopApi.getHelpList();
    }

    public Observable<JsonObject> sendInquiry(Map<String, Object> inquiry) {
        return mShopApi.sendInquiry(inquiry);
    }

    public Observable<Model<Store>> loadStoresData() {
        return mShopApi.getStores();
    }

    public Observable<Model<Item>> getBasketItemsRemotely(String itemIds) {
        return mShopApi.getBasketItems(itemIds);
    }

    /**
     * Generic types are erased at runtime, so the TypeToken subclass carries the full Map<Integer,
     * Double> type to getMap, letting it restore Integer keys and Double values.
     */
    public Observable<Map<Integer, Double>> getBasketItems() {
        return Observable.just(PrefsHelper.getInstance().getMap("basket_items",
                new TypeToken<Map<Integer, Double>>() {
                }.getType()));
    }

    public void saveBasketItems(Map<Integer, Double> basketItems) {
        PrefsHelper.getInstance().saveMap("basket_items", basketItems);
    }

    public Observable<Model<Order>> orderBasket(Map<String, Object> order) {
        return mShopApi.orderBasket(order);
    }

    /**
     * Clearing writes an empty map under "basket_items" instead of removing the key, so the key
     * still holds a value afterwards.
     */
    public void emptyBasket() {
        PrefsHelper.getInstance().saveMap("basket_items", new HashMap<>());
    }

    public Observable<Model<Item>> searchItems(String keyword) {
        return mShopApi.searchItems(keyword);
    }

    public Observable<Model<OrderStatus>> checkOrderStatus(int orderId) {
        return mShopApi.getOrderStatus(orderId);
    }

    public Observable<Model<Order>> getOrdersHistory(long customerId) {
        return mShopApi.getOrdersHistory(customerId);
    }

    public Observable<Model<Offer>> getOffers() {
        return mShopApi.getOffers();
    }

    public Observable<Model<Address>> loadAddressList(long customerId) {
        return mShopApi.getCustomerAddressList(customerId);
    }

    public Observable<Model<Address>> deleteCustomerAddress(long addressId) {
        return mShopApi.deleteCustomerAddress(addressId);
    }

    public Observable<Model<Governorate>> loadGovernorates() {
        return mShopApi.getGovernoratesList();
    }

    public Observable<Model<Item>> getWishlistRemotely(String itemIds) {
        return mShopApi.getWishlist(itemIds);
    }

    public Observable<List<Integer>> getWishlist() {
        // Integer[].class supplies the element type of the stored list, in the same way that
        // Category[].class and Governorate[].class do above.
        return Observable.just(PrefsHelper.getInstance().getList("wish_list", Integer[].class));
    }

    public void saveWishlist(List<Integer> wishlist) {
        PrefsHelper.getInstance().saveList("wish_list", wishlist);
    }

    public Observable<Model<PaymentSettings>> getPaymentSettings() {
        return mShopApi.getPaymentSettings();
    }

    public void savePaymentSettings(PaymentSettings settings) {
        PrefsHelper.getInstance().saveObject("payment_settings", settings);
    }

    public boolean isNotificationEnabled() {
        // The fallback is passed as the string "false", the form this getObject overload takes for
        // a missing entry.
        return PrefsHelper.getInstance().getObject("notify_status", Boolean.class, String.valueOf(false));
    }

    public void setNotificationEnabled(boolean enable) {
        PrefsHelper.getInstance().saveObject("notify_status", enable);
    }

    /**
     * defaultLanguage is handed to getObject as the fallback for a missing entry, and App.onCreate
     * passes "en_US".
     */
    public String getLanguage(String defaultLanguage) {
        return PrefsHelper.getInstance().getObject("language", String.class, defaultLanguage);
    }

    public void setLanguage(String lang) {
        PrefsHelper.getInstance().saveObject("language", lang);
    }

    /**
     * Without a cached customer, customerId stays -1, which the overload below treats as absent
     * and leaves out of the request body.
     */
    public Observable<ResponseBody> sendClientToken(String firebaseToken) {
        Long customerId = -1L;
        Optional<Customer> customer = getCustomerData();
        if (customer.isPresent()) {
            customerId = customer.get().getId();
        }
        return sendClientToken(customerId, firebaseToken);
    }

    public Observable<ResponseBody> sendClientToken(Long customerId, String firebaseToken) {
        // When isValidString rejects the token, the method returns an error Observable instead of
        // throwing, so the failure reaches the subscriber's onError.
        if (StringUtils.isValidString(firebaseToken)) {
            // Capacity 5 matches the most entries the body can hold. For example, customer 42 with
            // token "abc" sends customerId 42, token "abc", message "", customerTypeId 1 and os
            // "Android". With customerId -1, only the last four entries are sent.
            Map<String, Object> body = new HashMap<>(5);
            if (customerId > -1) body.put("customerId", customerId);
            body.put("token", firebaseToken);
            body.put("message", "");
            body.put("customerTypeId", 1);
            body.put("os", "Android");
            return mShopApi.sendClientToken(body);
        }
        return Observable.error(new Throwable("Firebase InstanceID Token can't be null or empty"));
    }

    public Observable<Model<TimeSlot>> loadTimeSlotsData() {
        return mShopApi.getTimeSlots();
    }

    /**
     * Only PrefsHelper is involved here, and no request is sent to the server.
     */
    public void logoutLocally() {
        PrefsHelper.getInstance().logoutLocally();
    }

    public Observable<String> addDeviceUrl(String merchantCode, String serial, String name) {
        return mShopApi.addDeviceUrl(merchantCode, serial, name);
    }

    /**
     * The time is stored as a String, and getSavedTimeInMilliSeconds returns it in that same form.
     */
    public void saveMilliSeconds(String milliSeconds) {
        PrefsHelper.getInstance().saveObject("time_milli_second", milliSeconds);
    }

    public String getSavedTimeInMilliSeconds() {
        return PrefsHelper.getInstance().getObject("time_milli_second", String.class);
    }
}
