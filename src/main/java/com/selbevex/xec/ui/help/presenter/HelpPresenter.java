/*
 * Loads the help list from the DataManager singleton, passes it through two RxUtil transformers
 * (one of them given the view), and delivers it to the view's onHelpListLoaded.
 */
package com.selbevex.xec.ui.help.presenter;

import com.selbevex.xec.data.DataManager;
import com.selbevex.xec.ui.base.presenter.BasePresenter;
import com.selbevex.xec.ui.help.view.HelpView;
import com.selbevex.xec.util.RxUtil;

public class HelpPresenter extends BasePresenter {

    HelpView view;

    public HelpPresenter(HelpView view) {
        this.view = view;
    }

    public void loadHelpList() {
        DataManager.getInstance().getHelpList()
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyLoader(view))
                .subscribe(view::onHelpListLoaded);
    }
}
