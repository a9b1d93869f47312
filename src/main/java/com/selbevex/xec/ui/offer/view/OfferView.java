/*
 * Callback a screen implements, on top of BaseView, to receive the loaded offers list.
 */
package com.selbevex.xec.ui.offer.view;

import com.selbevex.xec.data.model.Offer;
import com.selbevex.xec.ui.base.view.BaseView;

import java.util.List;

public interface OfferView extends BaseView {
    void onOffersLoaded(List<Offer> offers);
}
