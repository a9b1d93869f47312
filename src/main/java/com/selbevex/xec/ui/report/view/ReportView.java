/*
 * View contract for the report screen that adds a callback for a successful send.
 */
package com.selbevex.xec.ui.report.view;

import com.selbevex.xec.ui.base.view.BaseView;

public interface ReportView extends BaseView {
    void onInquirySent();
}
