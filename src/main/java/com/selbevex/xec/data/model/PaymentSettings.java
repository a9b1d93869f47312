/*
 * Carries the tax, delivery cost and minimum order fee that Gson maps from the JSON keys of the
 * same names. All three are Double objects and are null when absent. The constructor sets only tax
 * and deliveryCost, so minOrderFee stays null until its setter is called or Gson fills it.
 */
package com.selbevex.xec.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentSettings implements Serializable {

    @SerializedName("tax")
    private Double tax;

    @SerializedName("deliveryCost")
    private Double deliveryCost;

    @SerializedName("minOrderFee")
    private Double minOrderFee;

    public PaymentSettings(Double tax, Double deliveryCost) {
        this.tax = tax;
        this.deliveryCost = deliveryCost;
    }

    public Double getTax() {
        return tax;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public Double getDeliveryCost() {
        return deliveryCost;
    }

    public void setDeliveryCost(Double deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public Double getMinOrderFee() {
        return minOrderFee;
    }

    public void setMinOrderFee(Double minOrderFee) {
        this.minOrderFee = minOrderFee;
    }
}
