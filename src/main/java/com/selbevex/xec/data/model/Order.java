/*
 * Holds a placed order as Gson reads it: the delivery address, the ordered items, the total, the
 * date, and the status as both an id and a text.
 */
package com.selbevex.xec.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A placed order; its items carry the ordered quantities.
 */
public class Order implements Serializable {

    /**
     * This id is an Integer, while Address and Customer use Long ids. All the numeric fields here
     * are boxed, so any of them may be null when the reply omits it.
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("address")
    private Address address;

    @SerializedName("items")
    private List<Item> items;

    @SerializedName("totalPrice")
    private Double totalPrice;

    /**
     * Kept as the server's plain string; this class does not parse it into a date type.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("statusId")
    private Integer statusId;

    @SerializedName("statusText")
    private String statusText;

    public Integer getId() {
        return id;
    }

    public Address getAddress() {
        return address;
    }

    public List<Item> getItems() {
        return items;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public String getDate() {
        return date;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public String getStatusText() {
        return statusText;
    }
}
