/*
 * Shows one item's details and lets the user change its basket quantity and its wishlist state.
 * onCreate takes the item from the intent or from the static mItem, asks the presenter for details
 * and the basket total, and wires up the buttons. The presenter answers through
 * onItemDetailsLoaded, onBasketItemsCountLoaded and onWishlistUpdated. Quantity changes run
 * through updateItemCount, which stores the count in mItem, refreshes the views and returns the
 * count that is sent to the presenter. Between onResume and onPause, a Handler-posted runnable
 * moves the image gallery forward one page every delay milliseconds.
 */
package com.selbevex.xec.ui.itemdetails.view;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbevex.xec.App;
import com.selbevex.xec.R;
import com.selbevex.xec.data.model.Item;
import com.selbevex.xec.ui.base.view.ToolbarActivity;
import com.selbevex.xec.ui.gallery.GalleryActivity;
import com.selbevex.xec.ui.itemdetails.presenter.ItemDetailsPresenter;
import com.selbevex.xec.util.LanguageUtils;
import com.selbevex.xec.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class ItemDetailsActivity extends ToolbarActivity implements ItemDetailsView {

    /**
     * Static, so it is shared by every instance. An opener sets it before starting this screen,
     * and onItemDetailsLoaded replaces it with the item the presenter returns.
     */
    public static Item mItem;
    @BindView(R.id.offerLabel)
    TextView offerLabel;
    @BindView(R.id.pager_gallery)
    ClickableViewPager pagerGallery;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.txt_item_name)
    TextView txtItemName;

    @BindView(R.id.txt_item_old_price)
    TextView txtOldPrice;
    @BindView(R.id.txt_item_price)
    TextView txtPrice;

    @BindView(R.id.txt_item_count)
    TextView txtItemCount;
    @BindView(R.id.btn_plus)
    ImageButton btnPlus;
    @BindView(R.id.btn_minus)
    ImageButton btnMinus;
    @BindView(R.id.addToCartView)
    View addToCartView;
    @BindView(R.id.addToCartButton)
    Button addToCartButton;
    @BindView(R.id.view_unavailable)
    public TextView viewUnavailable;


    @BindView(R.id.item_description_view)
    View itemDescriptionView;
    @BindView(R.id.txt_item_description_title)
    TextView txtItemDescriptionTitle;

    @BindView(R.id.txt_item_description)
    WebView txtItemDescription;
    @BindView(R.id.txt_item_description_shomore)
    TextView txtItemDescriptionShowMore;

    @BindView(R.id.item_specifications_view)
    View itemSpecificationsView;
    @BindView(R.id.txt_item_specifications_title)
    TextView txtItemSpecificationsTitle;

    @BindView(R.id.txt_item_specifications)
    WebView txtItemSpecifications;
    @BindView(R.id.txt_item_specifications_shomore)
    TextView txtItemSpecificationsShowMore;


    @BindView(R.id.txt_item_brand)
    TextView txtItemBrand;
    @BindView(R.id.txt_item_brand_title)
    TextView txtItemBrandTitle;

    @BindView(R.id.txt_item_quantity)
    TextView txtItemSize;

    @BindView(R.id.txt_item_vendor)
    TextView txtItemVendor;
    @BindView(R.id.txt_item_vendor_title)
    TextView txtItemVendorTitle;

    @BindView(R.id.btn_add_to_wishlist)
    CheckBox btnAddToWishlist;
    /**
     * Mirrors the checkbox. It is updated both by user toggles and by the presenter callback.
     */
    private boolean isInWishlist;
    /**
     * Gallery URLs set in onItemDetailsLoaded. If no gallery was loaded, the first gallery click
     * fills it with just the main image URL.
     */
    private ArrayList<String> imageUrls;

    private ItemDetailsPresenter mPresenter;

    private ItemDetailsImageFragment itemDetailsImageFragment;

    private CustomFragmentStatePagerAdapter customFragmentStatePagerAdapter;
    /**
     * Index of the page currently shown. onPageSelected also sets it on manual swipes, so the next
     * automatic step carries on from the page the user picked.
     */
    private int page = 0;
    /**
     * Milliseconds between automatic page changes, used both for the first post in onResume and
     * for each repost.
     */
    private int delay = 5000;
    private Handler handler;

    boolean isArabic;


    // Advances the gallery to the next page and reschedules itself
    Runnable pageRunnable = new Runnable() {
        @Override
        public void run() {
            // Any exception, for example when no gallery adapter has been set, is printed. The
            // runnable is then not posted again.
            try {
                // Wraps after the last page: with 3 pages the sequence is 0, 1, 2, then 0.
                if (customFragmentStatePagerAdapter.getCount() - 1 == page) {
                    page = 0;
                } else {
                    page++;
                }
                pagerGallery.setCurrentItem(page, true);
                // Posting itself again keeps the cycle going until onPause removes it.
                handler.postDelayed(this, delay);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        isArabic = LanguageUtils.isArabic();

        // An item carried under "item_data" (a notification's) is the one shown; otherwise the
        // opener has set the static item.
        if (getIntent().hasExtra("item_data")) {
            mItem = (Item) getIntent().getExtras().getSerializable("item_data");
        }

        mPresenter = new ItemDetailsPresenter(this);
        // mItem must be non-null by this point, coming either from the extra or from the opener.
        initToolbar(isArabic ? mItem.getNameArabic() : mItem.getName());
        removeBackNavigation();
        handler = new Handler();

        // The loaded item comes back in onItemDetailsLoaded, which fills every detail view.
        mPresenter.loadItemDetails(mItem);
        mPresenter.getBasketItemsCount();

        pagerGallery.setOnItemClickListener(position -> {

            // With no gallery, GalleryActivity still receives a one-entry list holding the main
            // image.
            if (imageUrls == null) {
                imageUrls = new ArrayList<>(1);
                imageUrls.add(mItem.getImageUrl());
            }
            Intent intent = new Intent(this, GalleryActivity.class);
            intent.putStringArrayListExtra("images_urls", imageUrls);
            startActivity(intent);
        });

        // Each quantity button follows the same order: change the local count, save it through the
        // presenter, then reload the basket total for the toolbar badge.
        btnPlus.setOnClickListener((v) -> {
            Double count = updateItemCount(true);
            mPresenter.updateBasketItems(mItem.getId(), count);
            mPresenter.getBasketItemsCount();
        });
        btnMinus.setOnClickListener((v) -> {
            Double count = updateItemCount(false);
            mPresenter.updateBasketItems(mItem.getId(), count);
            mPresenter.getBasketItemsCount();
        });
        // Acts like plus. It is only visible while the count is 0 (see updateItemCountViews).
        addToCartButton.setOnClickListener((v) -> {
            Double count = updateItemCount(true);
            mPresenter.updateBasketItems(mItem.getId(), count);
            mPresenter.getBasketItemsCount();
        });

        // The initial state is set before the listener is attached, so showing the stored value
        // does not send an update to the presenter.
        btnAddToWishlist.setChecked(mItem.isInWishlist());
        btnAddToWishlist.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The presenter later calls onWishlistUpdated with the same value. setChecked does
                // not fire this listener again when the state is unchanged.
                isInWishlist = isChecked;
                mPresenter.updateWishlist(mItem.getId(), isInWishlist);
            }
        });
        pagerGallery.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                page = position;
                delay = 5000;//After every 5000ms delay the pageRunnable will be called (Means the delay time for your next page show is 5000ms (5 sec))
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        App.CONTEXT = ItemDetailsActivity.this;
        // Restarts automatic paging each time the screen comes to the front.
        handler.postDelayed(pageRunnable, delay);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the self-reposting runnable so it does not keep running while the screen is in the
        // background.
        handler.removeCallbacks(pageRunnable);
    }

    private void initGallery(List<String> images) {
        customFragmentStatePagerAdapter = new CustomFragmentStatePagerAdapter(getSupportFragmentManager());

        // One image fragment per URL. The title string is only a label for the adapter.
        for (int i = 0; i < images.size(); i++) {
            itemDetailsImageFragment = ItemDetailsImageFragment.newInstance(images.get(i));
            customFragmentStatePagerAdapter.addFragment(itemDetailsImageFragment, "Fragment title #" + (i));
        }
        pagerGallery.setCurrentItem(0);
        pagerGallery.setAdapter(customFragmentStatePagerAdapter);
        // The indicator is attached after the adapter so it can read the page count.
        indicator.setViewPager(pagerGallery);
    }


    /**
     * Steps by the minimum quantity. Incrementing is allowed while count is below the maximum, and
     * stops at it, so with min 2 and max 5 the counts go 0, 2, 4, 5. The result is stored in mItem,
     * the views are refreshed, and the count is returned for saving.
     */
    private double updateItemCount(boolean increment) {
        // A null basket count is treated as 0.
        double count = 0.0;
        if (mItem.getBasketCount() != null) {
            count = mItem.getBasketCount();
        }
        if (increment) {
            if (count < mItem.getMaxQuantity()) {
                count = Math.min(count + mItem.getMinQuantity(), mItem.getMaxQuantity());
            } else {
                onShowErrorMessage(getString(R.string.max_limit));
            }
        } else {
            // Decreasing stops at 0. With min 2 a count of 5 goes 3, 1, 0, because max(0, 1 - 2)
            // gives 0.
            if (count > 0) {
                count = Math.max(0, count - mItem.getMinQuantity());
                txtItemCount.setText(StringUtils.formatCount(count));
            }
        }
        mItem.setBasketCount(count);
        updateItemCountViews();
        return count;
    }

    public void updateItemCountViews() {
        // The item counts as unavailable when flagged unavailable, or when it is consumable and
        // its stock quantity is 0. Both cart controls are then hidden.
        if (!mItem.getAvailability() || (mItem.getQuantity() == 0 && mItem.getConsumable())) {
            viewUnavailable.setVisibility(View.VISIBLE);
            addToCartButton.setVisibility(View.GONE);
            addToCartView.setVisibility(View.GONE);
        } else {
            viewUnavailable.setVisibility(View.GONE);

            double count = 0.0;
            if (mItem.getBasketCount() != null) {
                count = mItem.getBasketCount();
            }
            txtItemCount.setText(StringUtils.formatCount(count));
            // A non-zero count shows the plus/minus controls. Zero shows only the add-to-cart
            // button.
            if (count != 0) {
                addToCartButton.setVisibility(View.GONE);
                addToCartView.setVisibility(View.VISIBLE);
            } else {
                addToCartButton.setVisibility(View.VISIBLE);
                addToCartView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_item_details;
    }

    @Override
    public void onItemDetailsLoaded(Item item) {
        mItem = item;
        // The gallery is rebuilt only when the item has at least one gallery image. Otherwise the
        // pager keeps whatever it had.
        if (mItem.getGallery() != null && !mItem.getGallery().getImages().isEmpty()) {
            imageUrls = mItem.getGallery().getImageUrls(mItem.getImageUrl());
            initGallery(imageUrls);
        }
        txtItemName.setText(isArabic ? mItem.getNameArabic() : mItem.getName());
        updateItemCountViews();

        String itemSpecifications = null;
        // A local variable reassigned above cannot be captured by the anonymous listener. A final
        // one-slot array holds the value instead.
        final String[] specificationsText = new String[1];
        if (isArabic) {
            itemSpecifications = mItem.getSpecificationsArabic();
        } else {
            itemSpecifications = mItem.getSpecifications();
        }
        // A null value hides itemSpecificationsView.
        if (itemSpecifications == null) {
            itemSpecificationsView.setVisibility(View.GONE);
        } else {
            // Rendered as HTML in the WebView with an empty base URL.
            txtItemSpecifications.loadDataWithBaseURL("", itemSpecifications, "text/html", "UTF-8", null);
            specificationsText[0] = itemSpecifications;
            txtItemSpecificationsShowMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The title and text are handed to MoreTextActivity through its static fields,
                    // which must be set before the activity starts.
                    MoreTextActivity.title = txtItemSpecificationsTitle.getText().toString();
                    MoreTextActivity.moreText = specificationsText[0];
                    startActivity(new Intent(ItemDetailsActivity.this, MoreTextActivity.class));
                }
            });

        }

        String itemDescription = null;
        final String[] descriptionText = new String[1];
        if (isArabic) {
            itemDescription = mItem.getDescriptionArabic();
        } else {
            itemDescription = mItem.getDescription();
        }
        if (itemDescription == null) {
            // A null value hides itemDescriptionView.
            itemDescriptionView.setVisibility(View.GONE);
        } else {
            txtItemDescription.loadDataWithBaseURL("", itemDescription, "text/html", "UTF-8", null);
            descriptionText[0] = itemDescription;
            txtItemDescriptionShowMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MoreTextActivity.title = txtItemDescriptionTitle.getText().toString();
                    MoreTextActivity.moreText = descriptionText[0];
                    startActivity(new Intent(ItemDetailsActivity.this, MoreTextActivity.class));
                }
            });
        }

        String itemBrand = null;
        if (isArabic) {
            itemBrand = mItem.getBrandNameArabic();
        } else {
            itemBrand = mItem.getBrandName();
        }
        if (itemBrand == null) {
            // Only the title row is hidden. txtItemBrand keeps its layout text.
            txtItemBrandTitle.setVisibility(View.GONE);
        } else {
            txtItemBrand.setText(itemBrand);
        }

        String itemVendor = null;
        if (isArabic) {
            itemVendor = mItem.getAuthorNameArabic();
        } else {
            itemVendor = mItem.getAuthorName();
        }
        if (itemVendor == null) {
            txtItemVendorTitle.setVisibility(View.GONE);
        } else {
            txtItemVendor.setText(itemVendor);
        }

        String itemSize = null;
        if (isArabic) {
            itemSize = mItem.getSizeArabic();
        } else {
            itemSize = mItem.getSize();
        }
        // Both null and an empty size hide the field.
        if (itemSize == null || itemSize.equalsIgnoreCase("")) {
            txtItemSize.setVisibility(View.GONE);
        } else {
            // The Java literal "\\ " produces a backslash and a space before the size.
            txtItemSize.setText("\\ " + itemSize);
        }

        txtPrice.setText(StringUtils.formatPrice(mItem.getPrice()));
        // The old price is shown struck through, with an offer label, only when it is positive.
        if (mItem.getOldPrice() != null && mItem.getOldPrice() > 0.0) {
            txtOldPrice.setText(StringUtils.formatPrice(mItem.getOldPrice()));
            txtOldPrice.setPaintFlags(txtOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            txtOldPrice.setVisibility(View.VISIBLE);
            offerLabel.setVisibility(View.VISIBLE);
            // The percentage is rounded with no decimals. For example, price 75 and old price 100
            // give 100 - 75 = 25, shown as "25" followed by the "off" string.
            offerLabel.setText(String.format("%2.0f", (100 - ((mItem.getPrice() / mItem.getOldPrice()) * 100))) + getString(R.string.off));
        } else {
            txtOldPrice.setText("");
            offerLabel.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBasketItemsCountLoaded(Integer count) {
        // An empty basket disables the basket menu entry.
        getBasketMenuItem().setEnabled(count != 0);
        setBasketCount(count);
    }

    @Override
    public void onWishlistUpdated(boolean isWishlist) {
        this.isInWishlist = isWishlist;
        // Brings the checkbox in line with the state the presenter confirmed.
        btnAddToWishlist.setChecked(isInWishlist);
    }

}
