/*
 * Holds a city as Gson reads it, with English and Arabic names and the id of the governorate it
 * belongs to.
 */
package com.selbevex.xec.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A city of a governorate, with its delivery cost.
 */
public class City implements Serializable {

    @SerializedName("id")
    private Long id;

    @SerializedName("governorateId")
    private Long governorateId;

    @SerializedName("name")
    private String name;

    @SerializedName("nameArabic")
    private String nameArabic;

    /**
     * This is a boxed Double, so it is null when the JSON leaves it out. Check it before using it
     * in arithmetic.
     */
    @SerializedName("deliveryCost")
    private Double deliveryCost;

    public Long getId() {
        return id;
    }

    public Long getGovernorateId() {
        return governorateId;
    }

    public String getName() {
        return name;
    }

    public String getNameArabic() {
        return nameArabic;
    }

    public Double getDeliveryCost() {
        return deliveryCost;
    }
}
