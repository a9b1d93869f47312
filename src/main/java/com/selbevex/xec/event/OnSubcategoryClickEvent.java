/*
 * Carries the tapped section's category and an item alongside it. Both are stored as given, with
 * no null check.
 */
package com.selbevex.xec.event;

import com.selbevex.xec.data.model.Category;
import com.selbevex.xec.data.model.Item;

/**
 * A shop section's header was tapped.
 */
public class OnSubcategoryClickEvent {

    private final Category category;
    private final Item item;

    public OnSubcategoryClickEvent(Category category, Item item) {
        this.category = category;
        this.item = item;
    }

    public Category getCategory() {
        return category;
    }

    public Item getItem() {
        return item;
    }
}
