/*
 * Runs the basket screen: it lists the basket items, shows subtotal, tax, delivery charge and
 * total, lets the user pick store, time slot, preferred date, address, payment and promo code, and
 * submits the order. Most data arrives asynchronously through BasketView callbacks from the
 * presenter. onBasketLoaded sets the fees, tax and minimum order and asks for counted items, and
 * onCountedBasketItemsLoaded computes the totals and fills the list. onStoresLoaded triggers the
 * address lookup, which in turn finds the nearest store and recounts with the city delivery fee.
 * The fields keep the current selections and the last computed totals, which the confirm and promo
 * handlers read later.
 */
package com.selbevex.xec.ui.basket.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selbevex.xec.Client;
import com.selbevex.xec.R;
import com.selbevex.xec.data.DataManager;
import com.selbevex.xec.data.model.Address;
import com.selbevex.xec.data.model.Item;
import com.selbevex.xec.data.model.PaymentSettings;
import com.selbevex.xec.data.model.PreferredDate;
import com.selbevex.xec.data.model.Store;
import com.selbevex.xec.data.model.TimeSlot;
import com.selbevex.xec.event.OnItemCountUpdatedEvent;
import com.selbevex.xec.ui.address.view.AddressListActivity;
import com.selbevex.xec.ui.base.view.ToolbarActivity;
import com.selbevex.xec.ui.basket.presenter.BasketPresenter;
import com.selbevex.xec.ui.payment.view.PaymentActivity;
import com.selbevex.xec.ui.signup.view.SignUpActivity;
import com.selbevex.xec.ui.splash.view.SplashDialogFragment;
import com.selbevex.xec.ui.trackorder.view.TrackOrderActivity;
import com.selbevex.xec.util.DialogUtils;
import com.selbevex.xec.util.LanguageUtils;
import com.selbevex.xec.util.NumberUtils;
import com.selbevex.xec.util.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BasketActivity extends ToolbarActivity implements BasketView {

    /**
     * Gets its rows only from onCountedBasketItemsLoaded, and only when the counted list is
     * non-empty.
     */
    private BasketItemAdapter mAdapter;

    private static final String TAG = "BasketActivity";

    /**
     * Created in onCreate with this activity as its view, so every BasketView callback below is
     * answered through it.
     */
    BasketPresenter presenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_confirm_order)
    Button btnConfirmOrder;

    @BindView(R.id.txt_total_item_count)
    TextView txtTotalItemCount;
    @BindView(R.id.txt_sub_total_price)
    TextView txtSubTotalPrice;
    @BindView(R.id.txt_service_charge)
    TextView txtTaxFees;
    @BindView(R.id.txt_delivery_charge)
    TextView txtDeliveryCharge;
    @BindView(R.id.txt_total_price)
    TextView txtTotalPrice;

    @BindView(R.id.txt_old_total_price)
    TextView txtOldTotalPrice;

    @BindView(R.id.txt_store)
    TextView txtStore;
    @BindView(R.id.btn_edit_store)
    Button btnEditStore;
    @BindView(R.id.txt_promo_code)
    TextView txtPromoCode;
    @BindView(R.id.btn_add_promo_code)
    Button btnAddPromoCode;
    @BindView(R.id.txt_slot)
    TextView txtSlot;
    @BindView(R.id.btn_edit_slot)
    Button btnEditTimeSlot;
    @BindView(R.id.txt_preferred_date)
    TextView txtPreferredDate;
    @BindView(R.id.btn_edit_preferred_date)
    Button btnEditPreferredDate;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.btn_edit_address)
    Button btnEditAddress;
    @BindView(R.id.txt_payment)
    TextView txtPayment;
    @BindView(R.id.btn_edit_payment)
    Button btnEditPayment;

    @BindView(R.id.lyt_store)
    View lytStore;
    @BindView(R.id.lyt_preferred_date)
    View lytPreferredDate;
    @BindView(R.id.lyt_slot)
    View lytSlot;
    @BindView(R.id.lyt_payment)
    View lytPayment;
    @BindView(R.id.lyt_promo_code)
    View lytPromoCode;
    @BindView(R.id.lyt_address)
    View lytAddress;
    @BindView(R.id.lyt_store_closed)
    RelativeLayout lytStoreClosed;

    /**
     * Set by onStoresLoaded. The store dialog maps a tapped position back to this list, so it must
     * still hold the list the dialog was opened with.
     */
    private List<Store> mStores;
    private List<PreferredDate> mPreferredDates;
    private PreferredDate mPreferredDate;
    private List<TimeSlot> mTimeSlots;
    /**
     * mDeliveryFees stays null until the payment settings or an address city supplies it. A city
     * cost overwrites it, but the settings value is only taken while it is still null.
     */
    private Double mDeliveryFees, mTax;
    /**
     * Compared with subTotal before the confirm dialog is offered.
     */
    private double mMinOrderFees;
    private List<Item> mBasketItems;
    /**
     * Recomputed on every recount in onCountedBasketItemsLoaded, and read later by the confirm
     * check and the promo dialog.
     */
    private double totalCost, taxFees, subTotal;

    /**
     * Null until the user picks a store or a nearest store is found. It is passed to orderBasket
     * unchanged.
     */
    private Integer mStoreId;
    /**
     * Null means the user never picked a slot, and the first loaded slot is sent instead.
     */
    private Integer mTimeSlotId;
    /**
     * Once a promo code is accepted this stays true, so each later recount shows the discount
     * again.
     */
    private boolean isDiscountApplied;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so item-count events reach onItemCountUpdated
        // only while the activity lives.
        EventBus.getDefault().register(this);
        presenter = new BasketPresenter(this);
        //set default payment method as cash on delivery
        DataManager.getInstance().saveOrderPayment(getString(R.string.payment_txt_cash_payment));
        initToolbar(R.string.basket_txt_title);
        removeBackNavigation();
        showBasketMenuItem(false);
        showToolbarSeparator(true);
        mAdapter = new BasketItemAdapter();
        // The language flag is set before the adapter is attached, so the first rows it binds
        // already use it.
        mAdapter.isArabicAdapter(LanguageUtils.isArabic());
        initRecyclerView();
        // The first three loads answer through callbacks (onBasketLoaded, onStoresLoaded,
        // onTimeSlotsLoaded). The preferred dates are instead returned directly.
        presenter.loadBasketData();
        presenter.loadStores();
        presenter.loadTimeSlots();
        mPreferredDates = presenter.loadPreferredDates();
        hideOptionsBasedOnAppSettings();

        btnAddPromoCode.setOnClickListener(view -> showAddPromoDialog());
        // The lambdas read the list fields at tap time, so lists that arrive after onCreate are
        // used. A tap before a list loads passes null to the adapter.
        btnEditStore.setOnClickListener(view -> showStoresDialog(mStores, LanguageUtils.isArabic()));
        btnEditTimeSlot.setOnClickListener(view -> showTimeSlotsDialog(mTimeSlots, LanguageUtils.isArabic()));
        btnEditPreferredDate.setOnClickListener(view -> showPreferredDatesDialog(mPreferredDates, LanguageUtils.isArabic()));
        btnEditAddress.setOnClickListener(view -> {
            // A registered user goes to the address list. Anyone else is sent to sign up first.
            if (presenter.isUserRegistered()) {
                startActivity(new Intent(this, AddressListActivity.class));
            } else {
                //redirect to sign up screen
                startActivity(new Intent(this, SignUpActivity.class));
            }
        });
        // The chosen payment is shown again when onResume calls getOrderPayment on return.
        btnEditPayment.setOnClickListener(view -> startActivity(new Intent(this, PaymentActivity.class)));

        btnConfirmOrder.setOnClickListener(view -> {
            // The checks run in this order: ordering allowed by settings, address and payment text
            // non-empty and a time slot chosen or loaded, user registered, subtotal at least the
            // minimum. Only then is confirmation asked.
            if (Client.settings.isCanOrder()) {
                // The slot test passes even with no slot picked if slots are loaded, because
                // showConfirmOrderDialog then falls back to the first slot.
                if (!txtAddress.getText().toString().isEmpty() && !txtPayment.getText().toString().isEmpty()
                        && (mTimeSlotId != null || (mTimeSlots != null && !mTimeSlots.isEmpty()))) {
                    if (presenter.isUserRegistered()) {
                        //validate that sub total is >= minimum order costs
                        if (subTotal >= mMinOrderFees) {
                            showConfirmOrderDialog();
                        } else {
                            onShowErrorMessage(getString(R.string.minmum_order_cost) + " " + mMinOrderFees + " " + getString(R.string.EGP));
                        }
                    } else {
                        //redirect to sign up screen
                        startActivity(new Intent(this, SignUpActivity.class));
                    }
                } else {
                    onShowErrorMessage(R.string.basket_txt_store_or_address_or_payment_empty);
                }
            } else {
                SplashDialogFragment splashDialog;

                // When ordering is disabled, the popup title and message come from the settings,
                // using the Arabic-language fields when the app language is Arabic.
                if (LanguageUtils.isArabic()) {
                    splashDialog = SplashDialogFragment
                            .newInstance(Client.settings.getPopupTitleLT(),
                                    Client.settings.getCanOrderMeassageLT());
                } else {
                    splashDialog = SplashDialogFragment
                            .newInstance(Client.settings.getPopupTitle(),
                                    Client.settings.getCanOrderMeassage());
                }


                splashDialog.setOnContinueClickListener(new SplashDialogFragment.OnContinueClickListener() {
                    @Override
                    public void onContinueClick() {
                        // Continue only closes the popup, and the basket stays as it was.
                        splashDialog.dismiss();
                    }
                });

                splashDialog.show(getSupportFragmentManager(), "");


            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made in the address or payment screens.
        // onStoresLoaded asks for the address again, which refreshes the delivery fee and the
        // nearest store.
        presenter.loadStores();
        presenter.loadTimeSlots();
        presenter.getOrderPayment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_basket;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initRecyclerView() {
        // Lets the RecyclerView skip re-measuring itself when item contents change.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * hides options that aren't enabled in the app settings
     */
    private void hideOptionsBasedOnAppSettings() {
        // Each disabled setting hides its whole row. The address and payment rows are not touched
        // here.
        if (!Client.settings.getChoosePreferredStore()) {
            lytStore.setVisibility(View.GONE);
        }
        if (!Client.settings.getChoosePreferredDate()) {
            lytPreferredDate.setVisibility(View.GONE);
        }
        if (!Client.settings.getChoosePreferredTime()) {
            lytSlot.setVisibility(View.GONE);
        }
        if (!Client.settings.getChoosePromoCode()) {
            lytPromoCode.setVisibility(View.GONE);
        }
    }

    /**
     * The same list feeds the adapter and, through mStores, the lookup of the tapped id. The
     * callback shows the localized name, stores the id, relabels the button as edit and closes the
     * dialog.
     */
    private void showStoresDialog(List<Store> stores, boolean isArabic) {
        StoreAdapter adapter = new StoreAdapter(stores, isArabic);
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .adapter(adapter, null)
                .show();
        adapter.setItemCallback((pos, tappedStore) -> {
            String storeNameToBeDisplayed = LanguageUtils.isArabic() ? tappedStore.getNameArabic() : tappedStore.getName();
            txtStore.setText(storeNameToBeDisplayed);

            Store store = mStores.get(pos);
            mStoreId = store.getId();
            btnEditStore.setText(R.string.all_txt_edit);
            dialog.dismiss();
        });
    }

    /**
     * Works like the store picker, but stores the chosen slot id from mTimeSlots.
     */
    private void showTimeSlotsDialog(List<TimeSlot> slots, boolean isArabic) {
        TimeSlotAdapter adapter = new TimeSlotAdapter(slots, isArabic);
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .adapter(adapter, null)
                .show();
        adapter.setItemCallback((pos, tappedSlot) -> {
            String timeSlotNameToBeDisplayed = LanguageUtils.isArabic() ? tappedSlot.getNameArabic() : tappedSlot.getName();
            txtSlot.setText(timeSlotNameToBeDisplayed);
            TimeSlot slot = mTimeSlots.get(pos);
            mTimeSlotId = slot.getId();
            btnEditTimeSlot.setText(R.string.all_txt_edit);
            dialog.dismiss();
        });
    }

    /**
     * Unlike the other pickers, this keeps the whole PreferredDate object, because orderBasket
     * takes the object and not an id.
     */
    private void showPreferredDatesDialog(List<PreferredDate> dates, boolean isArabic) {
        PreferredDateAdapter adapter = new PreferredDateAdapter(dates, isArabic);
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .adapter(adapter, null)
                .show();
        adapter.setItemCallback((pos, tappedDate) -> {
            String preferredDateNameToBeDisplayed = LanguageUtils.isArabic() ?
                    tappedDate.getNameArabic() : tappedDate.getName();
            txtPreferredDate.setText(preferredDateNameToBeDisplayed);
            mPreferredDate = mPreferredDates.get(pos);
            btnEditPreferredDate.setText(R.string.all_txt_edit);
            dialog.dismiss();
        });
    }

    private void showConfirmOrderDialog() {
        DialogUtils.getBaseDialog(this)
                .title(R.string.dialog_title_confirm_order)
                .content(R.string.dialog_content_confirm_order)
                .positiveText(R.string.dialog_action_yes)
                .onPositive((dialog, which) -> {
                    // The button is disabled before submitting so a second tap cannot send the
                    // order twice. A failed order enables it again.
                    btnConfirmOrder.setEnabled(false);
                    // When nothing was picked, the first loaded slot id and the first preferred
                    // date are sent. Both lists therefore need at least one entry when this runs.
                    presenter.orderBasket(mStoreId,
                            mTimeSlotId == null ? mTimeSlots.get(0).getId() : mTimeSlotId,
                            mPreferredDate == null ? mPreferredDates.get(0) : mPreferredDate);
                })
                .negativeText(R.string.dialog_action_no)
                .positiveColorRes(R.color.colorPrimaryDark)
                .negativeColorRes(R.color.darkgray)
                .show();
    }

    private void showAddPromoDialog() {
        DialogUtils.getBaseDialog(this)
                .title(R.string.dialog_title_add_promo)
                .customView(R.layout.dialog_promo, false)
                .positiveText(R.string.dialog_action_ok)
                .onPositive((dialog, which) -> {
                    //check if edit text isn't empty
                    String promoCode = ((EditText) dialog.getCustomView()
                            .findViewById(R.id.ed_promo_dialog_code)).getText().toString();
                    // An empty code closes the dialog and shows an error, with no state changed.
                    if (promoCode == null || promoCode.isEmpty()) {
                        dialog.dismiss();
                        onShowErrorMessage(R.string.basket_txt_empty_promo_code);
                    } else {
                        // Turning off the add button means only one code can be entered per visit.
                        // The discount is applied at once to the current total.
                        isDiscountApplied = true;
                        txtPromoCode.setText(promoCode);
                        btnAddPromoCode.setEnabled(false);
                        btnAddPromoCode.setText(R.string.basket_txt_promo_code_added);

                        showDiscount(totalCost);
                    }
                })
                .negativeText(R.string.dialog_action_cancel)
                .positiveColorRes(R.color.outerspace)
                .negativeColorRes(R.color.darkgray)
                .show();
    }

    private void showDiscount(double totalCost) {
        // The discounted value becomes the main price. The original total stays visible beside it,
        // struck through.
        double discountedPrice = NumberUtils.calcDiscount(totalCost, 0);

        txtTotalPrice.setText(StringUtils.formatPrice(discountedPrice));
        txtOldTotalPrice.setText(StringUtils.formatPrice(totalCost));
        StringUtils.addStrikethrough(txtOldTotalPrice);
        txtOldTotalPrice.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStoreStatusChecked(boolean isOpen) {
        // The closed-store banner is shown only when the store is reported closed.
        lytStoreClosed.setVisibility(isOpen ? View.GONE: View.VISIBLE);
    }

    @Override
    public void onOrderAddressLoaded(Address address) {
        // A null address leaves the fee and store untouched and only marks the address button as
        // add.
        if (address != null) {
            //address was selected so we should calc delivery fees based on selected city
            if (address.getCity() != null) {
                // The city's delivery cost replaces the value from the payment settings for all
                // later totals.
                mDeliveryFees = address.getCity().getDeliveryCost().doubleValue();
                txtDeliveryCharge.setText(getString(R.string.basket_txt_delivery_charge,
                        StringUtils.formatPrice(mDeliveryFees)));
            }
            //delivery fees changed so we have to calc total cost with validation of discount
            if (mBasketItems != null)
                presenter.getCountedBasketItems(mBasketItems);

            // mStores is already set on this path, because onStoresLoaded stores it before
            // requesting the address.
            presenter.getNearestStore(mStores, address.getLatitude(), address.getLongitude());


            txtAddress.setText(address.getAddress());

            btnEditAddress.setText(R.string.all_txt_edit);
            // The tag records the button mode for this id: 2 after an address is shown, 1 when
            // none exists.
            btnEditAddress.setTag(R.id.id_address_add_edit, 2);
        } else {
            btnEditAddress.setText(R.string.all_txt_add);
            btnEditAddress.setTag(R.id.id_address_add_edit, 1);
        }
    }

    @Override
    public void onOrderPaymentLoaded(String payment) {
        txtPayment.setText(payment);
        // A null or empty payment labels the button add. Any other text labels it edit.
        if (payment == null || payment.isEmpty()) {
            btnEditPayment.setText(R.string.all_txt_add);
        } else {
            btnEditPayment.setText(R.string.all_txt_edit);
        }
    }

    @Override
    public void onStoresLoaded(List<Store> stores) {
        mStores = stores;
        // The list is stored first so the address callback can search it for the nearest store.
        presenter.getOrderAddress();
    }

    @Override
    public void onTimeSlotsLoaded(List<TimeSlot> timeSlots) {
        mTimeSlots = timeSlots;
    }

    @Override
    public void onNearestStoreLoaded(Store store) {
        String storeName = store.getName();
        // The id is taken even when the name is empty. Only the button label depends on the name.
        mStoreId = store.getId();
        if (!storeName.isEmpty()) {
            btnEditStore.setText(R.string.all_txt_edit);
        } else {
            btnEditStore.setText(R.string.all_txt_add);
        }
        txtStore.setText(storeName);
    }

    @Override
    public void onBasketItemsLoaded(List<Item> items) {
        // An empty basket closes the screen instead of showing an empty list.
        if (!items.isEmpty()) {
            presenter.getCountedBasketItems(items);
        } else
            finish();
    }

    @Override
    public void onBasketLoaded(Pair<List<Item>, PaymentSettings> basketData) {
        List<Item> items = basketData.first;
        PaymentSettings settings = basketData.second;
        // Example: if an address city already set the fee to 20 and the settings give 15, the fee
        // stays 20.
        if(mDeliveryFees == null) {
            mDeliveryFees = settings.getDeliveryCost();
        }
        // Tax and minimum order are always replaced, unlike the delivery fee.
        mTax = settings.getTax();
        mMinOrderFees = settings.getMinOrderFee();
        // An empty basket closes the screen, and the delivery line is only filled in when there
        // are items.
        if (!items.isEmpty()) {
            presenter.getCountedBasketItems(items);
            txtDeliveryCharge.setText(getString(R.string.basket_txt_delivery_charge,
                    StringUtils.formatPrice(mDeliveryFees)));
        } else {
            finish();
        }
    }

    @Override
    public void onCountedBasketItemsLoaded(List<Item> items) {
        mBasketItems = items;
        // The order matters: the subtotal is taken from the items, tax from the subtotal and mTax,
        // then the total from all three with the delivery fee.
        Integer basketItemsTotalCount = presenter.getBasketItemsTotalCount();
        subTotal = presenter.getBasketSubTotal(mBasketItems);
        taxFees = presenter.getTax(subTotal, mTax);
        totalCost = presenter.getBasketTotalPrice(subTotal, taxFees, mDeliveryFees);

        txtTotalItemCount.setText(getString(R.string.all_txt_items_quantity,
                StringUtils.formatNumber(basketItemsTotalCount)));
        txtTotalPrice.setText(StringUtils.formatPrice(totalCost));
        txtSubTotalPrice.setText(getString(R.string.basket_txt_sub_total_charge,
                StringUtils.formatPrice(subTotal)));
        // The tax line shows both the raw rate held in mTax and the computed tax amount.
        txtTaxFees.setText(getString(R.string.basket_txt_tax_fees_charge,
                mTax + "", StringUtils.formatPrice(taxFees)));
        //show discount only when it is applied on order
        if (isDiscountApplied) showDiscount(totalCost);

        // The totals are written before this check, so an empty recount still updates the text
        // just before the screen closes.
        if (!items.isEmpty())
            mAdapter.setItems(mBasketItems);
        else {
            finish();
        }
    }

    @Override
    public void onOrderSubmitted(int orderId) {
        // The tracking screen receives the id under "order_id". Finishing here keeps Back from
        // returning to the basket.
        Intent intent = new Intent(this, TrackOrderActivity.class);
        intent.putExtra("order_id", orderId);
        startActivity(intent);
        finish();
    }

    @Override
    public void onOrderNotSubmitted() {
        // Lets the user try again after a failed submission.
        btnConfirmOrder.setEnabled(true);
    }

    @Override
    public void onCreditStatusChecked(Boolean isAvailable) {

        //check if credit isn't available so show the user add button to redirect him
        //to payment screen to input his credit data
        if (!isAvailable) {
            // Only an unavailable credit changes the label. Otherwise the current label is kept.
            btnEditPayment.setText(R.string.basket_txt_add);
        }

    }

    @Subscribe
    public void onItemCountUpdated(OnItemCountUpdatedEvent event) {
        // The count change is applied first, and then the previous list is recounted so every
        // total and label is refreshed.
        presenter.updateBasketItems(event.getId(), event.getCount());
        //notify items is updated so we have to recalc total price
        presenter.getCountedBasketItems(mBasketItems);
    }
}
