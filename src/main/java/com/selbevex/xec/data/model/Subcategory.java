/*
 * Pairs a category with the items listed under it in one block of the reply.
 */
package com.selbevex.xec.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One block of categoryitems/{id}: a category and its items.
 */
public class Subcategory implements Serializable {

    @SerializedName("category")
    private Category category;

    @SerializedName("items")
    private List<Item> items;

    public Category getCategory() {
        return category;
    }

    public List<Item> getItems() {
        return items;
    }

    /**
     * This is the only setter, so the item list can be replaced after parsing while the category
     * stays as read.
     */
    public void setItems(List<Item> items) {
        this.items = items;
    }
}
