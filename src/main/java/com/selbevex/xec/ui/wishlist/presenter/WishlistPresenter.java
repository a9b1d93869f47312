/*
 * Drives the wishlist screen. checkUserRegistrationStatus hands the current customer to the view,
 * and the view calls loadWishlist for a registered customer. loadWishlist turns the stored
 * wishlist into a comma-separated id string, then either fetches the matching items remotely or
 * reports an empty list at once.
 */
package com.selbevex.xec.ui.wishlist.presenter;

import com.selbevex.xec.data.DataManager;
import com.selbevex.xec.data.model.Model;
import com.selbevex.xec.ui.base.presenter.BasePresenter;
import com.selbevex.xec.ui.wishlist.view.WishlistView;
import com.selbevex.xec.util.RxUtil;
import com.selbevex.xec.util.Utils;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class WishlistPresenter extends BasePresenter {

    private WishlistView mView;

    public WishlistPresenter(WishlistView view) {
        mView = view;
    }

    public void checkUserRegistrationStatus() {
        // The view receives the customer as an Optional, which is empty when no customer is
        // registered.
        mView.onUserRegistrationChecked(getCustomer());
    }

    public void loadWishlist() {
        // Blocks the calling thread until the stored wishlist stream delivers its first value.
        String wishlistIds = getWishlistIds();

        // An empty id string skips the network call, but the view still gets onWishlistLoaded with
        // an empty list so it can show its no-items state.
        if (!wishlistIds.isEmpty())
            DataManager.getInstance().getWishlistRemotely(wishlistIds)
                    .map(Model::getModel)
                    .compose(RxUtil.applySchedulers())
                    .compose(RxUtil.applyLoader(mView))
                    .subscribe(mView::onWishlistLoaded, error -> Utils.showError(mView, error));
        else
            mView.onWishlistLoaded(new ArrayList<>());
    }

    /**
     * Joins the stored wishlist values into one comma-separated string and strips square brackets
     * and spaces, e.g. values 3, 7 and 12 give "3,7,12". Blocks until the stream completes and
     * yields "" when the filter drops the list.
     */
    private String getWishlistIds() {
        return DataManager.getInstance().getWishlist()
                .map(String::valueOf)
                .toList()
                .toObservable()
                .doOnNext(items -> Timber.e(items.toString()))
                .filter(items -> !items.contains("[]"))
                .map(items -> StringUtils.join(items, ","))
                .map(items -> items.replace("[", ""))
                .map(items -> items.replace("]", "").replace(" ", ""))
                .doOnNext(Timber::e)
                .blockingFirst("");
    }
}
