/*
 * Holds one payment card as Gson reads it from JSON and writes it back. Because it is
 * Serializable, a Card can also be passed whole between components. Every field is a plain getter
 * and setter pair with no validation or derived values. Two JSON names differ from the field
 * names, so renaming a field or its @SerializedName changes the wire format.
 */
package com.selbevex.xec.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Card implements Serializable{

    /**
     * Java serialisation checks this value, so copies serialised under a different value fail to
     * deserialise.
     */
    private static final long serialVersionUID = 102L;

    @SerializedName("id")
    private Long id;

    @SerializedName("holderName")
    private String holderName;

    /**
     * The card number travels under the JSON key "name", not "cardNumber".
     */
    @SerializedName("name")
    private String cardNumber;

    @SerializedName("expiryDate")
    private String expiryDate;

    @SerializedName("cvv")
    private String cvv;

    /**
     * Bound to the JSON key "last4".
     */
    @SerializedName("last4")
    private String lastCode;

    @SerializedName("statusId")
    private Integer statusId;

    @SerializedName("cardType")
    private String cardType;

    /**
     * Being primitive, it is false when the JSON omits it, and Gson still writes it out when
     * serialising.
     */
    @SerializedName("isSelected")
    private boolean isSelected;

    public Card() {
    }

    /**
     * Leaves every other reference field null and isSelected false.
     */
    public Card(Long id, String cardNumber) {
        this.id = id;
        this.cardNumber = cardNumber;
    }

    public Card(Long id, String holderName, String cardNumber, String expiryDate, String cvv, String lastCode, Integer statusId, String cardType) {
        this.id = id;
        this.holderName = holderName;
        this.cardNumber = cardNumber;
        this.expiryDate = expiryDate;
        this.cvv = cvv;
        this.lastCode = lastCode;
        this.statusId = statusId;
        this.cardType = cardType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHolderName() {
        return holderName;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public String getLastCode() {
        return lastCode;
    }

    public void setLastCode(String lastCode) {
        this.lastCode = lastCode;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
