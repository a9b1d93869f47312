/*
 * Reads governorates from local storage through DataManager and passes the list to the view, or
 * sends any error to Utils.showError together with the same view.
 */
package com.selbevex.xec.ui.governorates.presenter;

import com.selbevex.xec.data.DataManager;
import com.selbevex.xec.ui.base.presenter.BasePresenter;
import com.selbevex.xec.ui.governorates.view.GovernoratesView;
import com.selbevex.xec.util.Utils;

public class GovernoratesPresenter extends BasePresenter {

    private GovernoratesView mView;

    public GovernoratesPresenter(GovernoratesView mView) {
        this.mView = mView;
    }

    /**
     * Each call subscribes anew, so every refresh leads to another onGovernoratesLoaded or error
     * callback.
     */
    public void loadGovernorates() {
        DataManager.getInstance().getGovernoratesLocally()
                .subscribe(governorates -> {
                    mView.onGovernoratesLoaded(governorates);
                }, e -> Utils.showError(mView, e));
    }
}
