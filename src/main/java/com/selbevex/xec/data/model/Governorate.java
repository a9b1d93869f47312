/*
 * Holds a governorate as Gson reads it, with English and Arabic names and the City objects under
 * it.
 */
package com.selbevex.xec.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A governorate and its cities, from Governorates?paging=no.
 */
public class Governorate implements Serializable {

    @SerializedName("id")
    private Long id;

    @SerializedName("name")
    private String name;

    @SerializedName("nameArabic")
    private String nameArabic;

    /**
     * Each City also carries governorateId, so the link is held on both sides. The list is null if
     * the JSON omits it.
     */
    @SerializedName("cities")
    private List<City> cities;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameArabic() {
        return nameArabic;
    }

    public List<City> getCities() {
        return cities;
    }
}
