/*
 * Builds an address with no id and no map point from the view's text and city, sends it through
 * DataManager, and reports the saved text back to the view.
 */
package com.selbevex.xec.ui.address.presenter;

import com.selbevex.xec.data.DataManager;
import com.selbevex.xec.ui.address.view.AddressConfirmView;
import com.selbevex.xec.ui.base.presenter.BasePresenter;
import com.selbevex.xec.util.RxUtil;
import com.selbevex.xec.util.Utils;

/**
 * Saves a named map address with its extra info.
 */
public class AddressConfirmPresenter extends BasePresenter {
    private AddressConfirmView mView;

    public AddressConfirmPresenter(AddressConfirmView view) {
        mView = view;
    }

    public void addCustomerAddress(String address, String extraInfo, Long cityId) {
        // The point is passed as null, so latitude and longitude go out as 0.0. On success the
        // view gets the address string it sent, not the server's reply.
        DataManager.getInstance().addCustomerAddress(AddressPresenter.newAddress(null, address, extraInfo, cityId, null))
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyLoader(mView))
                .subscribe(model -> mView.onAddressAdded(address), e -> Utils.showError(mView, e));
    }
}
