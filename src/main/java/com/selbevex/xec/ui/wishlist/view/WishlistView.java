/*
 * Callbacks for the wishlist screen: one receives the optional current customer, the other the
 * loaded items, which may be empty.
 */
package com.selbevex.xec.ui.wishlist.view;

import com.annimon.stream.Optional;
import com.selbevex.xec.data.model.Customer;
import com.selbevex.xec.data.model.Item;
import com.selbevex.xec.ui.base.view.BaseView;

import java.util.List;

public interface WishlistView extends BaseView {

    void onUserRegistrationChecked(Optional<Customer> customer);

    void onWishlistLoaded(List<Item> items);
}
