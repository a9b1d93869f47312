/*
 * Shows the offers list with pull-to-refresh and an empty-state text. onCreateView binds the
 * views, and onViewCreated sets up the adapter and presenter and starts the first load. Each
 * load's result replaces the list and decides whether the list or the empty text is shown. The
 * EventBus registration lasts from onStart to onStop, so a link tap that arrives while the
 * fragment is stopped is not handled here.
 */
package com.selbevex.xec.ui.offer.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selbevex.xec.R;
import com.selbevex.xec.data.model.Offer;
import com.selbevex.xec.event.OnOfferLinkClickEvent;
import com.selbevex.xec.ui.base.view.BaseFragment;
import com.selbevex.xec.ui.offer.presenter.OfferPresenter;
import com.selbevex.xec.util.LanguageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The Offers tab. An offer with an item opens its details (MainActivity takes that event); one with
 * only a link opens OffersActivity.
 */
public class OffersFragment extends BaseFragment implements OfferView {

    @BindView(R.id.lyt_swipe)
    SwipeRefreshLayout lytSwipe;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_no_offers)
    TextView txtNoOffers;

    private OfferPresenter mPresenter;
    private OfferAdapter mAdapter;
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_offers, container, false);
        // Kept so that onDestroyView can clear the bindings; the view fields are null after that.
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new OfferAdapter();
        // The language is read once, when the view is created, and the adapter keeps that choice.
        mAdapter.isArabicAdapter(LanguageUtils.isArabic());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);

        mPresenter = new OfferPresenter(this);
        lytSwipe.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Pulling calls the same loadOffers as the first load, so onOffersLoaded ends both. Its
        // setRefreshing(false) stops the spinner.
        lytSwipe.setOnRefreshListener(mPresenter::loadOffers);
        mPresenter.loadOffers();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @Override
    public void onOffersLoaded(List<Offer> offers) {
        lytSwipe.setRefreshing(false);
        mAdapter.setOffers(offers);
        // An empty list hides the RecyclerView and shows txtNoOffers; any other list does the
        // reverse.
        mRecyclerView.setVisibility(offers.isEmpty() ? View.GONE : View.VISIBLE);
        txtNoOffers.setVisibility(offers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Subscribe
    public void onOfferLinkClick(OnOfferLinkClickEvent event) {
        Intent intent = new Intent(getActivity(), OffersActivity.class);
        // The link travels under the extra key "link", so OffersActivity must read it with that
        // same key.
        intent.putExtra("link", event.getLink());
        startActivity(intent);
    }
}
