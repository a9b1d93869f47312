/*
 * Asks the data layer for an order's status and passes the first status returned to the view, with
 * the view's loader shown during the call and errors reported through it.
 */
package com.selbevex.xec.ui.trackorder.presenter;

import com.selbevex.xec.data.DataManager;
import com.selbevex.xec.data.model.Model;
import com.selbevex.xec.ui.base.presenter.BasePresenter;
import com.selbevex.xec.ui.trackorder.view.TrackOrderView;
import com.selbevex.xec.util.RxUtil;
import com.selbevex.xec.util.Utils;

public class TrackOrderPresenter extends BasePresenter {

    private TrackOrderView mView;

    public TrackOrderPresenter(TrackOrderView view) {
        mView = view;
    }

    public void checkOrderStatus(int orderId) {
        DataManager.getInstance().checkOrderStatus(orderId)
                .map(Model::getModel)
                .map(list -> list.get(0))
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyLoader(mView))
                .subscribe(orderStatus -> mView.onOrderStatusChecked(orderStatus),
                        e -> Utils.showError(mView, e));
    }
}
