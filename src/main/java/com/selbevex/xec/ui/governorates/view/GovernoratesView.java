/*
 * Callback that a governorates screen implements to receive the loaded list of governorates.
 */
package com.selbevex.xec.ui.governorates.view;

import com.selbevex.xec.data.model.Governorate;
import com.selbevex.xec.ui.base.view.BaseView;

import java.util.List;

public interface GovernoratesView extends BaseView {

    void onGovernoratesLoaded(List<Governorate> governorateList);

}
