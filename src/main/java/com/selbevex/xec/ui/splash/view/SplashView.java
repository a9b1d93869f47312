/*
 * Callbacks the splash presenter uses to report each startup step's success or a connection
 * failure, and to navigate onward.
 */
package com.selbevex.xec.ui.splash.view;

import com.selbevex.xec.ui.base.view.BaseView;

public interface SplashView extends BaseView {

    void goToShopScreen();

    void onCategoriesLoaded();

    void onSettingsLoaded();
    void onAddDeviceUrl();

    void onGovernoratesLoaded();
    void onShowReconnectMessage();
}
