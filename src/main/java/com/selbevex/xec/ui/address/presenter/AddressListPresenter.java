/*
 * Connects the address list screen to DataManager. It loads the signed-in customer's addresses,
 * deletes one by id, and stores the chosen address for the order. The two network calls run
 * through RxUtil's schedulers and loader, and any failure goes to Utils.showError.
 */
package com.selbevex.xec.ui.address.presenter;

import com.selbevex.xec.data.DataManager;
import com.selbevex.xec.data.model.Address;
import com.selbevex.xec.data.model.Model;
import com.selbevex.xec.ui.address.view.AddressListView;
import com.selbevex.xec.ui.base.presenter.BasePresenter;
import com.selbevex.xec.util.RxUtil;
import com.selbevex.xec.util.Utils;

/**
 * The customer's addresses: list, delete, and the one the order goes to.
 */
public class AddressListPresenter extends BasePresenter {
    private AddressListView mView;

    public AddressListPresenter(AddressListView view) {
        mView = view;
    }

    public void loadAddressList() {
        // Assumes a customer is signed in, since the id is read through getCustomer().get().
        // Model::getModel unwraps the server's list before it reaches the view.
        DataManager.getInstance().loadAddressList(getCustomer().get().getId())
                .map(Model::getModel)
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyLoader(mView))
                .subscribe(mView::onAddressListLoaded, e -> Utils.showError(mView, e));
    }

    public void deleteCustomerAddress(Long addressId) {
        DataManager.getInstance().deleteCustomerAddress(addressId)
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyLoader(mView))
                .subscribe(mView::onAddressDeleted, e -> Utils.showError(mView, e));
    }

    public void updateOrderAddress(Address address) {
        // Stored locally with no network call, so the view is told straight away, on the same
        // thread.
        DataManager.getInstance().saveOrderAddress(address);
        mView.onAddressUpdated();
    }
}
