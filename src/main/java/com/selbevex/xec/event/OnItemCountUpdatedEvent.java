/*
 * Carries a row's id and its new quantity. The count is a boxed Double, so fractional amounts fit.
 */
package com.selbevex.xec.event;

/**
 * A basket row's quantity changed.
 */
public class OnItemCountUpdatedEvent {

    private final int id;
    private final Double count;

    public OnItemCountUpdatedEvent(int id, Double count) {
        this.id = id;
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public Double getCount() {
        return count;
    }
}
