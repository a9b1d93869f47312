/*
 * Holds one offer as Gson reads it: titles and descriptions in English and Arabic, an image URL,
 * and the two possible tap targets. OnOfferLinkClickEvent carries the link onward, and
 * OffersFragment turns that event into an OffersActivity launch.
 */
package com.selbevex.xec.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An offer; it opens its item when it has one, else its link.
 */
public class Offer implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("titleArabic")
    private String titleArabic;

    @SerializedName("description")
    private String description;

    @SerializedName("descriptionArabic")
    private String descriptionArabic;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("link")
    private String link;

    /**
     * Null when the JSON has no item; the link is then the offer's only target.
     */
    @SerializedName("item")
    private Item item;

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

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }

    public Item getItem() {
        return item;
    }
}
