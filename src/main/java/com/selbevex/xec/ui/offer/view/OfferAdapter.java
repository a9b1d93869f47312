/*
 * Shows offers in a RecyclerView, each row with a title, a description and an image, taken from
 * the Arabic or the default fields depending on a flag. Rows are inflated in onCreateViewHolder
 * and filled in onBindViewHolder. A tap posts an EventBus event that opens either an item's
 * details or a link. setOffers replaces the whole list and redraws it. The language flag is read
 * at bind time, so it applies only to rows bound after it is set.
 */
package com.selbevex.xec.ui.offer.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbevex.xec.R;
import com.selbevex.xec.data.model.Item;
import com.selbevex.xec.data.model.Offer;
import com.selbevex.xec.event.OnItemDetailsOpenEvent;
import com.selbevex.xec.event.OnOfferLinkClickEvent;
import com.selbevex.xec.util.ImageUtils;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.ViewHolder> {

    /**
     * Starts as an empty immutable list, so getItemCount returns 0 until setOffers is called.
     */
    private List<Offer> mOffers;
    /**
     * Taken from the parent in onCreateViewHolder and reused for image loading in
     * onBindViewHolder.
     */
    private Context mContext;
    private boolean isArabic;

    public OfferAdapter() {
        mOffers = Collections.emptyList();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View v = LayoutInflater.from(mContext)
                .inflate(R.layout.item_list_offer, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(OfferAdapter.ViewHolder holder, int position) {
        Offer offer = mOffers.get(position);

        holder.txtItemName.setText(isArabic ? offer.getTitleArabic() : offer.getTitle());
        holder.txtItemDescription.setText(isArabic ? offer.getDescriptionArabic() : offer.getDescription());

        // The default offer drawable is passed for both fallback image arguments.
        ImageUtils.loadImage(mContext, offer.getImageUrl(), holder.imgItem, R.drawable.img_offers_default, R.drawable.img_offers_default);

        // Offers tied to an item open its details; others open their link (or the default site)
        holder.lytContainer.setOnClickListener(view -> {
            // The listener captures the bound position and reads mOffers at click time. It
            // therefore gets whatever offer sits at that index when the row is tapped.
            Offer clickedOffer = mOffers.get(position);
            Item item;
            if ((item = clickedOffer.getItem()) != null) {
                EventBus.getDefault().post(new OnItemDetailsOpenEvent(item, position));
            } else {
                String url;
                if (clickedOffer.getLink() != null)
                    url = clickedOffer.getLink();
                else
                    url = "http://shop.example";

                EventBus.getDefault().post(new OnOfferLinkClickEvent(url));
            }
        });
    }


    @Override
    public int getItemCount() {
        return mOffers.size();
    }

    /**
     * Stores the given list as is and redraws every row through notifyDataSetChanged.
     */
    public void setOffers(List<Offer> offers) {
        mOffers = offers;
        notifyDataSetChanged();
    }

    public void isArabicAdapter(boolean isArabic) {
        // Nothing is notified here, so rows already on screen keep their earlier language until
        // they are rebound.
        this.isArabic = isArabic;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lyt_container)
        RelativeLayout lytContainer;
        @BindView(R.id.img_item)
        ImageView imgItem;
        @BindView(R.id.txt_item_name)
        TextView txtItemName;
        @BindView(R.id.txt_item_description)
        TextView txtItemDescription;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
