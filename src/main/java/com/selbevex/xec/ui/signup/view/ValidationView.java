/*
 * Callbacks a validation screen receives for loaded user data, sign-up success, countdown ticks
 * and stop, navigation and finishing.
 */
package com.selbevex.xec.ui.signup.view;

import com.selbevex.xec.ui.base.view.BaseView;

import java.util.Map;

public interface ValidationView extends BaseView {

	void onUserDataLoaded(Map<String, String> map);

	void onSuccessSignUp();

	void onTimerTimeUpdated(String time);

	void onTimerStopped();

	void goToNextScreen(Class<?> clazz);

	void onFinish();
}
