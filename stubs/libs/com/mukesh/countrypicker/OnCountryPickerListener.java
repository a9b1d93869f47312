/*
 * Stand-in for the country picker's listener (com.mukesh.countrypicker), which no registry serves.
 */
package com.mukesh.countrypicker;

public interface OnCountryPickerListener {
    void onSelectCountry(Country country);
}
