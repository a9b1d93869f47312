/*
 * RecyclerView adapter that shows each Card as a masked number built from its last code. setCards
 * swaps the backing list and redraws every row, and the view holder binds its row views in its
 * constructor.
 */
package com.selbevex.xec.ui.payment.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbevex.xec.R;
import com.selbevex.xec.data.model.Card;

import java.util.Collections;
import java.util.List;

public class CreditCardAdapter extends RecyclerView.Adapter<CreditCardAdapter.ViewHolder> {

    private static final String TAG = "CreditCardAdapter";
    /**
     * Starts as an immutable empty list, so the adapter shows zero rows before setCards without
     * any null checks.
     */
    private List<Card> mCards = Collections.emptyList();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_credit_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Card card = mCards.get(position);

        // Only getLastCode is shown; for example, a last code of 1234 renders as "xxxx - xxxx -
        // xxxx - 1234".
        String cardNumber = String.format("xxxx - xxxx - xxxx - %s", card.getLastCode());
        holder.txtCardNumber.setText(cardNumber);
    }

    @Override
    public int getItemCount() {
        return mCards.size();
    }

    public void setCards(List<Card> cardList) {
        // Keeps the caller's list reference. It must not be null, since getItemCount calls size().
        mCards = cardList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_card_type)
        ImageView imgCardType;
        @BindView(R.id.txt_card_number)
        TextView txtCardNumber;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
