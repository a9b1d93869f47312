/*
 * Sends a support inquiry built from a title, a message and the current customer's id through
 * DataManager. On success the report view shows a confirmation and then clears its form; on
 * failure the error goes to Utils.showError.
 */
package com.selbevex.xec.ui.report.presenter;

import com.selbevex.xec.R;
import com.selbevex.xec.data.DataManager;
import com.selbevex.xec.data.model.Customer;
import com.selbevex.xec.ui.base.presenter.BasePresenter;
import com.selbevex.xec.ui.report.view.ReportView;
import com.selbevex.xec.util.RxUtil;
import com.selbevex.xec.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class ReportPresenter extends BasePresenter {

    ReportView view;

    public ReportPresenter(ReportView view) {
        this.view = view;
    }

    public void sendInquiry(String title,String message){
        Customer customer = getCustomer().get();

        Map<String, Object> params = new HashMap<>(2);
        params.put("title", title);
        params.put("message", message);
        params.put("customerId", customer.getId());

        DataManager.getInstance().sendInquiry(params)
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyLoader(view))
                .subscribe(response -> {
                    // The confirmation is shown before onInquirySent, which in ReportActivity
                    // empties both fields and so disables the send button again.
                    view.onShowSuccessMessage(R.string.report_txt_inquiry_sent_successfully);
                    view.onInquirySent();
                }, error -> Utils.showError(view,error));
    }
}
