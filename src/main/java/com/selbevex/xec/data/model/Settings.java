/*
 * Holds the shop-wide configuration that Gson fills from JSON, and ShopApi.getSettings returns it
 * wrapped in Model. Each field is read from the JSON key named in its @SerializedName annotation.
 * The class has no logic: each getter returns its field unchanged and each setter overwrites it,
 * so a value is whatever the server sent or a caller last set. Several texts come as separate
 * plain, Arabic-suffixed or LT-suffixed keys, and nothing here chooses between them. Primitive
 * fields fall back to 0 or false when a key is missing, while the Float and Boolean fields stay
 * null.
 */
package com.selbevex.xec.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Settings {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("nameArabic")
    @Expose
    private String nameArabic;
    @SerializedName("value")
    @Expose
    private String value;
    /**
     * Kept as a String, so leading zeros or a leading plus sign survive exactly as sent.
     */
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("facebookURL")
    @Expose
    private String facebookURL;
    @SerializedName("websiteLink")
    @Expose
    private String websiteLink;
    @SerializedName("twitterLink")
    @Expose
    private String twitterLink;
    @SerializedName("aboutUsTitle")
    @Expose
    private String aboutUsTitle;
    @SerializedName("aboutUsTitleArabic")
    @Expose
    private String aboutUsTitleArabic;
    @SerializedName("aboutUs")
    @Expose
    private String aboutUs;
    @SerializedName("aboutUsArabic")
    @Expose
    private String aboutUsArabic;
    @SerializedName("termsAndPolicyTitle")
    @Expose
    private String termsAndPolicyTitle;
    @SerializedName("termsAndPolicyTitleArabic")
    @Expose
    private String termsAndPolicyTitleArabic;
    @SerializedName("termsAndPolicy")
    @Expose
    private String termsAndPolicy;
    @SerializedName("termsAndPolicyArabic")
    @Expose
    private String termsAndPolicyArabic;
    /**
     * Plain int: a missing or null key leaves it at 0, so 0 can mean either an explicit zero or no
     * value at all.
     */
    @SerializedName("startOrderFromDay")
    @Expose
    private int startOrderFromDay;
    /**
     * Same defaulting as above; a JSON number with a fraction, such as 2.5, makes Gson fail to
     * parse it into this int.
     */
    @SerializedName("numberOfAvailableDays")
    @Expose
    private int numberOfAvailableDays;
    @SerializedName("geoCodingGoogleKey")
    @Expose
    private String geoCodingGoogleKey;
    /**
     * Boxed Float stays null when the key is missing or null, so arithmetic on it needs a null
     * check first; it is held as a float, so 0.1 is stored approximately.
     */
    @SerializedName("tax")
    @Expose
    private Float tax;
    /**
     * Same null rule as tax: an absent delivery cost reads as null, not 0.
     */
    @SerializedName("deliveryCost")
    @Expose
    private Float deliveryCost;
    @SerializedName("minOrderFee")
    @Expose
    private Float minOrderFee;
    /**
     * Boxed Boolean with three states: true, false, or null when absent; using the getter result
     * directly in an if statement unboxes it and throws NullPointerException when it is null.
     */
    @SerializedName("choosePreferredDate")
    @Expose
    private Boolean choosePreferredDate;
    @SerializedName("choosePreferredTime")
    @Expose
    private Boolean choosePreferredTime;
    @SerializedName("choosePromoCode")
    @Expose
    private Boolean choosePromoCode;
    @SerializedName("choosePreferredStore")
    @Expose
    private Boolean choosePreferredStore;
    /**
     * Primitive, so an absent key reads as false, unlike the boxed flags above, which read as
     * null.
     */
    @SerializedName("canOrder")
    @Expose
    private boolean canOrder ;
    /**
     * Stored independently of canOrder; nothing here sets, clears or requires it based on that
     * flag.
     */
    @SerializedName("canOrderMeassage")
    @Expose
    private String canOrderMeassage;
    /**
     * Read from its own JSON key; it is never derived from canOrderMeassage or the other way
     * round.
     */
    @SerializedName("canOrderMeassageLT")
    @Expose
    private String canOrderMeassageLT;
    /**
     * An absent key reads as false.
     */
    @SerializedName("showUniqueId")
    @Expose
    private boolean showUniqueId ;
    @SerializedName("popupTitle")
    @Expose
    private String popupTitle;
    @SerializedName("popupTitleLT")
    @Expose
    private String popupTitleLT;
    @SerializedName("popupMeassage")
    @Expose
    private String popupMeassage;
    @SerializedName("popupMeassageLT")
    @Expose
    private String popupMeassageLT;
    /**
     * Defaults to false when absent, while the popup text fields default to null, so a true flag
     * with null texts can occur.
     */
    @SerializedName("showPopup")
    @Expose
    private boolean showPopup ;

    /**
     * Gson writes fields directly and never calls accessors, so logic added to a getter or setter
     * does not run during deserialization.
     */
    public boolean isCanOrder() {
        return canOrder;
    }

    /**
     * Changes only this in-memory object; nothing in this class sends the value anywhere.
     */
    public void setCanOrder(boolean canOrder) {
        this.canOrder = canOrder;
    }

    public String getCanOrderMeassage() {
        return canOrderMeassage;
    }

    public void setCanOrderMeassage(String canOrderMeassage) {
        this.canOrderMeassage = canOrderMeassage;
    }

    public String getCanOrderMeassageLT() {
        return canOrderMeassageLT;
    }

    public void setCanOrderMeassageLT(String canOrderMeassageLT) {
        this.canOrderMeassageLT = canOrderMeassageLT;
    }

    public boolean isShowPopup() {
        return showPopup;
    }

    public void setShowPopup(boolean showPopup) {
        this.showPopup = showPopup;
    }

    public String getPopupTitle() {
        return popupTitle;
    }

    public void setPopupTitle(String popupTitle) {
        this.popupTitle = popupTitle;
    }

    public String getPopupTitleLT() {
        return popupTitleLT;
    }

    public void setPopupTitleLT(String popupTitleLT) {
        this.popupTitleLT = popupTitleLT;
    }

    public String getPopupMeassage() {
        return popupMeassage;
    }

    public void setPopupMeassage(String popupMeassage) {
        this.popupMeassage = popupMeassage;
    }

    public String getPopupMeassageLT() {
        return popupMeassageLT;
    }

    public void setPopupMeassageLT(String popupMeassageLT) {
        this.popupMeassageLT = popupMeassageLT;
    }

    public boolean isShowUniqueId() {
        return showUniqueId;
    }

    public void setShowUniqueId(boolean showUniqueId) {
        this.showUniqueId = showUniqueId;
    }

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

    public String getNameArabic() {
        return nameArabic;
    }

    public void setNameArabic(String nameArabic) {
        this.nameArabic = nameArabic;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getFacebookURL() {
        return facebookURL;
    }

    public void setFacebookURL(String facebookURL) {
        this.facebookURL = facebookURL;
    }

    public String getWebsiteLink() {
        return websiteLink;
    }

    public void setWebsiteLink(String websiteLink) {
        this.websiteLink = websiteLink;
    }

    public String getTwitterLink() {
        return twitterLink;
    }

    public void setTwitterLink(String twitterLink) {
        this.twitterLink = twitterLink;
    }

    public String getAboutUsTitle() {
        return aboutUsTitle;
    }

    public void setAboutUsTitle(String aboutUsTitle) {
        this.aboutUsTitle = aboutUsTitle;
    }

    public String getAboutUsTitleArabic() {
        return aboutUsTitleArabic;
    }

    public void setAboutUsTitleArabic(String aboutUsTitleArabic) {
        this.aboutUsTitleArabic = aboutUsTitleArabic;
    }

    public String getAboutUs() {
        return aboutUs;
    }

    public void setAboutUs(String aboutUs) {
        this.aboutUs = aboutUs;
    }

    public String getAboutUsArabic() {
        return aboutUsArabic;
    }

    public void setAboutUsArabic(String aboutUsArabic) {
        this.aboutUsArabic = aboutUsArabic;
    }

    public String getTermsAndPolicyTitle() {
        return termsAndPolicyTitle;
    }

    public void setTermsAndPolicyTitle(String termsAndPolicyTitle) {
        this.termsAndPolicyTitle = termsAndPolicyTitle;
    }

    public String getTermsAndPolicyTitleArabic() {
        return termsAndPolicyTitleArabic;
    }

    public void setTermsAndPolicyTitleArabic(String termsAndPolicyTitleArabic) {
        this.termsAndPolicyTitleArabic = termsAndPolicyTitleArabic;
    }

    public String getTermsAndPolicy() {
        return termsAndPolicy;
    }

    public void setTermsAndPolicy(String termsAndPolicy) {
        this.termsAndPolicy = termsAndPolicy;
    }

    public String getTermsAndPolicyArabic() {
        return termsAndPolicyArabic;
    }

    public void setTermsAndPolicyArabic(String termsAndPolicyArabic) {
        this.termsAndPolicyArabic = termsAndPolicyArabic;
    }

    public int getStartOrderFromDay() {
        return startOrderFromDay;
    }

    public void setStartOrderFromDay(int startOrderFromDay) {
        this.startOrderFromDay = startOrderFromDay;
    }

    public int getNumberOfAvailableDays() {
        return numberOfAvailableDays;
    }

    public void setNumberOfAvailableDays(int numberOfAvailableDays) {
        this.numberOfAvailableDays = numberOfAvailableDays;
    }

    public String getGeoCodingGoogleKey() {
        return geoCodingGoogleKey;
    }

    public void setGeoCodingGoogleKey(String geoCodingGoogleKey) {
        this.geoCodingGoogleKey = geoCodingGoogleKey;
    }

    /**
     * Returns the boxed value as is, including null; it does not turn null into 0.
     */
    public Float getTax() {
        return tax;
    }

    public void setTax(Float tax) {
        this.tax = tax;
    }

    public Float getDeliveryCost() {
        return deliveryCost;
    }

    public void setDeliveryCost(Float deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public Float getMinOrderFee() {
        return minOrderFee;
    }

    public void setMinOrderFee(Float minOrderFee) {
        this.minOrderFee = minOrderFee;
    }

    /**
     * Returns null unchanged rather than mapping it to false.
     */
    public Boolean getChoosePreferredDate() {
        return choosePreferredDate;
    }

    public void setChoosePreferredDate(Boolean choosePreferredDate) {
        this.choosePreferredDate = choosePreferredDate;
    }

    public Boolean getChoosePreferredTime() {
        return choosePreferredTime;
    }

    public void setChoosePreferredTime(Boolean choosePreferredTime) {
        this.choosePreferredTime = choosePreferredTime;
    }

    public Boolean getChoosePromoCode() {
        return choosePromoCode;
    }

    public void setChoosePromoCode(Boolean choosePromoCode) {
        this.choosePromoCode = choosePromoCode;
    }

    public Boolean getChoosePreferredStore() {
        return choosePreferredStore;
    }

    public void setChoosePreferredStore(Boolean choosePreferredStore) {
        this.choosePreferredStore = choosePreferredStore;
    }

}
