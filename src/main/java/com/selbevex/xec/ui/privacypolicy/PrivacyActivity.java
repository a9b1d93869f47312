package com.selbevex.xec.ui.privacypolicy;

import com.selbevex.xec.Client;
import com.selbevex.xec.R;
import com.selbevex.xec.ui.aboutus.AboutUsActivity;

/**
 * The shop's terms and privacy policy from the settings, in the app's language.
 */
public class PrivacyActivity extends AboutUsActivity {

    @Override
    protected void showPage(boolean isArabic) {
        initToolbar(R.string.privacy_txt_title);
        showText(isArabic ? Client.settings.getTermsAndPolicyTitleArabic() : Client.settings.getTermsAndPolicyTitle(),
                isArabic ? Client.settings.getTermsAndPolicyArabic() : Client.settings.getTermsAndPolicy());
    }
}
