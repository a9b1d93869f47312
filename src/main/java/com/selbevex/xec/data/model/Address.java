/*
 * Carries one saved delivery address between the app and the server, read and written by Gson
 * through the SerializedName keys. Presenters build it with the setters, leaving id null for a new
 * address, and screens read it back through the getters. city has no setter, so it is filled only
 * when Gson parses a reply.
 */
package com.selbevex.xec.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A customer's saved delivery address, as customerAddresses sends and takes it.
 */
public class Address implements Serializable {

    @SerializedName("id")
    private Long id;

    @SerializedName("customerId")
    private Long customerId;

    @SerializedName("name")
    private String name;

    @SerializedName("address")
    private String address;

    @SerializedName("extraInfo")
    private String extraInfo;

    /**
     * These are primitive doubles, so a point missing from the JSON, or never set, reads as 0.0
     * rather than null. newAddress leaves both at 0.0 when it is given no map point.
     */
    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("cityId")
    private Long cityId;

    @SerializedName("city")
    private City city;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public City getCity() {
        return city;
    }
}
