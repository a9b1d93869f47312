/*
 * Lists the signed-in customer's past orders, or a prompt with links when no customer is stored,
 * and opens the details screen for a tapped order. On each resume it asks HistoryPresenter for the
 * registration status. A present customer leads to loadOrdersHistory and then
 * onOrdersHistoryLoaded. Row taps arrive from HistoryAdapter as OnOrderItemClickEvent over the
 * default EventBus, which this fragment stays registered with while its view exists.
 */
package com.selbevex.xec.ui.history.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Optional;
import com.selbevex.xec.R;
import com.selbevex.xec.data.model.Customer;
import com.selbevex.xec.data.model.Order;
import com.selbevex.xec.event.OnOrderItemClickEvent;
import com.selbevex.xec.ui.base.view.BaseFragment;
import com.selbevex.xec.ui.history.presenter.HistoryPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HistoryFragment extends BaseFragment implements HistoryView {

    private HistoryPresenter mPresenter;
    private HistoryAdapter mAdapter;
    /**
     * Returned by ButterKnife.bind and used in onDestroyView to clear the view fields.
     */
    Unbinder unbinder;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.txt_no_history)
    TextView txtNoHistory;

    @BindView(R.id.txt_not_registered)
    TextView txtNotRegistered;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);

        unbinder = ButterKnife.bind(this, view);
        // Registration here is paired with the unregister in onDestroyView; registering the same
        // object twice makes EventBus throw.
        EventBus.getDefault().register(this);

        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = new HistoryPresenter(this);

        initRecyclerView();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Running the check on every resume reloads the history whenever the fragment comes back
        // to the foreground.
        mPresenter.checkUserRegistrationStatus();
    }


    @Override
    public void onDestroyView() {
        // Unregistering before unbinding stops events from reaching the fragment once its views
        // are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }


    private void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new HistoryAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onUserRegistrationChecked(Optional<Customer> customer) {
        if (customer.isPresent()) {
            mPresenter.loadOrdersHistory();
            txtNotRegistered.setVisibility(View.GONE);
        } else {
            txtNotRegistered.setVisibility(View.VISIBLE);
            // The string is parsed as HTML, and LinkMovementMethod makes its links tappable.
            txtNotRegistered.setText(Html.fromHtml(getString(R.string.all_txt_not_registered)));
            txtNotRegistered.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }


    @Override
    public void onOrdersHistoryLoaded(List<Order> orders) {
        // An empty list swaps the list for the no-history text; otherwise the text is hidden, the
        // list shown and its rows replaced.
        if (orders.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            txtNoHistory.setVisibility(View.VISIBLE);
        } else {
            txtNoHistory.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mAdapter.setOrders(orders);
        }
    }


    /**
     * No thread mode is given, so the handler runs on the posting thread, which for a row click is
     * the main thread.
     */
    @Subscribe
    public void onOrderItemClick(OnOrderItemClickEvent event) {
        Order order = event.getOrder();
        Intent intent = new Intent(getActivity(), HistoryDetailsActivity.class);
        // Both extras are set; HistoryDetailsActivity reads the serialized order under "order".
        intent.putExtra("order_id", order.getId());
        intent.putExtra("order", order);
        startActivity(intent);
    }
}
