/*
 * Shows one past order passed in the launching Intent: header fields, its items in a list, and the
 * basket count in the toolbar. The status button opens tracking for the order's id. The reorder
 * button hands the items to HistoryDetailsPresenter, which merges them into the basket and then
 * calls onOpenBasket. The presenter also supplies the item count and reports the basket count
 * through onBasketItemsCountLoaded.
 */
package com.selbevex.xec.ui.history.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbevex.xec.R;
import com.selbevex.xec.data.model.Item;
import com.selbevex.xec.data.model.Order;
import com.selbevex.xec.ui.base.view.ToolbarActivity;
import com.selbevex.xec.ui.basket.view.BasketActivity;
import com.selbevex.xec.ui.history.presenter.HistoryDetailsPresenter;
import com.selbevex.xec.ui.trackorder.view.TrackOrderActivity;
import com.selbevex.xec.util.DateUtils;
import com.selbevex.xec.util.LanguageUtils;
import com.selbevex.xec.util.NumberUtils;
import com.selbevex.xec.util.StringUtils;

import java.util.List;
import java.util.Locale;

public class HistoryDetailsActivity extends ToolbarActivity implements HistoryDetailsView {

    private static final String TAG = "HistoryDetailsActivity";

    private HistoryDetailsPresenter mPresenter;
    private HistoryItemsAdapter mAdapter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.txt_total_price)
    TextView txtTotalPrice;

    @BindView(R.id.txt_order_number)
    TextView txtOrderNumber;

    @BindView(R.id.txt_order_items_count)
    TextView txtItemsCount;

    @BindView(R.id.txt_order_date)
    TextView txtOrderDate;

    @BindView(R.id.txt_order_address)
    TextView txtOrderAddress;

    @BindView(R.id.txt_order_status)
    TextView txtOrderStatus;

    @BindView(R.id.btn_order_status)
    Button btnOrderStatus;

    @BindView(R.id.btn_reorder)
    Button btnReorder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are bound before anything touches them, and the presenter is created before
        // fillOrderDetails, which uses it for the item count.
        ButterKnife.bind(this);
        mPresenter = new HistoryDetailsPresenter(this);

        initToolbar(R.string.history_txt_title);
        removeBackNavigation();
        showToolbarSeparator(true);

        // The Order arrives serialized under the "order" key, as HistoryFragment puts it, and is
        // used without a null check, so the extra must be present.
        Order order = (Order) getIntent().getSerializableExtra("order");

        initRecyclerView(order.getItems());
        fillOrderDetails(order);

        // The presenter answers synchronously by calling onBasketItemsCountLoaded with the stored
        // basket total.
        mPresenter.getBasketItemsCount();

        // Both listeners capture the local order, so later taps still use the order from the
        // Intent.
        btnOrderStatus.setOnClickListener(v -> {
            Intent intent = new Intent(this, TrackOrderActivity.class);
            intent.putExtra("order_id", order.getId());
            startActivity(intent);
        });

        btnReorder.setOnClickListener(v -> mPresenter.prepareBasketItem(order.getItems()));
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_history_details;
    }


    private void initRecyclerView(List<Item> items) {
        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(HistoryDetailsActivity.this);
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new HistoryItemsAdapter();
        // The adapter is told whether the app language is Arabic before any items are set.
        mAdapter.isArabicAdapter(LanguageUtils.isArabic());
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setItems(items);
    }

    /**
     * Fills the header from the order; the item count shown is the number of list entries, not the
     * summed quantities.
     */
    private void fillOrderDetails(Order order) {
        // Locale.ENGLISH keeps Western digits and a '.' separator on any device locale. For
        // example, 150.5 becomes "150.50 " plus the EGP string before
        // NumberUtils.removeTrailingZeros.
        String orderTotalPriceWithTaxes = String.format(Locale.ENGLISH, "%.2f %s",
                order.getTotalPrice(), getString(R.string.EGP));
        txtTotalPrice.setText(NumberUtils.removeTrailingZeros(orderTotalPriceWithTaxes));

        // Here the id goes through StringUtils.formatNumber before being placed in the order
        // number string.
        String orderNumber = getString(R.string.history_txt_order_full_number, StringUtils.formatNumber(order.getId()));
        txtOrderNumber.setText(orderNumber);

        Integer itemsCount = mPresenter.getOrderItemsCount(order.getItems());
        txtItemsCount.setText(getString(R.string.all_txt_items_quantity, itemsCount));

        txtOrderDate.setText(DateUtils.getDateAndTime(order.getDate()));

        txtOrderAddress.setText(order.getAddress() != null ? order.getAddress().getName() : "");

        String orderStatus = getString(R.string.history_txt_order_status_txt, order.getStatusText());
        txtOrderStatus.setText(orderStatus);

        // Status id 9 hides the tracking button with INVISIBLE, so it still keeps its space in the
        // layout; any other id shows it.
        if (order.getStatusId() == 9) {
            btnOrderStatus.setVisibility(View.INVISIBLE);
        } else {
            btnOrderStatus.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onBasketItemsCountLoaded(Integer itemsCount) {
        // A count of zero disables the basket menu item; any other count enables it, and the count
        // is shown either way.
        getBasketMenuItem().setEnabled(itemsCount != 0);
        setBasketCount(itemsCount);
    }

    @Override
    public void onOpenBasket() {
        startActivity(new Intent(HistoryDetailsActivity.this, BasketActivity.class));
        // Finishing removes this screen, so going back from the basket skips it.
        finish();
    }
}
