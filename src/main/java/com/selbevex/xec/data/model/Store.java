package com.selbevex.xec.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A store the order can be prepared at, with its location.
 */
public class Store implements Serializable {

    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("nameArabic")
    private String nameArabic;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    /** Worked out on the phone from the order address; not part of the JSON. */
    private transient double storeDistance;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameArabic() {
        return nameArabic;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getStoreDistance() {
        return storeDistance;
    }

    public void setStoreDistance(double storeDistance) {
        this.storeDistance = storeDistance;
    }
}
