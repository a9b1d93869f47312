/*
 * Holds one entry of the country list that JSONHelper parses: an English name, an Arabic name, a
 * dial code and a short code. The accessors carry a Country prefix that the fields and JSON keys
 * lack. For example, getCountryCode returns the "code" key and getCountryDialCode returns the
 * "dial_code" key.
 */
package com.selbevex.xec.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CountryCode implements Serializable {
    @SerializedName("name")
    private String name;

    /**
     * Filled from the JSON key "ar_name".
     */
    @SerializedName("ar_name")
    private String arName;

    @SerializedName("dial_code")
    private String dialCode;

    @SerializedName("code")
    private String code;

    public String getCountryName() {
        return name;
    }

    public void setCountryName(String countryName) {
        this.name = countryName;
    }

    public String getCountryArabicName() {
        return arName;
    }

    public void setCountryArabicName(String CountryArabicName) {
        this.arName = CountryArabicName;
    }

    public String getCountryDialCode() {
        return dialCode;
    }

    public void setCountryDialCode(String countryDialCode) {
        this.dialCode = countryDialCode;
    }

    public String getCountryCode() {
        return code;
    }

    public void setCountryCode(String countryCode) {
        this.code = countryCode;
    }
}
