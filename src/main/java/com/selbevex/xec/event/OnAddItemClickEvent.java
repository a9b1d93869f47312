/*
 * Carries the item, its current basket quantity and the section and position of its row to the
 * handler that opens the popup.
 */
package com.selbevex.xec.event;

import com.selbevex.xec.data.model.Item;

/**
 * An item's add-to-basket popup is to open.
 */
public class OnAddItemClickEvent {

    private final Item item;
    /**
     * A boxed Double, so fractional quantities fit, and the value is null if the caller passes
     * null.
     */
    private final Double basketCount;
    private final int section;
    private final int position;

    public OnAddItemClickEvent(Item item, Double basketCount, int section, int position) {
        this.item = item;
        this.basketCount = basketCount;
        this.section = section;
        this.position = position;
    }

    public Item getItem() {
        return item;
    }

    public Double getBasketCount() {
        return basketCount;
    }

    public int getSection() {
        return section;
    }

    public int getPosition() {
        return position;
    }
}
