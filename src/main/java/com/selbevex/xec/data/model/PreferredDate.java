package com.selbevex.xec.data.model;

/**
 * A day the customer may choose for the delivery; made on the phone, never sent by the server.
 */
public class PreferredDate {

    private String formatDate;
    private String name;
    private String nameArabic;

    public String getFormatDate() {
        return formatDate;
    }

    public void setFormatDate(String formatDate) {
        this.formatDate = formatDate;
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
}
