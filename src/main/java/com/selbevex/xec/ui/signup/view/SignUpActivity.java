/*
 * Shows the sign-up form and forwards its input to SignUpPresenter, which answers through the
 * SignUpView methods. onCreate binds the views, creates the presenter, hooks up form validation
 * and the dial-code picker, and prefills the dial code from the SIM when a country is found.
 * Submitting passes the raw field text to the presenter. A returned phone number opens
 * ValidationActivity with that number as the "phone" extra.
 */
package com.selbevex.xec.ui.signup.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.mukesh.countrypicker.Country;
import com.mukesh.countrypicker.CountryPicker;
import com.mukesh.countrypicker.OnCountryPickerListener;
import com.selbevex.xec.R;
import com.selbevex.xec.data.model.CountryCode;
import com.selbevex.xec.ui.base.view.ToolbarActivity;
import com.selbevex.xec.ui.signup.presenter.SignUpPresenter;
import com.selbevex.xec.util.StringUtils;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SignUpActivity extends ToolbarActivity implements SignUpView {

    @BindView(R.id.ed_name)
    EditText edName;

    @BindView(R.id.ed_email)
    EditText edEmail;

    @BindView(R.id.ed_code)
    EditText edCode;

    @BindView(R.id.ed_mobile)
    EditText edMobile;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    SignUpPresenter presenter;
    CountryPicker countryPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run before any field is used, since it fills the view fields read below.
        ButterKnife.bind(this);

        presenter = new SignUpPresenter(this);

        initToolbar(R.string.signup_txt_title);

        removeBackNavigation();
        showBasketMenuItem(false);
        showToolbarSeparator(true);

        // The validation is subscribed before the SIM prefill, so a dial code set there also
        // updates the button state.
        validateSignUpForm();

        edCode.setOnClickListener(v -> showCountriesPicker());

        btnSubmit.setOnClickListener(v -> signUp());

        // Country Codes
        countryPicker = new CountryPicker.Builder()
                .sortBy(0)
                .with(this)
                .listener(new OnCountryPickerListener() {
                    @Override
                    public void onSelectCountry(Country country) {
                        edCode.setText(country.getDialCode());
                    }
                }).build();

        // Sorts the country list on trimmed names, ignoring case, so " Chad" and "chad" compare as
        // equal.
        Collections.sort(countryPicker.getAllCountries(), new Comparator<Country>() {
            @Override
            public int compare(Country c1, Country c2) {
                return c1.getName().trim().compareToIgnoreCase(c2.getName().trim()); // To compare string values
            }
        });

        Country country = countryPicker.getCountryFromSIM();
        // When no country is found, the code field keeps its current text.
        if (country != null) {
            edCode.setText(country.getDialCode());
        }
    }

    //region Sign-Up
    private void signUp() {
        String countryCode = edCode.getText().toString();
        String mobile = edMobile.getText().toString();

        presenter.signUpUser(edName.getText().toString(),
                edEmail.getText().toString(),
                countryCode,
                mobile);
    }

    private void validateSignUpForm() {
        // Each text event stream also emits the current text on subscribe, so combineLatest
        // computes once right away and the button starts disabled for an empty form.
        Observable.combineLatest(
                RxTextView.textChangeEvents(edName),
                RxTextView.textChangeEvents(edEmail),
                RxTextView.textChangeEvents(edCode),
                RxTextView.textChangeEvents(edMobile),
                (name, email, countryCode, mobile) -> {
                    // Minimum lengths are name 3, dial code 2 and mobile 8, so "+1" passes as a
                    // dial code but "+" does not. The email check is left to
                    // StringUtils.isValidEmail.
                    boolean isNameOk = name.text().length() >= 3;
                    boolean isEmailOk = StringUtils.isValidEmail(email.text().toString());
                    boolean isCountryCodeOk = countryCode.text().length() >= 2;
                    boolean isMobileOk = mobile.text().length() >= 8;

                    return isNameOk && isEmailOk && isCountryCodeOk && isMobileOk;
                }).subscribe(isValid -> btnSubmit.setEnabled(isValid));
    }

    //region Country Code
    private void showCountryCodeDialog(List<CountryCode> codeList, boolean isArabic) {
        CountryCodeAdapter adapter = new CountryCodeAdapter(codeList);
        adapter.isArabicDirection(isArabic);

        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .adapter(adapter, null)
                .show();

        // The callback is set after the dialog exists because it dismisses that dialog. Choosing a
        // row writes that country's dial code into the code field.
        adapter.setItemCallback((position, code) -> {
            edCode.setText(code.getCountryDialCode());
            dialog.dismiss();
        });
    }
    //endregion
    //endregion

    @Override
    public void onReceiveConfirmationCode(String phoneNumber) {
        // Got confirmation code, now it's time to validate it
        Intent intent = new Intent(this, ValidationActivity.class);
        // The "phone" key must match the one ValidationActivity reads in onCreate.
        intent.putExtra("phone", phoneNumber);
        startActivity(intent);
    }

    //region Country Code
    @Override
    public void onCountryCodesLoaded(List<CountryCode> countryCodes, boolean isArabic) {
        // Show popup with country codes
        showCountryCodeDialog(countryCodes, isArabic);
    }

    public void showCountriesPicker() {
        countryPicker.showDialog(getSupportFragmentManager());
    }
    //endregion

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_signup;
    }
}
