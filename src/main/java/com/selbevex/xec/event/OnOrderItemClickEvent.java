package com.selbevex.xec.event;

import com.selbevex.xec.data.model.Order;

/**
 * An order of the history was tapped.
 */
public class OnOrderItemClickEvent {

    private final Order order;

    public OnOrderItemClickEvent(Order order) {
        this.order = order;
    }

    public Order getOrder() {
        return order;
    }
}
