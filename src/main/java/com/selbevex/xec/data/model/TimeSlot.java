/*
 * Holds one delivery time slot as Gson reads it, with an id and names in English and Arabic.
 */
package com.selbevex.xec.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A delivery time slot.
 */
public class TimeSlot implements Serializable {

    /**
     * Boxed, so a slot whose JSON lacks an id reads back as null.
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("nameArabic")
    private String nameArabic;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameArabic() {
        return nameArabic;
    }
}
