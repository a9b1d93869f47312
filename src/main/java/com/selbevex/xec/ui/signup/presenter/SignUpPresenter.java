/*
 * Turns the sign-up form input into a request through DataManager and hands the result back to the
 * SignUpView it was built with. signUpUser builds the full phone number, stores the parameter map
 * and sends it, then reports the first returned customer's phone number or an error to the view.
 * loadCountryCodes passes the stored country code list to the view, sorted by Arabic name when the
 * interface language is Arabic.
 */
package com.selbevex.xec.ui.signup.presenter;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.selbevex.xec.data.DataManager;
import com.selbevex.xec.data.model.CountryCode;
import com.selbevex.xec.data.model.Customer;
import com.selbevex.xec.data.model.Model;
import com.selbevex.xec.ui.base.presenter.BasePresenter;
import com.selbevex.xec.ui.signup.view.SignUpView;
import com.selbevex.xec.util.LanguageUtils;
import com.selbevex.xec.util.RxUtil;
import com.selbevex.xec.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignUpPresenter extends BasePresenter {

    private static final String TAG = SignUpPresenter.class.getSimpleName();

    SignUpView view;

    public SignUpPresenter(SignUpView view) {
        this.view = view;
    }

    //region Sign-Up
    public void signUpUser(String name, String email, String countryCode, String phone) {
        // Drop the leading zero of the phone number, if any
        String phoneNumber = countryCode + (phone.charAt(0) == '0' ? phone.substring(1) : phone);

        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("email", email);
        params.put("phonenumber", phoneNumber);

        // Save data for later resend sign-up request
        saveUserData(params);

        DataManager.getInstance().signUpUser(params)
                .map(Model::getModel)
                .map(customerList -> customerList.get(0))
                .map(Customer::getPhoneNumber)
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyLoader(view))
                .subscribe(view::onReceiveConfirmationCode, e -> Utils.showError(view, e));
    }

    private void saveUserData(Map<String, String> params) {
        DataManager.getInstance().saveUserData(params);
    }
    //endregion

    //region Country code
    public void loadCountryCodes() {
        List<CountryCode> codeList = DataManager.getInstance().getCountryCodes();

        if (LanguageUtils.isArabic()) {
            // Ordering compares only the character code of each Arabic name's first character, so
            // names that share a first letter compare as equal.
            List<CountryCode> sortedCodeList = Stream.of(codeList).sorted((first, second) ->
                    first.getCountryArabicName().charAt(0) - second.getCountryArabicName().charAt(0))
                    .collect(Collectors.toList());
            view.onCountryCodesLoaded(sortedCodeList, true);
        } else {
            view.onCountryCodesLoaded(codeList, false);
        }
    }
    //endregion
}
