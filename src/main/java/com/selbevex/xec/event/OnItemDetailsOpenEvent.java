/*
 * Carries the item to open together with the section and position of its row.
 */
package com.selbevex.xec.event;

import com.selbevex.xec.data.model.Item;

/**
 * An item's details are to open; section and position are -1 where the list has none.
 */
public class OnItemDetailsOpenEvent {

    private final Item item;
    private final int section;
    private final int position;

    /**
     * Sets both coordinates to -1, for when neither a section nor a row is known.
     */
    public OnItemDetailsOpenEvent(Item item) {
        this(item, -1, -1);
    }

    /**
     * For a flat list only the section becomes -1, so position 3 gives (-1, 3).
     */
    public OnItemDetailsOpenEvent(Item item, int position) {
        this(item, -1, position);
    }

    public OnItemDetailsOpenEvent(Item item, int section, int position) {
        this.item = item;
        this.section = section;
        this.position = position;
    }

    public Item getItem() {
        return item;
    }

    public int getSection() {
        return section;
    }

    public int getPosition() {
        return position;
    }
}
