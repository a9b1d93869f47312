/*
 * Callbacks the address list screen receives: the loaded addresses, completion of an order address
 * update, and a deletion result.
 */
package com.selbevex.xec.ui.address.view;

import com.selbevex.xec.data.model.Address;
import com.selbevex.xec.data.model.Model;
import com.selbevex.xec.ui.base.view.BaseView;

import java.util.List;

public interface AddressListView extends BaseView {

    void onAddressListLoaded(List<Address> addressList);

    void onAddressUpdated();

    void onAddressDeleted(Model<Address> addressModel);

}
