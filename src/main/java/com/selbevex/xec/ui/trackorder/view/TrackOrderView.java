/*
 * Callback through which a looked-up order status reaches the tracking screen.
 */
package com.selbevex.xec.ui.trackorder.view;

import com.selbevex.xec.data.model.OrderStatus;
import com.selbevex.xec.ui.base.view.BaseView;

public interface TrackOrderView extends BaseView {

    void onOrderStatusChecked(OrderStatus orderStatus);
}
