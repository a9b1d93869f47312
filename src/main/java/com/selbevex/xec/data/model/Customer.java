/*
 * Holds the customer record that Gson reads from the server; the app only reads it through the
 * getters.
 */
package com.selbevex.xec.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A signed-up customer, as signups/confirm answers it.
 */
public class Customer implements Serializable {

    @SerializedName("id")
    private Long id;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    /**
     * phone is a separate key from phoneNumber. Each getter returns only its own field, with no
     * fallback between the two.
     */
    @SerializedName("phone")
    private String phone;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhone() {
        return phone;
    }
}
