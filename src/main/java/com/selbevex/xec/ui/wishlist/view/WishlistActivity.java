/*
 * Screen that lists the wishlist. On every resume it asks the presenter about registration. A
 * registered customer gets the wishlist loaded and shown either in the RecyclerView or as a
 * no-items text. Anyone else sees an HTML message with clickable links. The activity listens on
 * the EventBus only between onStart and onStop, so row clicks posted as OnItemDetailsOpenEvent
 * open item details only while the screen is visible.
 */
package com.selbevex.xec.ui.wishlist.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Optional;
import com.selbevex.xec.R;
import com.selbevex.xec.data.model.Customer;
import com.selbevex.xec.data.model.Item;
import com.selbevex.xec.event.OnItemDetailsOpenEvent;
import com.selbevex.xec.ui.base.view.ToolbarActivity;
import com.selbevex.xec.ui.itemdetails.view.ItemDetailsActivity;
import com.selbevex.xec.ui.subcategory.view.ItemAdapter;
import com.selbevex.xec.ui.wishlist.presenter.WishlistPresenter;
import com.selbevex.xec.util.LanguageUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WishlistActivity extends ToolbarActivity implements WishlistView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.txt_no_items)
    TextView txtNoItems;

    @BindView(R.id.txt_not_registered)
    TextView txtNotRegistered;

    WishlistPresenter presenter;

    private ItemAdapter mWishlistAdapter;
    private View rootView;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_wishlist;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initRecyclerView, which uses mRecyclerView.
        ButterKnife.bind(this);
        initToolbar(R.string.wishlist_txt_title);
        removeBackNavigation();

        // Created in onCreate so it exists before onResume calls it.
        presenter = new WishlistPresenter(this);

        mWishlistAdapter = new ItemAdapter();
        // Set before any items are bound, so every row uses the chosen language.
        mWishlistAdapter.isArabicAdapter(LanguageUtils.isArabic());
        initRecyclerView();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a user who registers elsewhere and comes back gets the wishlist
        // reloaded.
        presenter.checkUserRegistrationStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onItemDetailsOpen(OnItemDetailsOpenEvent event) {
        Intent intent = new Intent(WishlistActivity.this, ItemDetailsActivity.class);
        // The item is handed over through a static field on ItemDetailsActivity rather than an
        // intent extra, and it is assigned before startActivity.
        ItemDetailsActivity.mItem = event.getItem();
        startActivity(intent);
    }

    private void initRecyclerView() {
        // Tells the RecyclerView that its own size does not change with the adapter's contents.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(lm);
        mRecyclerView.setAdapter(mWishlistAdapter);
    }


    @Override
    public void onUserRegistrationChecked(Optional<Customer> customer) {
        if (customer.isPresent()) {
            presenter.loadWishlist();
            // Loading is asynchronous, so this text is hidden before any result arrives.
            txtNotRegistered.setVisibility(View.GONE);
        } else {
            txtNotRegistered.setVisibility(View.VISIBLE);
            // Parses the string as HTML, and the movement method makes its links clickable.
            txtNotRegistered.setText(Html.fromHtml(getString(R.string.all_txt_not_registered)));
            txtNotRegistered.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void onWishlistLoaded(List<Item> items) {
        // An empty result only swaps which view is visible; items already in the adapter are not
        // cleared.
        if (items.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            txtNoItems.setVisibility(View.VISIBLE);
        } else {
            txtNoItems.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mWishlistAdapter.setItems(items);
        }
    }

}
