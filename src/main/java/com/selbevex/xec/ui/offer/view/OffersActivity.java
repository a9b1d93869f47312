/*
 * Opens the URL from the "link" intent extra in a Custom Tab with the primary toolbar colour, the
 * page title and a share item. WebViewFallback is the fallback passed for when no Custom Tabs
 * browser can open it.
 */
package com.selbevex.xec.ui.offer.view;

import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.app.AppCompatActivity;

import com.selbevex.xec.R;

import saschpe.android.customtabs.CustomTabsHelper;
import saschpe.android.customtabs.WebViewFallback;

public class OffersActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Callers must put a "link" string extra, because getExtras returns null for an intent
        // without extras.
        String link = getIntent().getExtras().getString("link");

        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .addDefaultShareMenuItem()
                .setToolbarColor(getResources().getColor(R.color.colorPrimary))
                .setShowTitle(true)
                .build();

        CustomTabsHelper.addKeepAliveExtra(this, customTabsIntent.intent);

        CustomTabsHelper.openCustomTab(this, customTabsIntent,
                Uri.parse(link),
                new WebViewFallback());
    }
}
