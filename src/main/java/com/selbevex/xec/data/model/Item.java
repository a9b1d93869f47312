/*
 * Represents one catalogue product as received in JSON. It holds English and Arabic text for the
 * name, description, size, author, category, brand and specifications, and holds prices,
 * quantities and ids as Double objects. Several accessors supply defaults when the JSON left a
 * value out: the quantity limits fall back to 1 and 10, and the consumable and availability flags
 * fall back to false. Wishlist membership is not read from the object. It is looked up by id in
 * the list stored under the "wish_list" preference key, and changes go through DataManager, so two
 * Item instances with the same id report the same state.
 */
package com.selbevex.xec.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selbevex.xec.data.DataManager;
import com.selbevex.xec.data.local.PrefsHelper;

import java.io.Serializable;
import java.util.List;

public class Item implements Serializable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("nameArabic")
    private String nameArabic;

    @Expose
    @SerializedName("descriptionArabic")
    private String descriptionArabic;

    /**
     * Nullable, so a product without a price stays null here instead of becoming 0.
     */
    @Expose
    @SerializedName("price")
    private Double price;

    @Expose
    @SerializedName("oldPrice")
    private Double oldPrice;

    @Expose
    @SerializedName("size")
    private String size;

    @Expose
    @SerializedName("sizeArabic")
    private String sizeArabic;

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    @Expose
    @SerializedName("quantity")
    private Double quantity;

    /**
     * This and the other numeric ids and counts below are Double objects, so whole numbers from
     * JSON arrive as values like 3.0, and an absent key leaves them null.
     */
    @Expose
    @SerializedName("status")
    private Double status;

    @Expose
    @SerializedName("displayOrder")
    private Double displayOrder;

    @Expose
    @SerializedName("authorId")
    private Double authorId;

    @Expose
    @SerializedName("authorName")
    private String authorName;

    @Expose
    @SerializedName("authorNameArabic")
    private String authorNameArabic;

    @Expose
    @SerializedName("categoryId")
    private Double categoryId;

    @Expose
    @SerializedName("categoryName")
    private String categoryName;

    @Expose
    @SerializedName("categoryNameArabic")
    private String categoryNameArabic;

    @Expose
    @SerializedName("isPurchased")
    private Boolean isPurchased;

    @Expose
    @SerializedName("brandId")
    private Double brandId;

    @Expose
    @SerializedName("brandName")
    private String brandName;

    @Expose
    @SerializedName("brandNameArabic")
    private String brandNameArabic;

    @Expose
    @SerializedName("specifications")
    private String specifications;

    @Expose
    @SerializedName("specificationsArabic")
    private String specificationsArabic;

    @Expose
    @SerializedName("gallery")
    private Gallery gallery;

    @Expose
    @SerializedName("maxQuantity")
    private Double maxQuantity;

    @Expose
    @SerializedName("minQuantity")
    private Double minQuantity;

    @Expose
    @SerializedName("basketCount")
    private Double basketCount;

    @Expose
    @SerializedName("consumable")
    private Boolean consumable;

    @Expose
    @SerializedName("availability")
    private Boolean availability;

    private boolean isInWishlist;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNameArabic() {
        return nameArabic;
    }

    public void setNameArabic(String nameArabic) {
        this.nameArabic = nameArabic;
    }

    public String getDescriptionArabic() {
        return descriptionArabic;
    }

    public void setDescriptionArabic(String descriptionArabic) {
        this.descriptionArabic = descriptionArabic;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(Double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSizeArabic() {
        return sizeArabic;
    }

    public void setSizeArabic(String sizeArabic) {
        this.sizeArabic = sizeArabic;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public Double getAuthorId() {
        return authorId;
    }

    public void setAuthorId(Double authorId) {
        this.authorId = authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorNameArabic() {
        return authorNameArabic;
    }

    public void setAuthorNameArabic(String authorNameArabic) {
        this.authorNameArabic = authorNameArabic;
    }

    public Double getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Double categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryNameArabic() {
        return categoryNameArabic;
    }

    public void setCategoryNameArabic(String categoryNameArabic) {
        this.categoryNameArabic = categoryNameArabic;
    }

    public Boolean getIsPurchased() {
        return isPurchased;
    }

    public void setIsPurchased(Boolean isPurchased) {
        this.isPurchased = isPurchased;
    }

    public Double getBrandId() {
        return brandId;
    }

    public void setBrandId(Double brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandNameArabic() {
        return brandNameArabic;
    }

    public void setBrandNameArabic(String brandNameArabic) {
        this.brandNameArabic = brandNameArabic;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public String getSpecificationsArabic() {
        return specificationsArabic;
    }

    public void setSpecificationsArabic(String specificationsArabic) {
        this.specificationsArabic = specificationsArabic;
    }

    public Gallery getGallery() {
        return gallery;
    }

    public void setGallery(Gallery gallery) {
        this.gallery = gallery;
    }

    /**
     * Falls back to 10 when the JSON gave no maximum; e.g. a null maxQuantity returns 10.0.
     */
    public Double getMaxQuantity() {
        if (maxQuantity != null) {
            return maxQuantity;
        } else {
            return 10d;
        }
    }

    public void setMaxQuantity(Double maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public Double getBasketCount() {
        return basketCount;
    }

    /**
     * basketCount must be non-null, because the comparison unboxes it; 2.0 gives true and 0.0
     * gives false.
     */
    public boolean isInBasket() {
        return basketCount > 0;
    }

    public void setBasketCount(Double basketCount) {
        this.basketCount = basketCount;
    }

    /**
     * Falls back to 1 when the JSON gave no minimum, so the smallest orderable amount defaults to
     * 1.0.
     */
    public Double getMinQuantity() {
        if (minQuantity != null)
            return minQuantity;
        else {
            return 1d;
        }
    }

    public void setMinQuantity(Double minQuantity) {
        this.minQuantity = minQuantity;
    }

    public Double getStatus() {
        return status;
    }

    public void setStatus(Double status) {
        this.status = status;
    }

    public Double getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(Double displayOrder) {
        this.displayOrder = displayOrder;
    }

    /**
     * Includes only the English text and the main numbers, not the Arabic fields, ids or quantity
     * limits.
     */
    @Override
    public String toString() {
        return "Item{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", price=" + price +
                ", oldPrice=" + oldPrice +
                ", size='" + size + '\'' +
                ", authorName='" + authorName + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", brandName='" + brandName + '\'' +
                ", specifications='" + specifications + '\'' +
                ", basketCount=" + basketCount +
                '}';
    }

    /**
     * Parses the stored "wish_list" JSON on every call. Passing Integer[].class makes the entries
     * Integer, so contains(id) compares equal values; with a list of [5, 12], an item with id 12
     * returns true.
     */
    public boolean isInWishlist() {
        return PrefsHelper.getInstance().getList("wish_list", Integer[].class).contains(id);
    }

    /**
     * Reads the current stored list, then adds or removes this id and hands the whole list to
     * DataManager.saveWishlist. It saves even when nothing changed.
     */
    public void setInWishlist(boolean inWishlist) {
        List<Integer> items = PrefsHelper.getInstance().getList("wish_list", Integer[].class);
        if (inWishlist) {
            // The contains check keeps the id from being listed twice when it is already present.
            if (!items.contains(id))
                items.add(id);
            DataManager.getInstance().saveWishlist(items);
        } else {
            // The cast makes this remove(Object), which removes the value and not the index. With
            // the list [5, 12] and id 5, the result is [12], whereas remove(5) as an index would
            // be out of range.
            if (items.contains(id))
                items.remove((Integer) id);
            DataManager.getInstance().saveWishlist(items);
        }
    }

    /**
     * A missing flag in the JSON reads as false, so callers get a non-null Boolean.
     */
    public Boolean getConsumable() {
        if (consumable != null)
            return consumable;
        else
            return false;
    }

    public void setConsumable(Boolean consumable) {
        this.consumable = consumable;
    }

    /**
     * A missing flag in the JSON reads as false as well, so an item with no availability flag
     * counts as unavailable.
     */
    public Boolean getAvailability() {
        if (availability != null)
            return availability;
        else
            return false;
    }

    public void setAvailability(Boolean availability) {
        this.availability = availability;
    }
}
