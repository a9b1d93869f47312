/*
 * Stand-in for the country picker (com.mukesh.countrypicker), which no registry serves: every
 * country with its dial code (from libphonenumber), the SIM's country, and a dialog to pick one.
 */
package com.mukesh.countrypicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.telephony.TelephonyManager;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryPicker {
    private final Context mContext;
    private final OnCountryPickerListener mListener;
    private final List<Country> mCountries = new ArrayList<>();

    private CountryPicker(Builder builder) {
        mContext = builder.mContext;
        mListener = builder.mListener;
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        for (String region : util.getSupportedRegions()) {
            mCountries.add(new Country(region, new Locale("", region).getDisplayCountry(),
                    "+" + util.getCountryCodeForRegion(region)));
        }
    }

    public List<Country> getAllCountries() {
        return mCountries;
    }

    /** The country of the SIM, or null when there is none or it is unknown. */
    public Country getCountryFromSIM() {
        TelephonyManager telephony = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = telephony == null ? null : telephony.getSimCountryIso();
        if (iso == null || iso.isEmpty()) return null;
        for (Country country : mCountries) {
            if (country.getCode().equalsIgnoreCase(iso)) return country;
        }
        return null;
    }

    public void showDialog(FragmentManager fragmentManager) {
        PickerDialog dialog = new PickerDialog();
        dialog.mPicker = this;
        dialog.show(fragmentManager, "country_picker");
    }

    /** The list of countries; picking one tells the listener. */
    public static class PickerDialog extends DialogFragment {
        CountryPicker mPicker;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            List<Country> countries = mPicker.getAllCountries();
            String[] names = new String[countries.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = countries.get(i).getName() + " (" + countries.get(i).getDialCode() + ")";
            }
            return new AlertDialog.Builder(getActivity())
                    .setItems(names, (dialog, which) -> mPicker.mListener.onSelectCountry(countries.get(which)))
                    .create();
        }
    }

    public static class Builder {
        private Context mContext;
        private OnCountryPickerListener mListener;

        /**
         * This stub ignores the sort key, so countries keep the iteration order of
         * libphonenumber's supported-regions set, while the library's picker sorts by the key
         * given.
         */
        public Builder sortBy(int sortBy) {
            return this;
        }

        public Builder with(Context context) {
            mContext = context;
            return this;
        }

        public Builder listener(OnCountryPickerListener listener) {
            mListener = listener;
            return this;
        }

        public CountryPicker build() {
            return new CountryPicker(this);
        }
    }
}
