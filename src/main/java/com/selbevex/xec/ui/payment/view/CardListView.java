/*
 * Callback contract through which a card list screen receives the loaded cards.
 */
package com.selbevex.xec.ui.payment.view;

import com.selbevex.xec.data.model.Card;
import com.selbevex.xec.ui.base.view.BaseView;

import java.util.List;

public interface CardListView extends BaseView {

    void onCardsLoaded(List<Card> cardList);
}
