/*
 * Builds one ViewPager page per offer, showing its title and description in Arabic or the default
 * language plus its image. Clicking a page posts an event on the default EventBus. setOffers
 * replaces the list and refreshes the pager. isArabicAdapter sets the language flag, which is read
 * only while a page is being built, so it should be set before pages are created. destroyItem and
 * isViewFromObject work because instantiateItem returns the page view itself as the page's key.
 */
package com.selbevex.xec.ui.welcome.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selbevex.xec.R;
import com.selbevex.xec.data.model.Item;
import com.selbevex.xec.data.model.Offer;
import com.selbevex.xec.event.OnItemDetailsOpenEvent;
import com.selbevex.xec.event.OnOfferLinkClickEvent;
import com.selbevex.xec.util.ImageUtils;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WelcomeOfferAdapter extends PagerAdapter {

    /**
     * Starts false, so the default-language title and description are used until
     * isArabicAdapter(true) is called.
     */
    private boolean isArabic;

    private Context mContext;

    /**
     * Starts as an empty list so that getCount returns 0 before setOffers is called.
     */
    private List<Offer> mOffers = Collections.emptyList();

    public WelcomeOfferAdapter(Context context) {
        mContext = context;
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflate the view for this page
        ViewGroup parent = (ViewGroup) LayoutInflater.from(mContext).inflate(
                R.layout.item_list_welcome_offer, container, false);

        RelativeLayout lytContainer = parent.findViewById(R.id.lyt_container);
        ImageView imgItem = parent.findViewById(R.id.img_item);
        TextView txtItemName = parent.findViewById(R.id.txt_item_name);
        TextView txtItemDescription = parent.findViewById(R.id.txt_item_description);

        // position must lie within the current list, or get throws IndexOutOfBoundsException.
        Offer offer = mOffers.get(position);
        txtItemName.setText(isArabic ? offer.getTitleArabic() : offer.getTitle());
        txtItemDescription.setText(isArabic ? offer.getDescriptionArabic() : offer.getDescription());

        ImageUtils.loadImage(mContext, offer.getImageUrl(), imgItem,
                R.drawable.img_offers_default, R.drawable.img_offers_default);

        lytContainer.setOnClickListener(v -> {
            // The offer is looked up again when the click happens, so after setOffers a click
            // resolves against the new list at the same position.
            Offer selectedOffer = mOffers.get(position);
            Item item = selectedOffer.getItem();
            // An offer with an item opens that item's details along with the page position.
            // Otherwise the offer's link is posted, and a fixed default link is used when the link
            // is null.
            if(item != null){
                EventBus.getDefault().post(new OnItemDetailsOpenEvent(item,position));
            }else{
                String link = selectedOffer.getLink() != null ? selectedOffer.getLink() : "http://shop.example";
                EventBus.getDefault().post(new OnOfferLinkClickEvent(link));

            }

        });

        // The pager expects instantiateItem to add the page to the container itself before
        // returning it.
        container.addView(parent);

        return parent;
    }

    // Destroy the view from container
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public int getCount() {
        return mOffers.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return "tet";
    }

    public void setOffers(List<Offer> offers) {
        // Stores the caller's list by reference, so later changes to that list show up on the next
        // refresh. Passing null makes getCount throw.
        mOffers = offers;
        notifyDataSetChanged();
    }

    public void isArabicAdapter(boolean isArabic) {
        // Not applied to pages that already exist; they keep their old text until they are built
        // again.
        this.isArabic = isArabic;
    }
}
