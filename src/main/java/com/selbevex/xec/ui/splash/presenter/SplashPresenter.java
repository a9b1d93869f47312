/*
 * Runs the splash screen's startup network calls through the shared DataManager instance and
 * reports each outcome to the SplashView. Each load maps the response to its model and stores it
 * in doOnNext, ahead of the view's success callback. Any error goes to onShowReconnectMessage. The
 * loads do not chain each other; the view starts the next one from each success callback. Token
 * sending ignores both its result and its error.
 */
package com.selbevex.xec.ui.splash.presenter;

import com.google.firebase.iid.FirebaseInstanceId;
import com.selbevex.xec.Client;
import com.selbevex.xec.data.DataManager;
import com.selbevex.xec.data.model.Model;
import com.selbevex.xec.ui.base.presenter.BasePresenter;
import com.selbevex.xec.ui.splash.view.SplashView;
import com.selbevex.xec.util.RxUtil;

public class SplashPresenter extends BasePresenter {

	SplashView view;

	public SplashPresenter(final SplashView view) {
		this.view = view;
	}

	public void loadCategories() {
		DataManager.getInstance().getCategories()
				.map(Model::getModel)
				.doOnNext(DataManager.getInstance()::saveCategories)
				.compose(RxUtil.applySchedulers())
				.subscribe(response -> {

					view.onCategoriesLoaded();

				}, throwable -> {
					view.onShowReconnectMessage();
				});
	}

	public void loadSettings() {
		DataManager.getInstance().getSettings()
				.map(Model::getModel)
				.map(settings -> settings.get(0))
				.doOnNext(Client::updateSettings)
				.compose(RxUtil.applySchedulers())
				.subscribe(response -> {

					view.onSettingsLoaded();

				}, throwable -> {
					view.onShowReconnectMessage();
				});
	}

	public void loadGovernorates() {
		DataManager.getInstance().loadGovernorates()
				.map(Model::getModel)
				.doOnNext(DataManager.getInstance()::saveGovernorates)
				.compose(RxUtil.applySchedulers())
				.subscribe(response -> {

					view.onGovernoratesLoaded();

				}, throwable -> {
					view.onShowReconnectMessage();
				});
	}

	public void sendToken() {
		// getToken can return null before Firebase has issued a token; the value is passed on
		// unchanged.
		String clientToken = FirebaseInstanceId.getInstance().getToken();
		DataManager.getInstance()
				.sendClientToken(clientToken)
				.compose(RxUtil.applySchedulers())
				.subscribe(onNext -> {

				}, onError -> {
				});
	}

	public void addDeviceUrl(String serial, String appUrl, String modelName){
		// Success lets the view move on to navigation; failure shows the retry message.
		DataManager.getInstance().addDeviceUrl(serial, appUrl,modelName).compose(RxUtil.applySchedulers()).subscribe(response -> {
			view.onAddDeviceUrl();
		}, throwable -> {
			view.onShowReconnectMessage();
		});
	}

	/**
	 * Returns the stored time string; SplashActivity treats null or empty as no saved value.
	 */
	public String getSavedTimeInMilliSeconds(){

		return DataManager.getInstance().getSavedTimeInMilliSeconds();
	}

	public void saveTimeMilliSeconds(String timeInSec){
		DataManager.getInstance().saveMilliSeconds(timeInSec);
	}
}
