package com.selbevex.xec.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The status step of an order, from orders/{id}/status.
 */
public class OrderStatus implements Serializable {

    @SerializedName("id")
    private int id;

    public int getId() {
        return id;
    }
}
