/*
 * Shows the customer's saved cards in a list. onCreate sets up the toolbar and an empty
 * CreditCardAdapter, then asks a new CardListPresenter to load the cards. The presenter answers
 * through onCardsLoaded, which fills the adapter and shows the no-cards text only when nothing
 * came back.
 */
package com.selbevex.xec.ui.payment.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selbevex.xec.R;
import com.selbevex.xec.data.model.Card;
import com.selbevex.xec.ui.base.view.ToolbarActivity;
import com.selbevex.xec.ui.payment.presenter.CardListPresenter;

import java.util.List;

/**
 * The customer's saved cards.
 */
public class PaymentListActivity extends ToolbarActivity implements CardListView {

    private RecyclerView mRecyclerView;
    private TextView txtNoCards;
    private CreditCardAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRecyclerView = findViewById(R.id.recycler_view);
        txtNoCards = findViewById(R.id.txt_no_cards);
        initToolbar(R.string.more_txt_payments);
        removeBackNavigation();
        showBasketMenuItem(false);
        showToolbarSeparator(true);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CreditCardAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The adapter is attached before loadCards runs, so a reply through onCardsLoaded, even an
        // immediate one, finds mAdapter ready.
        new CardListPresenter(this).loadCards();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_payment_list;
    }

    @Override
    public void onCardsLoaded(List<Card> cardList) {
        mAdapter.setCards(cardList);
        // cardList must not be null, since isEmpty is called on it; an empty list shows
        // txt_no_cards, and any card hides it.
        txtNoCards.setVisibility(cardList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
