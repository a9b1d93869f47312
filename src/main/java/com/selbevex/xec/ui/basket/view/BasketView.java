/*
 * Callbacks a basket screen implements to receive results: the basket with its payment settings,
 * the order submission outcome, credit and store-open checks, stores, time slots, the nearest
 * store, item lists, and the order's address and payment.
 */
package com.selbevex.xec.ui.basket.view;

import android.util.Pair;

import com.selbevex.xec.data.model.Address;
import com.selbevex.xec.data.model.Item;
import com.selbevex.xec.data.model.PaymentSettings;
import com.selbevex.xec.data.model.Store;
import com.selbevex.xec.data.model.TimeSlot;
import com.selbevex.xec.ui.base.view.BaseView;

import java.util.List;

public interface BasketView extends BaseView {

  /**
   * The pair holds the basket items first and the payment settings second.
   */
  void onBasketLoaded(Pair<List<Item>, PaymentSettings> basketData);

  /**
   * Success passes the new order id; failure goes to onOrderNotSubmitted with no details.
   */
  void onOrderSubmitted(int orderId);
  void onOrderNotSubmitted();

  void onCreditStatusChecked(Boolean isAvailable);

  void onStoresLoaded(List<Store> stores);

  void onTimeSlotsLoaded(List<TimeSlot> timeSlots);

  void onNearestStoreLoaded(Store store);

  void onBasketItemsLoaded(List<Item> items);

  void onCountedBasketItemsLoaded(List<Item> items);

  void onStoreStatusChecked(boolean isOpen);

  void onOrderAddressLoaded(Address address);

  void onOrderPaymentLoaded(String payment);
}
