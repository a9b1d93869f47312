/*
 * Holds an item's extra image URLs and joins them with the item's main image for display.
 */
package com.selbevex.xec.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An item's extra images.
 */
public class Gallery implements Serializable {

    /**
     * Starts as an empty list, so a Gallery whose JSON lacks this key still yields just the main
     * image.
     */
    @SerializedName("images")
    private List<String> images = new ArrayList<>();

    public List<String> getImages() {
        return images;
    }

    /**
     * The item's main image first, then the gallery's.
     */
    public ArrayList<String> getImageUrls(String mainImageUrl) {
        ArrayList<String> urls = new ArrayList<>();
        // A null main image is skipped. For main "a" and images [b, c] the result is [a, b, c];
        // with a null main it is [b, c].
        if (mainImageUrl != null) urls.add(mainImageUrl);
        urls.addAll(images);
        return urls;
    }
}
