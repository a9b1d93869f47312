/*
 * Callbacks that SignUpPresenter uses to hand the sign-up result and the country code list to the
 * screen.
 */
package com.selbevex.xec.ui.signup.view;

import com.selbevex.xec.data.model.CountryCode;
import com.selbevex.xec.ui.base.view.BaseView;

import java.util.List;

public interface SignUpView extends BaseView {

    void onReceiveConfirmationCode(String phoneNumber);

    void onCountryCodesLoaded(List<CountryCode> countryCodes, boolean isArabic);
}
