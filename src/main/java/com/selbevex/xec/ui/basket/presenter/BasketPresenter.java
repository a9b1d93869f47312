/*
 * Drives the basket screen. It loads stores, time slots and priced basket items through
 * DataManager, sending results to the BasketView and errors to Utils.showError. It also builds and
 * submits the order request and supplies price arithmetic and selectable delivery dates. Basket
 * contents are a map from item id to a Double quantity; they are read with blocking calls when
 * building the id string and the order items. Remote calls use RxUtil.applySchedulers, and the
 * basket load and order submission also apply RxUtil.applyLoader so the view's loader covers them.
 */
package com.selbevex.xec.ui.basket.presenter;

import android.util.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.selbevex.xec.Client;
import com.selbevex.xec.R;
import com.selbevex.xec.data.DataManager;
import com.selbevex.xec.data.model.Address;
import com.selbevex.xec.data.model.Customer;
import com.selbevex.xec.data.model.Item;
import com.selbevex.xec.data.model.Model;
import com.selbevex.xec.data.model.PreferredDate;
import com.selbevex.xec.data.model.Store;
import com.selbevex.xec.ui.base.presenter.BasePresenter;
import com.selbevex.xec.ui.basket.view.BasketView;
import com.selbevex.xec.util.LocationUtils;
import com.selbevex.xec.util.PaymentUtils;
import com.selbevex.xec.util.RxUtil;
import com.selbevex.xec.util.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class BasketPresenter extends BasePresenter {

    private static final String TAG = "BasketPresenter";

    BasketView view;

    public BasketPresenter(BasketView view) {
        this.view = view;
    }

    public void getOrderAddress() {
        view.onOrderAddressLoaded(DataManager.getInstance().getOrderAddress());
    }

    public void getOrderPayment() {
        view.onOrderPaymentLoaded(DataManager.getInstance().getOrderPayment());
    }

    public void loadStores() {
        DataManager.getInstance()
                .loadStoresData()
                .map(Model::getModel)
                .compose(RxUtil.applySchedulers())
                .subscribe(stores -> view.onStoresLoaded(stores), throwable -> Utils.showError(view, throwable));
    }

    public void loadTimeSlots() {
        DataManager.getInstance()
                .loadTimeSlotsData()
                .map(Model::getModel)
                .compose(RxUtil.applySchedulers())
                .subscribe(timeslots -> view.onTimeSlotsLoaded(timeslots), throwable -> Utils.showError(view, throwable));
    }

    public void loadBasketData() {
        String orderItemsIds = getBasketItemsIds();
        // The items request and the payment settings request are zipped, so onBasketLoaded fires
        // once with both as a Pair. Only the first payment settings entry is kept, and a failure
        // in either request goes to Utils.showError.
        DataManager.getInstance()
                .getBasketItemsRemotely(orderItemsIds)
                .map(Model::getModel)
                .zipWith(
                        DataManager.getInstance().getPaymentSettings().map(Model::getModel).map(payments -> payments.get(0)),
                        (items, paymentSettings) -> Pair.create(items, paymentSettings))
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyLoader(view))
                .subscribe(basketData -> view.onBasketLoaded(basketData), throwable -> Utils.showError(view, throwable));
    }

    /**
     * Example: a basket of {12=2.0, 7=1.0} gives "12,7" in the map's key order. blockingFirst
     * holds the calling thread until the basket observable emits.
     */
    private String getBasketItemsIds() {
        return getBasketItems()
                .map(Map::keySet)
                .flatMapIterable(integers -> integers)
                .map(String::valueOf)
                .toList()
                .toObservable()
                .map(strings -> Stream.of(strings).collect(Collectors.joining(",")))
                .blockingFirst();
    }

    public void getCountedBasketItems(List<Item> allItems) {
        // range(1, n) subscribes to getBasketItems once per item, giving one basket map to pair
        // with each item. Ids missing from the map get count 0, and items whose isInBasket is
        // false are dropped. No schedulers are applied, so this runs on the subscribing thread.
        Observable.fromIterable(allItems)
                .zipWith(
                        Observable.range(1, allItems.size()).flatMap(index -> getBasketItems()),
                        (item, basketCountMap) -> {
                            Double count = basketCountMap.get(item.getId());
                            item.setBasketCount(count != null ? count : 0);
                            return item;
                        }
                )
                .doOnNext(item -> Timber.e(item.toString()))
                .filter(Item::isInBasket)
                .toList()
                .subscribe(countedItems -> view.onCountedBasketItemsLoaded(countedItems));
    }

    /**
     * Sums price times quantity. Example: 3.5 × 2 + 10 × 1 = 17.0; an empty list gives 0.0.
     */
    public Double getBasketSubTotal(List<Item> orderItems) {
        double basketTotalPrice = 0;
        for (Item orderItem : orderItems) {
            basketTotalPrice += orderItem.getPrice() * orderItem.getBasketCount();
        }
        return basketTotalPrice;
    }

    public Double getTax(double subTotalPrice, double tax) {
        // The tax argument is a percentage rate: getTax(200, 15) = 200 × 0.15 = 30.0.
        return subTotalPrice * (tax / 100);
    }

    public void orderBasket(Integer storeId, Integer timeSlotId, PreferredDate date) {
        Customer customer = getCustomer().get();
        Map<String, Object> store = new HashMap<>(1);
        store.put("id", storeId);
        Map<String, Object> timeSlot = new HashMap<>(1);
        timeSlot.put("id", timeSlotId);
        Address orderAddress = DataManager.getInstance().getOrderAddress();
        Map<String, Object> address = new HashMap<>(1);
        // An order address must already be chosen; a null address or id throws a
        // NullPointerException before any request is sent.
        address.put("id", orderAddress.getId().intValue());
        Map<String, Object> card = new HashMap<>(1);
        card.put("id", 118);
        List<Map<String, Object>> orderItems = getBasketItemsMap();

        Map<String, Object> orderBody = new HashMap<>();
        orderBody.put("customerID", customer.getId());
        orderBody.put("store", store);
        orderBody.put("timeslot", timeSlot);
        orderBody.put("address", address);
        orderBody.put("timeslotId", timeSlotId);
        orderBody.put("card", card);
        orderBody.put("paymentMethodId", PaymentUtils.DEFAULT_CARD_ID == 118 ? PaymentUtils.PaymentMethod.CASH.getId(): PaymentUtils.PaymentMethod.CREDIT.getId());
        orderBody.put("isDigitalOrder", false);
        orderBody.put("items", orderItems);
        orderBody.put("preferredDate", date.getFormatDate());

        // On success, a message is shown, the basket is emptied after 3 seconds, and
        // onOrderSubmitted receives the id of the first returned order. On failure, the error is
        // shown and onOrderNotSubmitted is called so the screen can recover.
        DataManager.getInstance().orderBasket(orderBody)
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyLoader(view))
                .map(Model::getModel)
                .map(orders -> orders.get(0))
                .subscribe(orderedBasket -> {
                    view.onShowSuccessMessage(R.string.basket_txt_order_submitted);
                    // The timer emits on RxJava's computation scheduler, so emptyBasket runs off
                    // the main thread. observeOn switches back to the main thread before the view
                    // is called.
                    Observable.timer(3, TimeUnit.SECONDS)
                            .doOnNext(aLong -> DataManager.getInstance().emptyBasket())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                view.onOrderSubmitted(orderedBasket.getId());
                            });
                }, throwable -> {
                    Utils.showError(view, throwable);
                    view.onOrderNotSubmitted();
                });
    }

    /**
     * Example: {12=2.0} becomes [{id=12, quantity=2.0}]. toList waits for the basket observable to
     * complete, so blockingGet returns only once that source completes.
     */
    private List<Map<String, Object>> getBasketItemsMap() {
        return DataManager.getInstance().getBasketItems()
                .flatMapIterable(Map::entrySet)
                .map(entry -> {
                    Map<String, Object> item = new HashMap<>();
                    item.put("id", entry.getKey());
                    item.put("quantity", entry.getValue());
                    return item;
                })
                .toList()
                .blockingGet();
    }

    public void saveTotalPrice(String totalPrice) {
    }


    public void getNearestStore(List<Store> stores, double latitude, double longitude) {
        // Each store's distance to the given point is stored on the store, and the minimum is
        // found by reducing from Double.MAX_VALUE. Every store whose distance equals that minimum
        // exactly is emitted, so ties call onNearestStoreLoaded once per tied store. An empty list
        // emits nothing, and the view is not called.
        Observable.fromIterable(stores)
                .flatMap(store -> Observable.zip(Observable.just(store),
                        Observable.just(LocationUtils.distance(store.getLatitude(), store.getLongitude(), latitude, longitude)),
                        (s, distance) -> {
                            s.setStoreDistance(distance);
                            return s;
                        }))
                .toList()
                .toObservable()
                .flatMap(storeList -> Observable.fromIterable(stores)
                        .reduce(Double.MAX_VALUE, (minDistance, store) -> store.getStoreDistance() < minDistance ? store.getStoreDistance() : minDistance).toObservable()
                        .flatMap(minDistance -> Observable.zip(Observable.just(stores), Observable.just(minDistance), Pair::create)))
                .flatMap(storesAndMinDistance -> Observable.fromIterable(storesAndMinDistance.first)
                        .filter(store -> store.getStoreDistance() == storesAndMinDistance.second))
                .subscribe(store -> view.onNearestStoreLoaded(store), throwable -> Utils.showError(view, throwable));
    }

    public List<PreferredDate> loadPreferredDates() {

        List<PreferredDate> dates = new ArrayList<>();

        // Starts from now. The first pass adds startOrderFromDay days and each later pass adds 1.
        // Example: start 2 with 3 available days gives today+2, +3 and +4. A day count of 0 or
        // less returns an empty list.
        Calendar calendar = Calendar.getInstance();
        // The MM-dd-yyyy string is what orderBasket sends as preferredDate. The English and Arabic
        // names are for display only.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy", new Locale("en"));
        SimpleDateFormat nameFormatEn = new SimpleDateFormat("EEEE - dd MMM yyyy", new Locale("en"));
        SimpleDateFormat nameFormatAr = new SimpleDateFormat("EEEE - dd MMM yyyy", new Locale("ar"));
        for (int i = 0; i < Client.settings.getNumberOfAvailableDays(); i++) {
            calendar.add(Calendar.DATE, i == 0 ? Client.settings.getStartOrderFromDay() : 1);
            PreferredDate date = new PreferredDate();
            Date currentDate = calendar.getTime();
            date.setFormatDate(dateFormat.format(currentDate));
            date.setName(nameFormatEn.format(currentDate));
            date.setNameArabic(nameFormatAr.format(currentDate));
            dates.add(date);

        }


        return dates;
    }

    public double getBasketTotalPrice(double totalPrice, double tax, double deliveryFees) {

        // A plain sum: tax here is an amount, such as a result of getTax, not a rate.
        return totalPrice + tax + deliveryFees;
    }
}
