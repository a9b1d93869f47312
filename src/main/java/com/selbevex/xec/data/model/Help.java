/*
 * Holds one help entry as Gson reads it. Each getter returns a single language, so choosing
 * between them is left to the caller.
 */
package com.selbevex.xec.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of the help list.
 */
public class Help implements Serializable {

    /**
     * Each text has its own Arabic key. No getter falls back to the English value when the Arabic
     * one is null.
     */
    @SerializedName("title")
    private String title;

    @SerializedName("titleArabic")
    private String titleArabic;

    @SerializedName("description")
    private String description;

    @SerializedName("descriptionArabic")
    private String descriptionArabic;

    public String getTitle() {
        return title;
    }

    public String getTitleArabic() {
        return titleArabic;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionArabic() {
        return descriptionArabic;
    }
}
