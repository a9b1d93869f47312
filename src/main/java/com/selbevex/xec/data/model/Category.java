/*
 * Holds one category as Gson reads it, with English and Arabic names and an image URL. Its
 * children have the same shape, so the tree nests as deep as the JSON goes.
 */
package com.selbevex.xec.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A node of the category tree; categories holds its children.
 */
public class Category implements Serializable {

    @SerializedName("id")
    private Long id;

    @SerializedName("name")
    private String name;

    @SerializedName("nameArabic")
    private String nameArabic;

    @SerializedName("imageUrl")
    private String imageUrl;

    /**
     * This field has no initializer, so it is null, not empty, when the JSON has no categories
     * key.
     */
    @SerializedName("categories")
    private List<Category> categories;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameArabic() {
        return nameArabic;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<Category> getCategories() {
        return categories;
    }
}
