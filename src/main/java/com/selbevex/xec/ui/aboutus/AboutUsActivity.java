package com.selbevex.xec.ui.aboutus;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.selbevex.xec.Client;
import com.selbevex.xec.R;
import com.selbevex.xec.ui.base.view.ToolbarActivity;
import com.selbevex.xec.util.LanguageUtils;

/**
 * The shop's about-us title and text from the settings, in the app's language.
 */
public class AboutUsActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage(LanguageUtils.isArabic());
        removeBackNavigation();
        showBasketMenuItem(false);
        showToolbarSeparator(true);
    }

    /**
     * Sets the toolbar's title and shows the page's title and text.
     */
    protected void showPage(boolean isArabic) {
        initToolbar(R.string.about_txt_title);
        showText(isArabic ? Client.settings.getAboutUsTitleArabic() : Client.settings.getAboutUsTitle(),
                isArabic ? Client.settings.getAboutUsArabic() : Client.settings.getAboutUs());
    }

    /**
     * Shows the title, and the HTML text in the page's WebView.
     */
    protected void showText(String title, String html) {
        ((TextView) findViewById(R.id.txt_title)).setText(title);
        ((WebView) findViewById(R.id.web_view)).loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_text_page;
    }
}
