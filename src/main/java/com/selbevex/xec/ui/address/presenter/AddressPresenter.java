/*
 * Backs the screens that add and edit addresses. Governorates come from DataManager's local store,
 * and a tapped map point is named from a reverse-geocoding reply. Add and edit both build the
 * Address with newAddress and send it; they differ only in the id and in which DataManager call
 * they use. Network results pass through RxUtil's schedulers and the view's loader, and errors go
 * to Utils.showError.
 */
package com.selbevex.xec.ui.address.presenter;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.selbevex.xec.data.DataManager;
import com.selbevex.xec.data.model.Address;
import com.selbevex.xec.ui.address.view.AddressView;
import com.selbevex.xec.ui.base.presenter.BasePresenter;
import com.selbevex.xec.util.RxUtil;
import com.selbevex.xec.util.Utils;

/**
 * Adds and edits the customer's addresses, names a map point and gives the governorates cached at
 * start.
 */
public class AddressPresenter extends BasePresenter {
    private AddressView mView;

    public AddressPresenter(AddressView view) {
        mView = view;
    }

    public void loadGovernorates() {
        DataManager.getInstance().getGovernoratesLocally()
                .subscribe(mView::onGovernoratesLoaded);
    }

    /**
     * Names the point ("lat,lng") with the reverse-geocoding reply's first formatted_address.
     */
    public void selectAddress(String latLng) {
        DataManager.getInstance().getMapAddress(latLng)
                .map(AddressPresenter::firstFormattedAddress)
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyLoader(mView))
                .subscribe(mView::onAddressSelected, e -> Utils.showError(mView, e));
    }

    public void addCustomerAddress(String address, String extraInfo, Long cityId, LatLng latLng) {
        DataManager.getInstance().addCustomerAddress(newAddress(null, address, extraInfo, cityId, latLng))
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyLoader(mView))
                .subscribe(model -> mView.onAddressAdded(), e -> Utils.showError(mView, e));
    }

    public void editCustomerAddress(Long id, String address, String extraInfo, Long cityId, LatLng latLng) {
        // Same shape as addCustomerAddress, but it carries the existing id. Both report success
        // through onAddressAdded.
        DataManager.getInstance().editCustomerAddress(newAddress(id, address, extraInfo, cityId, latLng))
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyLoader(mView))
                .subscribe(model -> mView.onAddressAdded(), e -> Utils.showError(mView, e));
    }

    /**
     * The signed-in customer's address; the point on the map is optional.
     */
    static Address newAddress(Long id, String address, String extraInfo, Long cityId, LatLng latLng) {
        Address newAddress = new Address();
        newAddress.setId(id);
        // Reads the customer through get(), so a customer must be signed in before any address is
        // built.
        newAddress.setCustomerId(DataManager.getInstance().getCustomerData().get().getId());
        // Name and address get the same text; the caller passes no separate name.
        newAddress.setName(address);
        newAddress.setAddress(address);
        newAddress.setExtraInfo(extraInfo);
        newAddress.setCityId(cityId);
        if (latLng != null) {
            newAddress.setLatitude(latLng.latitude);
            newAddress.setLongitude(latLng.longitude);
        }
        return newAddress;
    }

    private static String firstFormattedAddress(JsonObject reply) {
        // A reply with an empty results array throws with the reply's status string, and the
        // subscribe error path then shows it. Otherwise the first result's formatted_address is
        // the answer; for example, results [{formatted_address: "X"}, …] gives "X".
        if (reply.getAsJsonArray("results").size() == 0) {
            throw new IllegalStateException(reply.get("status").getAsString());
        }
        return reply.getAsJsonArray("results").get(0).getAsJsonObject().get("formatted_address").getAsString();
    }
}
