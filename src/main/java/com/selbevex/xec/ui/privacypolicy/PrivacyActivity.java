package com.selbevex.xec.ui.privacypolicy;

import android.os.Bundle;

import com.selbevex.xec.Client;
import com.selbevex.xec.R;
import com.selbevex.xec.ui.aboutus.AboutUsActivity;
import com.selbevex.xec.util.LanguageUtils;

/**
 * The shop's terms and privacy policy from the settings, in the app's language.
 */
public class PrivacyActivity extends AboutUsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.privacy_txt_title);
        boolean isArabic = LanguageUtils.isArabic();
        showText(isArabic ? Client.settings.getTermsAndPolicyTitleArabic() : Client.settings.getTermsAndPolicyTitle(),
                isArabic ? Client.settings.getTermsAndPolicyArabic() : Client.settings.getTermsAndPolicy());
    }
}
