/*
 * Callback the confirm screen receives once an address string is saved.
 */
package com.selbevex.xec.ui.address.view;

import com.selbevex.xec.ui.base.view.BaseView;

public interface AddressConfirmView extends BaseView {

    void onAddressAdded(String address);

}
