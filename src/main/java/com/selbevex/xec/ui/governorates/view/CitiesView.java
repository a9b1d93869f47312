/*
 * A view contract for the city list that adds nothing to BaseView.
 */
package com.selbevex.xec.ui.governorates.view;

import com.selbevex.xec.ui.base.view.BaseView;

public interface CitiesView extends BaseView {

}
