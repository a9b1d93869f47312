/*
 * Callbacks for the map screen: a selected address string, loaded governorates, and completion of
 * adding an address.
 */
package com.selbevex.xec.ui.address.view;

import com.selbevex.xec.data.model.Governorate;
import com.selbevex.xec.ui.base.view.BaseView;

import java.util.List;

public interface AddressView extends BaseView {

    void onAddressSelected(String address);

    void onGovernoratesLoaded(List<Governorate> governorateList);

    void onAddressAdded();

}
